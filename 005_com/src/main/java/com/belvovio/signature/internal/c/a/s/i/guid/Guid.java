/*
 * Holds a 128-bit identifier in four parts (an int, two shorts and a long), with getters and
 * setters, value-based equals and a five-group text form. toString splits the long part into two
 * groups. Both clone and Clone go through deepClone, which creates a new instance and passes it to
 * copyTo.
 */
package com.belvovio.signature.internal.c.a.s.i.guid;

import com.belvovio.signature.internal.c.a.s.i.common.ArrayEnumeratorBase;
import com.belvovio.signature.internal.c.a.s.ms.System.Int32Helper;
import com.belvovio.signature.internal.c.a.s.ms.System.Int64Convert;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.ShortHexFormatter;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class Guid extends ArrayEnumeratorBase {
    /**
     * valueEquals compares the four parts one by one, and toString prints them in order, data1
     * first with width X8.
     */
    private int data1;
    private short data2;
    private short data3;
    private long data4;

    public Guid() {
    }

    public Guid(int data1, short data2, short data3, long data4) {
        this();
        setData1(data1);
        setData2(data2);
        setData3(data3);
        setData4(data4);
    }

    public final int getData1() {
        return this.data1;
    }

    public final void setData1(int value) {
        this.data1 = value;
    }

    public final short getData2() {
        return this.data2;
    }

    public final void setData2(short value) {
        this.data2 = value;
    }

    public final short getData3() {
        return this.data3;
    }

    public final void setData3(short value) {
        this.data3 = value;
    }

    public final long getData4() {
        return this.data4;
    }

    public final void setData4(long value) {
        this.data4 = value;
    }

    // The top 16 bits of data4 form the fourth group, the low 48 bits the fifth.
    @Override
    public String toString() {
        // For data4 0x0123456789ABCDEF, the shift by 48 gives 0x0123 for the fourth group and the
        // mask 0xFFFFFFFFFFFF keeps 0x456789ABCDEF for the fifth. The shift carries the sign down,
        // but the cast to short keeps only those 16 bits.
        return StringUtils.format("{{{0}-{1}-{2}-{3}-{4}}}", Int32Helper.intToStringWithFormat(getData1(), "X8"), ShortHexFormatter.toStringWithFormat(getData2(), "X4"), ShortHexFormatter.toStringWithFormat(getData3(), "X4"), ShortHexFormatter.toStringWithFormat((short) (getData4() >> 48), "X4"), Int64Convert.toStringWithFormat(getData4() & 281474976710655L, "X12"));
    }

    // No state is copied.
    public void copyTo(Guid guid) {
    }

    public Guid deepClone() {
        Guid guid = new Guid();
        copyTo(guid);
        return guid;
    }

    @Override
    public Object clone() {
        return deepClone();
    }

    // Two Guid instances are equal when all their parts match.
    private boolean valueEquals(Guid guid) {
        return getData1() == guid.getData1() && getData2() == guid.getData2() && getData3() == guid.getData3() && getData4() == guid.getData4();
    }

    @Override
    public boolean equals(Object obj) {
        // Null gives false and the same reference gives true before any part is read. Any object
        // that is not a Guid is unequal, while a subclass instance passes the instanceof test and
        // is compared by its four parts.
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof Guid)) {
            return false;
        }
        return valueEquals((Guid) obj);
    }

    /**
     * Gives callers of the inherited Clone method the same deepClone result as clone.
     */
    @Override
    public Object Clone() {
        return deepClone();
    }
}
