package com.belvovio.signature.internal.core.graphics.drawing.internal.bitdepth;

/**
 * @hidden
 * Abstract base class for PNG bit depth conversion algorithms
 * 
 */
public abstract class BitDepthConverter
{
    /**
     * @hidden
     * Gets the number of columns in the original image
     * 
     */
    protected final int columns;

    /**
     * @hidden
     * Gets the number of rows of data
     * 
     */
    protected final int rows;
    
    /**
     * @hidden
     * Whether pixel values are kept as they are instead of being scaled to the byte range 0-255
     * 
     */
    protected final boolean raw;
    
    /**
     * @hidden
     * Creates an instance of this class converter
     * 
     */
    protected BitDepthConverter(int columns, int rows, boolean raw)
    {
        // The 1, 2 and 4 bit subclasses read rows times columns samples and begin each row on a
        // fresh byte, skipping a row's leftover bits.
        this.columns = columns;
        this.rows = rows;
        this.raw = raw;
    }

    /**
     * @hidden
     * Converts raw (packed to scanline) data
     * 
     * @param inRaw 
     * Raw packed to scan line image data
     */
    public abstract byte[] convert(byte[] inRaw);
}
