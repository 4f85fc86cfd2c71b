/*
 * Reads just enough of a CFF table to reach its top-level dictionary: the header, an INDEX that is
 * skipped, and the next INDEX, whose data is parsed into a CffDict. Validity depends only on one
 * dictionary entry being present, and any attempt to write the table is refused.
 */
package com.belvovio.signature.internal.c.a.i.internal.fontprovider;

import com.belvovio.signature.internal.c.a.i.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.support.foundation.BaseGraphics;
import com.belvovio.signature.internal.support.foundation.ByteReader;

class CffTable extends TableSerializer {
    private CffReader reader;
    private final CffIndex dictIndex;
    private final CffDict dict;


    CffTable(ByteReader byteReader) {
        this.reader = new CffReader(byteReader);
        readHeader();
        // The first INDEX is read only to move the stream past it; its result is dropped.
        this.reader.readIndex();
        this.dictIndex = this.reader.readIndex();
        // The dictionary is parsed from the second INDEX's whole data block.
        CffDictReader cffDictReader = new CffDictReader(this.dictIndex.getData());
        this.dict = new CffDict(cffDictReader.parseDict());
    }

    boolean isValid() {
        return this.dict.getDictEntry() != null;
    }

    // three one-byte header fields followed by the offset size
    private void readHeader() {
        this.reader.readCount();
        this.reader.readCount();
        this.reader.readCount();
        this.reader.readOffSize();
    }

    @Override
    void writeTo(BaseGraphics baseGraphics) {
        // Any attempt to serialize this table throws, so callers must not include it in output.
        throw new NotSupportedException(
                "Not supposed to write CFF yet because no subsetting for CFF is implemented.");
    }
}
