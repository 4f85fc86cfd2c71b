/*
 * Maps a single gray channel to and from a three-channel PCS value through one tone curve and a
 * reference white. prepare must run before transform: it loads the curve, drops it when it is an
 * identity, and encodes the reference white, converting it to Lab for a Lab PCS.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.transform;

import com.belvovio.signature.internal.c.a.cad.internal.imaging.tags.CurveSegment;
import com.belvovio.signature.internal.external.lib.cad.internal.imaging.core.conversion.ColorSpaceConverter;

class CurveTransform extends ColorTransform {
    private CurveSegment curve = null;
    private float[] referenceWhite = {0.9642f, 1.0f, 0.8249f};


    @Override
    public void prepare() {
        super.prepare();
        if (isInverse()) {
            this.curve = getCurve(1800688195);
        } else {
            // Forward mode uses a 2048-sample table built from the same tag.
            this.curve = buildLookupTable(1800688195);
        }
        this.curve.reset();
        // A null curve makes transform skip curve evaluation entirely.
        if (this.curve.isIdentity()) {
            this.curve = null;
        }
        ColorSpaceConverter.encodeWhitePoint(this.referenceWhite);
        if (getColorSpace().getHeader().pcsColorSpace == 1281450528) {
            ColorSpaceConverter.xyzToLab(this.referenceWhite, false, getWhitePoint());
        }
    }


    @Override
    public void transform(float[] values) {
        preTransform(values);
        if (isInverse()) {
            float v = values[0];
            if (this.curve != null) {
                v = this.curve.evaluateSegment(v);
            }
            // Inverse mode spreads the gray value over all three channels in proportion to the
            // reference white.
            values[0] = this.referenceWhite[0] * v;
            values[1] = this.referenceWhite[1] * v;
            values[2] = this.referenceWhite[2] * v;
        } else {
            // Forward mode normalises Lab L or XYZ Y by the matching white component. Only
            // values[0] holds the result; values[1] and values[2] are left as they were.
            if (getColorSpace().getHeader().pcsColorSpace == 1281450528) {
                values[0] = values[0] / this.referenceWhite[0];
            } else {
                values[0] = values[1] / this.referenceWhite[1];
            }
            if (this.curve != null) {
                values[0] = this.curve.evaluateSegment(values[0]);
            }
        }
        postTransform(values);
    }
}
