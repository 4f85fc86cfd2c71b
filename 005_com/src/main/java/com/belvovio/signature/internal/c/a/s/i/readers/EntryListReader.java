/*
 * Reads an entry list: a transform header, an int32 count stored as read, then one ReferenceRecord
 * placed in a one-element entries array regardless of the count value.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.EntryListRecord;
import com.belvovio.signature.internal.c.a.s.i.drawing.ReferenceRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class EntryListReader {
    public static EntryListRecord read(BinaryReader reader) {
        EntryListRecord entryList = new EntryListRecord();
        entryList.setHeader(EmfPlusTransformReader.readHeader(reader));
        entryList.setCount(reader.readInt32());
        entryList.setEntries(new ReferenceRecord[] {ReferenceRecordReader.read(reader)});
        return entryList;
    }
}
