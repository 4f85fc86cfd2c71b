/*
 * Decodes and encodes a bit-block-transfer record into a DibBitBltRecord whose layout depends on
 * whether a bitmap is embedded. readRecord infers this by comparing the header size with the
 * length implied by the record type. It then reads either a reserved word or a trailing bitmap
 * through DibBitmapCodec. writeRecord decides only from whether the record holds a bitmap object,
 * so the output follows the record's contents.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.common.library.imaging.internal.typeutils.TypeHelper;
import com.belvovio.signature.internal.common.library.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.fileformats.wmf.objects.BitmapRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.DibBitBltRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class StretchDibHandler extends WmfRecordHandler
{
    @Override
    public void readRecord(WmfRecord record, WmfReader reader, RecordHeader header)
    {
        DibBitBltRecord stretchDibRecord = TypeHelper.safeCast(record, DibBitBltRecord.class);
        if (stretchDibRecord == null)
        {
            throw new InvalidValueException(StringHelper.concat(new String[] { ArrayHelper.typeOf(this).getName(), " don't read object ", ArrayHelper.typeOf(record).getName() }));
        }
        // A record longer than its fixed-length form carries an embedded bitmap.
        boolean hasBitmap = header.getSize() != (header.getRecordType() >> 8) + 3;
        // The fixed length is the record type's high byte plus 3. For a record type of 0x0B41 that
        // is 11 + 3 = 14, so a header size of 14 means no bitmap, and any other size means one
        // follows the destination point.
        stretchDibRecord.setRasterOperation(reader.readUInt16());
        stretchDibRecord.setSrcHeight(reader.readInt16());
        stretchDibRecord.setSrcWidth(reader.readInt16());
        stretchDibRecord.setSourcePoint(reader.readPoint().copyPoint());
        // The reserved word appears only in the bitmap-free form, between the source point and the
        // destination height; reading it in the other form would misalign every later field.
        if (!hasBitmap)
        {
            stretchDibRecord.setReserved(reader.readInt16());
        }
        stretchDibRecord.setDestHeight(reader.readInt16());
        stretchDibRecord.setDestWidth(reader.readInt16());
        stretchDibRecord.setDestPoint(reader.readPoint().copyPoint());
        if (hasBitmap)
        {
            // The bitmap object is created before decoding because readBitmap fills the instance
            // passed in; false selects row-sized pixel data rather than the 4-byte form.
            stretchDibRecord.setBitmap(new BitmapRecord());
            DibBitmapCodec.readBitmap(stretchDibRecord.getBitmap(), reader, false);
        }
    }

    @Override
    public void writeRecord(WmfRecord record, WmfWriter writer)
    {
        DibBitBltRecord stretchDibRecord = TypeHelper.safeCast(record, DibBitBltRecord.class);
        if (stretchDibRecord == null)
        {
            throw new InvalidValueException(StringHelper.concat(new String[] { ArrayHelper.typeOf(this).getName(), " don't write object ", ArrayHelper.typeOf(record).getName() }));
        }
        writer.writeUInt16(stretchDibRecord.getRasterOperation());
        writer.writeInt16(stretchDibRecord.getSrcHeight());
        writer.writeInt16(stretchDibRecord.getSrcWidth());
        writer.writePoint(stretchDibRecord.getSourcePoint().copyPoint());
        // Here only a null bitmap selects the reserved word; a bitmap with an empty bits array is
        // still written through DibBitmapCodec, which differs from DibBitBltHandler.
        if (stretchDibRecord.getBitmap() == null)
        {
            writer.writeInt16(stretchDibRecord.getReserved());
        }
        writer.writeInt16(stretchDibRecord.getDestHeight());
        writer.writeInt16(stretchDibRecord.getDestWidth());
        writer.writePoint(stretchDibRecord.getDestPoint().copyPoint());
        // This test is the exact negation of the one above, so only one of the reserved word or
        // the bitmap is written.
        if (stretchDibRecord.getBitmap() != null)
        {
            DibBitmapCodec.writeBitmap(stretchDibRecord.getBitmap(), writer);
        }
    }
}
