/*
 * Splits the TiffTagCollection entries into groups by index: getIfd0Tags reads 0, getExifTags
 * reads 1 and getGpsTags reads 2, while appendTags stores tags under -1.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.tiff;

import com.belvovio.signature.internal.c.a.ms.core.tiff.decoder.TiffTag;

public class TiffIfdBase extends TiffTagCollection {
    private boolean enabled = true;
    private boolean bigEndian;

    public void setBigEndian(boolean value) {
        this.bigEndian = value;
    }

    public void appendTags(TiffTag[] tags) {
        setEntries(-1, tags);
    }

    public TiffTag[] getIfd0Tags() {
        return getEntries(0);
    }

    public TiffTag[] getExifTags() {
        return getEntries(1);
    }

    public TiffTag[] getGpsTags() {
        return getEntries(2);
    }
}
