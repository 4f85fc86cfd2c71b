/*
 * Reads and writes the body of a text-justification record as two unsigned 16-bit words, the break
 * count first and the break extra second. readRecord fills a TextJustificationRecord from a
 * WmfReader, and writeRecord sends the same two fields to a WmfWriter in the same order, so a
 * record that is read and then written keeps its values. Both methods reject any other record type
 * with an InvalidValueException.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.TextJustificationRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.common.adapters.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.common.adapters.imaging.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.common.adapters.imaging.internal.types.TypeHelper;

public class BreakCountHandler extends WmfRecordHandler {
    /**
     * Consumes exactly two words whatever the header size says, because recordHeader is never
     * consulted here.
     */
    @Override
    public void readRecord(WmfRecord wmfRecord, WmfReader reader, RecordHeader recordHeader) {
        TextJustificationRecord textJustificationRecord =
                (TextJustificationRecord) TypeHelper.tryCast(wmfRecord, TextJustificationRecord.class);
        // A null from tryCast means wmfRecord is not a TextJustificationRecord. The message is
        // this handler's class name, then " don't read object ", then the record's class name.
        if (textJustificationRecord == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.typeOf(this).getName(), " don't read object ", ArrayHelper.typeOf(wmfRecord).getName()}));
        }
        // The order must match writeRecord: the first word is the break count and the second is
        // the break extra.
        textJustificationRecord.setBreakCount(reader.readUInt16());
        textJustificationRecord.setBreakExtra(reader.readUInt16());
    }

    @Override
    public void writeRecord(WmfRecord wmfRecord, WmfWriter writer) {
        TextJustificationRecord textJustificationRecord =
                (TextJustificationRecord) TypeHelper.tryCast(wmfRecord, TextJustificationRecord.class);
        if (textJustificationRecord == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.typeOf(this).getName(), " don't write object ", ArrayHelper.typeOf(wmfRecord).getName()}));
        }
        writer.writeUInt16(textJustificationRecord.getBreakCount());
        writer.writeUInt16(textJustificationRecord.getBreakExtra());
    }
}
