// Stand-in for the telrofen recognition kit (com.telrofen.recogkitandroid, native ML models that no registry serves).
package com.telrofen.recogkitandroid;

public class RecogKitInvalidInputException extends Exception {
    public RecogKitInvalidInputException(String message) {
        super(message);
    }
}
