/*
 * State failure under DocumentOperationException with only a no-argument constructor, so it
 * carries no message.
 */
package com.belvovio.signature.internal.chart.layout;

public class DocumentStateException extends DocumentOperationException {
    public DocumentStateException() {
    }
}
