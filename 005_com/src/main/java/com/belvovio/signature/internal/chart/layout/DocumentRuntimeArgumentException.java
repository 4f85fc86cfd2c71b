/*
 * Argument subtype of DocumentRuntimeException and parent of DocumentRuntimeStateException; its
 * causes must be RuntimeExceptions.
 */
package com.belvovio.signature.internal.chart.layout;

public class DocumentRuntimeArgumentException extends DocumentRuntimeException {
    public DocumentRuntimeArgumentException() {
    }

    public DocumentRuntimeArgumentException(String message) {
        super(message);
    }

    public DocumentRuntimeArgumentException(String message, RuntimeException cause) {
        super(message, cause);
    }
}
