/*
 * Describes one tile by row, column, size, pitch, offset and stride, all plain ints that start at
 * zero and are set through accessors with no validation.
 */
package com.belvovio.signature.internal.c.a.i.internal.decodestate;

/**
 * Nothing here derives offset from row, column, pitch or stride, so each value must be set by the
 * caller on its own.
 */
public class TileInfo {
    private int row;
    private int column;
    private int tileWidth;
    private int tileHeight;
    private int pitch;
    private int offset;
    private int stride;

    public int getRow() {
        return row;
    }

    public void setRow(int value) {
        row = value;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int value) {
        column = value;
    }

    public int getTileWidth() {
        return tileWidth;
    }

    public void setTileWidth(int value) {
        tileWidth = value;
    }

    public int getTileHeight() {
        return tileHeight;
    }

    public void setTileHeight(int value) {
        tileHeight = value;
    }

    /**
     * Stride can be set, but this class has no getter for it.
     */
    public void setStride(int value) {
        stride = value;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int value) {
        offset = value;
    }

    public int getPitch() {
        return pitch;
    }

    public void setPitch(int value) {
        pitch = value;
    }
}
