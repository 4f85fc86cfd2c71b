/*
 * Unchecked exception that the tag readers throw when a signature does not match or a value count
 * is negative or short.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.tagbase;

/**
 * Exception for TagFormat errors
 */
public class TagFormatException extends RuntimeException {
    /**
     * Initializes a new instance of the TagFormatException class
     */
    public TagFormatException() {
    }

    /**
     * Initializes a new instance of the TagFormatException class
     */
    public TagFormatException(String message) {
        super(message);
    }
}
