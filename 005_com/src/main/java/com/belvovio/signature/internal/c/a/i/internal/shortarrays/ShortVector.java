/*
 * Wraps the caller's short array without copying it, so changes made through set or through the
 * array returned by getValues show up in both; values are read back as unsigned, from 0 to 65535.
 */
package com.belvovio.signature.internal.c.a.i.internal.shortarrays;

/**
 * Implements 1D short[] array (unsigned).
 */
public class ShortVector implements Cloneable {
    private short[] values;

    public ShortVector(short[] values) {
        this.values = values;
    }

    public int get(int i) {
        return values[i] & 0xFFFF;
    }

    public void set(int i, int value) {
        // Keeps only the low 16 bits, so 65536 is stored as 0.
        values[i] = (short) value;
    }

    public short[] getValues() {
        return values;
    }

    public int getLength() {
        return values.length;
    }

    public ShortVector copy() {
        ShortVector v;
        try {
            v = (ShortVector) super.clone();
        } catch (CloneNotSupportedException ex) {
            throw new RuntimeException(ex.getMessage(), ex);
        }
        v.values = this.values.clone();
        return v;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }
}
