package com.belvovio.signature.internal.fileformats.wmf.objects;

import com.belvovio.signature.internal.fileformats.emf.objects.FontObject;

/**
 * The ExtCreatePenRecord class defines a logical cosmetic or non-cosmetic pen.
 */
public class ExtCreatePenRecord extends Base
{
    /// <summary>
    /// Logical pen object
    /// </summary>
    private FontObject logPen;

    /// <summary>
    /// Array of bytes that, if elements of the array exist, define a style
    /// for the pen.
    /// The odd-numbered elements define the length, in device units, of a dash.
    /// The even-numbered elements define the length, in device units, of a space.
    /// </summary>
    private byte[] extendedBytes;

    /// <summary>
    /// Initializes a new instance of the ExtCreatePenRecord class.
    /// </summary>
    public ExtCreatePenRecord()
    {
        // Starts with a fresh pen object, so getLogPen returns non-null until a setter replaces
        // it.
        setLogPen(new FontObject());
    }

    /// <summary>
    /// Gets the logical pen object.
    /// </summary>
    public FontObject getLogPen()
    {
        return logPen;
    }

    /// <summary>
    /// Sets the logical pen object.
    /// </summary>
    public void setLogPen(FontObject value)
    {
        // Stores the object itself, not a copy. Null is accepted.
        logPen = value;
    }

    /// <summary>
    /// Gets the array of bytes that defines a style for the pen.
    /// </summary>
    public byte[] getExtendedBytes()
    {
        // Null until setExtendedBytes is called. The stored array is returned itself, not a copy.
        return extendedBytes;
    }

    /// <summary>
    /// Sets the array of bytes that defines a style for the pen.
    /// </summary>
    public void setExtendedBytes(byte[] value)
    {
        // Keeps the caller's array, so later changes to it show through.
        extendedBytes = value;
    }

}
