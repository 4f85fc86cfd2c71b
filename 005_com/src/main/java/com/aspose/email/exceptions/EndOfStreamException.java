/*
 * An I/O exception with a fixed message for reading past a stream's end.
 */
package com.aspose.email.exceptions;

public class EndOfStreamException extends IoException {
    public EndOfStreamException() {
        super("Attempted to read past the end of the stream.");
    }
}
