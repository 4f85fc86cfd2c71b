/*
 * Maps a bit depth to the converter that unpacks or narrows its samples to one byte each. Depths
 * 1, 2 and 4 pass the raw flag on, while 16 ignores it.
 */
package com.belvovio.signature.internal.core.graphics.drawing.internal.bitdepth;

/**
 * @hidden
 * Converter factory
 * 
 */
public class BitDepthConverterFactory
{
    /**
     * @hidden
     * Creates an instance of converter instance
     * 
     */
    public static BitDepthConverter create(int bitDepth, int columns, int rows, boolean raw)
    {
        // Stays null for any depth not listed, such as 8, so callers get null rather than an
        // exception and must check for it.
        BitDepthConverter converter = null;
        
        switch (bitDepth) {
            case 1:
                converter = new OneBitConverter(columns, rows, raw);
                break;

            case 4:
                converter = new FourBitConverter(columns, rows, raw);
                break;

            case 16:
                converter = new SixteenBitConverter(columns, rows);
                break;

            case 2:
                converter = new TwoBitConverter(columns, rows, raw);
                break;
        }
            
        return converter;
    }  
}
