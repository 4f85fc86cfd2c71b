/*
 * Replaces in place every pixel value that equals the key color or is zero with the replacement
 * color, then passes the same array, bounds and sizes to the wrapped handler.
 */
package com.belvovio.signature.internal.cad.internal.colors;

import com.belvovio.signature.internal.cad.ArgbRegionHandler;
import com.belvovio.signature.internal.cad.Point2;
import com.belvovio.signature.internal.cad.Rectangle2;

/**
 * The Class IndexReplacementFilter. Used for color substitution
 */
public class IndexReplacementFilter implements ArgbRegionHandler
{
    private int replacementIndex = 0;
    private ArgbRegionHandler inner;
    private int keyIndex = 0;

    public IndexReplacementFilter(int keyColor, int replaceColor, ArgbRegionHandler inner)
    {
        this.keyIndex = keyColor;
        this.replacementIndex = replaceColor;
        this.inner = inner;
    }

    @Override
    public void processArgb(Rectangle2 bounds, int[] scanLines, Point2 imageSize, Point2 realSize)
    {
        for (int index = 0; index < scanLines.length; index++)
        {
            // Zero, which is fully transparent black in ARGB, is replaced even when it differs
            // from the key.
            if ((scanLines[index] == this.keyIndex) || (scanLines[index] == 0))
            {
                scanLines[index] = this.replacementIndex;
            }
        }

        this.inner.processArgb(bounds, scanLines, imageSize, realSize);
    }
}
