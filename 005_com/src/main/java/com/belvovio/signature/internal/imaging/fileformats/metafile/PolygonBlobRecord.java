/*
 * Record 505 using the short pair and trailing payload layout of its base.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

final class PolygonBlobRecord extends AbstractShortPairBlobRecord {
    public PolygonBlobRecord() {
    }

    @Override
    public short getId() {
        return 505;
    }
}
