package com.belvovio.signature.internal.visio.model;

/**
 * Represents errors that occur during parsing.
 */
public class VisioFormatException extends IllegalStateException {
    /**
     * Initializes a new <b>VisioFormatException</b> instance.
     */
    public VisioFormatException(String message) {
        // Unchecked, so parse errors need no throws clause.
        super(message);
    }
}
