/*
 * Reads and writes a pen definition held in an EmfObjectHolder's object: a 16-bit unsigned style,
 * a width stored as an unsigned point, and an RGB color. readRecord lets IndexHandler read first,
 * then the three fields follow. writeRecord writes the same three fields in the same order.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.fileformats.wmf.objects.EmfObjectHolder;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.embedded.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.embedded.graphics.imaging.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;

/**
 * Pen record handler class
 */
public class PenRecordHandler extends IndexHandler {
    /**
     * Any record that is not an EmfObjectHolder is rejected with an InvalidValueException before
     * anything is read.
     */
    @Override
    public void readRecord(WmfRecord record, WmfReader reader, RecordHeader header) {
        EmfObjectHolder penRecord = TypeHelper.tryCast(record, EmfObjectHolder.class);
        if (penRecord == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.typeOf(this).getName(), " don't read object ", ArrayHelper.typeOf(record).getName()}));
        }
        super.readRecord(record, reader, header);
        penRecord.getEmfObject().setPenStyle(reader.readUInt16());
        // The width is read as an unsigned point and converted with toPoint before it is stored.
        penRecord.getEmfObject().setWidth(reader.readPointUnsigned().toPoint());
        penRecord.getEmfObject().setArgb32ColorRef(reader.readRgbColor());
    }

    @Override
    public void writeRecord(WmfRecord record, WmfWriter writer) {
        EmfObjectHolder penRecord = TypeHelper.tryCast(record, EmfObjectHolder.class);
        if (penRecord == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.typeOf(this).getName(), " don't write object ", ArrayHelper.typeOf(record).getName()}));
        }

        writer.writeUInt16(penRecord.getEmfObject().getPenStyle());
        writer.writePoint(penRecord.getEmfObject().getWidth().toPoint());
        // The color is written with writeUInt24Padded and read with readRgbColor, so these two
        // calls must stay compatible for a record to round-trip.
        writer.writeUInt24Padded(penRecord.getEmfObject().getArgb32ColorRef());
    }
}
