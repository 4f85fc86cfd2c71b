/*
 * Raised by ParagraphItemCollection when adding or inserting a portion that already has an owner.
 */
package com.belvovio.signature.internal.chart.layout;

public class PortionInUseException extends DocumentRuntimeException {
    public PortionInUseException() {
    }

    public PortionInUseException(String message) {
        super(message);
    }
}
