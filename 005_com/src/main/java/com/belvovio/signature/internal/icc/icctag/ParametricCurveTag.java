/*
 * Reads and evaluates a parametric tone curve: read() takes a function type and loads the matching
 * number of 32-bit parameters into data. apply() evaluates that function on the input after
 * unitClip. In data, index 0 is g, followed by a, b, c, d, e and f in order, matching the formulas
 * in the case comments. Unknown types load nothing and act as identity in both apply() and
 * isIdentity().
 */
package com.belvovio.signature.internal.icc.icctag;

import com.belvovio.signature.internal.lib.core.imaging.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.lib.core.imaging.internal.icc.ColorUtils;
import com.belvovio.signature.internal.icc.iccexception.IccInvalidTagException;
import com.belvovio.signature.internal.icc.profile.ProfileStreamReader;

class ParametricCurveTag extends ToneCurve {
    private short curveType;

    @Override
    public void read(ProfileStreamReader stream) {
        sig = TypeHelper.toInt(stream.read32(), 10);
        verifyTagSignature();
        reserved = stream.read32();

        curveType = TypeHelper.toShort(stream.read16(), 8);
        // Skips the reserved 16 bits that follow the type.
        stream.read16();

        int count = 0;
        switch (curveType) {
            case 0: // Y = X^g
                count = 1;
                break;
            case 1: // Y = (aX + b)^g  | X >= -b/a
                count = 3;
                break;
            case 2: // Y = (aX + b)^g + c   | X >= -b/a
                count = 4;
                break;
            case 3: // Y = (cX)  | X < d
                // Y = (aX + b)^g  | X >= d
                count = 5;
                break;
            case 4: // Y = cX + f  | X < d
                // Y = (aX + b)^g + e   | X >= d
                count = 7;
                break;
            default:
                // unknown
                break;
        }
        // For an unknown type count stays 0, so data is left unset.
        if (TypeHelper.toIntegral(count, 8) != 0)

        {
            data = stream.read32fArray(TypeHelper.toInt(count, 8));
        }
    }

    public boolean isIdentity() {
        switch (curveType) {
            case 0: // Y = X^g
                // Type 0 is an identity only when its exponent g is unity.
                return ColorUtils.isUnity(data[0]);
            case 1:
            case 2:
            case 3:
            case 4:
                return false;
            default:
                return true;
        }
    }

    public float apply(float x) {
        float xx = ColorUtils.unitClip(x);
        switch (curveType) {
            case 0: // Y = X^g
                return (float) MathUtils.pow(xx, data[0]);
            case 1: // Y = (aX + b)^g | X >= -b/a
            {
                // For positive a, an input below -b/a would make the base negative, so that branch
                // returns 0 instead.
                if (xx >= -data[2] / data[1]) {
                    return (float) MathUtils.pow(data[1] * xx + data[2], data[0]);
                } else {
                    return 0;
                }
            }
            case 2: // Y = (aX + b)^g + c   | X >= -b/a
            {
                if (xx >= -data[2] / data[1]) {
                    return (float) MathUtils.pow((double) data[1] * xx + data[2], data[0]) + data[3];
                } else {
                    return data[3];
                }
            }
            case 3: // Y = (cX)  | X < d
                // Y = (aX + b)^g  | X >= d
            {
                // Worked case with g=2.4, a=0.9479, b=0.0521, c=0.0774, d=0.04045: x=0.02 takes
                // the linear branch, giving 0.02*0.0774 = 0.00155, while x=0.5 gives
                // (0.9479*0.5+0.0521)^2.4 = 0.5261^2.4, about 0.214.
                if (xx >= data[4]) {
                    return (float) MathUtils.pow((double) data[1] * xx + data[2], data[0]);
                } else {
                    return data[3] * xx;
                }
            }
            case 4: // Y = cX + f  | X < d
                // Y = (aX + b)^g + e   | X >= d
            {
                if (xx >= data[4]) {
                    return (float) MathUtils.pow((double) data[1] * xx + data[2], data[0]) + data[5];
                } else {
                    return data[3] * xx + data[6];
                }
            }
            default:
                // unknown
                break;

        }
        // Unknown types fall through here and return the clipped input unchanged.
        return xx;
    }

    protected void verifyTagSignature() {
        if (sig != 1885434465) {
            throw new IccInvalidTagException();
        }
    }

}
