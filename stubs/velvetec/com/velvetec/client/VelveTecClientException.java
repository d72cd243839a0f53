// Stand-in for the VelveTec client SDK (not served by any registry): a client failure with its Error.
package com.velvetec.client;

public class VelveTecClientException extends RuntimeException {
    private final Error code;

    public VelveTecClientException(Error code) {
        super(code.getMessage());
        this.code = code;
    }

    public Error getCode() { return code; }
}
