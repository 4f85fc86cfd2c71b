/*
 * Holds a short array with one slot per block entry and indexed get and set; setValues swaps in
 * any array as given, so valid indexes follow its length.
 */
package com.belvovio.signature.internal.c.a.s.i.jpeg;

import com.belvovio.signature.internal.c.a.s.i.jpegutils.JpegLimits;

public class ShortTable {
    private short[] values = new short[JpegLimits.BLOCK_SIZE];

    public short[] getValues() {
        return this.values;
    }

    public void setValues(short[] value) {
        this.values = value;
    }

    public short get_Item(int index) {
        return this.values[index];
    }

    public void set_Item(int index, short value) {
        this.values[index] = value;
    }
}
