/*
 * Turns packed 8-bit RGB triples into four-byte CMYK pixels, either through an ICC transform or,
 * when no transform was built, through a closed formula. The constructor sets the inherited
 * handler and pixel format. It builds the transform only when both profile streams are given, and
 * replaces a stream that raises InvalidProfileException with the sRGB or RSWOP profile from
 * ProfileLoader. convert then picks the path by whether the transform exists. Both paths read
 * three source bytes and write four destination bytes per pixel, storing each component inverted
 * as 255 times one minus its value, clamped to 0..255.
 */
package com.belvovio.signature.internal.c.a.cad.internal.colorconvert;

import com.belvovio.signature.internal.cad.PixelFormat;
import com.belvovio.signature.internal.libs.imaging.cad.io.streams.RandomAccessStream;
import com.belvovio.signature.internal.libs.imaging.cad.internal.math.MathUtils;
import com.belvovio.signature.internal.libs.imaging.cad.internal.iccerrors.InvalidLengthException;
import com.belvovio.signature.internal.libs.imaging.cad.internal.iccerrors.InvalidProfileException;
import com.belvovio.signature.internal.libs.imaging.cad.internal.conversion.ColorConverter;
import com.belvovio.signature.internal.libs.imaging.cad.internal.numbers.NumberConverter;
import com.belvovio.signature.internal.cad.internal.colors.ProfileLoader;
import com.belvovio.signature.internal.cad.ByteRegionHandler;

public class RgbToCmykConverter extends ColorConverter
{
    /**
     * Stays null when either profile stream is null, which sends every convert call down the
     * formula path.
     */
    private com.belvovio.signature.internal.libs.imaging.cad.internal.icc.IccTransform iccTransform;

    public RgbToCmykConverter(ByteRegionHandler reader,
                              RandomAccessStream sourceProfile,
                              RandomAccessStream destinationProfile)
    {
        handler = reader;
        pixelFormat = PixelFormat.cmykFormat();

        if (sourceProfile != null && destinationProfile != null)
        {
            iccTransform = new com.belvovio.signature.internal.libs.imaging.cad.internal.icc.IccTransform();
            try
            {
                // A rejected source stream is replaced by the loaded sRGB profile, so the
                // transform still receives two profiles in source-then-destination order.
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
    }

    @Override
    protected void convert(byte[] src, byte[] dst)
    {
        if (iccTransform != null)
        {
            convertWithProfile(src, dst, iccTransform);
        }
        else
        {
            convertNaive(src, dst);
        }
    }

    private void convertWithProfile(byte[] src, byte[] dst, com.belvovio.signature.internal.libs.imaging.cad.internal.icc.IccTransform iccTransform)
    {
        int dstIndex = 0;
        if (src.length % 3 != 0 && dst.length % 4 != 0)
        {
            throw new InvalidLengthException();
        }

        // Three source bytes are read per step, so a src length that is not a multiple of three
        // ends in ArrayIndexOutOfBoundsException, and dst needs four bytes for every three in src.
        for (int i = 0; i < src.length; i += 3)
        {
            // Each byte, read through NumberConverter.toUnsigned, is divided by 255.0 so the
            // transform gets channels in the range 0..1.
            double[] in = new double[]
            {
                NumberConverter.toUnsigned(src[i], 6) / 255.0,
                NumberConverter.toUnsigned(src[i + 1], 6) / 255.0,
                NumberConverter.toUnsigned(src[i + 2], 6) / 255.0
            };
            double[] res = new double[4];

            iccTransform.transform(in, res);

            double alpha = res[0];
            double beta = res[1];
            double gammaVal = res[2];
            double delta = res[3];

            // Each transformed component c is written as 255*(1 - c) clamped to 0..255, so 0.2
            // becomes 204 and 1.0 becomes 0.
            dst[dstIndex] =
                    NumberConverter.toByte(MathUtils.max(0.0, MathUtils.min(255.0, 255.0 * (1.0 - alpha))), 14);
            dst[dstIndex + 1] =
                    NumberConverter.toByte(MathUtils.max(0.0, MathUtils.min(255.0, 255.0 * (1.0 - beta))), 14);
            dst[dstIndex + 2] =
                    NumberConverter.toByte(MathUtils.max(0.0, MathUtils.min(255.0, 255.0 * (1.0 - gammaVal))), 14);
            dst[dstIndex + 3] =
                    NumberConverter.toByte(MathUtils.max(0.0, MathUtils.min(255.0, 255.0 * (1.0 - delta))), 14);
            dstIndex += 4;
        }
    }

    /**
     * Uses K = 1 - max(R,G,B) and C = (1 - R - K)/(1 - K), and likewise for M and Y. Trace for RGB
     * (255,128,0): R=1, G≈0.502, B=0, so K=0, C=0, M≈0.498 and Y=1, and the inverted bytes written
     * are 255, 128, 0, 255.
     */
    private void convertNaive(byte[] src, byte[] dst)
    {
        double alpha;
        double beta;
        double gammaVal;
        double red;
        double green;
        double blue;
        double delta;
        int dstIndex = 0;
        for (int i = 0; i < src.length; i += 3)
        {
            red = (double) NumberConverter.toUnsigned(src[i], 6) / 255.0;
            green = (double) NumberConverter.toUnsigned(src[i + 1], 6) / 255.0;
            blue = (double) NumberConverter.toUnsigned(src[i + 2], 6) / 255.0;

            delta = 1 - MathUtils.max(blue, MathUtils.max(red, green));

            // Since one byte step is 1/255≈0.0039, K lies within 0.001 of 1 only when all three
            // bytes are 0, where 1 - K would be zero in the divisions below; C, M and Y are set to
            // 0 instead, so pure black is written as 255, 255, 255, 0.
            if (MathUtils.abs(delta - 1.0) < 0.001)
            {
                alpha = 0;
                beta = 0;
                gammaVal = 0;
            }
            else
            {
                alpha = (1 - red - delta) / (1 - delta);
                beta = (1 - green - delta) / (1 - delta);
                gammaVal = (1 - blue - delta) / (1 - delta);
            }

            dst[dstIndex] =
                    NumberConverter.toByte(MathUtils.max(0.0, MathUtils.min(255.0, 255.0 * (1.0 - alpha))), 14);
            dst[dstIndex + 1] =
                    NumberConverter.toByte(MathUtils.max(0.0, MathUtils.min(255.0, 255.0 * (1.0 - beta))), 14);
            dst[dstIndex + 2] =
                    NumberConverter.toByte(MathUtils.max(0.0, MathUtils.min(255.0, 255.0 * (1.0 - gammaVal))), 14);
            dst[dstIndex + 3] =
                    NumberConverter.toByte(MathUtils.max(0.0, MathUtils.min(255.0, 255.0 * (1.0 - delta))), 14);
            dstIndex += 4;
        }
    }
}
