/*
 * Maps each shape lock flag to a fixed bit position in the LockSet base. Every getter and setter
 * pair reads or writes one position through isBitSet and setBit.
 */
package com.belvovio.signature.internal.chart.layout;

public class LockedShapeFlags extends LockSet implements FillableObject {
    /**
     * The positions passed to packBits are exactly those used by the accessors below, 0 to 9 and
     * 11. Position 10 appears neither here nor in any accessor.
     */
    private static final int LOCK_MASK = packBits(
            (byte) 0,
            (byte) 1,
            (byte) 2,
            (byte) 3,
            (byte) 4,
            (byte) 5,
            (byte) 6,
            (byte) 7,
            (byte) 8,
            (byte) 9,
            (byte) 11
    );

    LockedShapeFlags() {
        super(LOCK_MASK);
    }

    @Override
    public boolean getGroupingLocked() {
        return isBitSet((byte) 0);
    }

    @Override
    public void setGroupingLocked(boolean value) {
        setBit((byte) 0, value);
    }

    @Override
    public boolean getSelectLocked() {
        return isBitSet((byte) 1);
    }

    @Override
    public void setSelectLocked(boolean value) {
        setBit((byte) 1, value);
    }

    @Override
    public boolean getRotationLocked() {
        return isBitSet((byte) 2);
    }

    @Override
    public void setRotationLocked(boolean value) {
        setBit((byte) 2, value);
    }

    @Override
    public boolean getAspectRatioLocked() {
        return isBitSet((byte) 3);
    }

    @Override
    public void setAspectRatioLocked(boolean value) {
        setBit((byte) 3, value);
    }

    @Override
    public boolean getPositionLocked() {
        return isBitSet((byte) 4);
    }

    @Override
    public void setPositionLocked(boolean value) {
        setBit((byte) 4, value);
    }

    public boolean getSizeLocked() {
        return isBitSet((byte) 5);
    }

    @Override
    public void setSizeLocked(boolean value) {
        setBit((byte) 5, value);
    }

    @Override
    public boolean getEditPointsLocked() {
        return isBitSet((byte) 6);
    }

    @Override
    public void setEditPointsLocked(boolean value) {
        setBit((byte) 6, value);
    }

    @Override
    public boolean getAdjustHandlesLocked() {
        return isBitSet((byte) 7);
    }

    @Override
    public void setAdjustHandlesLocked(boolean value) {
        setBit((byte) 7, value);
    }

    public boolean getArrowheadsLocked() {
        return isBitSet((byte) 8);
    }

    @Override
    public void setArrowheadsLocked(boolean value) {
        setBit((byte) 8, value);
    }

    public boolean getShapeTypeLocked() {
        return isBitSet((byte) 9);
    }

    @Override
    public void setShapeTypeLocked(boolean value) {
        setBit((byte) 9, value);
    }

    /**
     * Crop lock is the one flag stored at position 11, skipping position 10.
     */
    @Override
    public boolean getCropLocked() {
        return isBitSet((byte) 11);
    }

    @Override
    public void setCropLocked(boolean value) {
        setBit((byte) 11, value);
    }
}
