/*
 * SignatureException holding the Brush2 it was given, with no message and no accessor for the
 * brush.
 */
package com.belvovio.signature.internal.c.a.s.i.errors2;

import com.belvovio.signature.internal.c.a.s.i.matrix.Brush2;

public class WrappedException extends SignatureException {
    private Brush2 wrapped;

    public WrappedException(Brush2 brush)
    {
        this.wrapped = brush;
    }
}
