package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.metafile.records.MiterLimitAttribute;

public class UnsignedFieldBoxEditor extends HeaderReader {

    @Override
    public boolean readHeaders(MetaRecord[] box, RandomAccessStream stream) {
        MiterLimitAttribute rec = new MiterLimitAttribute(box[0]);
        BinaryReader reader = new BinaryReader(stream);

        // The mask keeps the low 32 bits, giving a long from 0 to 4294967295.
        rec.setMiterLimit(reader.readUInt32() & 0xffffffffL);
        box[0] = rec;

        return true;
    }

}
