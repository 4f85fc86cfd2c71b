package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.fileformats.wmf.objects.DibBitmapData;

public final class BrushRecord extends AbstractOffsetRecord {

    /**
     * ihBrush is stored unchecked, with no test against the table size or for a slot already in
     * use.
     */
    private int ihBrush;
    private int usage;
    /**
     * brush stays null until setBrush; getBrush returns the stored instance.
     */
    private DibBitmapData brush;

    public BrushRecord(RecordBase baseRecord) {
        super(baseRecord);
    }

    /**
     * The no-arg form passes the fixed code 94 to the base constructor instead of taking it from a
     * base record.
     */
    public BrushRecord() {
        super(94);
    }

    /**
     * Index that specifies the slot in the EMF Objects Table that this
     * object occupies after it is created.
     */
    public int getIhBrush() {
        return this.ihBrush;
    }

    public void setIhBrush(int value) {
        this.ihBrush = value;
    }

    /**
     * Set 1 of the following enumeration values that defines the type of
     * color data contained in the DIB pattern structure.
     * DIB_PAL_COLORS or DIB_RGB_COLORS;DIB_PAL_COLORS.
     */
    public int getUsage() {
        return this.usage;
    }

    public void setUsage(int value) {
        this.usage = value;
    }

    /**
     * DIB pattern structures that contain DIB data that defines a
     * device-independent bitmap pattern (DIB).
     * Used in fields: Header, bmi, cbBmi, BitsBuffer, cbBits
     */
    public DibBitmapData getBrush() {
        return this.brush;
    }

    public void setBrush(DibBitmapData value) {
        this.brush = value;
    }
}
