/*
 * Converts pixels between colour spaces through a profile-based colour transform. The constructor
 * adds the source profile and then the target profile; if reading either throws ProfileException,
 * the matching default is used instead. convertRow turns each pixel's bytes into fractions of 255,
 * passes them through the transform and scales the results back to bytes. The byte counts per
 * pixel come from the channel counts of the source and destination formats.
 */
package com.belvovio.signature.internal.thirdparty.vendor.cad.internal.imaging.core.pixel;

import com.belvovio.signature.internal.thirdparty.vendor.cad.internal.imaging.core.color.ColorTransform;
import com.belvovio.signature.internal.thirdparty.vendor.cad.internal.imaging.core.color.DefaultColorTransform;
import com.belvovio.signature.internal.thirdparty.vendor.cad.internal.imaging.core.color.ProfileException;
import com.belvovio.signature.internal.thirdparty.vendor.cad.internal.imaging.core.pixels.ColorModelSource;
import com.belvovio.signature.internal.thirdparty.vendor.cad.internal.imaging.core.pixels.ColorProfiles;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.pixels.PixelFormat;
import com.belvovio.signature.internal.thirdparty.vendor.cad.internal.imaging.core.pixels.ProfileSource;
import com.belvovio.signature.internal.thirdparty.vendor.cad.internal.imaging.runtime.collections.generic.DoubleArrayCache;

public class FillFormatImpl extends PixelConverter {
    public FillFormatImpl(int height, int width, int lineSize1, PixelFormat pixelFormat1, ColorModelSource colorModelSource1, PixelFormat pixelFormat2, int pixelBits, ProfileSource profileSource1, ProfileSource profileSource2) {
        super(height, width, lineSize1, pixelFormat1, colorModelSource1.getColorModel(), pixelFormat2, pixelBits);
        // The source profile is added before the target profile, and the fallbacks keep that
        // order, using the default source first and the default target second.
        colorTransform = new DefaultColorTransform();
        // fall back to the default profiles when a given one cannot be read
        try {
            colorTransform.addProfile(profileSource1.getProfile());
        } catch (ProfileException ex) {
            colorTransform.addProfile(ColorProfiles.getDefaultSource().toProfile());
        }
        try {
            colorTransform.addProfile(profileSource2.getProfile());
        } catch (ProfileException ex) {
            colorTransform.addProfile(ColorProfiles.getDefaultTarget().toProfile());
        }
    }

    protected ColorTransform colorTransform;

    private DoubleArrayCache<Object, double[]> cache = new DoubleArrayCache<Object, double[]>();

    @Override
    protected void convertRow(byte[] lineSrc1, int skip1, int lineSkip2, int width1, int height1, byte[] lineDst1, int skip2, int lineSkip1) {
        // One byte per channel is assumed, so a four-channel source advances four bytes per pixel.
        int srcBytesPerPixel = sourceFormat.getChannelCount();
        int dstBytesPerPixel = destinationFormat.getChannelCount();
        for (int ry = 0; ry < height1; ry++) {
            int rowSrcSkip2 = skip1 + sourceLineSize * ry;
            int rowDstSkip1 = ry * lineSkip1 + skip2;
            // Both value arrays are allocated once per row and overwritten for each pixel of that
            // row.
            double[] sourceValues = new double[srcBytesPerPixel];
            double[] targetValues = new double[dstBytesPerPixel];
            int currSrcSkip1 = rowSrcSkip2;
            for (int rx = 0; rx < width1; rx++) {
                for (int c = 0; c < srcBytesPerPixel; c++) {
                    // Masking with 0xFF reads the byte as unsigned, so 255 gives 1.0 and 128 gives
                    // about 0.502.
                    sourceValues[c] = (lineSrc1[currSrcSkip1++] & 0xFF) / 255.0;
                }
                colorTransform.transform(sourceValues, targetValues);
                for (int c = 0; c < dstBytesPerPixel; c++) {
                    // Scaling by 255 and casting truncates the result: 1.0 gives 255 and 0.5 gives
                    // 127.
                    lineDst1[rowDstSkip1++] = (byte) (targetValues[c] * 255);
                }
            }
        }
    }
}
