/*
 * Wraps the generic record in r[0] as an EmfTextJustifyRecord, reads two ints in order, the extra
 * break space and then the break count, and puts the typed record back in r[0]. Swapping the two
 * reads would exchange the values.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.fileformats.emf.records.EmfTextJustifyRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;

public class TextBreakExtraLoader extends EmfRecordParser {
    @Override
    public boolean read(RecordBase[] r, BinaryReader reader, ObjectTable table) {
        EmfTextJustifyRecord record = new EmfTextJustifyRecord(r[0]);
        record.setNBreakExtra(reader.readInt());
        record.setNBreakCount(reader.readInt());
        r[0] = record;
        return true;
    }
}
