/*
 * Record 322 using the base short pair and payload layout; it can also be built from a
 * ShortPairSource.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

final class PolygonFillBlobRecord extends AbstractShortPairBlobRecord {
    public PolygonFillBlobRecord() {
    }

    public PolygonFillBlobRecord(ShortPairSource source) {
        super(source);
    }

    @Override
    public short getId() {
        return 322;
    }
}
