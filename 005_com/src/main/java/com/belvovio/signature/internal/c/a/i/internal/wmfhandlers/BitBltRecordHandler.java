/*
 * Reads and writes the parameters of a bit-block transfer record held in a BitmapRecord2, in one
 * of two layouts. On read, the header size picks the layout: the bitmap-less form has a reserved
 * word after the source point and no DIB, while the other form ends with DIB data read by
 * DibRecordUtils. On write, the layout is picked by whether a bitmap is attached, and the fields
 * go out in the same order the read path takes them.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.lib.media.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.lib.media.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.fileformats.wmf.objects.BitmapRecord2;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class BitBltRecordHandler extends WmfRecordHandler {

    @Override
    public void readRecord(WmfRecord record, WmfReader reader, RecordHeader recordHeader) {
        BitmapRecord2 bitmapRecord = TypeHelper.tryCast(record, BitmapRecord2.class);
        // A null cast result stops the read with an InvalidValueException naming both this
        // handler's class and the record's class.
        if (bitmapRecord == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don\'t read object ", ArrayHelper.getType(record).getName()}));
        // A record of the fixed bitmap-less size carries a reserved word instead of a DIB
        boolean isCreateHeader = !(recordHeader.getSize() == 3 + (recordHeader.getRecordType() >> 8));
        bitmapRecord.setRasterOperation(reader.readInt32());
        bitmapRecord.setSourcePoint(reader.readPoint().copyPoint());
        if (!isCreateHeader) {
            // The reserved word sits between the source point and the height, so it has to be read
            // at this point.
            bitmapRecord.setReserved(reader.readInt16());
        }
        bitmapRecord.setHeight(reader.readInt16());
        bitmapRecord.setWidth(reader.readInt16());
        bitmapRecord.setDestPoint(reader.readPoint().copyPoint());

        if (isCreateHeader) {
            // The DIB is read last and passes a fixed 2 where the brush handler passes the
            // record's color usage.
            DibRecordUtils.readDibData(bitmapRecord.getBitmap(), reader, 2, recordHeader.getSize());
        }
    }


    @Override
    public void writeRecord(WmfRecord record, WmfWriter writer) {
        BitmapRecord2 bitmapRecord = TypeHelper.tryCast(record, BitmapRecord2.class);

        if (bitmapRecord == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don\'t write object ", ArrayHelper.getType(record).getName()}));
        writer.writeInt32(bitmapRecord.getRasterOperation());
        writer.writePoint(bitmapRecord.getSourcePoint().copyPoint());

        if (bitmapRecord.getBitmap() == null) {
            writer.writeInt16((short) bitmapRecord.getReserved());
        }

        writer.writeInt16(bitmapRecord.getHeight());
        writer.writeInt16(bitmapRecord.getWidth());
        writer.writePoint(bitmapRecord.getDestPoint().copyPoint());

        if (bitmapRecord.getBitmap() != null) {
            DibRecordUtils.writeDibData(bitmapRecord.getBitmap(), writer);
        }
    }
}
