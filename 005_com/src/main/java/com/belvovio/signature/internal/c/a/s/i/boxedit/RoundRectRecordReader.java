/*
 * Builds a PolylineRecord from a bounds rectangle, an unsigned 32-bit value stored as flags, and
 * that many items read by BlockReaders.readItems into the short points field.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.c.a.s.i.records.BlockReaders;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfRectRecordReader;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;
import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.metafile.records.PolylineRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class RoundRectRecordReader extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] objects, RandomAccessStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        PolylineRecord record = new PolylineRecord(objects[0]);
        record.setBounds((Rectangle2) new WmfRectRecordReader().read(reader));
        // The flags value is also the item count passed to readItems, so it must be read before
        // the items.
        record.setFlags(reader.readUInt32());
        record.setPointsShort(BlockReaders.readItems(record.getFlags(), reader));
        objects[0] = record;
        return true;
    }
}
