/*
 * Extends DocumentRuntimeBase and is the parent of the runtime argument exception and
 * PortionInUseException; causes are RuntimeExceptions.
 */
package com.belvovio.signature.internal.chart.layout;

public class DocumentRuntimeException extends DocumentRuntimeBase {
    public DocumentRuntimeException() {
    }

    public DocumentRuntimeException(String message) {
        super(message);
    }

    public DocumentRuntimeException(String message, RuntimeException cause) {
        super(message, cause);
    }
}
