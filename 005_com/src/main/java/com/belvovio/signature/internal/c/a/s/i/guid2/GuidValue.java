/*
 * Holds a GUID as four numeric parts and renders them as braced hexadecimal groups of 8-4-4-4-12
 * digits, splitting the last 64-bit part into the fourth and fifth groups. Equality compares all
 * four parts and accepts any GuidValue subclass. clone and Clone both go through createCopy, which
 * hands a new instance to copyTo.
 */
package com.belvovio.signature.internal.c.a.s.i.guid2;

import com.belvovio.signature.internal.c.a.s.i.runtime.ArrayEnumeratorBase;
import com.belvovio.signature.internal.c.a.s.ms.System.IntegerUtil;
import com.belvovio.signature.internal.c.a.s.ms.System.Int64Helper;
import com.belvovio.signature.internal.c.a.s.ms.System.NumericText;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class GuidValue extends ArrayEnumeratorBase {
    private long data1;

    public final long getData1() {
        return this.data1;
    }

    public final void setData1(long value) {
        this.data1 = value;
    }

    private int data2;

    public final int getData2() {
        return this.data2;
    }

    public final void setData2(int value) {
        this.data2 = value;
    }

    private int data3;

    public final int getData3() {
        return this.data3;
    }

    public final void setData3(int value) {
        this.data3 = value;
    }

    /**
     * Packs the fourth and fifth printed groups: bits 48-63 and bits 0-47.
     */
    private long data4;

    public final long getData4() {
        return this.data4;
    }

    public final void setData4(long value) {
        this.data4 = value;
    }

    public GuidValue() {
        super();
    }

    public GuidValue(long data1, int data2, int data3, long data4) {
        this();
        this.setData1(data1);
        this.setData2(data2);
        this.setData3(data3);
        this.setData4(data4);
    }

    @Override
    public String toString() {
        long nodeMask = 281474976710655L;
        // upper 16 bits of data4 form the fourth group, lower 48 bits the fifth
        int clockSequence = (int) (this.getData4() >> 48 & 0xffffL);
        // Keeps the low 48 bits: with data4 0x123456789ABCDEF0 this gives 0x56789ABCDEF0, while
        // the fourth group is 0x1234.
        long node = this.getData4() & 0xffffffffffffL;
        return StringUtils.format("{{{0}-{1}-{2}-{3}-{4}}}", Int64Helper.longToStringWithFormat(this.getData1(), "X8"),
                IntegerUtil.toStringWithFormat(this.getData2(), "X4"),
                IntegerUtil.toStringWithFormat(this.getData3(), "X4"),
                IntegerUtil.toStringWithFormat(clockSequence, "X4"), NumericText.formatLong(node, "X12")
        );
    }

    /**
     * The argument must not be null, since its getters are called directly; equals checks for null
     * before reaching here.
     */
    public final boolean equalsGuid(GuidValue value) {

        return (this.getData1() == value.getData1())
                && (this.getData2() == value.getData2())
                && (this.getData3() == value.getData3())
                && (this.getData4() == value.getData4());
    }

    public void copyTo(GuidValue destination) {
    }

    public GuidValue createCopy() {
        GuidValue result = new GuidValue();
        this.copyTo(result);
        return result;
    }

    @Override
    public Object clone() {
        return this.createCopy();
    }

    // compares all four parts
    private boolean checkEquals(GuidValue value) {
        return this.equalsGuid(value);
    }

    @Override
    public boolean equals(Object value) {
        if (ObjectHelper.referenceEquals(null, value)) {
            return false;
        } else if (ObjectHelper.referenceEquals(this, value)) {
            return true;
        } else if (!(value instanceof GuidValue)) {
            return false;
        }

        return this.checkEquals((GuidValue) value);
    }

    @Override
    public Object Clone() {
        return this.createCopy();
    }
}
