/*
 * Decodes and encodes a blit record with a DIB payload into a DibStretchBltRecord. readRecord
 * reads a 32-bit raster operation, a 16-bit color usage and eight 16-bit source and destination
 * values. It then passes the color usage and the header size to DibRecordUtils.readDibData to fill
 * the record's DIB. writeRecord writes the same fields in the same order and ends with
 * DibRecordUtils.writeDibData.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.common.library.imaging.internal.typeutils.TypeHelper;
import com.belvovio.signature.internal.common.library.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.fileformats.wmf.objects.DibStretchBltRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class DibBlitHandler extends WmfRecordHandler
{
    @Override
    public void readRecord(WmfRecord record, WmfReader reader, RecordHeader header)
    {
        DibStretchBltRecord stretchBltRecord = TypeHelper.safeCast(record, DibStretchBltRecord.class);
        if (stretchBltRecord == null)
        {
            throw new InvalidValueException(StringHelper.concat(new String[] { ArrayHelper.typeOf(this).getName(), " don't read object ", ArrayHelper.typeOf(record).getName() }));
        }
        // The raster operation is read as a full 32-bit value here, unlike the 16-bit one that
        // DibBitBltHandler reads.
        stretchBltRecord.setRasterOperation(reader.readInt32());
        // Color usage is read before the geometry, and it is handed to readDibData along with the
        // header size when the DIB is decoded.
        stretchBltRecord.setColorUsage(reader.readUInt16());
        stretchBltRecord.setSrcHeight(reader.readInt16());
        stretchBltRecord.setSrcWidth(reader.readInt16());
        // Each pair is stored y before x and height before width, so the setter order follows the
        // stream layout rather than the usual x, y order.
        stretchBltRecord.setYSrc(reader.readInt16());
        stretchBltRecord.setXSrc(reader.readInt16());
        stretchBltRecord.setDestHeight(reader.readInt16());
        stretchBltRecord.setDestWidth(reader.readInt16());
        stretchBltRecord.setYDest(reader.readInt16());
        stretchBltRecord.setXDest(reader.readInt16());
        DibRecordUtils.readDibData(stretchBltRecord.getDib(), reader, stretchBltRecord.getColorUsage(), header.getSize());
    }

    @Override
    public void writeRecord(WmfRecord record, WmfWriter writer)
    {
        DibStretchBltRecord stretchBltRecord = TypeHelper.safeCast(record, DibStretchBltRecord.class);
        if (stretchBltRecord == null)
        {
            throw new InvalidValueException(StringHelper.concat(new String[] { ArrayHelper.typeOf(this).getName(), " don't write object ", ArrayHelper.typeOf(record).getName() }));
        }
        // The write order matches readRecord field for field; writeDibData receives only the DIB,
        // with no color usage or size.
        writer.writeInt32(stretchBltRecord.getRasterOperation());
        writer.writeUInt16(stretchBltRecord.getColorUsage());
        writer.writeInt16(stretchBltRecord.getSrcHeight());
        writer.writeInt16(stretchBltRecord.getSrcWidth());
        writer.writeInt16(stretchBltRecord.getYSrc());
        writer.writeInt16(stretchBltRecord.getXSrc());
        writer.writeInt16(stretchBltRecord.getDestHeight());
        writer.writeInt16(stretchBltRecord.getDestWidth());
        writer.writeInt16(stretchBltRecord.getYDest());
        writer.writeInt16(stretchBltRecord.getXDest());
        DibRecordUtils.writeDibData(stretchBltRecord.getDib(), writer);
    }
}
