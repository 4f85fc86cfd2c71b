/*
 * Exception carrying only a message, passed unchanged to BaseException's message constructor.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.BaseException;

class WrappedException extends BaseException {
    public WrappedException(String message) {
        super(message);
    }
}
