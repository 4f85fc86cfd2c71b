/*
 * Reads and writes a stretch-blit record held in a StretchBltRecord: a 32-bit raster operation,
 * eight 16-bit fields for the source and destination, then DIB data. The fixed fields come in a
 * set order, each height before its width and each Y before its X, and the write path repeats that
 * order exactly. DibRecordUtils handles the bitmap in both directions, so this handler deals only
 * with the fixed prefix.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.lib.media.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.lib.media.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.StretchBltRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class StretchBltRecordHandler extends WmfRecordHandler {

    @Override
    public void readRecord(WmfRecord record, WmfReader reader, RecordHeader recordHeader) {

        StretchBltRecord stretchBltRecord = TypeHelper.tryCast(record, StretchBltRecord.class);
        if (stretchBltRecord == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don\'t read object ", ArrayHelper.getType(record).getName()}));
        stretchBltRecord.setRasterOperation(reader.readInt32());
        // Source size comes before source position, and height before width; the setter calls
        // follow the stream order one for one.
        stretchBltRecord.setSrcHeight(reader.readInt16());
        stretchBltRecord.setSrcWidth(reader.readInt16());
        stretchBltRecord.setYSrc(reader.readInt16());
        stretchBltRecord.setXSrc(reader.readInt16());
        stretchBltRecord.setDestHeight(reader.readInt16());
        stretchBltRecord.setDestWidth(reader.readInt16());
        stretchBltRecord.setYDest(reader.readInt16());
        stretchBltRecord.setXDest(reader.readInt16());

        // The DIB is read last, into the record's own DibData, with a fixed 0 where the brush
        // handler passes its color usage, plus the header's record size.
        DibRecordUtils.readDibData(stretchBltRecord.getDibData(), reader, 0, recordHeader.getSize());
    }


    @Override
    public void writeRecord(WmfRecord record, WmfWriter writer) {
        StretchBltRecord stretchBltRecord = TypeHelper.tryCast(record, StretchBltRecord.class);

        if (stretchBltRecord == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don\'t read object ", ArrayHelper.getType(record).getName()}));
        writer.writeInt32(stretchBltRecord.getRasterOperation());
        writer.writeInt16(stretchBltRecord.getSrcHeight());
        writer.writeInt16(stretchBltRecord.getSrcWidth());
        writer.writeInt16(stretchBltRecord.getYSrc());
        writer.writeInt16(stretchBltRecord.getXSrc());
        writer.writeInt16(stretchBltRecord.getDestHeight());
        writer.writeInt16(stretchBltRecord.getDestWidth());
        writer.writeInt16(stretchBltRecord.getYDest());
        writer.writeInt16(stretchBltRecord.getXDest());
        // The DIB follows the eight fixed words, which is where the read path expects it.
        DibRecordUtils.writeDibData(stretchBltRecord.getDibData(), writer);
    }
}
