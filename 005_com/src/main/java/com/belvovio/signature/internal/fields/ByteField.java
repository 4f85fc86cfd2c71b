/*
 * Stores one byte value of a fixed-size record: reading takes one byte and skips the record's
 * remaining 6 or 12 bytes, depending on whether the version is compressed, while writing emits the
 * byte and skips 12.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.StreamWriter;

final class ByteField implements NodeVisitor2 {

    int value;

    ByteField(BinaryReader reader, int version) throws Exception {
        int suffixSize = BinaryDocument.isCompressed(version) ? 6 : 12;
        // Masking with 255 keeps the value unsigned, so a stored 0xFF reads as 255 rather than -1.
        value = (int) (((int) reader.readByte() & 255));
        // skip the remaining bytes relative to the current position
        reader.getStream().seek(suffixSize, 1);
    }

    ByteField(int value) {
        this.value = value;
    }

    @Override
    public final void visit(StreamWriter writer) throws Exception {
        writer.writeByte((byte) this.value);
        writer.getStream().seek(12L, 1);
    }

}
