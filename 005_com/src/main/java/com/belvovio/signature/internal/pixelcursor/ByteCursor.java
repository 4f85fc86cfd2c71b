/*
 * Sequential cursor over a byte array holding one byte per value, where skip steps over the row
 * padding; subclasses pack smaller values into each byte.
 */
package com.belvovio.signature.internal.pixelcursor;

public class ByteCursor {

    protected int width;
    protected int padding;

    protected byte[] data;
    protected int position;

    public ByteCursor(
            int width,
            int padding,
            byte[] data
    ) {
        this.width = width;
        this.padding = padding;
        this.data = data;
    }

    public void put(byte b) {
        data[position++] = b;
    }

    public byte get()  {
        return data[position++];
    }

    /**
     * Meant to be called once per row after width values, so padding is the count of unused bytes
     * that end each row.
     */
    public void skip() {
        position += padding;
    }

}
