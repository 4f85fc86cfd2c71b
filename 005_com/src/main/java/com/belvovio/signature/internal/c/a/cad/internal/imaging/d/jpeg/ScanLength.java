/*
 * Reads a scan length by skipping two bytes and then reading a 16-bit value, which is stored
 * masked to 0..65535.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.jpeg;

public class ScanLength
{
    /**
     * Length
     */
    private int length;

    /**
     * Scan length
     */
    public int getLength()
    {
        return length;
    }

    public void setLength(int value)
    {
        length = value;
    }


    public static ScanLength read(StreamReader reader)
    {
        ScanLength length = new ScanLength();

        // The two skipped bytes are not checked, so the reader must already be placed where they
        // start.
        reader.skip(2);

        int[] lengthHolder = {0};
        reader.readUInt16(lengthHolder); length.setLength(lengthHolder[0] & 0xFFFF);
        return length;
    }
}
