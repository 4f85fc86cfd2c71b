/*
 * Captures a page's size, paper tray and orientation from a RowLayout3 when built, keeping the
 * size packed in one long until it is asked for in points.
 */
package com.belvovio.signature.internal.fields;

import java.awt.geom.Point2D;

import com.belvovio.signature.internal.pdf.PageSizeUtil;

/**
 * A class to notify a user about the page size
 */
public class PageSizeInfo
{
    private long packedSize = 0L;
    private boolean landscape;
    private int paperTray;

    PageSizeInfo(RowLayout3 layout) throws Exception
    {
        packedSize = PageSizeUtil.pack(layout.getWidth(), layout.getHeight());
        paperTray = ((FrameBase)layout.node).getPaperTray();
        // Landscape is true only when the node's orientation equals 2.
        landscape = ((FrameBase)layout.node).getOrientation() == 2;
    }

    public Point2D.Float getSizeInPoints()
    {
        return PageSizeUtil.toPoints(this.packedSize);
    }
}
