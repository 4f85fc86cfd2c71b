/*
 * Reads and writes a logical-font description carried in an ExtCreatePenRecord's log pen. The
 * fields are five 16-bit metrics, eight single-byte attributes, a character-set value, a
 * zero-terminated face name and optional trailing bytes. readRecord first lets IndexHandler
 * consume its part, then reads the fields in a fixed order, using the record size from the header
 * to bound the face name and collect leftovers. writeRecord emits the same fields in the same
 * order, so the two methods must change together.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.fileformats.wmf.objects.CharSetValue;
import com.belvovio.signature.internal.fileformats.wmf.objects.ExtCreatePenRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.embedded.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.embedded.graphics.imaging.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;

/**
 * Font record handler class
 */
public class FontRecordHandler extends IndexHandler {
    /**
     * Reads the record.
     *
     * @param record The record.
     * @param reader The reader.
     * @param header The header.
     */
    @Override
    public void readRecord(WmfRecord record, WmfReader reader, RecordHeader header) {
        // Any record that is not an ExtCreatePenRecord is rejected with an InvalidValueException
        // naming both this handler's class and the record's class.
        ExtCreatePenRecord penRecord = TypeHelper.tryCast(record, ExtCreatePenRecord.class);
        if (penRecord == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.typeOf(this).getName(), " don't read object ", ArrayHelper.typeOf(record).getName()}));
        }
        // The base handler reads first, so the field reads below start where it leaves the reader.
        super.readRecord(record, reader, header);

        penRecord.getLogPen().setHeight(reader.readInt16());
        penRecord.getLogPen().setWidth(reader.readInt16());
        penRecord.getLogPen().setEscapement(reader.readInt16());
        penRecord.getLogPen().setOrientation(reader.readInt16());
        penRecord.getLogPen().setWeight(reader.readInt16());
        penRecord.getLogPen().setItalic(reader.readByte());
        penRecord.getLogPen().setUnderline(reader.readByte());
        penRecord.getLogPen().setStrikeout(reader.readByte());
        // These four bytes pass through TypeHelper.toByte with the argument 6, while the three
        // bytes before them are stored as read.
        penRecord.getLogPen().setCharSet(TypeHelper.toByte(reader.readByte(), 6));
        penRecord.getLogPen().setOutPrecision(TypeHelper.toByte(reader.readByte(), 6));
        penRecord.getLogPen().setClipPrecision(TypeHelper.toByte(reader.readByte(), 6));
        penRecord.getLogPen().setQuality(TypeHelper.toByte(reader.readByte(), 6));
        penRecord.getLogPen().setCharSetValue(new CharSetValue(reader.readByte()));

        // Read the facename
        int faceNameWordCount = (int)((header.getSize() * 2L) - (reader.getPosition() - reader.getOffset()));
        penRecord.getLogPen().setFacename(reader.readZeroTerminatedString(faceNameWordCount));
        // Recomputed after the face name, so it reflects how far the zero-terminated read actually
        // advanced.
        int extSize = (int)((header.getSize() * 2L) - (reader.getPosition() - reader.getOffset()));
        // Two or fewer leftover bytes are dropped; with 5 left, all 5 are kept as extended bytes
        // and written back after the face name.
        if (extSize > 2) {
            penRecord.setExtendedBytes(reader.readBytes(extSize));
        }
    }

    /**
     * Writes the record.
     *
     * @param record The record.
     * @param writer The writer.
     */
    @Override
    public void writeRecord(WmfRecord record, WmfWriter writer) {
        ExtCreatePenRecord penRecord = TypeHelper.tryCast(record, ExtCreatePenRecord.class);
        if (penRecord == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.typeOf(this).getName(), " don't write object ", ArrayHelper.typeOf(record).getName()}));
        }

        // The metrics are cast to short, so values outside the 16-bit range wrap on write.
        writer.writeInt16((short)penRecord.getLogPen().getHeight());
        writer.writeInt16((short)penRecord.getLogPen().getWidth());
        writer.writeInt16((short)penRecord.getLogPen().getEscapement());
        writer.writeInt16((short)penRecord.getLogPen().getOrientation());
        writer.writeInt16((short)penRecord.getLogPen().getWeight());
        writer.writeByte(penRecord.getLogPen().getItalic());
        writer.writeByte(penRecord.getLogPen().getUnderline());
        writer.writeByte(penRecord.getLogPen().getStrikeout());
        writer.writeByte(penRecord.getLogPen().getCharSet());
        writer.writeByte(penRecord.getLogPen().getOutPrecision());
        writer.writeByte(penRecord.getLogPen().getClipPrecision());
        writer.writeByte(penRecord.getLogPen().getQuality());
        // The character-set value is written as its byte data, so the length of that array decides
        // how many bytes come before the face name.
        writer.writeBytes(penRecord.getLogPen().getCharSetValue().getByteData());

        // Write the facename
        writer.writeStringZeroTerminated(penRecord.getLogPen().getFacename());
        // Extended bytes, when captured on read, are appended unchanged after the face name.
        if (penRecord.getExtendedBytes() != null) {
            writer.writeBytes(penRecord.getExtendedBytes());
        }
    }
}
