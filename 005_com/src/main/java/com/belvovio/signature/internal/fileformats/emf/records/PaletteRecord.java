package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.fileformats.emf.objects.PaletteObject;

public final class PaletteRecord extends AbstractOffsetRecord {

    /**
     * ihPal is stored unchecked; palette is null until setPalette and is held by reference.
     */
    private int ihPal;
    private PaletteObject palette;

    /**
     * Only built from an existing RecordBase; no fixed code is passed here.
     */
    public PaletteRecord(RecordBase baseRecord) {
        super(baseRecord);
    }

    /**
     * Gets index that specifies the slot in the EMF Objects Table that
     * this object occupies after it is created.
     */
    public int getIhPal() {
        return this.ihPal;
    }

    /**
     * Sets index that specifies the slot in the EMF Objects Table that
     * this object occupies after it is created.
     */
    public void setIhPal(int value) {
        this.ihPal = value;
    }

    /**
     * Gets a logical palette that defines the application palette state
     */
    public PaletteObject getPalette() {
        return this.palette;
    }

    /**
     * Sets a logical palette that defines the application palette state
     */
    public void setPalette(PaletteObject value) {
        this.palette = value;
    }
}
