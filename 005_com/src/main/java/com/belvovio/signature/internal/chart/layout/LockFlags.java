package com.belvovio.signature.internal.chart.layout;

/**
 * Shape lock flags.
 */
public class LockFlags extends LockSet implements ShapeLockOptions {
    /**
     * These are the bit indices for grouping, ungrouping, select, rotation, aspect ratio, position
     * and size, in that order. Each getter and setter below must use the same index as its entry
     * here.
     */
    private static final int LOCK_FLAGS = packBits((byte) 0, (byte) 12, (byte) 1, (byte) 2, (byte) 3, (byte) 4, (byte) 5);

    /**
     * Constructs a lock flags object.
     */
    LockFlags() {
        // The base set is built from the packed indices above, so only those bits are in use.
        super(LOCK_FLAGS);
    }

    /**
     * Gets a flag indicating whether grouping for this shape is locked.
     */
    @Override
    public boolean getGroupingLocked() {
        return isBitSet((byte) 0);
    }

    /**
     * Sets a flag indicating whether grouping for this shape is locked.
     */
    @Override
    public void setGroupingLocked(boolean value) {
        setBit((byte) 0, value);
    }

    /**
     * Gets a flag indicating whether ungrouping for this shape is locked.
     */
    @Override
    public boolean getUngroupingLocked() {
        // Ungrouping uses bit 12 rather than the next free number, so its getter and setter must
        // both keep 12.
        return isBitSet((byte) 12);
    }

    /**
     * Sets a flag indicating whether ungrouping for this shape is locked.
     */
    @Override
    public void setUngroupingLocked(boolean value) {
        setBit((byte) 12, value);
    }

    /**
     * Gets a flag indicating whether selection for this shape is locked.
     */
    @Override
    public boolean getSelectLocked() {
        return isBitSet((byte) 1);
    }

    /**
     * Sets a flag indicating whether selection for this shape is locked.
     */
    @Override
    public void setSelectLocked(boolean value) {
        setBit((byte) 1, value);
    }

    /**
     * Gets a flag indicating whether rotation for this shape is locked.
     */
    @Override
    public boolean getRotationLocked() {
        return isBitSet((byte) 2);
    }

    /**
     * Sets a flag indicating whether rotation for this shape is locked.
     */
    @Override
    public void setRotationLocked(boolean value) {
        setBit((byte) 2, value);
    }

    /**
     * Gets a flag indicating whether aspect ratio for this shape is locked.
     */
    @Override
    public boolean getAspectRatioLocked() {
        return isBitSet((byte) 3);
    }

    /**
     * Sets a flag indicating whether aspect ratio for this shape is locked.
     */
    @Override
    public void setAspectRatioLocked(boolean value) {
        setBit((byte) 3, value);
    }

    /**
     * Gets a flag indicating whether position for this shape is locked.
     */
    @Override
    public boolean getPositionLocked() {
        return isBitSet((byte) 4);
    }

    /**
     * Sets a flag indicating whether position for this shape is locked.
     */
    @Override
    public void setPositionLocked(boolean value) {
        setBit((byte) 4, value);
    }

    /**
     * Gets a flag indicating whether size for this shape is locked.
     */
    public boolean getSizeLocked() {
        // Size uses bit 5, the last entry in the packed set.
        return isBitSet((byte) 5);
    }

    /**
     * Sets a flag indicating whether size for this shape is locked.
     */
    @Override
    public void setSizeLocked(boolean value) {
        setBit((byte) 5, value);
    }
}
