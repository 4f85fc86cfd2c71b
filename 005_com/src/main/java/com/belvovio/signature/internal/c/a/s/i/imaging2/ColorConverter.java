/*
 * Converts RGB values into CMYK components on a 0 to 255 scale, either by a fixed arithmetic
 * formula or through a profile transform. convertColor scales the RGB inputs to 0..1 and runs them
 * through the transform. When the transform gives three channels, convertColor rescales them and
 * feeds them back into toCmyk rather than reading a K channel.
 */
package com.belvovio.signature.internal.c.a.s.i.imaging2;

import com.belvovio.signature.internal.c.a.s.i.colortransform.ProfileTransform;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.core.lib.shared.drawing.util.TypeHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.MathUtils;

public class ColorConverter {

    public static CmykColor toCmyk(int argb) {
        int bValue = argb & 0xff;
        int gValue = (argb >> 8) & 0xff;
        int rValue = (argb >> 16) & 0xff;

        // K is 255 minus the largest of R, G and B, so pure red (255,0,0) gets K 0 and gray
        // (128,128,128) gets K 127.
        int k = MathUtils.minInt(MathUtils.minInt(255 - bValue, 255 - gValue), 255 - rValue);

        // At K 255 (pure black) the divisor 255 - K would be zero, so C, M and Y are set to 0
        // instead; red traces to (0,255,255,0) and gray to C, M and Y of 0.
        if (k < 255) {
            return CmykColor.fromCmyk((255 * (255 - rValue - k)) / (255 - k), (255 * (255 - gValue - k)) / (255 - k),
                    (255 * (255 - bValue - k)) / (255 - k), k);
        }

        return CmykColor.fromCmyk(0, 0, 0, k);
    }

    public static CmykColor convertColor(int a, int r, int g, int b, ProfileTransform srgbToCmykTransform) {
        final double inCh[] = new double[3];
        double outCh[] = null;

        inCh[0] = r / 255.0;
        inCh[1] = g / 255.0;
        inCh[2] = b / 255.0;

        // Any output channel count other than three is handled as four channels, with the fourth
        // read as K.
        boolean is4Channel = (srgbToCmykTransform.getOutputChannelCount() != 3);

        if (is4Channel) {
            outCh = new double[4];
        } else {
            outCh = new double[3];
        }

        srgbToCmykTransform.transformDoubles(inCh, outCh);

        double dblr = 255.0 * outCh[0];
        double dblg = 255.0 * outCh[1];
        double dblb = 255.0 * outCh[2];

        r = TypeHelper.shiftRight(TypeHelper.toFixedPoint(dblr, 14), 6);

        g = TypeHelper.shiftRight(TypeHelper.toFixedPoint(dblg, 14), 6);

        b = TypeHelper.shiftRight(TypeHelper.toFixedPoint(dblb, 14), 6);

        if (is4Channel) {
            double dblk = 255.0 * outCh[3];
            return CmykColor.fromCmyk(r, g, b, TypeHelper.shiftRight(TypeHelper.toFixedPoint(dblk, 14), 6));
        }

        // A three-channel result has no K, so it is packed as an opaque ARGB value and converted
        // with the formula in toCmyk.
        return toCmyk(ArgbColor.fromArgbParts(255, r, g, b).toArgb());
    }
}
