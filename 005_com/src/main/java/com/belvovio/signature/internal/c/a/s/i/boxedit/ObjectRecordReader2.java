/*
 * Reads a font record whose whole body is one FontAttribute produced by WmfPenReader, and replaces
 * data[0] with it.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.c.a.s.i.metarecords.FontRecord;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfPenReader;
import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.imaging.structures.FontAttribute;

public class ObjectRecordReader2 extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] data, RandomAccessStream stream) {
        FontRecord record;
        BinaryReader reader;
        FontAttribute font;
        record = new FontRecord(data[0]);
        reader = new BinaryReader(stream);
        // The stream ends wherever WmfPenReader stops, because the record size is not used in this
        // method.
        font = (FontAttribute) new WmfPenReader().read(reader);
        record.setFont(font);
        data[0] = record;
        return true;
    }
}
