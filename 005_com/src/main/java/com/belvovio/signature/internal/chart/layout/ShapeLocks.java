/*
 * Exposes ten shape lock flags as boolean properties, each read and written at one bit position
 * from 0 to 9 in the LockSet base. The constructor passes the base a mask built from all ten
 * positions.
 */
package com.belvovio.signature.internal.chart.layout;

public class ShapeLocks extends LockSet implements ShapeLocks3 {
    /**
     * Built from the same ten positions the accessors use: 0 grouping, 1 select, 2 rotate, 3
     * aspect ratio, 4 position move, 5 size, 6 edit points, 7 adjust handles, 8 arrowheads and 9
     * shape type.
     */
    private static final int allFlags =
            lockBits((byte) 0, (byte) 1, (byte) 2, (byte) 3, (byte) 4, (byte) 5, (byte) 6, (byte) 7, (byte) 8, (byte) 9);

    ShapeLocks() {
        super(allFlags);
    }

    @Override
    public boolean getGroupingLocked() {
        // Each getter reads, and its matching setter writes, the single position shown in its
        // call, so a getter and setter pair always refers to the same bit.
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
    public boolean getRotateLocked() {
        return isBitSet((byte) 2);
    }

    @Override
    public void setRotateLocked(boolean value) {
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
    public boolean getPositionMove() {
        return isBitSet((byte) 4);
    }

    @Override
    public void setPositionMove(boolean value) {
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
}
