package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.core.HashHelper;
import com.belvovio.signature.internal.pdf.MathHelper;

/**
 * Defines chart 3D view settings.
 */
final class View3DSettings implements Cloneable {
    /**
     * Must stay non-null, because hashCode and copy dereference it.
     */
    private Angle rotation;
    private int perspective;
    private double scale;
    private LineStyleSet lightRig;

    /**
     * Defaults: rotation 180 degrees, scale 1, perspective 0, no light rig.
     */
    View3DSettings() {
        rotation = Angle.fromDegrees(180.0);
        scale = 1.0;
    }

    /**
     * Determines whether the specified object is equal to the current object.
     * @param obj the object
     * @return {@code true} if objects are equal; otherwise, {@code false}.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects of a different runtime type are never equal.
        if (!Adapters.sameType(this, obj)) {
            return false;
        }

        View3DSettings settings = (View3DSettings) obj;
        return ((settings.perspective == perspective)
                && MathHelper.equals(settings.scale, scale)
                && Adapters.equals(settings.rotation, rotation)
                && Adapters.equals(settings.lightRig, lightRig));
    }

    /**
     * Serves as a hash function for a particular type.
     * @return a hash code for the current Object.
     */
    @Override
    public final int hashCode() {
        int hash = rotation.hashCode() ^ perspective ^ HashHelper.hashDouble(scale);
        // A null light rig adds nothing to the hash.
        if (lightRig != null) {
            hash ^= lightRig.hashCode();
        }
        return hash;
    }

    final View3DSettings copy() {
        // Cloning first keeps the runtime type. Rotation and light rig are then replaced with
        // results of their own copy methods, and the primitives are already copied by the clone.
        View3DSettings copy = (View3DSettings) memberwiseClone();

        copy.rotation = rotation.copy();
        copy.perspective = perspective;
        copy.scale = scale;
        if (lightRig != null) {
            copy.lightRig = lightRig.copyLineStyles();
        }

        return copy;
    }

    /**
     * This class implements Cloneable, so the exception cannot occur; it is wrapped only because
     * it is checked.
     */
    private Object memberwiseClone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Gets the rotation.
     * @return the rotation
     */
    final Angle getRotation() {
        return rotation;
    }

    /**
     * Sets the rotation.
     * @param rotation the rotation
     */
    final void setRotation(Angle rotation) {
        this.rotation = rotation;
    }

    /**
     * Gets the perspective.
     * @return the perspective
     */
    final int getPerspective() {
        return perspective;
    }

    /**
     * Sets the perspective.
     * @param perspective the perspective
     */
    final void setPerspective(int perspective) {
        this.perspective = perspective;
    }

    /**
     * Gets the scale.
     * @return the scale
     */
    final double getScale() {
        return scale;
    }

    /**
     * Sets the scale.
     * @param scale the scale
     */
    final void setScale(double scale) {
        this.scale = scale;
    }

    /**
     * Gets the light rig effect.
     * @return the light rig effect
     */
    final LineStyleSet getLightRig() {
        return lightRig;
    }

    /**
     * Sets the light rig effect.
     * @param lightRig the light rig effect
     */
    final void setLightRig(LineStyleSet lightRig) {
        this.lightRig = lightRig;
    }
}
