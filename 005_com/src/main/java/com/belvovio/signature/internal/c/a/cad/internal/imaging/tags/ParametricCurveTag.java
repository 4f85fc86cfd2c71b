/*
 * Parametric tone curve. read takes a function type and its fixed-point parameters, and
 * evaluateSegment computes the chosen formula. Parameters are stored as gamma first, then a, b, c,
 * d, e, f, so the indexes do not follow the letters of the formulas. An unknown type reads no
 * parameters and evaluates as identity.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.tags;

import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.core.helpers.ClampUtil;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.icc.ProfileStreamReader;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.core.operators.MathUtil;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tagbase.TagFormatException;

/**
 * Parametric (analytic) tone curve tag.
 * Supported formats: Y = X^γ, Y = (aX + b)^γ, Y = (aX + b)^γ + c,
 * Y = (aX + b)^γ for X ≥ d and Y = cX otherwise,
 * Y = (aX + b)^γ + e for X ≥ d and Y = cX + f otherwise.
 */
class ParametricCurveTag extends CurveSegment {
    /**
     * Function type 0 to 4. It decides both how many parameters are read and which formula is
     * used.
     */
    private short curveType;

    //region Overrides
    @Override
    public boolean isIdentity() {
        // Only type 0 with a gamma of 1 counts as identity. Types 1 to 4 are never identity, and
        // any other type is, because it returns its clamped input.
        switch (curveType) {
            default:
                return true;
            case 1:
            case 2:
            case 3:
            case 4:
                return false;
            case 0:
                return ClampUtil.isOne(coefficients[0]);
        }
    }

    @Override
    public void read(ProfileStreamReader reader) {
        signature = MathUtil.castToInt32(reader.readUInt32(), 10);
        checkSignature();
        reserved = reader.readUInt32();
        curveType = MathUtil.castToInt16(reader.readInt32(), 8);
        // A second 32-bit value follows the type and is discarded before the parameters.
        reader.readInt32();

        int count = 0;
        switch (curveType) {
            case 0:
                count = 1;
                break; // y = X^γ
            case 1:
                count = 3;
                break; // Y = (aX + b)^γ
            case 2:
                count = 4;
                break; // Y = (aX + b)^γ + c
            case 3:
                count = 5;
                break; // Y = (aX + b)^γ for X ≥ d and Y = cX otherwise
            case 4:
                count = 7;
                break; // Y = (aX + b)^γ + e for X ≥ d and Y = cX + f otherwise
        }

        // For an unknown type count stays 0, and coefficients keep their current value, which is
        // null on a new tag.
        if (MathUtil.castToUInt16(count, 8) != 0) {
            coefficients = reader.readFixedFloats(MathUtil.castToInt32(count, 8));
        }
    }

    @Override
    public float evaluateSegment(float value) {
        float v = ClampUtil.clamp(value);
        switch (curveType) {
            default:
                return v;
            case 0:
                return (float) MathUtils.pow(v, coefficients[0]);
            case 1:
                // Below -b/a, the point where aX+b reaches 0, the curve returns 0. For example,
                // a=1 and b=-0.2 give 0 for v below 0.2.
                if (v >= -coefficients[2] / coefficients[1]) {
                    return (float) MathUtils.pow(coefficients[1] * v + coefficients[2], coefficients[0]);
                } else {
                    return 0;
                }
            case 2:
                if (v >= -coefficients[2] / coefficients[1]) {
                    return (float) MathUtils.pow((double) coefficients[1] * v + coefficients[2], coefficients[0]) + coefficients[3];
                }
                // Below -b/a the result is the offset c alone.
                return coefficients[3];
            case 3:
                // Types 3 and 4 split at d. For example, with d=0.04 an input of 0.02 takes the
                // linear branch 0.02*c.
                if (v >= coefficients[4]) {
                    return (float) MathUtils.pow((double) coefficients[1] * v + coefficients[2], coefficients[0]);
                } else {
                    return v * coefficients[3];
                }
            case 4:
                if (v >= coefficients[4]) {
                    // Type 4 adds e to the power branch and f to the linear branch.
                    return (float) MathUtils.pow((double) coefficients[1] * v + coefficients[2], coefficients[0]) + coefficients[5];
                } else {
                    return v * coefficients[3] + coefficients[6];
                }
        }
    }

    @Override
    protected void checkSignature() {
        if (signature != 0x70617261) throw new TagFormatException();
    }

}
