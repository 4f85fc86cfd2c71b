/*
 * Reads a parametric tone curve in which a function type fixes how many 32-bit float parameters
 * follow. apply clips the input to [0, 1], evaluates the selected function, and caps the result at
 * 1. isIdentity reports whether the curve leaves values unchanged. Unknown function types read no
 * parameters and pass the input through.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.icc;

import com.belvovio.signature.internal.c.a.ms.convert.MathHelper;

class ParametricCurveTag extends ToneCurve {
    private int reservedWord;
    private int functionType;

    @Override
    public void read(ProfileReader reader) {
        _sig = (int) (reader.read32() & 0xffffffffL);
        verifyTagSignature();
        _reserved = reader.read32();
        functionType = reader.read16();
        reservedWord = reader.read16();

        int nVal;
        // Parameters per type: 0→1, 1→3, 2→4, 3→5, 4→7. Any other type reads none and leaves _data
        // as it was.
        switch (functionType) {
            case 0:
                nVal = 1;
                break;
            case 1:
                nVal = 3;
                break;
            case 2:
                nVal = 4;
                break;
            case 3:
                nVal = 5;
                break;
            case 4:
                nVal = 7;
                break;
            default:
                nVal = 0;
                break;
        }

        if ((nVal & 0xffff) != 0) {
            _data = reader.read32fArray((int)(nVal & 0xffff));
        }
    }

    @Override
    protected void verifyTagSignature() {
        if (_sig != 1885434465) {
            throw new InvalidTagException();
        }
    }

    @Override
    public boolean isIdentity() {
        switch (functionType) {
            case 0:
                // Type 0 is x raised to _data[0], so it is the identity only when that exponent is
                // unity. The other known types count as non-identity without checking their
                // parameters.
                return ColorProfileUtils.isUnity(_data[0]);
            case 1:
            case 2:
            case 3:
            case 4:
                return false;
            default:
                return true;
        }
    }

    @Override
    public float apply(float x) {
        float y;
        if (x < 0) {
            x = 0;
        }

        if (x > 1) {
            x = 1;
        }

        y = 0;
        switch (functionType) {
            case 0:
                return (float) MathHelper.pow(x, _data[0]);
            case 1:
                // Type 1: below the threshold -c/b, with b = _data[1] and c = _data[2], y stays 0.
                // For example, exponent 2, b = 1 and c = 0 map 0.5 to 0.25.
                if (x >= -_data[2] / _data[1]) {
                    y = (float) MathHelper.pow(_data[1] * x + _data[2], _data[0]);
                }
                break;
            case 2:
                if (x >= -_data[2] / _data[1]) {
                    // Type 2 adds the offset _data[3] above the threshold and is the constant
                    // _data[3] below it.
                    y = (float) MathHelper.pow((double) _data[1] * x + _data[2], _data[0]) + _data[3];
                }
                else {
                    y = _data[3];
                }
                break;
            case 3:
                // Type 3 switches at _data[4]: the power segment applies at or above it, and the
                // linear slope _data[3] below it.
                if (x >= _data[4]) {
                    y = (float) MathHelper.pow((double) _data[1] * x + _data[2], _data[0]);
                }
                else {
                    y = _data[3] * x;
                }
                break;
            case 4:
                // Type 4 is type 3 with the offsets _data[5] and _data[6] added to its two
                // segments.
                if (x >= _data[4]) {
                    y = (float) MathHelper.pow((double) _data[1] * x + _data[2], _data[0]) + _data[5];
                }
                else {
                    y = _data[3] * x + _data[6];
                }
                break;
            default:
                return x;
        }

        // Only the upper end is capped; a negative result is returned as is.
        return (y > 1) ? 1 : y;
    }
}
