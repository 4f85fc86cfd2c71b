/*
 * Converts an EMF header's frame rectangle into a RectangleF. Left and width are scaled with the
 * device and millimeter widths, and top and height with the matching heights.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfconv;

import com.belvovio.signature.internal.drawing.RectangleF;
import com.belvovio.signature.internal.fileformats.emf.objects.EmfHeader;
import com.belvovio.signature.internal.c.a.i.internal.math.MathUtils;

public class BoundsConverter {
    public static RectangleF toRect(EmfHeader emfHeader) {
        return new RectangleF(
                scaleToPixels(emfHeader.getFrame().getLeft(), emfHeader.getDevice().getWidth(), emfHeader.getMillimeters().getWidth()),
                scaleToPixels(emfHeader.getFrame().getTop(), emfHeader.getDevice().getHeight(), emfHeader.getMillimeters().getHeight()),
                scaleToPixels(emfHeader.getFrame().getWidth(), emfHeader.getDevice().getWidth(), emfHeader.getMillimeters().getWidth()),
                scaleToPixels(emfHeader.getFrame().getHeight(), emfHeader.getDevice().getHeight(), emfHeader.getMillimeters().getHeight())
        );
    }

    /**
     * The result is imageSize times gdiResolution, divided by stampResolution times 100, then
     * rounded half to even. For example, 2100 with 1024 and 320 gives 2150400 / 32000 = 67.2,
     * which becomes 67, while an exact 2.5 would become 2. A stampResolution of zero makes the
     * float division yield infinity or NaN before rounding.
     */
    private static int scaleToPixels(float imageSize, int gdiResolution, int stampResolution) {
        return MathUtils.halfRoundToEven((imageSize * gdiResolution) / (stampResolution * 100.0f));
    }

}
