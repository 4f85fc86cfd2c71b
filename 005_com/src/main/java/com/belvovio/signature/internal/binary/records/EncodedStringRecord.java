/*
 * Keeps a record body as raw bytes, read whole using the header length and written back unchanged,
 * and converts them to and from text through Encodings.current(); getBodySize reports the stored
 * length, or 0 when no bytes are held, so it matches what writeBody emits.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.lib.office.slides.engine.encoding.Encodings;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import java.io.ByteArrayOutputStream;

public class EncodedStringRecord extends RecordBase {
    private byte[] data;

    public EncodedStringRecord() {
        this.getHeader().setType(0x040F);
    }

    @Override
    protected void readBody(BinaryReader reader) {
        this.data = readData(reader, this.getHeader().getLength());
    }

    /**
     * Reads in chunks of at most 4096 bytes, so a large declared length needs no single big
     * allocation up front; for example, length 10000 is read as 4096, 4096 and 1808 bytes, and
     * length 0 returns an empty array without calling readBytes.
     */
    private static byte[] readData(BinaryReader reader, int length) {
        if (length < 0) {
            throw new IllegalArgumentException("Invalid record length: " + length);
        }
        final int chunkSize = 4096;
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, chunkSize));
        int remaining = length;
        while (remaining > 0) {
            int requested = Math.min(remaining, chunkSize);
            byte[] chunk = reader.readBytes(requested);
            out.write(chunk, 0, chunk.length);
            // A short chunk stops the loop and keeps what arrived, so the result can be shorter
            // than the header length.
            if (chunk.length < requested) {
                break;
            }
            remaining -= chunk.length;
        }
        return out.toByteArray();
    }

    @Override
    public void writeBody(BinaryWriter writer) {
        if (this.data != null) {
            writer.writeBytes(this.data);
        }
    }

    @Override
    public int getBodySize() {
        if (this.data == null) {
            return 0;
        }

        return this.data.length;
    }

    public final String getText() {
        return Encodings.current().decode(this.data);
    }

    public final void setText(String value) {
        this.data = Encodings.current().encode(value);
    }
}
