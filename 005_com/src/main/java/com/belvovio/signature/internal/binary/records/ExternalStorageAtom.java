/*
 * Binary payload record of type 0x1011 whose header instance picks the body layout: instance 1
 * (isUncompressed) stores a size field followed by data as is, and other instances store a single
 * byte run. In memory, data holds the output of CompressedStreams.compressBytes and dataSize the
 * length before compression, which getData uses to reverse it. The size field behind getValue and
 * setValue is separate from both.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.chart.layout.DocumentException;
import com.belvovio.signature.internal.c.a.s.i.fontrender.CompressedStreams;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

/// <summary>
/// Represents compressed binary data.
/// </summary>
public class ExternalStorageAtom extends RecordBase implements LongAccessor {
    private long size;
    private byte[] data;
    /**
     * Byte count passed to decompressBytes, set together with data in setData or read from the
     * stream.
     */
    private long dataSize;

    public ExternalStorageAtom() {
        getHeader().setType(0x1011);
        getHeader().setInstance((short) 1);
    }

    public final boolean isUncompressed() {
        return getHeader().getInstance() == 1;
    }

    /// Gets uncompressed data.
    public final byte[] getData() {
        return CompressedStreams.decompressBytes(data, (int) dataSize, 1);
    }

    /// Sets compressed data.
    public final void setData(byte[] buf) {
        // Cleared first so that a null buf leaves no data, which writeBody then refuses to
        // serialize.
        data = null;
        dataSize = 0;
        if (buf != null) {
            data = CompressedStreams.compressBytes(buf, 1);
            dataSize = (long) buf.length & 0xFFFFFFFFL;
        }

        // Keeps the header length in step with the new body; it must run after data changes, since
        // getBodySize measures data.
        getHeader().setLength(getBodySize());
    }

    @Override
    public final long getValue() {
        return size;
    }

    @Override
    public final void setValue(long value) {
        size = value;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        int length = getHeader().getLength();
        // Instance 1 needs at least the 4 bytes counted for the size field; other instances allow
        // a length of zero.
        if (length < (isUncompressed() ? 4 : 0)) {
            throw new DocumentException("Invalid record length: " + length + ".");
        }

        if (isUncompressed()) {
            dataSize = reader.readLong();
            // The body remaining after the 4 bytes counted for the size field is stored as read.
            data = reader.readBytes(getHeader().getLength() - 4);

        } else {
            // The bytes pass through setData, which compresses them and also resets the header
            // length.
            setData(reader.readBytes(getHeader().getLength()));
        }
    }

    @Override
    public void writeBody(BinaryWriter writer) {
        if (data == null) {
            throw new DocumentException("Serialization of external storage with empty data. "
                    + "View [ms-ppt] 2.10.34 ExOleObjStg, 2.10.37 ExControlStg, 2.10.40 VbaProjectStg.");
        }

        if (isUncompressed()) {
            writer.writeLong(dataSize);
            writer.writeBytes(data);
        } else {
            writer.writeBytes(getData());
        }
    }

    @Override
    public int getBodySize() {
        // For example, instance 1 with 100 bytes in data gives 104; other instances report the
        // length of getData(), which decompresses on every call.
        return isUncompressed() ? 4 + (int) (data != null ? (long) data.length & 0xFFFFFFFFL : 0) : getData().length;
    }
}
