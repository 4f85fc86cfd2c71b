/*
 * An argument exception that records the bytes that could not be decoded and the index where
 * decoding failed; index stays -1 unless the three-argument constructor sets it.
 */
package com.aspose.email.exceptions;

public final class InvalidByteSequenceException extends ArgumentException2 {
    private byte[] bytes;
    private int index = -1;

    public InvalidByteSequenceException() {
        this("Value does not fall within the expected range.");
    }

    public InvalidByteSequenceException(String message) {
        super(message);
    }

    public InvalidByteSequenceException(String message, byte bytes[], int index) {
        super(message);
        this.bytes = bytes;
        this.index = index;
    }
}
