/*
 * Holds the arrowhead type, size and orientation as bytes, plus an index and a visibility flag
 * kept in a ShapeVisibilityState. Values are set through the full constructor or copyFrom, and the
 * index also through setIndex.
 */
package com.belvovio.signature.internal.chart.layout;

public class ArrowheadInfo implements ArrowStyle {

    //region Fields

    private byte type;

    @Override
    public byte getType() {
        return this.type;
    }

    private byte size;

    @Override
    public byte getSize() {
        return this.size;
    }

    private byte orientation;

    @Override
    public byte getOrientation() {
        return this.orientation;
    }

    private long index;

    @Override
    public long getIndex() {
        return this.index;
    }

    long readIndex() {
        return this.index;
    }

    void setIndex(long value) {
        this.index = value;
    }

    boolean hasFlag() {
        return this.getFlags().isVisible();
    }

    /**
     * hasFlag reads visibility from this object, and the constructor and copyFrom write into it.
     */
    private ShapeVisibilityState flags = new ShapeVisibilityState();

    ShapeVisibilityState getFlags() {
        return this.flags;
    }

    //endregion

    //region Constructors

    ArrowheadInfo() {
    }

    /**
     * Arguments arrive in the order orientation, size, type, which differs from the order in which
     * the fields are declared.
     */
    ArrowheadInfo(byte orientation, byte size, byte type, long index, boolean flag) {
        this.type = type;
        this.size = size;
        this.orientation = orientation;
        this.index = index;
        this.getFlags().setVisible(flag);
    }

    /**
     * Copies the flag's value into this object's own state object instead of sharing the source's.
     */
    void copyFrom(ArrowheadInfo source) {
        this.index = source.index;
        this.size = source.size;
        this.type = source.type;
        this.orientation = source.orientation;
        this.getFlags().setVisible(source.hasFlag());
    }

    //endregion
}
