/*
 * Parses one bitmap-transfer record into an ExtendedRecord that replaces args[0]. It reads a
 * 32-bit raster operation first, then signed 16-bit destination, size and source fields, and last
 * a bitmap through BitmapReader. A rejected raster operation returns false before any later field
 * is read and before args[0] is changed.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.dotnet.System.Enum;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.Stream;
import com.belvovio.signature.internal.logging.Log;
import com.belvovio.signature.internal.reflection.Types;
import com.belvovio.signature.internal.c.a.s.i.gdi.constants.BitArrayReader;
import com.belvovio.signature.internal.wmf.enums.RasterOperation;
import com.belvovio.signature.internal.wmf.objectreaders.BitmapReader;
import com.belvovio.signature.internal.wmf.objects.BitmapObject;
import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.records.ExtendedRecord;
import com.belvovio.signature.internal.records.RecordBase;

public class BitBltHandler extends RecordHandler {
    @Override
    public boolean read(RecordBase[] args, Stream stream) {
        ExtendedRecord record = new ExtendedRecord(args[0]);
        BinaryReader reader = new BinaryReader(stream);

        long mode = reader.readUInt32();
        boolean result = Enum.formatValue(Types.getType(RasterOperation.class), mode);
        if (result) {
            //noinspection PointlessBitwiseExpression
            record.setRasterOp(mode & 4294967295L);
        } else {
            // values outside the enum are converted before they are accepted
            long[] rop = new long[]{0};
            // Values outside RasterOperation are passed to readBits, which writes its result into
            // rop[0]. A false result logs the error and stops the record with nothing stored back.
            result = BitArrayReader.readBits(rop, mode);
            long rasterOp = rop[0];
            if (!result) {
                Log.log("Invalid RasterOperation value for WmfBitBlt");
                return false;
            }
            record.setRasterOp(rasterOp);
        }

        record.setDestX(reader.readInt16());
        record.setDestY(reader.readInt16());

        // Width is read only while isValid reports false, so how many 16-bit fields this method
        // consumes depends on the record's state. Moving this step shifts every field after it.
        if (!record.isValid()) {
            record.setWidth(reader.readInt16());
        }

        record.setHeight(reader.readInt16());
        record.setSrcX(reader.readInt16());
        record.setSrcY(reader.readInt16());
        record.setSrcWidth(reader.readInt16());

        if (record.isValid()) {
            // The bitmap comes after the fixed fields and uses the same reader, so this read must
            // stay after setSrcWidth.
            record.setBitmap((BitmapObject) new BitmapReader().read(reader));
        }

        args[0] = record;

        return true;
    }
}
