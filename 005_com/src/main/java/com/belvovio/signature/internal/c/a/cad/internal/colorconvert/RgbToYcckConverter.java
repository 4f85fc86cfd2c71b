/*
 * Turns packed RGB triples into four-byte YCCK pixels. The constructor always builds an ICC
 * transform and replaces a source or destination stream that raises InvalidProfileException with
 * the sRGB or RSWOP profile from ProfileLoader. For each pixel, convert gets four components from
 * the transform and turns the first three into inverted 0..255 values r, g and b. It applies the
 * YCbCr weights to those values and stores Y, Cb, Cr and the fourth component, each as 255 minus
 * its clamped value.
 */
package com.belvovio.signature.internal.c.a.cad.internal.colorconvert;

import com.belvovio.signature.internal.cad.PixelFormat;
import com.belvovio.signature.internal.libs.imaging.cad.io.streams.RandomAccessStream;
import com.belvovio.signature.internal.libs.imaging.cad.internal.math.MathUtils;
import com.belvovio.signature.internal.libs.imaging.cad.internal.icc.IccTransform;
import com.belvovio.signature.internal.libs.imaging.cad.internal.iccerrors.InvalidLengthException;
import com.belvovio.signature.internal.libs.imaging.cad.internal.iccerrors.InvalidProfileException;
import com.belvovio.signature.internal.libs.imaging.cad.internal.conversion.ColorConverter;
import com.belvovio.signature.internal.libs.imaging.cad.internal.numbers.NumberConverter;
import com.belvovio.signature.internal.cad.internal.colors.ProfileLoader;
import com.belvovio.signature.internal.cad.ByteRegionHandler;

public class RgbToYcckConverter extends ColorConverter
{
    /**
     * Set on every construction, so convert uses the transform without a null check or a formula
     * fallback.
     */
    private final IccTransform iccTransform;

    public RgbToYcckConverter(ByteRegionHandler reader, RandomAccessStream sourceProfile,
                              RandomAccessStream destinationProfile)
    {
        handler = reader;
        pixelFormat = PixelFormat.ycckFormat();
        iccTransform = new IccTransform();
        try
        {
            iccTransform.addProfile(sourceProfile);
        }
        catch (InvalidProfileException ignored)
        {
            iccTransform.addProfile(ProfileLoader.loadSrgbProfile().toProfile());
        }

        try
        {
            iccTransform.addProfile(destinationProfile);
        }
        catch (InvalidProfileException ignored)
        {
            iccTransform.addProfile(ProfileLoader.loadRswopProfile().toProfile());
        }
    }

    @Override
    protected void convert(byte[] src, byte[] dst)
    {
        int dstIndex = 0;
        if (src.length % 3 != 0 && dst.length % 4 != 0)
        {
            throw new InvalidLengthException();
        }

        // Three bytes are read and four written per pixel; a src length that is not a multiple of
        // three fails on indexing.
        for (int i = 0; i < src.length; i += 3)
        {
            double[] in = new double[]{
                    NumberConverter.toUnsigned(src[i], 6) / 255.0,
                    NumberConverter.toUnsigned(src[i + 1], 6) / 255.0,
                    NumberConverter.toUnsigned(src[i + 2], 6) / 255.0
            };
            double[] res = new double[4];

            iccTransform.transform(in, res);

            // The fourth component is scaled to 0..255 here but only clamped when it is written.
            double ct = res[3] * 255;

            // Each component is scaled, clamped, converted through NumberConverter.toInt and
            // subtracted from 255, so 0.2 gives 51 and r = 204.
            int r = 255 - NumberConverter.toInt(MathUtils.min(255.0, MathUtils.max(0.0, res[0] * 255.0)), 14);
            int g = 255 - NumberConverter.toInt(MathUtils.min(255.0, MathUtils.max(0.0, res[1] * 255.0)), 14);
            int b = 255 - NumberConverter.toInt(MathUtils.min(255.0, MathUtils.max(0.0, res[2] * 255.0)), 14);

            // Y uses the 0.299, 0.587 and 0.114 weights and is stored inverted, so r = g = b = 204
            // gives Y = 204 and a stored 51.
            dst[dstIndex] =
                    NumberConverter.toByte(255.0 - MathUtils.max(0.0, MathUtils.min(255.0, r * 0.299 + g * 0.587 + b * 0.114)), 14);
            // For equal r, g and b the Cb weights sum to zero, so Cb is 128 and the stored byte is
            // 127; the Cr weights also cancel, giving the same result.
            dst[dstIndex + 1] =
                    NumberConverter.toByte(255.0 - MathUtils.max(0.0, MathUtils.min(255.0, 128.0 - r * 0.16874 - g * 0.33126 + b * 0.5)), 14);
            dst[dstIndex + 2] =
                    NumberConverter.toByte(255.0 - MathUtils.max(0.0, MathUtils.min(255.0, 128.0 + r * 0.5 - g * 0.41869 - b * 0.08131)), 14);
            // A fourth component of 1.0 gives ct = 255 and a stored 0, while 0 gives 255.
            dst[dstIndex + 3] =
                    NumberConverter.toByte(MathUtils.max(MathUtils.min(255.0 - ct, 255.0), 0.0), 14);
            dstIndex += 4;
        }
    }
}
