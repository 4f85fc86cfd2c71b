/*
 * Converts pixels through ICC profiles. The constructor loads a source and a destination profile
 * into a CachingTransform, and falls back to IccProfiles' SWOP or system profile when a stream
 * raises ClutTransformException. convertRows scales each source byte to 0..1, passes one pixel at
 * a time through the transform, and writes each result component times 255, truncated, as one
 * byte.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.core.api.shared.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.c.a.s.i.colortransform.CachingTransform;
import com.belvovio.signature.internal.c.a.s.i.colortransform.ClutTransformException;
import com.belvovio.signature.internal.c.a.s.i.colortransform.ProfileTransform;
import com.belvovio.signature.internal.c.a.s.i.imaging2.IccProfiles;
import com.belvovio.signature.internal.c.a.s.i.imaging2.OffsetStream;
import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class IccColorTransform extends GraphicsCanvas {
    protected ProfileTransform colorTransform;
    private Dictionary2<Object, double[]> profileCache = new Dictionary2<>();

    public IccColorTransform(int sourceStride, int sourceOffset, int offset, PixelFormat sourceFormat,
                             Rectangle2 sourceRectangle, PixelFormat destFormat, int bpp, OffsetStream sourceProfile, OffsetStream destProfile) {
        super(sourceStride, sourceOffset, offset, sourceFormat, sourceRectangle.copy(), destFormat, bpp);
        colorTransform = new CachingTransform();

        OffsetStream profile = sourceProfile;

        // The source profile is added before the destination profile, so the transform receives
        // them in that order.
        try {
            colorTransform.addProfileStream(profile.getBaseStream());
        } catch (ClutTransformException ex) {
            // Use SWOP profile if conversion fails
            colorTransform.addProfileStream(IccProfiles.getSwopProfile().getData());
        }

        try {
            colorTransform.addProfileStream(destProfile.getBaseStream());
        } catch (ClutTransformException ex) {
            //try to use system profile
            colorTransform.addProfileStream(IccProfiles.getSystemProfile().getData());
        }
    }

    @Override
    protected void convertRows(byte[] sourePixels, int offset, int sourceY, int width, int height,
                               byte[] dest, int outputOffset, int outputStride) {
        // Bytes per pixel on each side equal the format's component count, one byte per component.
        int srcPP = srcPf.getComponentCount();
        int dstPP = destPf.getComponentCount();

        for (int row = 0; row < height; row++) {
            final int pos = offset + srcLineSize * row;
            int opos = row * outputStride + outputOffset;
            // Both buffers are allocated once per row and overwritten for every pixel in that row.
            double[] od = new double[srcPP];
            double[] d = new double[dstPP];
            int cur = pos;
            for (int col = 0; col < width; col++) {
                for (int i = 0; i < srcPP; i++) {
                    od[i] = (double) (sourePixels[cur++] & 0xff) / 255.0;
                }
                colorTransform.transformDoubles(od, d);

                for (int i = 0; i < dstPP; i++) {
                    // Example: a result of 0.5 gives 127.5, truncated to 127.
                    dest[opos++] = (byte) (d[i] * 255);
                }
            }
        }
    }
}
