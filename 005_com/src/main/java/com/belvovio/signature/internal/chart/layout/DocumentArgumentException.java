/*
 * Argument-specific subtype of DocumentException carrying an optional message; it has no cause
 * constructor.
 */
package com.belvovio.signature.internal.chart.layout;

public class DocumentArgumentException extends DocumentException {
    public DocumentArgumentException() {
    }

    public DocumentArgumentException(String message) {
        super(message);
    }
}
