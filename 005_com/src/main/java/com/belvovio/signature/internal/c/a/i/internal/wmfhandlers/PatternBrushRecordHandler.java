/*
 * Reads and writes a DibPatternBrushRecord in sections: the IndexHandler part, a bitmap header
 * through DibBitmapCodec, 18 reserved bytes, then pattern bits whose length comes from the
 * bitmap's dimensions. readRecord checks that this length fits in what remains of the record
 * before reading it. writeRecord replays the same sections in the same order and substitutes zeros
 * when the reserved bytes are missing.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreFormatException;
import com.belvovio.signature.internal.fileformats.wmf.objects.DibPatternBrushRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.embedded.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.embedded.graphics.imaging.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;

/**
 * Pattern brush record handler class
 */
public class PatternBrushRecordHandler extends IndexHandler {
    /**
     * The reserved bytes are consumed before the remaining size is measured, so the size check
     * covers only the pattern bytes.
     */
    @Override
    public void readRecord(WmfRecord record, WmfReader reader, RecordHeader header) {
        DibPatternBrushRecord brushRecord = TypeHelper.tryCast(record, DibPatternBrushRecord.class);
        if (brushRecord == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.typeOf(this).getName(), " don't read object ", ArrayHelper.typeOf(record).getName()}));
        }
        super.readRecord(record, reader, header);
        DibBitmapCodec.readBitmap(brushRecord.getBitmap(), reader, true);
        // Size of pattern = ( ((((Width * BitsPerPixel) +15) >> 4) << 1) * Height
        long stride = ((long) TypeHelper.toInt(brushRecord.getBitmap().getBitsPixel(), 6) * brushRecord.getBitmap().getWidth() + 15) >> 4 << 1;
        long rows = brushRecord.getBitmap().getHeight();
        brushRecord.setReserved(reader.readBytes(18));
        long available = (header.getSize() * 2L) - (reader.getPosition() - reader.getOffset());
        // Comparing stride against available / rows keeps stride * rows within the record without
        // overflow; 2 bytes by 8 rows needs 16 bytes, and zero rows or zero stride reads nothing.
        if (stride < 0 || rows < 0 || (rows != 0 && stride != 0 && stride > available / rows)) {
            throw new CoreFormatException("Pattern size exceeds the record size");
        }
        int column = (int) (stride * rows);
        brushRecord.setPattern(reader.readBytes(column));
    }

    @Override
    public void writeRecord(WmfRecord record, WmfWriter writer) {
        DibPatternBrushRecord brushRecord = TypeHelper.tryCast(record, DibPatternBrushRecord.class);
        if (brushRecord == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.typeOf(this).getName(), " don't write object ", ArrayHelper.typeOf(record).getName()}));
        }
        DibBitmapCodec.writeBitmap(brushRecord.getBitmap(), writer);
        // Missing reserved bytes, or an array not exactly 18 long, are replaced by 18 zero bytes,
        // so the pattern always starts at the same place after the bitmap header.
        if (brushRecord.getReserved() == null || brushRecord.getReserved().length != 18) {
            writer.writeBytes(new byte[18]);
        } else {
            writer.writeBytes(brushRecord.getReserved());
        }

        writer.writeBytes(brushRecord.getPattern());
    }
}
