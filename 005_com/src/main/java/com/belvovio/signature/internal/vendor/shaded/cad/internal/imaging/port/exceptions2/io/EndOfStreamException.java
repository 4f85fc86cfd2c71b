package com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.exceptions2.io;

/**
 * The exception that is thrown when reading is attempted past the end of a stream.
 */
public class EndOfStreamException extends IoFailureException {
    /**
     * Without a message, a fixed default text is used, so the exception always reports something
     * readable.
     */
    public EndOfStreamException() {
        super("Attempted to read past the end of the stream.");
    }

    /**
     * Initializes a new instance of the "EndOfStreamException" class with a specified error message.
     *
     * @param message The error message that explains the reason for the exception.
     */
    public EndOfStreamException(String message) {
        // The message is passed on unchanged; no default is put in its place.
        super(message);
    }
}
