/*
 * Flattens translucent ARGB pixels onto a fixed background color in place, then hands the buffer
 * to the wrapped handler. Fully opaque pixels pass through unchanged and every other pixel comes
 * out opaque. The bounds and size points are passed on as the results of copy(), while the pixel
 * array itself is shared with the wrapped handler.
 */
package com.belvovio.signature.internal.cad.internal.colors;

import com.belvovio.signature.internal.cad.ArgbRegionHandler;
import com.belvovio.signature.internal.cad.Point2;
import com.belvovio.signature.internal.cad.Rectangle2;

public class AlphaBlendFilter implements ArgbRegionHandler
{
    private final byte blueComponent;
    private final byte greenComponent;
    private final byte redComponent;
    private final ArgbRegionHandler inner;
    /**
     * Only the low 24 bits of blendColor are kept; its alpha byte is dropped because the output
     * alpha is always forced to 0xFF.
     */
    public AlphaBlendFilter(int blendColor, ArgbRegionHandler inner)
    {
        this.redComponent = (byte)((blendColor >> 16) & 0xFF);
        this.greenComponent = (byte)((blendColor >> 8) & 0xFF);
        this.blueComponent = (byte)(blendColor & 0xFF);
        this.inner = inner;
    }

    @Override
    public void processArgb(Rectangle2 bounds, int[] scanLines, Point2 imageSize, Point2 realSize)
    {
        for (int i = 0; i < scanLines.length; i++)
        {
            int pixel = scanLines[i];

            byte alpha = (byte)((pixel >> 24) & 0xFF);
            byte red = (byte)((pixel >> 16) & 0xFF);
            byte green = (byte)((pixel >> 8) & 0xFF);
            byte blue = (byte)(pixel & 0xFF);

            // Pixels that are not fully opaque are blended onto the fill color
            if ((alpha & 0xFF) < 0xFF)
            {
                byte newRed;
                byte newGreen;
                byte newBlue;

                // A fully transparent pixel contributes nothing, so its own color channels are
                // ignored.
                if ((alpha & 0xFF) == 0)
                {
                    // fully transparent: take the fill color as is
                    newRed = this.redComponent;
                    newGreen = this.greenComponent;
                    newBlue = this.blueComponent;
                }
                else
                {
                    // Each channel is pixel * alpha / 255 plus fill * (255 - alpha) / 255, with
                    // each term truncated on its own: for alpha 128, red 200 and fill red 0, 25600
                    // / 255 gives 100 plus 0, so 100.
                    newRed = (byte)((((red & 0xFF) * (alpha & 0xFF)) / 255) + (((this.redComponent & 0xFF) * (255 - (alpha & 0xFF))) / 255));
                    newGreen = (byte)((((green & 0xFF) * (alpha & 0xFF)) / 255) + (((this.greenComponent & 0xFF) * (255 - (alpha & 0xFF))) / 255));
                    newBlue = (byte)((((blue & 0xFF) * (alpha & 0xFF)) / 255) + (((this.blueComponent & 0xFF) * (255 - (alpha & 0xFF))) / 255));
                }

                // Setting alpha to 0xFF means the pixel is opaque afterwards and would skip the
                // blend on any later pass through this filter.
                scanLines[i] = 0xFF000000 | ((newRed & 0xFF) << 16) | ((newGreen & 0xFF) << 8) | (newBlue & 0xFF);
            }
        }

        this.inner.processArgb(bounds.copy(), scanLines, imageSize.copy(), realSize.copy());
    }
}
