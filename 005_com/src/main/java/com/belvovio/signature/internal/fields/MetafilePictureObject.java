/*
 * Keeps the raw picture bytes of a presentation object named METAFILEPICT, either read from a
 * stream after its header fields or given directly, and writes them back behind a matching header.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.common.DataWriter;

final class MetafilePictureObject extends PresentationObject {
    private byte[] data;

    MetafilePictureObject(final BinaryReader reader) throws Exception {
        reader.readInt();
        reader.readInt();
        final int blockLen = reader.readInt();
        // The block length includes the 8 skipped bytes. A value below 8, or a stream too short to
        // skip them, counts as corruption.
        if (blockLen < 8 || !Adapters.skipBytes(reader, 8)) {
            throw new IllegalStateException("Unexpected block length value, PresentationObject is corrupted.");
        }
        this.data = reader.readBytes(blockLen - 8);
    }

    MetafilePictureObject(final byte[] data) {
        this.data = data;
    }

    @Override
    final void writeTo(final DataWriter writer) throws Exception {
        writer.writeInt(1281);
        writer.writeInt(5);
        OlePackageHelper.writeOptionalString(writer, "METAFILEPICT");
        writer.writeInt(0);
        writer.writeInt(0);
        // Adds back the 8 bytes the reader subtracts, so a 100-byte payload is written as 108,
        // followed by two zero integers that fill those 8 bytes.
        writer.writeInt(this.data.length + 8);
        writer.writeInt(0);
        writer.writeInt(0);
        writer.writeBytes(this.data);
    }
}
