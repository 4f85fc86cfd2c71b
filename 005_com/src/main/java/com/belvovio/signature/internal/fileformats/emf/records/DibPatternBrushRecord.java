package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.fileformats.wmf.objects.DibBitmapData;

public final class DibPatternBrushRecord extends AbstractOffsetRecord {

    /**
     * Same fields as BrushRecord, but this class has no no-arg constructor, so it can only be
     * built from an existing RecordBase.
     */
    private int ihBrush;
    private int usage;
    /**
     * brush is null until setBrush; get and set pass the same instance through.
     */
    private DibBitmapData brush;

    public DibPatternBrushRecord(RecordBase baseRecord) {
        super(baseRecord);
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
     * device-independent bitmap pattern(DIB).
     * Used in fields: Header, bmi, cbBmi, BitsBuffer, cbBits
     */
    public DibBitmapData getBrush() {
        return this.brush;
    }

    public void setBrush(DibBitmapData value) {
        this.brush = value;
    }
}
