/*
 * Turns a reference size into a drawn size using the scale of an AffineTransform and the length of
 * a SizedPath. The constructor reduces the transform to x and y factors or, when getScaleFactors
 * does not return two values, to one fixed ratio; scale then applies them and multiplies the
 * result by limit.
 */
package com.belvovio.signature.internal.c.a.s.i.scaling;

import com.belvovio.signature.internal.c.a.s.i.geom.AffineUtil;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;
import com.belvovio.signature.internal.stroke.SizedPath;

import java.awt.geom.AffineTransform;

public class ScaleCalculator {
    private final SizedPath source;
    private final float limit;
    private float scaleX = 1;
    private float scaleY = 1;

    private boolean fixedScaleUsed = false;
    private float fixedScale = 1;

    public ScaleCalculator(AffineTransform transform, SizedPath source, boolean destRequiresScaling) {
        this(transform, source, destRequiresScaling, 2);
    }

    public ScaleCalculator(AffineTransform transform, SizedPath source, boolean destRequiresScaling, float limit) {
        this.source = source;
        this.limit = limit;
        // The transform is split into factors when the caller asks, or when either diagonal entry
        // is zero, as with a 90° rotation. Otherwise the diagonal entries are used without their
        // signs.
        if (destRequiresScaling || transform.getScaleX() == 0 || transform.getScaleY() == 0) {
            float[] components = AffineUtil.getScaleFactors(Matrix.wrap(transform));
            if (components.length == 2) {
                scaleX = Math.abs(components[0]);
                scaleY = Math.abs(components[1]);
            } else {
                // When no two factors come back, size is referenceSize times limit over the
                // rotation, or just referenceSize if the rotation is zero, before the final
                // multiply by limit.
                fixedScaleUsed = true;
                float rotation = AffineUtil.getRotation(Matrix.wrap(transform));
                if (Math.abs(rotation) > 0) {
                    fixedScale = limit / rotation;
                }
            }
        } else {
            scaleX = (float) Math.abs(transform.getScaleX());
            scaleY = (float) Math.abs(transform.getScaleY());
        }
    }

    public float scale(float referenceSize) {
        if (referenceSize <= 0) {
            referenceSize = 1;
        }
        float size;
        if (fixedScaleUsed) {
            size = referenceSize * fixedScale;
        } else {
            float sourceSize = source.getSafeLength();
            // The smaller factor is used, and ties take scaleX: with limit 2, scales 0.5 and 1,
            // length 4 and reference 0.5, max(0.5, 2 / 2) is 1, returned as 2.
            if ((scaleX == scaleY) || scaleX < scaleY) {
                size = Math.max(referenceSize, limit / (scaleX * sourceSize));
            } else {
                size = Math.max(referenceSize, limit / (scaleY * sourceSize));
            }
        }
        return size * limit;
    }
}
