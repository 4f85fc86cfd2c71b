package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.metafile.records.LongPairRecord;
import com.belvovio.signature.internal.metafile.records.MetaRecord;

public class ColorInfoBoxEditor extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] box, RandomAccessStream stream) {
        LongPairRecord rec = new LongPairRecord(box[0]);
        BinaryReader reader = new BinaryReader(stream);

        rec.setFirstValue(reader.readUInt32());
        rec.setSecondValue(reader.readUInt32());
        // Replacing the array element is the only way the result reaches the caller.
        box[0] = rec;

        return true;
    }
}
