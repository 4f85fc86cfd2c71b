package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.fileformats.emf.objects.FontObject;

public final class FontsRecord extends AbstractOffsetRecord {

    /**
     * ihFonts is stored unchecked; fonts stays null until setFonts.
     */
    private int ihFonts;
    private FontObject fonts;

    public FontsRecord(RecordBase baseRecord) {
        super(baseRecord);
    }

    public FontsRecord() {
        // The no-arg form passes the fixed code 82 to the base.
        super(82);
    }

    /**
     * Gets index that specifies the slot in the EMF Objects Table that
     * this object occupies after it is created.
     */
    public int getIhFonts() {
        return this.ihFonts;
    }

    /**
     * Sets index that specifies the slot in the EMF Objects Table that
     * this object occupies after it is created.
     */
    public void setIhFonts(int value) {
        this.ihFonts = value;
    }

    /**
     * Gets fonts.
     */
    public FontObject getFonts() {
        return this.fonts;
    }

    /**
     * Sets fonts.
     */
    public void setFonts(FontObject value) {
        this.fonts = value;
    }
}
