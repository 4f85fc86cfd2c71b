/*
 * Operation-level DocumentException and parent of the format and state exceptions; it accepts a
 * message and any Exception as cause.
 */
package com.belvovio.signature.internal.chart.layout;

public class DocumentOperationException extends DocumentException {
    public DocumentOperationException() {
    }

    public DocumentOperationException(String message) {
        super(message);
    }

    public DocumentOperationException(String message, Exception cause) {
        super(message, cause);
    }
}
