package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.drawing.Rectangle2;

/**
 * ClipRgnRecord instance.
 */
public final class ClipRgnRecord extends EmfRecordBase {
    /**
     * Created once and never reassigned; writeTo fills this instance in place through copyTo.
     */
    private Rectangle2 writer = new Rectangle2();
    private int rgnDataSize;
    private byte[] rgnData;

    public ClipRgnRecord(RecordBase record) {
        super(record);

    }

    /**
     * Copies the given rectangle into this record.
     *
     * @param rectangle Rectangle2 object.
     */
    public void writeTo(Rectangle2 rectangle) {
        // A null rectangle throws NullPointerException, because copyTo is called on the argument.
        rectangle.copyTo(this.writer);
    }

    /**
     * Gets the RgnDataSize.
     */
    public int getRgnDataSize() {
        return this.rgnDataSize;
    }

    /**
     * Sets the RgnDataSize.
     */
    public void setRgnDataSize(int value) {
        this.rgnDataSize = value;
    }

    /**
     * Sets the RgnData.
     */
    public void setRgnData(byte[] value) {
        this.rgnData = value;
    }
}
