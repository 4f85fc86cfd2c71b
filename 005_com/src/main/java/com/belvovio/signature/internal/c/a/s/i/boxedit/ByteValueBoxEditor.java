package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.metafile.records.StretchModeAttribute;

public class ByteValueBoxEditor extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] box, RandomAccessStream stream) {
        StretchModeAttribute rec = new StretchModeAttribute(box[0]);
        BinaryReader reader = new BinaryReader(stream);

        // The cast to int keeps the low 32 bits, so a field of 0xFFFFFFFF becomes -1.
        rec.setStretchMode((int) reader.readUInt32());
        box[0] = rec;

        return true;
    }
}
