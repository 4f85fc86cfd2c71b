/*
 * Reads a header through GradientReader. It then passes that header's third value (longC) and the
 * same reader to BlockReaders.readRecords, so those records are read directly after the header's
 * rectangle.
 */
package com.belvovio.signature.internal.c.a.s.i.readers2;

import com.belvovio.signature.internal.c.a.s.i.fontstructs.FontCharacteristics;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.FontTableEntry;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.MetaObject;
import com.belvovio.signature.internal.c.a.s.i.records.BlockReaders;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class PaletteReader extends RecordReader
{
    public MetaObject build(final BinaryReader streamReader) {
        final FontTableEntry header = new FontTableEntry();
        header.setTableEntry((FontCharacteristics)new GradientReader().build(streamReader));
        header.setRecords(BlockReaders.readRecords(header.getTableEntry().getLongC(), streamReader));
        return header;
    }
}
