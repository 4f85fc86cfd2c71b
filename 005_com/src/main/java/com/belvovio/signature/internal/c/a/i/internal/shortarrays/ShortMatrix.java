/*
 * Stores a rows-by-columns grid of 16-bit values in one row-major short array; set writes the low
 * 16 bits of an int, and get reads them back in the range 0 to 65535.
 */
package com.belvovio.signature.internal.c.a.i.internal.shortarrays;

/**
 * Implements 2D short[] array (unsigned).
 */
public class ShortMatrix implements Cloneable {
    private short[] values;
    int rows, columns;

    public ShortMatrix(int rows, int columns) {
        values = new short[rows * columns];
        this.rows = rows;
        this.columns = columns;
    }

    public int get(int row, int col) {
        // Example: with 3 columns, cell (1, 2) is at index 5; masking with 0xFFFF turns a stored
        // -1 into 65535.
        return values[row * this.columns + col] & 0xFFFF;
    }

    public void set(int row, int col, int value) {
        values[row * this.columns + col] = (short) value;
    }

    public ShortMatrix copy() {
        ShortMatrix v;
        try {
            v = (ShortMatrix) super.clone();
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
