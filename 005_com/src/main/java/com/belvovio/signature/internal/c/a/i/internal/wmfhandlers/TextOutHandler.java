/*
 * Reads and writes a text-output record as a TextOutRecord: a 16-bit string length, the ANSI text,
 * and a start point. readRecord also keeps one extra byte that the string reader reports back.
 * writeRecord writes the length, the text through writeString, and the point.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.common.library.imaging.internal.typeutils.TypeHelper;
import com.belvovio.signature.internal.common.library.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.common.library.imaging.fileformats.wmf.objects.TextOutRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class TextOutHandler extends WmfRecordHandler
{
    @Override
    public void readRecord(WmfRecord record, WmfReader reader, RecordHeader header)
    {
        TextOutRecord textOutRecord = TypeHelper.safeCast(record, TextOutRecord.class);
        if (textOutRecord == null)
        {
            // Any record that is not a TextOutRecord is rejected with an InvalidValueException.
            throw new InvalidValueException(StringHelper.concat(new String[] { ArrayHelper.typeOf(this).getName(), " don't read object ", ArrayHelper.typeOf(record).getName() }));
        }
        textOutRecord.setStringLength(reader.readInt16());
        // The one-element array serves as an out parameter for readAnsiString; if it is left
        // untouched, the stored extended byte is 0, Java's default for a new array.
        byte[] extendedByte = new byte[1];
        // The length read just before is passed to readAnsiString, so the start point is read only
        // after the whole string has been consumed.
        textOutRecord.setText(reader.readAnsiString(textOutRecord.getStringLength(), extendedByte));
        textOutRecord.setExtendedByte(extendedByte[0]);
        textOutRecord.setStartPoint(reader.readPoint().copyPoint());
    }

    @Override
    public void writeRecord(WmfRecord record, WmfWriter writer)
    {
        TextOutRecord textOutRecord = TypeHelper.safeCast(record, TextOutRecord.class);
        if (textOutRecord == null)
        {
            throw new InvalidValueException(StringHelper.concat(new String[] { ArrayHelper.typeOf(this).getName(), " don't write object ", ArrayHelper.typeOf(record).getName() }));
        }
        // The length is written from the stored field, not from the text, so the two must be kept
        // consistent when the text changes; the cast keeps only the low 16 bits.
        writer.writeInt16((short)textOutRecord.getStringLength());
        writer.writeString(textOutRecord.getText());
        writer.writePoint(textOutRecord.getStartPoint().copyPoint());
    }
}
