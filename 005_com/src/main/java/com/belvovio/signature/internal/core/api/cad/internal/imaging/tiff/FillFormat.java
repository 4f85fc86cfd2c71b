package com.belvovio.signature.internal.core.api.cad.internal.imaging.tiff;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.fileformats.tiff.TiffEntry;

/// <summary>
/// Holds TIFF, EXIF and GPS entries by group.
/// </summary>
public class FillFormat extends com.belvovio.signature.internal.core.api.cad.internal.imaging.tiff.TiffEntryCollection {
    //#region Members

    //region Properties

    /**
     * Gets the tiff entries.
     */
    public TiffEntry[] getGroup0Entries() {
        // Groups 0, 1 and 2 are the numbers TiffEntryCollection stores. Changing them
        // desynchronises these getters from TagGroupMap.
        return this.getItems(0);
    }

    /**
     * Gets the exif entries.
     */
    public TiffEntry[] getGroup1Entries() {
        return this.getItems(1);
    }

    /**
     * Gets the gps entries.
     */
    public TiffEntry[] getGroup2Entries() {
        return this.getItems(2);
    }


    private boolean littleEndian = true;

    //#endregion
}
