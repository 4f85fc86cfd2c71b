/*
 * Serializes the record as a fixed prefix followed by the stored text encoded with
 * Encodings.unicode(). setText must be called before write, because the text is encoded on each
 * write.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryWriter;
import com.belvovio.signature.internal.pdf.Encodings;
import com.belvovio.signature.internal.pdf.RecordType;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class TitleRecord extends BaseRecord
{
    private String text;

    @Override
    final void write(final BinaryWriter writer) throws Exception {
        writer.writeUInt16((short)0);
        if (StringHelper2.hasText(null)) {
            writer.writeInt32(((String)null).length() + 1);
            ContentUtils.writeAnsiString(writer, null, 1251, false);
        } else {
            writer.writeInt32(0);
        }
        // Two fixed 16-bit values follow, then 20 zero bytes written in two blocks.
        writer.writeInt16((short)-1);
        writer.writeInt16((short)-8531);
        writer.writeBytes(new byte[16]);
        writer.writeBytes(new byte[4]);
        final byte[] array = Encodings.unicode().getBytes(this.text);
        // The outer length also counts the 4-byte inner length and the 2-byte value that follow
        // the text bytes. So a 10-byte text writes 16, then 10, then 3, then the bytes.
        writer.writeInt32(array.length + 6);
        writer.writeInt32(array.length);
        writer.writeInt16((short)3);
        writer.writeBytes(array);
    }

    @Override
    final RecordType getRecordType() {
        return recordType;
    }

    final void setText(final String text) {
        this.text = text;
    }
}
