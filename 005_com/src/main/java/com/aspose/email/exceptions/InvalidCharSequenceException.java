/*
 * An argument exception that records the character that could not be encoded and its index, which
 * stays -1 unless the three-argument constructor sets it.
 */
package com.aspose.email.exceptions;

public final class InvalidCharSequenceException extends ArgumentException2 {
    private char character;
    private int index = -1;

    public InvalidCharSequenceException() {
        super("Value does not fall within the expected range.");
    }

    public InvalidCharSequenceException(String message, char character, int index) {
        super(message);
        this.character = character;
        this.index = index;
    }
}
