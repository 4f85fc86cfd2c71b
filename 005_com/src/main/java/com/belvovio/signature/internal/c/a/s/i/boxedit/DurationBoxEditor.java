package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.metafile.records.SaveDcRecord;

public class DurationBoxEditor extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] box, RandomAccessStream stream) {
        SaveDcRecord rec = new SaveDcRecord(box[0]);
        BinaryReader reader = new BinaryReader(stream);

        // Unlike the unsigned reads in the neighbouring editors, readInt32 keeps the sign, so four
        // 0xFF bytes arrive as -1.
        rec.setSavedDc(reader.readInt32());
        box[0] = rec;

        return true;
    }
}
