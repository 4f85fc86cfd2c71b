/*
 * Reads and writes an extended text-output record: a position, a string length, option bits, an
 * optional rectangle, the text with one extra byte, and an optional array of 16-bit Dx values. The
 * option bits decide whether the rectangle is present. On read, the Dx array is present only if
 * part of the record is left after the text. On write, the rectangle goes out when the option bits
 * ask for it, and the Dx array goes out when one is set.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.lib.media.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.lib.media.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.fileformats.wmf.objects.ExtTextOutRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class ExtTextOutRecordHandler extends WmfRecordHandler {

    @Override
    public void readRecord(WmfRecord record, WmfReader reader, RecordHeader recordHeader) {
        ExtTextOutRecord textOutRecord = TypeHelper.tryCast(record, ExtTextOutRecord.class);
        if (textOutRecord == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don\'t read object ", ArrayHelper.getType(record).getName()}));
        textOutRecord.setPosition(reader.readPoint().copyPoint());
        textOutRecord.setStringLength(reader.readInt16());
        textOutRecord.setFwOpts(reader.readUInt16());

        // The rectangle is present when either the 0x2 or the 0x4 option bit is set. A combined
        // value such as 0x6 also reads the rectangle.
        if ((textOutRecord.getFwOpts() & 0x6) != 0) {
            // The four unsigned words are written back in the order X, Y, width, height.
            textOutRecord.setRectangle(new Rectangle2(reader.readUInt16(), reader.readUInt16(), reader.readUInt16(), reader.readUInt16()));
        }
        // A one-element array serves as an out parameter: readString fills its only slot with the
        // extra byte, which is then stored on the record.
        byte[] extendedByte = new byte[1];
        textOutRecord.setText(reader.readString(textOutRecord.getStringLength(), extendedByte));
        textOutRecord.setExtendedByte(extendedByte[0]);

        // the Dx array is present only if the record has data left (size is in 16-bit words)
        if (reader.getPosition() - reader.getRecordStart() >= recordHeader.getSize() * 2L) {
            return;
        }
        // Example: a record of size 20 words spans 40 bytes; if 34 have been consumed and the
        // string length is 3, the 3 Dx values fill the remaining 6 bytes.
        textOutRecord.setDx(reader.readInt16Array(textOutRecord.getStringLength()));
    }

    @Override
    public void writeRecord(WmfRecord record, WmfWriter writer) {
        ExtTextOutRecord textOutRecord = TypeHelper.tryCast(record, ExtTextOutRecord.class);
        if (textOutRecord == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don\'t write object ", ArrayHelper.getType(record).getName()}));

        writer.writePoint(textOutRecord.getPosition().copyPoint());
        // The length is taken from the text itself, not from the string length read earlier, so it
        // always matches the text written after it.
        writer.writeInt16((short) textOutRecord.getText().length());
        writer.writeInt16(textOutRecord.getFwOpts());
        if ((textOutRecord.getFwOpts() & 0x6) != 0) {
            writer.writeInt16(textOutRecord.getRectangle().getX());
            writer.writeInt16(textOutRecord.getRectangle().getY());
            writer.writeInt16(textOutRecord.getRectangle().getWidth());
            writer.writeInt16(textOutRecord.getRectangle().getHeight());
        }
        writer.writeString(textOutRecord.getText(), textOutRecord.getExtendedByte());
        if (textOutRecord.getDx() != null) writer.writeInt16Array(textOutRecord.getDx());
    }
}
