/*
 * Replaces the record in slot 0 of the caller's array with an AlignedRecord built from it. The
 * record's value is one unsigned 32-bit field read at the stream's current position.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.imaging.vector.formats.metafile.records.AlignedRecord;
import com.belvovio.signature.internal.metafile.records.MetaRecord;

public class AlignedBoxEditor extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] box, RandomAccessStream stream) {
        AlignedRecord rec = new AlignedRecord(box[0]);
        BinaryReader reader = new BinaryReader(stream);

        rec.setValue(reader.readUInt32());
        // Writing back into box[0] is how the caller receives the new record, and the method
        // always returns true.
        box[0] = rec;

        return true;
    }
}
