package com.belvovio.signature.internal.core.graphics.drawing.internal.bitdepth;

import com.belvovio.signature.internal.core.graphics.drawing.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.environment.MathUtils;

/**
 * @hidden
 * Converts 16-bit samples into one byte per sample
 * 
 */
public class SixteenBitConverter extends BitDepthConverter
{
    /**
     * @hidden
     * Creates an instance of 16-bit converter
     * 
     */
    public SixteenBitConverter(int columns, int rows)
    {
        // Always scales to bytes, so the raw flag is fixed to false.
        super(columns, rows, false);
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

        byte[] outBytes = new byte[TypeHelper.castToInt32(Double.valueOf(MathUtils.ceiling((double)raw.length / 2)), 14)];

        // Close to 255 / 65535, so 65535 rounds to 255 and 32768 gives floor(127.5003 + 0.5) =
        // 128.
        double multiplier = 0.003891;
        while (inPosition < raw.length)
        {
            // Samples are big-endian: the first byte is the high byte.
            int out = (TypeHelper.castToInt32(Byte.valueOf(raw[inPosition]), 6) << 8) + TypeHelper.castToInt32(Byte.valueOf(raw[inPosition + 1]), 6);
            inPosition += 2;
            outBytes[outPosition++] = TypeHelper.castToByte(Double.valueOf(MathUtils.floor((double)out * multiplier + 0.5)), 14);
        }

        return outBytes;
    }
}
