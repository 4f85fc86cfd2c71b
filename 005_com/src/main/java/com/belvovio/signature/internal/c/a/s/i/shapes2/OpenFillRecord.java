/*
 * Variant of AbstractScaledDataRecord, also numbered 0x0054, whose isScaled answer is false.
 */
package com.belvovio.signature.internal.c.a.s.i.shapes2;

public final class OpenFillRecord extends AbstractScaledDataRecord {
    @Override
    protected boolean isScaled() {
        return false;
    }

    @Override
    public int getRecordNumber() {
        return 0x0054;
    }
}
