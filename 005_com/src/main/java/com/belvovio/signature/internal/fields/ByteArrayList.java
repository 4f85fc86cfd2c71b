/*
 * Keeps a list of raw two-byte-character strings as byte arrays and moves it to and from a binary
 * table. read seeks to an absolute offset, takes the entry count from the middle field of a
 * three-field header, and reads each entry as a character count, the bytes and a trailing 16-bit
 * word. writeTo emits the same layout, with header values -1, count and 2 and a trailer of 1 per
 * entry.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.shared.IntParser;
import com.belvovio.signature.internal.shared.TextEncoding;

import java.util.ArrayList;

final class ByteArrayList {
    private ArrayList items = new ArrayList();

    final int getCount() {
        return this.items.size();
    }

    final byte[] getBytes4(int i) {
        return (byte[]) this.items.get(i);
    }

    final String getString(int i) {
        return TextEncoding.getUnicode().getString(getBytes4(i));
    }

    final void addString(String str) {
        addBytes(TextEncoding.getUnicode().getBytes(str));
    }

    final void addBytes(byte[] bArr) {
        Adapters.add(this.items, bArr);
    }

    final void read(BinaryReader binaryReader, int offset, int length) throws Exception {
        binaryReader.getBaseStream().seek(offset);
        binaryReader.readUInt16();
        // Signed, so a stored count of 0 or a negative one yields no entries.
        short count = binaryReader.readInt16();
        binaryReader.readUInt16();
        for (int i = 0; i < count; i++) {
            // Each entry holds its length in UTF-16 characters.
            byte[] bytes = binaryReader.readBytes(binaryReader.readInt16() << 1);
            binaryReader.readUInt16();
            Adapters.add(this.items, bytes);
        }
    }

    final int writeTo(IntParser intParser) throws Exception {
        int size = this.items.size();
        if (size == 0) {
            return 0;
        }
        long position = intParser.getBaseStream().getPosition();
        intParser.writeInt16((short) -1);
        intParser.writeUInt16((short) size);
        intParser.writeUInt16((short) 2);
        for (int i = 0; i < size; i++) {
            byte[] bytes = (byte[]) this.items.get(i);
            // The count is written in characters, not bytes: a 10-byte entry is written as 5.
            intParser.writeUInt16((short) (bytes.length / 2));
            intParser.writeBytes(bytes);
            intParser.writeUInt16((short) 1);
        }
        return (int) (intParser.getBaseStream().getPosition() - position);
    }
}
