package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.Pen;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.readers2.PolylineReader;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.metafile.records.PenObject;

public class ItemBoxEditor extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] box, RandomAccessStream stream) {
        PenObject rec = new PenObject(box[0]);
        BinaryReader reader = new BinaryReader(stream);

        rec.setPenHandle(reader.readUInt32());
        // PolylineReader.build continues from the position after the handle. Its result is cast to
        // Pen, so any other return type throws ClassCastException.
        rec.setLogPen((Pen) new PolylineReader().build(reader));

        box[0] = rec;
        return true;
    }
}
