/*
 * Mutable lighting state holding a direction, a light type, three rotation angles and a version
 * counter that rises on each change. The no-argument constructor builds the shared DEFAULT with -1
 * for direction and type. The owner constructor copies those defaults and records an owner
 * element. A dirty flag is kept alongside: setting the direction or type clears it, and only
 * setDirty sets it.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;

class LightState implements Versioned, LightingSettings {
    private float[] rotation;
    private int direction;
    private int lightType;
    private boolean dirty;
    private IChartElement owner;
    private long version;
    /**
     * Although declared after the instance fields, DEFAULT is static and so already exists when
     * the owner constructor reads it.
     */
    final static LightState DEFAULT = new LightState();

    LightState(IChartElement owner) {
        this.owner = owner;
        // Each instance gets its own zero-filled array of three angles.
        this.rotation = new float[3];
        this.direction = DEFAULT.getDirection();
        this.lightType = DEFAULT.getLightType();
        this.dirty = DEFAULT.isDirty();
    }

    LightState() {
        this.rotation = new float[3];
        this.direction = -1;
        this.lightType = -1;
        this.dirty = false;
    }

    @Override
    public final int getDirection() {
        return this.direction;
    }

    @Override
    public final void setDirection(int direction) {
        this.direction = direction;
        this.dirty = false;
        this.incrementVersion();
    }

    @Override
    public final int getLightType() {
        return this.lightType;
    }

    @Override
    public final void setLightType(int lightType) {
        this.lightType = lightType;
        this.dirty = false;
        this.incrementVersion();
    }

    @Override
    public final void setRotation(float x, float y, float z) {
        this.rotation[0] = x;
        this.rotation[1] = y;
        this.rotation[2] = z;
        // Rotation changes bump the version but leave the dirty flag as it is.
        this.incrementVersion();
    }

    @Override
    public final float[] getRotation() {
        // Returns the live array, so writes through it change this state without bumping the
        // version.
        return this.rotation;
    }

    final float[] getRotationArray() {
        return this.rotation;
    }

    final void copyFrom(LightingSettings from) {
        // Keeps the array returned by the source instead of copying its values.
        this.rotation = from.getRotation();
        this.direction = from.getDirection();
        this.lightType = from.getLightType();
        this.incrementVersion();
    }

    final boolean isDirty() {
        return this.dirty;
    }

    final void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    @Override
    public final long getVersion() {
        return this.version;
    }

    private void incrementVersion() {
        ++this.version;
    }

    @Override
    public final IChartElement getOwner() {
        return this.owner;
    }

    @Override
    public boolean equals(Object obj) {
        LightingSettings other = TypeHelper.tryCast(obj, LightingSettings.class);
        if (other == null) {
            return super.equals(obj);
        }
        // Rotation is read through getRotationData for a ThreeDLightRig, and any other
        // LightingSettings is cast to LightState.
        float[] otherRotation = TypeHelper.isInstanceOf(other, ThreeDLightRig.class)
                ? ((ThreeDLightRig) other).getRotationData()
                : ((LightState) other).getRotationArray();
        // A null array matches only another null array. Two arrays match when their lengths and
        // every angle are equal under ==, so NaN angles never compare equal.
        if (this.rotation == null && otherRotation != null || this.rotation != null && otherRotation == null) {
            return false;
        }
        if (this.rotation != null && otherRotation != null) {
            if (this.rotation.length != otherRotation.length) {
                return false;
            }
            for (int i = 0; i < this.rotation.length; ++i) {
                if (this.rotation[i] == otherRotation[i]) {
                    continue;
                }
                return false;
            }
        }
        return this.direction == other.getDirection() && this.lightType == other.getLightType();
    }

    // Constant hash: instances are mutable, equality is decided by equals
    @Override
    public int hashCode() {
        return 23456;
    }
}
