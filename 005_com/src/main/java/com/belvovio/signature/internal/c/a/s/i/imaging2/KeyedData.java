/*
 * Holds a byte array reference with an offset, a length and a label, and gives them value-style
 * copying, equality and hashing. copy, clone and Clone all build a new instance through copyTo,
 * which assigns each field, so the copy shares the original's data array.
 */
package com.belvovio.signature.internal.c.a.s.i.imaging2;

import java.util.Arrays;

public class KeyedData extends com.belvovio.signature.internal.port.common.runtime.core.lang.ArrayEnumeratorBase {
    public byte[] data;
    public int offset;
    public int length;
    public String label;

    /**
     * The data array is assigned, not duplicated, so writes through target.data are also seen by
     * this instance.
     */
    public void copyTo(KeyedData target) {
        target.data = this.data;
        target.offset = this.offset;
        target.length = this.length;
        target.label = this.label;
    }

    public KeyedData copy() {
        KeyedData result = new KeyedData();
        this.copyTo(result);
        return result;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    private boolean matchesFields(KeyedData other) {
        return ((com.belvovio.signature.internal.port.common.runtime.ms.System.ObjectHelper.objectEquals(other.data, this.data) && (other.offset == this.offset)) && (other.length == this.length)) && com.belvovio.signature.internal.port.common.runtime.ms.System.ObjectHelper.objectEquals(other.label, this.label);
    }

    @Override
    public boolean equals(Object o) {
        // With assertions enabled, a null argument fails here with AssertionError; without them it
        // reaches the null check below and returns false.
        assert o != null;
        if (com.belvovio.signature.internal.port.common.runtime.ms.System.ObjectHelper.referenceEquals(null, o)) {
            return false;
        }

        if (com.belvovio.signature.internal.port.common.runtime.ms.System.ObjectHelper.referenceEquals(this, o)) {
            return true;
        }

        if (!(o instanceof KeyedData)) {
            return false;
        }

        KeyedData other = ((KeyedData) o);
        return this.matchesFields(other);
    }

    @Override
    public int hashCode() {
        // Combines the four field hashes with multiplier 31; for example, null data, offset 2,
        // length 3 and a null label give ((0*31+2)*31+3)*31+0 = 2015.
        return (((((((this.data != null) ? Arrays.hashCode(this.data) : 0) * 31) + this.offset) * 31) + this.length) * 31) + ((this.label != null) ? this.label.hashCode() : 0);
    }

    /**
     * Performs copy-ctor operations for value types
     *
     * @return Object
     */
    @Override
    public Object Clone() {
        return this.copy();
    }
}
