/*
 * Reads a sampled tone curve and evaluates it: read() fills the inherited data array with a
 * counted list of 16-bit samples. apply() maps an input in one of three ways, chosen by the number
 * of samples: none means identity, one is an exponent, and two or more form a table interpolated
 * linearly. isIdentity() checks the same three cases.
 */
package com.belvovio.signature.internal.icc.icctag;

import com.belvovio.signature.internal.lib.core.imaging.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.icc.iccexception.IccInvalidTagException;
import com.belvovio.signature.internal.icc.profile.ProfileStreamReader;
import com.belvovio.signature.internal.lib.core.imaging.internal.icc.ColorUtils;

public class CurveTag extends ToneCurve {

    @Override
    public void read(ProfileStreamReader stream) {
        sig = TypeHelper.toInt(stream.read32(), 10);
        verifyTagSignature();
        reserved = stream.read32();

        int count = TypeHelper.toInt(stream.read32(), 10);
        data = stream.read16fArray(count);
    }

    @Override
    public float apply(float x) {
        float xx = ColorUtils.unitClip(x);
        if (getData().length == 0) {
            return xx;
        } else if (getData().length == 1) {
            // A single entry encodes an exponent: scaling by 65535/256 turns an entry of 563/65535
            // into 563/256, about 2.2, so the result is x raised to about 2.2.
            float e = data[0];
            return (float) MathUtils.pow(xx, (float) (e * 65535.0 / 256.0));
        } else {
            int last = getData().length - 1;
            // Table case, for example entries [0, 0.25, 1]: last is 2 and x=0.6 scales to 1.2, so
            // t=1, m=0.2 and r=0.25+0.2*0.75=0.4.
            int t = TypeHelper.toInt(xx * last, 13);
            if (t == last) {
                return getData()[t];
            } else {
                float m = (xx * last) - t;
                float l = getData()[t];
                float h = getData()[t + 1];
                float r = l + (m * (h - l));
                if (r > 1) {
                    r = 1;
                }
                return r;
            }
        }
    }

    public boolean isIdentity() {
        if (getData().length == 0) {
            return true;
        } else if (getData().length == 1) {
            float e = getData()[0];
            return ColorUtils.isUnity(e * 65535 / 256);
        } else {
            int last = getData().length - 1;
            for (int k = 0; k < getData().length; k++) {
                if (MathUtils.abs(getData()[k] - (k / (float) last)) > 0.0000001f) {
                    return false;
                }
            }
            return true;
        }
    }

    protected void verifyTagSignature() {
        if (sig != 1668641398) {
            throw new IccInvalidTagException();
        }
    }

}
