package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.fileformats.emf.objects.ExtPenObject;

public final class PenRecord extends AbstractOffsetRecord {

    /**
     * ihPen is stored unchecked; pen stays null until setPen.
     */
    private int ihPen;
    private ExtPenObject pen;

    public PenRecord(RecordBase baseRecord) {
        super(baseRecord);
    }

    /**
     * The no-arg form passes the fixed code 38 to the base constructor.
     */
    public PenRecord() {
        super(38);
    }

    /**
     * Gets index that specifies the slot in the EMF Objects Table that this
     * object occupies after it is created.
     */
    public int getIhPen() {
        return this.ihPen;
    }

    /**
     * Sets index that specifies the slot in the EMF Objects Table that this
     * object occupies after it is created.
     */
    public void setIhPen(int value) {
        this.ihPen = value;
    }

    /**
     * Gets definition of extended pen.
     */
    public ExtPenObject getPen() {
        return this.pen;
    }

    /**
     * Sets definition of extended pen.
     */
    public void setPen(ExtPenObject value) {
        this.pen = value;
    }
}
