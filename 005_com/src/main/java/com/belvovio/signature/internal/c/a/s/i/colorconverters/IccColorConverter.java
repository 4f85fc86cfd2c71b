/*
 * Maps each RGB pixel of a row through a two-profile color transform to CMYK and stores four bytes
 * per pixel: three luma and chroma values built from the inverted C, M and Y, then K. The
 * constructor loads the two profile streams in order, and either one can be swapped for a built-in
 * profile. decodeScan then reads only the transform, so the constructor must finish before any row
 * is converted.
 */
package com.belvovio.signature.internal.c.a.s.i.colorconverters;

import com.belvovio.signature.internal.c.a.s.i.contracts.ByteRowFilter;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.imaging2.IccProfiles;
import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.colortransform.ClutTransformException;
import com.belvovio.signature.internal.c.a.s.i.colortransform.ProfileTransform;
import com.belvovio.signature.internal.c.a.s.i.jpeg.ScanDecoder;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;

/**
 * Converts a pixel row from RGB color space to YCCK color space using ICC profiles.
 */
public class IccColorConverter extends ScanDecoder {
    private final ProfileTransform transform;

    public IccColorConverter(ByteRowFilter outputSink, RandomAccessStream firstStream,
                             RandomAccessStream secondStream) {
        this.outputSink = outputSink;
        this.blockInfo = PixelFormat.createYcck();
        this.transform = new ProfileTransform();
        // If the first stream cannot be read as a profile, the system profile is added in its
        // place. If that fallback also fails, the unchecked exception leaves the constructor.
        try {
            this.transform.addProfileStream(firstStream);
        } catch (ClutTransformException e) {
            this.transform.addProfileStream(IccProfiles.getSystemProfile().toStream());
        }
        // Falls back to the SWOP profile in the same way; the order of the two adds fixes the
        // order of the profiles in the transform.
        try {
            this.transform.addProfileStream(secondStream);
        } catch (ClutTransformException e) {
            this.transform.addProfileStream(IccProfiles.getSwopProfile().toStream());
        }
    }

    @Override
    protected void decodeScan(int[] pixels, byte[] data) {

        int bytePointer = 0;
        for (int pixelPointer = 0; pixelPointer < pixels.length; pixelPointer++) {
            final int param = pixels[pixelPointer];
            byte r8bit = (byte) ((param >> 16) & 0xff);
            byte g8bit = (byte) ((param >> 8) & 0xff);
            byte b8bit = (byte) (param & 0xff);

            // The transform works on doubles in 0..1, so each channel is scaled by 1/255; the &
            // 0xFF undoes the sign of the byte cast.
            double[] rgb = {(r8bit & 0xFF) / 255.0, (g8bit & 0xFF) / 255.0, (b8bit & 0xFF) / 255.0};
            double[] cmyk = new double[4];

            transform.transformDoubles(rgb, cmyk);
            // k is not clamped here; the clamp to 0..255 happens when byte 3 is written.
            final double k = cmyk[3] * 255.0;

            // Inversion from CMYK to YCCK.
            int c = 255 - (int) MathUtils.minDouble(255.0, MathUtils.maxDouble(0.0, cmyk[0] * 255.0));
            int m = 255 - (int) MathUtils.minDouble(255.0, MathUtils.maxDouble(0.0, cmyk[1] * 255.0));
            int y = 255 - (int) MathUtils.minDouble(255.0, MathUtils.maxDouble(0.0, cmyk[2] * 255.0));

            // Each channel is clamped to 0..255 and then stored as 255 minus itself. For example,
            // if the transform returns C = M = Y = 0, then c = m = y = 255, the luma term is 255
            // and is stored as 0, and both chroma terms work out to exactly 128 and are stored as
            // 127.
            data[bytePointer] = (byte) (255
                - (MathUtils.maxDouble(0.0,
                MathUtils.minDouble(255.0, (0 + (0.299 * c) + (0.587 * m) + (0.114 * y))))));
            data[bytePointer + 1] = (byte) (255
                - (MathUtils.maxDouble(0.0,
                MathUtils.minDouble(255.0, (128 - (0.16874 * c) - (0.33126 * m) + (0.5 * y))))));
            data[bytePointer + 2] = (byte) (255
                - (MathUtils.maxDouble(0.0,
                MathUtils.minDouble(255.0, (128 + (0.5 * c) - (0.41869 * m) - (0.08131 * y))))));
            // K is stored as 255 - k clamped to 0..255, so a CMYK black of 0 becomes 255.
            data[bytePointer + 3] = (byte) (
                MathUtils.maxDouble(MathUtils.minDouble(255 - k, 255), 0));

            // Four bytes per pixel, so data needs at least 4 * pixels.length bytes.
            bytePointer += 4;
        }
    }
}
