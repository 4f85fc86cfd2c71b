/*
 * Exception that carries an error code and, when built with a message, a byte array that getData
 * returns as stored.
 */
package com.aspose.email;

class BinaryResultException extends BaseAsposeException {
    private byte[] data;

    BinaryResultException(int errorCode, TraversalAsposeException inner) {
        super(errorCode, inner);
    }

    BinaryResultException(String message, byte[] data, int errorCode) {
        super(message, errorCode);
        this.data = data;
    }

    final byte[] getData() {
        return data;
    }
}
