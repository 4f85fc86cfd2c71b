/*
 * Returns the stored values of one group each as an array: group 0 for main, 1 for Exif and 2 for
 * GPS.
 */
package com.belvovio.signature.internal.cad.tiff;

import com.belvovio.signature.internal.components.imaging.cad.fileformats.tiff.TiffValue;

public class TiffEntryAccessor extends TiffEntryCollection
{
    public TiffValue[] getMainEntries() {
        return getEntries(0);
    }

    public TiffValue[] getExifEntries() {
        return getEntries(1);
    }

    public TiffValue[] getGpsEntries() {
        return getEntries(2);
    }
}
