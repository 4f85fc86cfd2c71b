/*
 * Builds a PenRecord whose brush is a rectangle read by WmfRectRecordReader, replaces the generic
 * record in slot 0 and always returns true.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfRectRecordReader;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;
import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.metafile.records.PenRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class PenRecordReader extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] objects, RandomAccessStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        PenRecord record = new PenRecord(objects[0]);
        // Nothing besides this rectangle is read, so any further bytes in the body are left
        // unread.
        record.setBrush((Rectangle2) new WmfRectRecordReader().read(reader));
        objects[0] = record;
        return true;
    }
}
