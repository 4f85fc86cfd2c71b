/*
 * Record 96: the BezierGroupBase layout with isClosed false, which is passed to every subpath.
 */
package com.belvovio.signature.internal.c.a.s.i.shapes2;

public final class OpenBezierGroupRecord extends BezierGroupBase {

    @Override
    public int getRecordNumber() {
        return 96;
    }

    @Override
    protected boolean isClosed() {
        return false;
    }
}
