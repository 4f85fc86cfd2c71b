/*
 * Exception that only carries a message, passing it up to BaseException without adding fields or
 * behavior.
 */
package com.belvovio.signature.internal.components.graphics.core.imaging.exceptions;

import com.belvovio.signature.internal.components.graphics.core.imaging.Numbers.BaseException;

public class InvalidStateException extends BaseException {

    public InvalidStateException(String message) {
        super(message);
    }
}
