package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.metafile.records.WindowScaleRecord;

public class ExtendedTimingBoxEditor extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] box, RandomAccessStream stream) {
        WindowScaleRecord rec = new WindowScaleRecord(box[0]);
        BinaryReader reader = new BinaryReader(stream);

        // This layout matches ExtendedSampleBoxEditor field for field; only the record type
        // differs.
        rec.setXNum(reader.readInt32());
        rec.setXDenom(reader.readInt32());
        rec.setYNum(reader.readInt32());
        rec.setYDenom(reader.readInt32());
        box[0] = rec;

        return true;
    }
}
