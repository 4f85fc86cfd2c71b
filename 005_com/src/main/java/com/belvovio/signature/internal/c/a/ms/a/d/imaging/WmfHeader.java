package com.belvovio.signature.internal.c.a.ms.a.d.imaging;

/**
 * A plain field holder filled by MetafileHeaderInfo. Its size is in bytes, and its logical dpi
 * values are set to 0.
 */
class WmfHeader
{
    /// <summary>
    /// Metafile type (WMF or placeable WMF).
    /// </summary>
    public int type;
    /// <summary>
    /// Size of the metafile.
    /// </summary>
    public int size;
    /// <summary>
    /// Metafile version.
    /// </summary>
    public int version;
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
    /**
     * A snapshot of the WMF file header.
     */
    public MetafileHeader metafileHeader;
    public int EmfPlusHeaderSize;
    public int LogicalDpiX;
    public int LogicalDpiY;

    public WmfHeader() {}
}
