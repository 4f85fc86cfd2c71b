/*
 * Parses an ImageDirectory with WmfRegionReader and attaches it as the path of a PathRecord that
 * replaces slot 0. It performs no checks and returns true unless the reader or the cast throws.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.records.PathRecord;
import com.belvovio.signature.internal.records.RecordBase;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfRegionReader;
import com.belvovio.signature.internal.imaging.structures.ImageDirectory;

public class WmfSetTextAlignRecord extends RecordHandler {
    @Override
    public boolean read(final RecordBase[] recordBase, RandomAccessStream stream) {
        PathRecord record = new PathRecord(recordBase[0]);
        BinaryReader reader = new BinaryReader(stream);
        WmfRegionReader PathReader = new WmfRegionReader();
        // The cast needs WmfRegionReader.read to return an ImageDirectory. Any other type throws
        // ClassCastException before slot 0 changes.
        record.setPath((ImageDirectory)PathReader.read(reader));
        recordBase[0] = record;
        return true;
    }
}
