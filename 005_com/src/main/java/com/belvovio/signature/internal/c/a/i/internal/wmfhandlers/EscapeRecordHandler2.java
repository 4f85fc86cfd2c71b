/*
 * Reads and writes an escape record by handing its payload to a per-type handler. The 16-bit
 * escape type comes first, and EscapeHandlerRegistry maps that type to an EscapeDataHandler. That
 * handler reads the remaining data with the record header available and later writes it back. In
 * both directions the type has to be known before the lookup, so the record's escape type drives
 * which handler runs.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.lib.media.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.lib.media.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.escapecodecs.EscapeDataHandler;
import com.belvovio.signature.internal.c.a.i.internal.escapecodecs.EscapeHandlerRegistry;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.fileformats.wmf.objects.EscapeRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class EscapeRecordHandler2 extends WmfRecordHandler {

    @Override
    public void readRecord(WmfRecord record, WmfReader reader, RecordHeader recordHeader) {
        EscapeRecord escapeRecord = TypeHelper.tryCast(record, EscapeRecord.class);
        if (escapeRecord == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don\'t read object ", ArrayHelper.getType(record).getName()}));
        escapeRecord.setEscapeType(reader.readInt16());
        EscapeHandlerRegistry.getHandler(escapeRecord.getEscapeType());
        EscapeDataHandler handler = EscapeHandlerRegistry.getHandler(escapeRecord.getEscapeType());
        // The handler receives the header along with the reader, and whatever it returns becomes
        // the record's escape data.
        escapeRecord.setEscapeData(handler.readData(reader, recordHeader));
    }

    @Override
    public void writeRecord(WmfRecord record, WmfWriter writer) {
        EscapeRecord escapeRecord = TypeHelper.tryCast(record, EscapeRecord.class);
        if (escapeRecord == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don\'t write object ", ArrayHelper.getType(record).getName()}));
        // The lookup uses the stored escape type, so the handler that writes the data is the one
        // matching the type word written next.
        EscapeDataHandler edHandler = EscapeHandlerRegistry.getHandler(escapeRecord.getEscapeType());
        writer.writeInt16((short) escapeRecord.getEscapeType());
        edHandler.writeData(escapeRecord.getEscapeData(), writer);
    }
}
