package com.belvovio.signature.internal.c.a.ms.a.d.imaging;

/**
 * A plain field holder filled by MetafileHeaderInfo. It sets emfPlusFlags to 1 and both logical
 * dpi values to 0.
 */
class EmfHeader
{
    /// <summary>
    /// EMF type.
    /// </summary>
    public int type;
    /// <summary>
    /// Size of the metafile.
    /// </summary>
    public int size;
    /// <summary>
    /// Version number.
    /// </summary>
    public int version;
    public int emfPlusFlags;
    /// <summary>
    /// dpi in x-coordinate.
    /// </summary>
    public float dpiX;
    /// <summary>
    /// dpi in y-coordinate.
    /// </summary>
    public float dpiY;
    public int X;
    public int Y;
    public int Width;
    public int Height;
    public int EmfPlusHeaderSize;
    public int LogicalDpiX;
    public int LogicalDpiY;

    public EmfHeader() {}
}
