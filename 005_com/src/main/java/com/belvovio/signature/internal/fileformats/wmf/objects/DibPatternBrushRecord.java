package com.belvovio.signature.internal.fileformats.wmf.objects;

/**
 * The DibPatternBrushRecord class defines a logical brush that has the pattern specified by the device-independent bitmap (DIB).
 */
public class DibPatternBrushRecord extends Base
{
    /**
     * Gets or sets the bitmap
     */
    private BitmapRecord bitmap;
    /**
     * Reserved bytes.
     */
    private byte[] reserved;
    /**
     * Array of pixel values defining the DIB pattern for the brush, used to create the bitmap for the brush
     */
    private byte[] pattern;

    /// <summary>
    /// Initializes a new instance of the DibPatternBrushRecord class.
    /// </summary>
    public DibPatternBrushRecord()
    {
        // Starts with an empty bitmap record, so getBitmap returns non-null until a setter
        // replaces it.
        setBitmap(new BitmapRecord());
    }

    /**
     * Gets or sets the bitmap
     */
    public BitmapRecord getBitmap()
    {
        return bitmap;
    }

    /**
     * Gets or sets the bitmap
     */
    public void setBitmap(BitmapRecord value)
    {
        bitmap = value;
    }

    /**
     * Gets the reserved bytes.
     */
    public byte[] getReserved()
    {
        // Null until setReserved is called. The array itself is returned, not a copy.
        return reserved;
    }

    /**
     * Sets the reserved bytes.
     */
    public void setReserved(byte[] value)
    {
        // Keeps the caller's array, so later changes to it show through.
        reserved = value;
    }

    /// <summary>
    /// Array of pixel values defining the DIB pattern for the brush, used to create the bitmap for the brush
    /// </summary>
    public byte[] getPattern()
    {
        // Null until setPattern is called. The stored array is returned itself, so changes to it
        // are seen here.
        return pattern;
    }

    /**
     * Array of pixel values defining the DIB pattern for the brush, used to create the bitmap for the brush
     */
    public void setPattern(byte[] value)
    {
        // Keeps the caller's array, not a copy. Nothing ties its length to the bitmap size.
        pattern = value;
    }
}
