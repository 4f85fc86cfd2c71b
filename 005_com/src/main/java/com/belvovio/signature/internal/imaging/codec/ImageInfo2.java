/*
 * Reads size and layout figures from a Metafile into one of two holders: FrameState for a WMF
 * source, or FrameSettings for any other source, which is cast to EmfMetafile. The constructor
 * sets exactly one of rasterInfo and vectorInfo. getBounds and isRaster choose their branch by
 * testing which of the two is non-null.
 */
package com.belvovio.signature.internal.imaging.codec;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.metafile3.EmfHeaderRecord;
import com.belvovio.signature.internal.c.a.s.i.metafile2.EmfMetafile;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.metafile2.WmfRenderer;

public final class ImageInfo2
{
    ImageInfo2(Metafile frame)
    {
        // A non-WMF frame must be an EmfMetafile, otherwise the cast in the else branch throws
        // ClassCastException.
        if (frame.isWmf()) {
            WmfRenderer wmf = (WmfRenderer) frame;

            this.rasterInfo = new FrameState();
            this.rasterInfo.height = wmf.getHeight9();
            this.rasterInfo.width = wmf.getWidth10();
            this.rasterInfo.x = (int) wmf.getX();
            this.rasterInfo.y = (int) wmf.getY();
            this.rasterInfo.pageCount = frame.getPageCount();
            // Body size, and file size below, are stored at twice the values the document info
            // reports.
            this.rasterInfo.bodySize = 2 * wmf.getDocumentInfo().getBodySize();
            this.rasterInfo.recordWidth = wmf.getRecordWidth();
            this.rasterInfo.recordHeight = wmf.getRecordHeight();
            this.rasterInfo.offsetX = 0;
            this.rasterInfo.offsetY = 0;
            this.rasterInfo.frame = wmf.getDocumentInfo().getFrame();
            this.rasterInfo.fileSize = 2 * wmf.getDocumentInfo().getFileSize();
            this.rasterInfo.palette = new ImageHeader(wmf.getDocumentInfo());
        }
        else
        {
            this.vectorInfo = new FrameSettings();
            EmfMetafile emf = (EmfMetafile) frame;

            EmfHeaderRecord header = emf.getHeader();
            // Adding 0.5 before the int cast rounds non-negative values to the nearest integer:
            // 3.6 becomes 4.1 and then 4, and 3.4 becomes 3.9 and then 3. Negative values truncate
            // toward zero, so -3.6 gives -3.
            this.vectorInfo.x = (int)(emf.getX() + 0.5);
            this.vectorInfo.y = (int)(emf.getY() + 0.5);
            this.vectorInfo.width = (int)(emf.getWidth10() + 0.5);
            this.vectorInfo.height = (int)(emf.getHeight9() + 0.5);
            this.vectorInfo.recordWidth = emf.getRecordWidth();
            this.vectorInfo.recordHeight = emf.getRecordHeight();
            this.vectorInfo.pageCount = frame.getPageCount();
            this.vectorInfo.placeable = emf.hasPlaceableHeader();
            this.vectorInfo.top = header.fileSize;
            this.vectorInfo.scale = 1;
            // dataEnd sits 80 past the header's file size, so a fileSize of 1000 gives 1080.
            this.vectorInfo.dataEnd = 80 + header.fileSize;
            this.vectorInfo.offsetX = 0;
            this.vectorInfo.offsetY = 0;
        }
    }

    /**
     * These fields are package-private, and after construction exactly one of them is non-null.
     */
    FrameState rasterInfo;
    FrameSettings vectorInfo;

    /**
     * Builds a new rectangle on each call, so callers can't change the stored bounds through it.
     */
    @SuppressWarnings("WeakerAccess")
    public IntRectangle getBounds()
     {
         // Takes the vector fields when they were set, else the raster fields.
         return  (vectorInfo != null) ? new IntRectangle(vectorInfo.x ,vectorInfo.y,vectorInfo.width,vectorInfo.height ) :
           new IntRectangle(rasterInfo.x
            ,rasterInfo.y,rasterInfo.width,rasterInfo.height);
     }

    /**
     * Returns true only when the WMF branch ran and its page count is 1 or 2, so an EMF source
     * always gives false. The exception fires only if package code has cleared both fields.
     */
    public boolean isRaster() {
        if (rasterInfo == null && vectorInfo == null)
            throw new ArgumentException2("Invalid state");

        return rasterInfo != null && (rasterInfo.pageCount == 1 || rasterInfo.pageCount == 2);
    }
}
