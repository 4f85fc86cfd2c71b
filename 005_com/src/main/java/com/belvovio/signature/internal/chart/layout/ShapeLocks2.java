/*
 * Maps six graphic frame lock flags onto bits of a LockSet: grouping 0, select 1, aspect ratio 3,
 * position 4, size 5 and drilldown 13. Each getter reads its bit and each setter writes it.
 */
package com.belvovio.signature.internal.chart.layout;

public class ShapeLocks2 extends LockSet implements GraphicFrameLocks {
    ShapeLocks2() {
        super(DEFAULT_LOCKS);
    }

    @Override
    public boolean getGroupingLocked() {
        return isBitSet((byte) 0);
    }

    @Override
    public void setGroupingLocked(boolean value) {
        setBit((byte) 0, value);
    }

    /**
     * Built by lockBits from the same six bit indices the accessors use, and passed to the LockSet
     * constructor as the starting bits.
     */
    private static final int DEFAULT_LOCKS = lockBits((byte) 0, (byte) 13, (byte) 1,
            (byte) 3, (byte) 4, (byte) 5);

    public boolean getDrilldownLocked() {
        return isBitSet((byte) 13);
    }

    @Override
    public void setDrilldownLocked(boolean value) {
        setBit((byte) 13, value);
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
}
