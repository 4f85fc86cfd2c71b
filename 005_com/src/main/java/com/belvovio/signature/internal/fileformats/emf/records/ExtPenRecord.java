package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.fileformats.emf.objects.GeometricPenObject;
import com.belvovio.signature.internal.fileformats.wmf.objects.DibBitmapData;

public final class ExtPenRecord extends AbstractOffsetRecord {

    /**
     * ihPen is stored unchecked. penData and brush are set separately and either may stay null.
     */
    private int ihPen;
    private GeometricPenObject penData;
    private DibBitmapData brush;

    public ExtPenRecord(RecordBase baseRecord) {
        super(baseRecord);
    }

    public ExtPenRecord() {
        // The no-arg form passes the fixed code 95 to the base.
        super(95);
    }

    /**
     * Index that specifies the slot in the EMF Objects Table that this
     * object occupies after it is created.
     */
    public int getIhPen() {
        return this.ihPen;
    }

    public void setIhPen(int value) {
        this.ihPen = value;
    }

    /**
     * Extended Geometric Pen Object.
     */
    public GeometricPenObject getPenData() {
        return this.penData;
    }

    public void setPenData(GeometricPenObject value) {
        this.penData = value;
    }

    /**
     * Logical brush Object.
     */
    public DibBitmapData getBrush() {
        return this.brush;
    }

    public void setBrush(DibBitmapData value) {
        this.brush = value;
    }
}
