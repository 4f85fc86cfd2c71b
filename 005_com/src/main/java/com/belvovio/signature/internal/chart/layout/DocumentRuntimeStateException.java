/*
 * State subtype that extends the runtime argument exception rather than DocumentRuntimeException
 * directly, so a handler for either of those also catches it.
 */
package com.belvovio.signature.internal.chart.layout;

public class DocumentRuntimeStateException extends DocumentRuntimeArgumentException {
    public DocumentRuntimeStateException() {
    }

    public DocumentRuntimeStateException(String message) {
        super(message);
    }

    public DocumentRuntimeStateException(String message, RuntimeException cause) {
        super(message, cause);
    }
}
