/*
 * Reads and writes a RasterSizeRecord body: an unsigned 16-bit raster operation, a signed 16-bit
 * height and width, and then a point. readRecord and writeRecord walk the fields in the same
 * order, and both sides must keep it for a record to survive a read-write round trip.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.core.drawing.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.core.drawing.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.core.drawing.imaging.fileformats.wmf.objects.RasterSizeRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class RasterSizeHandler extends WmfRecordHandler{

    @Override
    public void readRecord(WmfRecord iWmfRecord, WmfReader reader, RecordHeader header) {

        RasterSizeRecord rasterSize = TypeHelper.cast(iWmfRecord, RasterSizeRecord.class);
        // A record of another type is rejected before the stream is touched, with an exception
        // naming this handler and the record's class.
        if (rasterSize == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't read object ",
                                        ArrayHelper.getType(iWmfRecord).getName()}));

        rasterSize.setRasterOperation(reader.readUInt16());
        // Height precedes width here and in writeRecord.
        rasterSize.setHeight(reader.readInt16());
        rasterSize.setWidth(reader.readInt16());
        // The point is read with readPoint and converted with toPoint before it is stored;
        // writeRecord hands it to writePointYX.
        rasterSize.setPoint(reader.readPoint().toPoint());
    }

    @Override
    public void writeRecord(WmfRecord iWmfRecord, WmfWriter writer) {

        RasterSizeRecord rasterSize = TypeHelper.cast(iWmfRecord, RasterSizeRecord.class);
        if (rasterSize == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't write object ",
                                        ArrayHelper.getType(iWmfRecord).getName()}));

        // The raster operation is written unsigned, matching the readUInt16 used on input.
        writer.writeUInt16(rasterSize.getRasterOperation());
        writer.writeInt16(rasterSize.getHeight());
        writer.writeInt16(rasterSize.getWidth());
        writer.writePointYX(rasterSize.getPoint().toPoint());
    }
}
