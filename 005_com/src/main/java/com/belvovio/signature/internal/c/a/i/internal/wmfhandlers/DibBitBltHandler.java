/*
 * Decodes and encodes a bit-block-transfer record into a RectClipRecord whose layout depends on
 * whether a bitmap is embedded. readRecord compares the header size with the size implied by the
 * record type. It then reads either a reserved word or a trailing bitmap, which it hands to
 * DibBitmapCodec. writeRecord decides from the record's own bitmap field instead, so the written
 * shape follows the data the record holds, not the header it was read with.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.common.library.imaging.internal.typeutils.TypeHelper;
import com.belvovio.signature.internal.common.library.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.fileformats.wmf.objects.BitmapRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RectClipRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class DibBitBltHandler extends WmfRecordHandler
{
    @Override
    public void readRecord(WmfRecord record, WmfReader reader, RecordHeader header)
    {
        RectClipRecord bitBltRecord = TypeHelper.safeCast(record, RectClipRecord.class);
        if (bitBltRecord == null)
        {
            throw new InvalidValueException(StringHelper.concat(new String[] { ArrayHelper.typeOf(this).getName(), " don't read object ", ArrayHelper.typeOf(record).getName() }));
        }
        // A record longer than its fixed-length form carries an embedded bitmap.
        boolean hasBitmap = header.getSize() != (header.getRecordType() >> 8) + 3;
        // The fixed length is the record type's high byte plus 3. For a record type of 0x0922 that
        // is 9 + 3 = 12, so a header size of 12 means no bitmap, and any other size means a bitmap
        // follows the destination point.
        bitBltRecord.setRasterOperation(reader.readUInt16());
        bitBltRecord.setSrcHeight(reader.readInt16());
        bitBltRecord.setSrcWidth(reader.readInt16());
        bitBltRecord.setSourcePoint(reader.readPoint().copyPoint());
        // The reserved word sits between the source point and the destination height only in the
        // bitmap-free form; reading it in the other form would shift every later field by two
        // bytes.
        if (!hasBitmap)
        {
            bitBltRecord.setReserved(reader.readInt16());
        }
        bitBltRecord.setDestHeight(reader.readInt16());
        bitBltRecord.setDestWidth(reader.readInt16());
        bitBltRecord.setDestPoint(reader.readPoint().copyPoint());
        if (hasBitmap)
        {
            // A new BitmapRecord is attached first because readBitmap fills the object it is
            // given; false selects the path that sizes pixel rows from the header.
            bitBltRecord.setBitmap(new BitmapRecord());
            DibBitmapCodec.readBitmap(bitBltRecord.getBitmap(), reader, false);
        }
    }

    @Override
    public void writeRecord(WmfRecord record, WmfWriter writer)
    {
        RectClipRecord bitBltRecord = TypeHelper.safeCast(record, RectClipRecord.class);
        if (bitBltRecord == null)
        {
            throw new InvalidValueException(StringHelper.concat(new String[] { ArrayHelper.typeOf(this).getName(), " don't write object ", ArrayHelper.typeOf(record).getName() }));
        }
        writer.writeUInt16(bitBltRecord.getRasterOperation());
        writer.writeInt16(bitBltRecord.getSrcHeight());
        writer.writeInt16(bitBltRecord.getSrcWidth());
        writer.writePoint(bitBltRecord.getSourcePoint().copyPoint());
        // The two tests are complementary, so only one of the reserved word or the bitmap is
        // written; a bitmap whose bits array is empty counts as absent.
        if (bitBltRecord.getBitmap() == null || bitBltRecord.getBitmap().getBits().length == 0)
        {
            writer.writeInt16(bitBltRecord.getReserved());
        }
        writer.writeInt16(bitBltRecord.getDestHeight());
        writer.writeInt16(bitBltRecord.getDestWidth());
        writer.writePoint(bitBltRecord.getDestPoint().copyPoint());
        if (bitBltRecord.getBitmap() != null && bitBltRecord.getBitmap().getBits().length != 0)
        {
            DibBitmapCodec.writeBitmap(bitBltRecord.getBitmap(), writer);
        }
    }
}
