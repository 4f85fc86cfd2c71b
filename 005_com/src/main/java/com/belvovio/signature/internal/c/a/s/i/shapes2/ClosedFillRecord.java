/*
 * Record 0x0054 variant of AbstractScaledDataRecord whose isScaled answer is true.
 */
package com.belvovio.signature.internal.c.a.s.i.shapes2;

public final class ClosedFillRecord extends AbstractScaledDataRecord {

    @Override
    protected boolean isScaled() {
        return true;
    }

    @Override
    public int getRecordNumber() {
        return 0x0054;
    }
}
