/*
 * Exception that carries a message together with an integer position; the no-argument constructor
 * leaves the position at zero.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.BaseException;

class PositionedException extends BaseException {
    public PositionedException() { }

    /// <summary>
    /// <see cref="PositionedException"/> object initializer
    /// </summary>
    public PositionedException(int position, String message) {
        super(message);
        this.position = position;
    }
    private int position;
}
