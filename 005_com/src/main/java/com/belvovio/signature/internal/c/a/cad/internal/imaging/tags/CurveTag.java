/*
 * Tone curve stored as a table of normalized 16-bit samples. read fills coefficients,
 * evaluateSegment interpolates linearly between neighbouring samples, and isIdentity compares the
 * table with a straight line. A one-entry table is a gamma exponent in 8.8 fixed point, recovered
 * as value*65535/256. An empty table is the identity.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.tags;

import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.core.helpers.ClampUtil;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.icc.ProfileStreamReader;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.core.operators.MathUtil;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tagbase.TagFormatException;

import java.util.Arrays;

/**
 * Tone curve tag, storing values for
 * color transformation, via one look up table (LUT).
 */
public class CurveTag extends CurveSegment {
    /**
     * The most samples requested from the reader per call, so a large declared count does not
     * allocate its full array before the data has actually arrived.
     */
    private static final int READ_CHUNK = 4096;

    @Override
    public boolean isIdentity() {
        if (getCoefficients().length == 0) {
            return true;
        }
        if (getCoefficients().length == 1) {
            // A single entry is a gamma. For example, raw 256 gives 256/256 = 1.0, which counts as
            // identity.
            return ClampUtil.isOne(coefficients[0] * 65535f / 256f);
        }
        // Sample c must equal c/max within 1e-7. For example, with 3 samples the table must be 0,
        // 0.5, 1.
        int max = coefficients.length - 1;
        for (int c = 0; c < coefficients.length; c++) {
            if (MathUtils.abs(coefficients[c] - (float) c / max) > 0.0000001f)
                return false;
        }

        return true;
    }

    @Override
    public void read(ProfileStreamReader reader) {
        signature = MathUtil.castToInt32(reader.readUInt32(), 10);
        checkSignature();
        reserved = reader.readUInt32();
        int count = MathUtil.castToInt32((reader.readUInt32()), 10);
        coefficients = readNormalizedShorts(reader, count);
    }

    private static float[] readNormalizedShorts(ProfileStreamReader reader, int count) {
        // A negative count fails at once. A count of 0 returns an empty array, which makes the
        // curve an identity.
        if (count < 0) throw new TagFormatException();
        // Starts with at most one chunk and grows by doubling, capped at count. For example, count
        // 10000 gives sizes 4096, then 8192, then 10000.
        float[] values = new float[Math.min(count, READ_CHUNK)];
        int read = 0;
        while (read < count) {
            int n = Math.min(count - read, READ_CHUNK);
            float[] chunk = reader.readNormalizedShorts(n);
            // A missing or short chunk means the data ran out, and it is reported as a format
            // error.
            if (chunk == null || chunk.length != n) throw new TagFormatException();
            if (read + n > values.length) {
                values = Arrays.copyOf(values, (int) Math.min(count, Math.max(2L * values.length, (long) read + n)));
            }
            System.arraycopy(chunk, 0, values, read, n);
            read += n;
        }
        return values;
    }

    @Override
    public float evaluateSegment(float value) {
        float v = ClampUtil.clamp(value);
        if (coefficients.length == 0) {
            return v;
        }
        if (coefficients.length == 1) {
            return (float) MathUtils.pow(v, (float) (coefficients[0] * 65535.0 / 256.0));
        }

        int max = coefficients.length - 1;
        // p is the integer part of v*max. For example, 5 samples and v=0.3 give p=1 and dp=0.2, so
        // the result is c[1] + 0.2*(c[2]-c[1]).
        int p = MathUtil.castToInt32((v * max), 13);
        // When p equals max there is no following sample, so the last value is returned without
        // interpolation.
        if (p != max) {
            float dp = v * max - p;
            float y = coefficients[p];
            float result = y + (coefficients[p + 1] - y) * dp;
            // Interpolated results are capped at 1 but have no lower bound.
            if (result > 1) {
                result = 1;
            }
            return result;
        }
        return coefficients[p];
    }

    @Override
    protected void checkSignature() {
        if (signature != 0x63757276) throw new TagFormatException();
    }

}
