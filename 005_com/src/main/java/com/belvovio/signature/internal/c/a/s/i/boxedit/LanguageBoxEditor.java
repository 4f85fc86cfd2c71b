package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.metafile.records.BoxedRecord;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfRectRecordReader;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;

public class LanguageBoxEditor extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] box, RandomAccessStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        BoxedRecord rec = new BoxedRecord(box[0]);

        // Most editors here open with the same rectangle reader, so a change to its layout shifts
        // every field read after it in those editors.
        rec.setBox((Rectangle2) new WmfRectRecordReader().read(reader));
        box[0] = rec;

        return true;
    }
}
