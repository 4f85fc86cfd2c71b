/*
 * Holds a comment record as a length-prefixed byte block whose first four bytes form a signature.
 * Callers can test that signature for EMF+ content and call loadRecords to have EmfPlusParser
 * build records from this object; getRecords returns null until then. Rendering does nothing for
 * this record.
 */
package com.aspose.tasks.private_.gdicomment;

import com.aspose.tasks.private_.binary.BinaryIO;
import com.aspose.tasks.private_.emfplus.EmfPlusRecord;
import com.aspose.tasks.private_.emfplusparser.EmfPlusParser;
import com.aspose.tasks.private_.exceptions.ParsingException;
import com.aspose.tasks.private_.options.ProcessOptions;
import com.aspose.tasks.private_.payloads.Payload;
import com.aspose.tasks.private_.rendering.RenderContext;

import java.io.IOException;
import java.util.List;

public final class GdiCommentRecord extends Payload {
    /**
     * Length as read by parse; write and payloadSize use data.length, not this field.
     */
    int dataSize;
    byte[] data;
    /**
     * Set only by parse, so replacing data with setData leaves hasEmfPlusSignature unchanged.
     */
    private int signature;
    private List<EmfPlusRecord> records;

    @Override
    public void parse(byte[] array, int index, int size) throws ParsingException, IOException {
        this.dataSize = BinaryIO.readInt(array, index);
        index += 4;
        // Rejects a declared length shorter than the 4-byte signature or larger than the bytes left after the 4-byte length field.
        if (this.dataSize < 4 || this.dataSize > size - 4) {
            throw new IOException("Error reading GDI Comment record");
        }
        // With size 20, the check lets at most 16 bytes be copied here.
        System.arraycopy(array, index, this.data = new byte[this.dataSize], 0, this.dataSize);
        // First four bytes of the comment, little-endian
        this.signature = (this.data[0] & 0xFF | (this.data[1] & 0xFF) << 8 | (this.data[2] & 0xFF) << 16 | (this.data[3] & 0xFF) << 24);
    }

    @Override
    public int recordType() {
        return 70;
    }

    @Override
    public int payloadSize() {
        // Counts the length field plus the data bytes.
        return this.data.length + 4;
    }

    @Override
    public int write(byte[] array, int index) {
        BinaryIO.writeInt(array, index, this.data.length);
        index += 4;
        System.arraycopy(this.data, 0, array, index, this.data.length);
        index += this.data.length;
        return index;
    }

    @Override
    protected void renderTo(RenderContext context, ProcessOptions options, int index) throws ParsingException {
    }

    public int getDataSize() {
        return this.dataSize;
    }

    public void setDataSize(final int value) {
        this.dataSize = value;
    }

    public byte[] getData() {
        return this.data;
    }

    public void setData(final byte[] value) {
        this.data = value;
    }

    public List<EmfPlusRecord> getRecords() {
        return this.records;
    }

    // "EMF+" in little-endian byte order
    public boolean hasEmfPlusSignature() {
        return this.signature == 726027589;
    }

    public void loadRecords() {
        // Hands this record to EmfPlusParser and replaces any records loaded earlier.
        this.records = EmfPlusParser.parse(this);
    }
}
