package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.metafile.records.Rop2ModeAttribute;

public class ShortValueBoxEditor extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] box, RandomAccessStream stream) {
        Rop2ModeAttribute rec = new Rop2ModeAttribute(box[0]);
        BinaryReader reader = new BinaryReader(stream);

        // Four bytes are still consumed, and for example 0x00010003 becomes 3.
        rec.setRop2Mode((int) (reader.readUInt32() & 0xffff));
        box[0] = rec;

        return true;
    }
}
