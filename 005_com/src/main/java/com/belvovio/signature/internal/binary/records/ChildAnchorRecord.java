package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

/**
 * The ChildAnchorRecord specifies the location of a child shape within its parent
 * grouping shape. The body stores left, top, right and bottom; width and height
 * are kept relative to left and top.
 */
public class ChildAnchorRecord extends RecordBase {

    /**
     * Width and height are derived values. The stream holds right and bottom instead.
     */
    private int left = 0;
    private int top = 0;
    private int width = 0;
    private int height = 0;

    /**
     * Initializes a new instance of the ChildAnchorRecord class.
     */
    public ChildAnchorRecord() {
        super(0xF009, (byte) 1);
    }

    /**
     * Reads the body of the record.
     *
     * @param rdr The stream source to read the record.
     */
    @Override
    protected void readBody(BinaryReader rdr) {
        left = rdr.readInt32();
        top = rdr.readInt32();
        // Right and bottom are turned into sizes, so left 100 and right 250 give width 150.
        width = rdr.readInt32() - left;
        height = rdr.readInt32() - top;
    }

    /**
     * Writes the body of the record to the stream.
     *
     * @param wtr The stream to write the record.
     */
    @Override
    public void writeBody(BinaryWriter wtr) {
        wtr.writeInt32(left);
        wtr.writeInt32(top);
        // Width and height are converted back to right and bottom. The int sum wraps on overflow.
        wtr.writeInt32(left + width);
        wtr.writeInt32(top + height);
    }

    /**
     * Gets the size of the body of the record in bytes.
     *
     * @return The size of the body.
     */
    @Override
    public int getBodySize() {
        return 16;
    }

    /**
     * Gets the x value of the top-left corner.
     */
    public final int getLeft() {
        return left;
    }

    public final void setLeft(int value) {
        this.left = value;
    }

    /**
     * Gets the y value of the top-left corner.
     */
    public final int getTop() {
        return top;
    }

    public final void setTop(int value) {
        this.top = value;
    }

    /**
     * Gets the width of the anchor.
     */
    public final int getWidth() {
        return width;
    }

    public final void setWidth(int value) {
        this.width = value;
    }

    /**
     * Gets the height of the anchor.
     */
    public final int getHeight() {
        return height;
    }

    public final void setHeight(int value) {
        this.height = value;
    }

    /**
     * Width and height are copied as sizes, not as right and bottom.
     */
    public final void readBounds(IntRectangle value) {
        left = value.getX();
        top = value.getY();
        width = value.getWidth();
        height = value.getHeight();
    }
}
