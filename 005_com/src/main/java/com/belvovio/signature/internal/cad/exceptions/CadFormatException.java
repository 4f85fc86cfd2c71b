package com.belvovio.signature.internal.cad.exceptions;

/// <summary>
/// An exception that is thrown when a text file or a stream does not conform to the expected format
/// </summary>
public class CadFormatException extends CadBaseException {
    /**
     * Thrown for input that does not match the expected format.
     */
    public CadFormatException(String message) {
        super(message);
    }
}
