/*
 * Stores EMF+ header values given through setters: a flags word, logical horizontal and vertical
 * DPI and a header object, on top of the type, flags and sizes the base constructor copies from
 * the source record.
 */
package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.objects.HeaderObject;

/**
 * EMF+ Header Record. Contains EMF+ Header object.
 */
public final class Header extends ControlRecordBase
{
    private int emfPlusFlags;
    private int logicalDpiX;
    private int logicalDpiY;
    private HeaderObject headerInfo;


    public Header(EmfPlusRecord source)
    {
        super(source);
    }

    public void setEmfPlusFlags(int emfPlusFlags)
    {
        this.emfPlusFlags = emfPlusFlags;
    }

    public void setLogicalDpiX(int logicalDpiX)
    {
        this.logicalDpiX = logicalDpiX;
    }

    public void setLogicalDpiY(int logicalDpiY)
    {
        this.logicalDpiY = logicalDpiY;
    }

    /**
     * Keeps the given reference as is.
     */
    public void setHeaderInfo(HeaderObject headerInfo)
    {
        this.headerInfo = headerInfo;
    }
}
