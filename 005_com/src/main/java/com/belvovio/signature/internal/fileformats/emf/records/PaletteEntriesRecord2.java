package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.drawing.Size;

public final class PaletteEntriesRecord2 extends EmfRecordBase {
    /**
     * Created with the record; writePixelDataTo copies the argument's values into this instance
     * instead of replacing it, so getPixelData keeps returning the same object.
     */
    private Size pixelData = new Size();

    /// <summary>
    /// Initializes a new instance of PaletteEntriesRecord2 class.
    /// </summary>
    /// <param name="record">Represents Record.</param>
    public PaletteEntriesRecord2(RecordBase record) {
        super(record);
    }

    /// <summary>
    /// Initializes a new instance of PaletteEntriesRecord2 class.
    /// </summary>
    public PaletteEntriesRecord2() {
        // Fixed record type code for a record built from scratch.
        super(9);
    }

    /**
     * Gets the PixelData.
     */
    public Size getPixelData() {
        return pixelData;
    }

    /**
     * Sets the PixelData.
     */
    public void writePixelDataTo(Size point) {
        point.copyTo(pixelData);
    }

}
