// Stand-in for the telrofen recognition kit (com.telrofen.recogkitandroid, native ML models that no registry serves).
package com.telrofen.recogkitandroid;

public class RecogKitProcessException extends Exception {
    public RecogKitProcessException(String message) {
        super(message);
    }
}
