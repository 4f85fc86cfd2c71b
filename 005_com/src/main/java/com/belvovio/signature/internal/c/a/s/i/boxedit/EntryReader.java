/*
 * Reads a font-creation record: a 32-bit handle, then one of two font descriptor layouts chosen by
 * the number of bytes left in the record. It always leaves the stream at the record's end.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.c.a.s.i.fontstructs.DesignRecord;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.FontDescriptor;
import com.belvovio.signature.internal.metafile.records.ExtCreateFontRecord;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.readers2.BitmapInfoReader;
import com.belvovio.signature.internal.c.a.s.i.readers2.DesignVectorReader;

/**
 * Reads font.
 */
public class EntryReader extends HeaderReader {
    /**
     * Reads header and returns result.
     *
     * @param data   The records; the first one is replaced.
     * @param stream The random access stream.
     * @return result of header parsing.
     */
    @Override
    public boolean readHeaders(MetaRecord[] data, RandomAccessStream stream) {
        FontDescriptor designVector;
        ExtCreateFontRecord record = new ExtCreateFontRecord(data[0]);
        BinaryReader reader = new BinaryReader(stream);
        record.setFontHandle(reader.readUInt32());
        // The 12 bytes are the 8-byte prefix plus the handle just read, so afterSize is what
        // remains of the record.
        int afterSize = record.getSize() - 12;
        long pos = stream.getPosition();
        // Small font data holds the short form, larger data the form with a design vector.
        if (afterSize <= 320) {
            // A record of size 332 leaves 320 bytes and takes the short form, while size 400
            // leaves 388 and takes the design-vector form.
            designVector = (FontDescriptor) new BitmapInfoReader().build(reader);
        } else {
            designVector = (DesignRecord) new DesignVectorReader().build(reader);
        }

        // Seeking from pos instead of relying on the builders keeps the position exact, even when
        // a builder reads fewer bytes than remain.
        stream.seek(pos + afterSize, 0);
        record.setLogFont(designVector);
        data[0] = record;

        return true;
    }
}
