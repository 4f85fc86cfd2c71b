/*
 * Holds the values of a SettingsGroup: each interface accessor reads or writes one private field
 * under a different name. The two Setting slots are ScalingFactor objects created once in the
 * constructor.
 */
package com.belvovio.signature.internal.chart.layout;

class PictureProperties implements SettingsGroup {

    /**
     * Count and limit start at 3 and the booleans at false; getPrimary and getSecondary have no
     * setters, so callers change these scaling objects in place, as the mappers do.
     */
    PictureProperties()
    {
        rotation = 3;
        sizeLimit = 3;
        horizontalScale = new ScalingFactor();
        verticalScale = new ScalingFactor();
    }

    private boolean aspectLocked;

    private boolean rotateWithShape;

    private int rotation;

    private int sizeLimit;

    private boolean scaledToFit;

    /**
     * Horizontal and vertical scale back getPrimary and getSecondary; as ScalingFactor objects
     * they accept only values from 0 to 100.
     */
    private Setting horizontalScale;

    private Setting verticalScale;

    /**
     * isActive and setActive read and write aspectLocked; each accessor pair below likewise maps
     * to exactly one field.
     */
    @Override
    public final boolean isActive() {
        return this.aspectLocked;
    }

    @Override
    public final void setActive(boolean value) {
        this.aspectLocked = value;
    }

    @Override
    public final boolean isLocked() {
        return this.rotateWithShape;
    }

    @Override
    public final void setLocked(boolean value) {
        this.rotateWithShape = value;
    }

    @Override
    public final int getCount() {
        return this.rotation;
    }

    @Override
    public final void setCount(int value) {
        this.rotation = value;
    }

    @Override
    public final int getLimit() {
        return this.sizeLimit;
    }

    @Override
    public final void setLimit(int value) {
        this.sizeLimit = value;
    }

    @Override
    public final boolean isNew() {
        return this.scaledToFit;
    }

    @Override
    public final void setNew(boolean value) {
        this.scaledToFit = value;
    }

    @Override
    public final Setting getPrimary() {
        return this.horizontalScale;
    }

    @Override
    public final Setting getSecondary() {
        return this.verticalScale;
    }
}
