/*
 * Format-specific DocumentOperationException; unlike its parent, its cause constructor accepts
 * only a RuntimeException.
 */
package com.belvovio.signature.internal.chart.layout;

public class DocumentFormatException extends DocumentOperationException {
    public DocumentFormatException() {
    }

    public DocumentFormatException(String message) {
        super(message);
    }

    public DocumentFormatException(String message, RuntimeException cause) {
        super(message, cause);
    }
}
