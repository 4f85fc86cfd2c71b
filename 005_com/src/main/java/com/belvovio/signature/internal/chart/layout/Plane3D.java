/*
 * Exposes a plane's normal vector, anchor point and up vector, creating its backing Plane3D2 only
 * when needed. Getters read the target held by the helper, or the shared Plane3D2.INSTANCE
 * defaults when no target exists. Setters create the target only for a non-zero vector, so setting
 * zeros on an untouched plane leaves it without a target.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.engine.utils.TypeHelper;
import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;

public final class Plane3D extends PresentationComponent implements ColorTransformSource<PlaneState>, PlaneSource {
    Plane3D() {
        super(null);
    }

    Plane3D(IChartElement owner) {
        super(owner);
    }

    @Override
    void attach() {
    }

    @Override
    Object getTarget() {
        // Builds a fresh Plane3D2 for the same owner; getPlane3D2 casts the helper's target back
        // to this type.
        return new Plane3D2(getOwner());
    }

    final Plane3D2 getPlane3D2() {
        return (Plane3D2) getHelper().getTarget();
    }

    @Override
    public final float[] getNormalVector() {
        if (getHelper().hasTarget()) {
            return getPlane3D2().getNormalVector();
        }
        return Plane3D2.INSTANCE.getNormalVector();
    }

    @Override
    public final void setNormalVector(float[] value) {
        // Vectors need at least three components, and a null or shorter array throws
        // ArgumentException2 before any state changes.
        if (value == null || value.length < 3) {
            throw new ArgumentException2();
        }
        // A zero vector does not need a target to be created
        if (!getHelper().hasTarget()) {
            if (value[0] != 0 || value[1] != 0 || value[2] != 0) {
                getHelper().ensureTarget();
            }
        }
        // Checked again because the target may have just been created above, or may already have
        // existed, in which case even a zero vector is written.
        if (getHelper().hasTarget()) {
            getPlane3D2().setNormalVector(value);
        }
    }

    @Override
    public final float[] getAnchorPoint() {
        if (getHelper().hasTarget()) {
            return getPlane3D2().getAnchorPoint();
        }
        return Plane3D2.INSTANCE.getAnchorPoint();
    }

    @Override
    public final void setAnchorPoint(float[] value) {
        if (value == null || value.length < 3) {
            throw new ArgumentException2();
        }
        if (!getHelper().hasTarget()) {
            if (value[0] != 0 || value[1] != 0 || value[2] != 0) {
                getHelper().ensureTarget();
            }
        }
        if (getHelper().hasTarget()) {
            getPlane3D2().setAnchorPoint(value);
        }
    }

    @Override
    public final float[] getUpVector() {
        if (getHelper().hasTarget()) {
            return getPlane3D2().getUpVector();
        }
        return Plane3D2.INSTANCE.getUpVector();
    }

    @Override
    public final void setUpVector(float[] value) {
        if (value == null || value.length < 3) {
            throw new ArgumentException2();
        }
        if (!getHelper().hasTarget()) {
            if (value[0] != 0 || value[1] != 0 || value[2] != 0) {
                getHelper().ensureTarget();
            }
        }
        if (getHelper().hasTarget()) {
            getPlane3D2().setUpVector(value);
        }
    }

    final void copyFrom(PlaneSource source) {
        // There is nothing to do when neither plane has a target, since both already report the
        // defaults.
        if (!getHelper().hasTarget() && !((PresentationComponent) source).getHelper().hasTarget()) {
            return;
        }
        getHelper().ensureTarget();

        Plane3D plane3D = TypeHelper.cast(source, Plane3D.class);
        if (plane3D != null) {
            if (plane3D.getHelper().hasTarget()) {
                getPlane3D2().copyFrom(plane3D.getPlane3D2());
            } else {
                // A source Plane3D without a target stands for the defaults, so the target just
                // ensured is dropped again.
                getHelper().setTarget(null);
            }
        } else if (TypeHelper.isInstance(source, Plane3D2.class)) {
            getPlane3D2().copyFrom(source);
        }
    }
}
