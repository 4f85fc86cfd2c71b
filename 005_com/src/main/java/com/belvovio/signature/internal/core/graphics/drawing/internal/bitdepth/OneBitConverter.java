package com.belvovio.signature.internal.core.graphics.drawing.internal.bitdepth;

import com.belvovio.signature.internal.core.graphics.drawing.internal.conversion.TypeHelper;

import java.util.Arrays;

/**
 * @hidden
 * Unpacks 1-bit per pixel data into one byte per pixel
 * 
 */
public class OneBitConverter extends BitDepthConverter
{
    /**
     * @hidden
     * Creates an instance of one bit converter
     * 
     */
    public OneBitConverter(int columns, int rows, boolean raw)
    {
        super(columns, rows, raw);
    }

    /**
     * @hidden
     * Converts raw (packed to scanline) data
     * 
     * @param raw 
     * Raw packed to scan line image data
     */
    @Override
    public byte[] convert(byte[] raw) 
    {
        int inPosition = 0;
        int outPosition = 0;
        byte[] outBytes = new byte[raw.length * 8];
        int current = 0;
        int numBits = 0;
        for (int y = 0; y < this.rows; y++)
        {
            // Resetting per row makes each row start on a fresh byte; with 10 columns the last 6
            // bits of the row's second byte are skipped.
            numBits = 0;
            for (int x = 0; x < this.columns; x++)
            {
                if (numBits == 0)
                {
                    current = TypeHelper.castToInt32(Byte.valueOf(raw[inPosition++]), 6);
                    numBits = 8;
                }
                
                // Bits are taken most significant first.
                int out = (current >> (numBits - 1)) & 0x1;
                numBits--;

                if (this.raw)
                    outBytes[outPosition++] = (byte) out;
                else
                    outBytes[outPosition++] = (byte) (255 * out);
                
            }
        }

        if (outPosition < outBytes.length)
            outBytes = Arrays.copyOf(outBytes, outPosition);
        return outBytes;
    }
}
