/*
 * Base of the document exception family, extending BaseException, with constructors for no
 * message, a message, or a message with any Exception as cause.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.BaseException;

public class DocumentException extends BaseException {
    public DocumentException() {
    }

    public DocumentException(String message) {
        super(message);
    }

    public DocumentException(String message, Exception cause) {
        super(message, cause);
    }
}
