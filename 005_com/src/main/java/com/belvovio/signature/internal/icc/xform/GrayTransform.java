/*
 * Converts between one gray channel and the PCS using the 'kTRC' curve and a white illuminant.
 * begin picks the curve for the direction, drops an identity curve, and converts the D50
 * illuminant to PCS form, and to Lab when the PCS is Lab. apply multiplies gray by the illuminant
 * for input, or divides one PCS channel by it for output.
 */
package com.belvovio.signature.internal.icc.xform;

import com.belvovio.signature.internal.core.lib.imaging.internal.icc.IccConversions;
import com.belvovio.signature.internal.icc.icctag.ToneCurve;

class GrayTransform extends ColorTransform {
    private ToneCurve curve = null;
    private float[] illuminant = new float[]{0.9642f, 1.0000f, 0.8249f};


    /**
     * @see ColorTransform#begin()
     */
    @Override
    public void begin() {
        super.begin();

        if (getInput()) {
            curve = getTag(1800688195 /* 'kTRC' */);
        } else {
            curve = sampleCurve(1800688195);
        }

        /* prepare the curve */
        curve.begin();

        if (curve.isIdentity()) {
            curve = null;
        }

        IccConversions.xyzToPcs(illuminant);

        if (getProfile().getHeader().Pcs == 1281450528L /* 'Lab ' */) {
            IccConversions.xyzToLab(illuminant, false, getWhitePointXyz());
        }
    }

    /**
     * @see ColorTransform#apply(float[])
     */
    @Override
    public void apply(float[] values) {
        // For input, values needs three entries even though only values[0] is read, because all
        // three are written.
        checkSrcAbs(values);

        if (getInput()) {
            float gray = values[0];
            if (curve != null) {
                gray = curve.apply(gray);
            }
            values[0] = gray * illuminant[0];
            values[1] = gray * illuminant[1];
            values[2] = gray * illuminant[2];
        } else {
            if (getProfile().getHeader().Pcs == 1281450528L /* 'Lab ' */) {
                values[0] /= illuminant[0]; /* Xr */
            } else {
                values[0] = values[1] / illuminant[1]; /* Yr */
            }

            if (curve != null) {
                values[0] = curve.apply(values[0]);
            }
        }

        checkDstAbs(values);
    }
}
