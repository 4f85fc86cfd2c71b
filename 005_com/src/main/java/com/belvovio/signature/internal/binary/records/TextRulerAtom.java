/*
 * Record of type 4006 tied to a RecordTree through OwnedRecord, whose body is one TextRulerData.
 * Read, write and size are all delegated, so TextRulerData decides the layout.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class TextRulerAtom extends OwnedRecord {
    private TextRulerData data;

    public final TextRulerData getData() {
        return data;
    }

    public TextRulerAtom(RecordTree recordTree) {
        super(recordTree);
        data = new TextRulerData();
        getHeader().setType(4006);
    }

    @Override
    protected void readBody(BinaryReader reader) {
        data.read(reader);
    }

    @Override
    public void writeBody(BinaryWriter writer) {
        data.write(writer);
    }

    @Override
    public int getBodySize() {
        return data.getSize();
    }
}
