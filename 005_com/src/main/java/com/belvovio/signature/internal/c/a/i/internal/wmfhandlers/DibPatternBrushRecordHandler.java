/*
 * Reads and writes a DIB pattern brush held in a BrushRecord. After the base index handler's read,
 * it takes a style word, a color usage word and then the DIB bitmap data. Writing emits the style,
 * the color usage and the DIB through DibRecordUtils in that same order.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.lib.media.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.lib.media.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.fileformats.wmf.objects.BrushRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.DibBitmapData;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class DibPatternBrushRecordHandler extends IndexHandler {

    @Override
    public void readRecord(WmfRecord record, WmfReader reader, RecordHeader recordHeader) {
        BrushRecord brushRecord = TypeHelper.tryCast(record, BrushRecord.class);
        if (brushRecord == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don\'t read object ", ArrayHelper.getType(record).getName()}));
        // The base read runs after the cast check and before the style, so the stream position it
        // leaves is where the style word starts.
        super.readRecord(record, reader, recordHeader);
        brushRecord.setStyle(reader.readUInt16());
        brushRecord.setColorUsage(reader.readUInt16());

        // A fresh DibBitmapData is attached before reading so that readDibData has a target; the
        // color usage read just above is passed along with the header size.
        brushRecord.setDibData(new DibBitmapData());

        DibRecordUtils.readDibData(brushRecord.getDibData(), reader, brushRecord.getColorUsage(), recordHeader.getSize());
    }

    @Override
    public void writeRecord(WmfRecord record, WmfWriter writer) {
        BrushRecord brushRecord = TypeHelper.tryCast(record, BrushRecord.class);

        if (brushRecord == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don\'t write object ", ArrayHelper.getType(record).getName()}));
        writer.writeInt16(brushRecord.getStyle());
        writer.writeInt16(brushRecord.getColorUsage());
        DibRecordUtils.writeDibData(brushRecord.getDibData(), writer);
    }
}
