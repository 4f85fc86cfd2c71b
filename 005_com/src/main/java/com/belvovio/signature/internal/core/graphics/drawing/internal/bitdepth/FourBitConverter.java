package com.belvovio.signature.internal.core.graphics.drawing.internal.bitdepth;

import com.belvovio.signature.internal.core.graphics.drawing.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.environment.MathUtils;

import java.util.Arrays;

/**
 * @hidden
 * Unpacks 4-bit per pixel data into one byte per pixel
 * 
 */
public class FourBitConverter extends BitDepthConverter
{
    /**
     * @hidden
     * Creates an instance of four bit converter
     * 
     */
    public FourBitConverter(int columns, int rows, boolean raw)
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
        // Sized for two samples per input byte; the trim below drops slots left by row padding or
        // unread bytes.
        byte[] outBytes = new byte[raw.length * 2];
        int current = 0;
        int numBits = 0;
        
        // 17 maps 0 to 15 onto 0 to 255: 15 * 17 = 255, 8 * 17 = 136.
        double multiplier = 17.0;

        for (int y = 0; y < this.rows; y++)
        {
            numBits = 0;
            for (int x = 0; x < this.columns; x++)
            {
                if (numBits <= 0)
                {
                    current = TypeHelper.castToInt32(Byte.valueOf(raw[inPosition++]), 6);
                    // numBits - 1 is the shift of the next nibble
                    numBits = 5;
                }
                
                // Shift 4 yields the high nibble, shift 0 the low one; numBits then drops to -3
                // and the next byte loads.
                int out = (int) ((current >> (numBits - 1)) & 0x0F);
                numBits -= 4;

                if (this.raw)
                    outBytes[outPosition++] = (byte) out;
                else
                    outBytes[outPosition++] = TypeHelper.castToByte(Double.valueOf(MathUtils.floor(out * multiplier + 0.5)), 14);
                
            }
        }

        if (outPosition < outBytes.length)
            outBytes = Arrays.copyOf(outBytes, outPosition);
        return outBytes;
    }
}
