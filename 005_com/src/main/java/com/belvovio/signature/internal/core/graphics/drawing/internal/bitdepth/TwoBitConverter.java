package com.belvovio.signature.internal.core.graphics.drawing.internal.bitdepth;

import com.belvovio.signature.internal.core.graphics.drawing.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.environment.MathUtils;

import java.util.Arrays;

/**
 * @hidden
 * Unpacks 2-bit per pixel data into one byte per pixel
 * 
 */
public class TwoBitConverter extends BitDepthConverter
{
    /**
     * @hidden
     * Creates an instance of two bit converter
     * 
     */
    public TwoBitConverter(int columns, int rows, boolean raw)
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
        byte[] outBytes = new byte[raw.length * 4];
        int current = 0;
        int numBits = 0;
        
        // 85 maps 0 to 3 onto 0 to 255: 1 becomes 85, 2 becomes 170, 3 becomes 255.
        double multiplier = 85.0;

        for (int y = 0; y < this.rows; y++)
        {
            // Each row restarts on a fresh byte, skipping any unused bits of the previous row.
            numBits = 0;
            for (int x = 0; x < this.columns; x++)
            {
                if (numBits <= 0)
                {
                    current = raw[inPosition++] & 0xFF;
                    // numBits - 1 is the shift of the next two-bit value
                    numBits = 7;
                }
                
                // Shifts run 6, 4, 2, 0 from the high bits down; numBits then reaches -1 and a new
                // byte loads.
                int out = (int) ((current >> (numBits - 1)) & 0x3);
                numBits -= 2;

                if (this.raw)
                    outBytes[outPosition++] = (byte) out;
                else
                    outBytes[outPosition++] = TypeHelper.castToByte(MathUtils.floor(out * multiplier + 0.5));
                
            }
        }

        if (outPosition < outBytes.length)
            outBytes = Arrays.copyOf(outBytes, outPosition);
        return outBytes;
    }
}
