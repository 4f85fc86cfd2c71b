/*
 * Thrown by CurrentUserAtom.read when a stream field holds an unexpected value or length.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.animation.exceptions.BaseException;

public class PptFormatException extends BaseException {
    public PptFormatException() {
    }

    public PptFormatException(String message) {
        super(message);
    }
}
