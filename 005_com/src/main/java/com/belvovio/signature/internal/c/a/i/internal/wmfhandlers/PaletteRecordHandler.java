/*
 * Reads and writes the palette carried by a CreatePatternBrushRecord's log brush: a fixed 16-bit
 * marker, a 16-bit entry count, then that many 32-bit ARGB entries. readRecord runs the
 * IndexHandler part first and checks the marker before reading any entries. writeRecord emits the
 * marker and derives the count from the stored array.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreFormatException;
import com.belvovio.signature.internal.fileformats.wmf.objects.CreatePatternBrushRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.embedded.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.embedded.graphics.imaging.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;

/**
 * Palette record handler class
 */
public class PaletteRecordHandler extends IndexHandler {
    /**
     * Reads the record.
     *
     * @param record The record.
     * @param reader The reader.
     * @param header The header.
     */
    @Override
    public void readRecord(WmfRecord record, WmfReader reader, RecordHeader header) {
        // Records of any other type are rejected with an InvalidValueException naming the handler
        // class and the record class.
        CreatePatternBrushRecord paletteRecord = TypeHelper.tryCast(record, CreatePatternBrushRecord.class);
        if (paletteRecord == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.typeOf(this).getName(), " don't read object ", ArrayHelper.typeOf(record).getName()}));
        }
        super.readRecord(record, reader, header);

        // The marker must equal 0x0300 exactly; any other value stops parsing with a
        // CoreFormatException before the count or entries are read.
        if (reader.readUInt16() != 0x0300) {
            throw new CoreFormatException("Palette start mast be 0x0300");
        }
        // The count is unsigned, 0 to 65535; a count of 3 reads 12 bytes of entries, and 0 reads
        // an empty array.
        int column = reader.readUInt16();
        paletteRecord.getLogBrush().setPaletteArgb32Entries(reader.readInt32Array(column));
    }

    /**
     * Writes the record.
     *
     * @param record The record.
     * @param writer The writer.
     */
    @Override
    public void writeRecord(WmfRecord record, WmfWriter writer) {
        CreatePatternBrushRecord paletteRecord = TypeHelper.tryCast(record, CreatePatternBrushRecord.class);
        if (paletteRecord == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.typeOf(this).getName(), " don't write object ", ArrayHelper.typeOf(record).getName()}));
        }

        writer.writeInt16((short) 0x0300);
        // The count is taken from the array length, so it always matches the number of entries
        // written next.
        writer.writeUInt16(paletteRecord.getLogBrush().getPaletteArgb32Entries().length);
        writer.writeInt32s(paletteRecord.getLogBrush().getPaletteArgb32Entries());
    }
}
