/*
 * Stores six int values that are written only through setters. equals compares all six directly.
 * hashCode mixes them with the multiply-by-397-and-XOR step and first passes the last four through
 * IntegerUtil.validateChar.
 */
package com.belvovio.signature.internal.c.a.s.i.fontstructs;

import com.belvovio.signature.internal.vendor.shared.engine.ms.System.IntegerUtil;
import com.belvovio.signature.internal.vendor.shared.engine.ms.System.ObjectHelper;

/**
 * Six int values record
 */
public class IntValuesRecord extends MetaObject {

    private int first;
    private int second;
    private int third;
    private int fourth;
    private int fifth;
    private int sixth;

    public final void setFirst(int value) {
        first = value;
    }

    public final void setSecond(int value) {
        second = value;
    }

    public final void setThird(int value) {
        third = value;
    }

    public final void setFourth(int value) {
        fourth = value;
    }

    public final void setFifth(int value) {
        fifth = value;
    }

    public final void setSixth(int value) {
        sixth = value;
    }

    protected final boolean isIntValuesEqual(IntValuesRecord rec) {
        // All six values must match exactly, and the first mismatch ends the comparison.
        return first == rec.first
                && second == rec.second
                && third == rec.third
                && fourth == rec.fourth
                && fifth == rec.fifth
                && sixth == rec.sixth;
    }

    public boolean equals(Object intValues) {
        if (ObjectHelper.referenceEquals(null, intValues)) return false;
        if (ObjectHelper.referenceEquals(this, intValues)) return true;
        if (ObjectHelper.getType(intValues) != ObjectHelper.getType(this)) return false;
        return isIntValuesEqual((IntValuesRecord) intValues);
    }

    public int hashCode() {
        // Trace with first=1 and second=2: 1*397 is 397, and 397 XOR 2 is 399; the remaining four
        // values are then folded in the same way.
        int result = first;
        result = (result * 397) ^ second;
        result = (result * 397) ^ IntegerUtil.validateChar(third);
        result = (result * 397) ^ IntegerUtil.validateChar(fourth);
        result = (result * 397) ^ IntegerUtil.validateChar(fifth);
        result = (result * 397) ^ IntegerUtil.validateChar(sixth);

        return result;
    }
}
