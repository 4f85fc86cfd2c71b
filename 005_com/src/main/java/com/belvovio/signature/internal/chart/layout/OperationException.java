/*
 * An exception for failed operations, created with or without a message that is passed to the base
 * exception.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.BaseException;

public class OperationException extends BaseException {
    public OperationException() {
    }

    public OperationException(String message) {
        super(message);
    }
}
