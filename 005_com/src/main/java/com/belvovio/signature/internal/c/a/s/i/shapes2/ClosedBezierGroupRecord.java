/*
 * Record 97: the BezierGroupBase layout with isClosed true, which is passed to every subpath.
 */
package com.belvovio.signature.internal.c.a.s.i.shapes2;

public final class ClosedBezierGroupRecord extends BezierGroupBase {

    @Override
    public int getRecordNumber() {
        return 97;
    }

    @Override
    protected boolean isClosed() {
        return true;
    }
}
