package com.belvovio.signature.internal.fileformats.emf.records;

public final class PaletteEntriesRecord extends ShapeRecordBase3 {

    /**
     * The palette array is stored and returned by reference, not copied. Each entry is one 32-bit
     * ARGB value, so opaque colours are negative ints.
     */
    private int[] paletteArgb32Entries; // Palette as 32bit ARGB Array.
    private int sizeLast;

    public PaletteEntriesRecord(RecordBase baseRecord) {
        super(baseRecord);
    }

    public PaletteEntriesRecord() {
        // The no-arg form passes the fixed code 14 to the base.
        super(14);
    }

    /**
     * Gets palette as 32bit ARGB Array.
     */
    public int[] getPaletteArgb32Entries() {
        return this.paletteArgb32Entries;
    }

    /**
     * Sets palette as 32bit ARGB Array.
     */
    public void setPaletteArgb32Entries(int[] value) {
        this.paletteArgb32Entries = value;
    }

    /**
     * Sets 1 or pixels after the last scan line that has a color index.
     */
    public void setSizeLast(int value) {
        this.sizeLast = value;
    }
}
