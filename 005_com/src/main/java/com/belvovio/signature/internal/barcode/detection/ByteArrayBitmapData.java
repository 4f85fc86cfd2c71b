/*
 * Exposes a Byte array as a PixelLookup: samples are read by offset and the count is the array
 * length.
 */
package com.belvovio.signature.internal.barcode.detection;

public class ByteArrayBitmapData implements PixelLookup
{
    private Byte[] data;
    public ByteArrayBitmapData(Byte[] data)
    {
        this.data = data;
    }
    @Override
    public byte sampleAt(int offset)
    {
        // A null element throws NullPointerException when it is unboxed.
        return data[offset];
    }

    @Override
    public int getCount()
    {
        return data.length;
    }
}
