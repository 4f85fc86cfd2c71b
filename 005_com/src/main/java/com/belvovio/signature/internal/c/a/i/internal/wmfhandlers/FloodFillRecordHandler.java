/*
 * Reads and writes a flood-fill record held in a FloodFillRecord: a 16-bit mode, a color, and then
 * the start point as Y followed by X. The write path emits the same four fields in the same order,
 * so the two methods must change together if the layout changes.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.lib.media.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.lib.media.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.fileformats.wmf.objects.FloodFillRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class FloodFillRecordHandler extends WmfRecordHandler {
    @Override
    public void readRecord(WmfRecord record, WmfReader reader, RecordHeader recordHeader) {
        FloodFillRecord fillRecord = TypeHelper.tryCast(record, FloodFillRecord.class);
        if (fillRecord == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don\'t read object ", ArrayHelper.getType(record).getName()}));
        fillRecord.setMode(reader.readUInt16());
        fillRecord.setColorRef(reader.readColor());
        // Y comes before X in the stream; swapping these two reads would transpose the start
        // point.
        fillRecord.setYStart(reader.readInt16());
        fillRecord.setXStart(reader.readInt16());
    }

    @Override
    public void writeRecord(WmfRecord record, WmfWriter writer) {
        FloodFillRecord fillRecord = TypeHelper.tryCast(record, FloodFillRecord.class);
        if (fillRecord == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don\'t write object ", ArrayHelper.getType(record).getName()}));
        writer.writeInt16(fillRecord.getMode());
        writer.writeColor(fillRecord.getColorRef());
        // Kept Y first to match the read order.
        writer.writeInt16(fillRecord.getYStart());
        writer.writeInt16(fillRecord.getXStart());
    }
}
