/*
 * An exception type built either with no message or with a message passed to BaseException.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.animation.exceptions.BaseException;

public class GeometryException extends BaseException {
    public GeometryException() {
    }

    public GeometryException(String message) {
        super(message);
    }
}
