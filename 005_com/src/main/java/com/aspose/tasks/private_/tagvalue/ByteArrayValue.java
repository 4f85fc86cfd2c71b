/*
 * Holds a raw byte array as an IFD entry value of type 7 and moves it to and from a DataStream.
 * Arrays of four bytes or fewer go into the entry's four-byte value field: writeValue pads them
 * there and readValue writes nothing for them. Longer arrays are written separately by readValue,
 * while writeValue only skips to the given offset. writeData reads the bytes back, seeking first
 * to a stored offset when the count is above four.
 */
package com.aspose.tasks.private_.tagvalue;

import com.aspose.tasks.private_.conversion.NumericConverter;
import com.aspose.tasks.private_.io.DataStream;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.imaging.FillFormat;
import com.aspose.tasks.private_.tiff.IfdEntry;

public final class ByteArrayValue extends IfdEntry {

    /**
     * May be null; a null array gives a count of 0, and writeValue then writes four zero bytes.
     */
    private byte[] bytes;

    public ByteArrayValue(int tag) {
        super(tag);
    }

    public byte[] getBytes() {
        return this.bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public long getCount() {
        // Stays 0 for a null array; otherwise it is the array length passed through
        // NumericConverter.convertLong.
        long count = 0;
        if (this.bytes != null) {
            count = NumericConverter.convertLong(this.bytes.length, 9);
        }
        return count;
    }

    @Override
    public int getType() {
        // undefined (raw byte) type
        return 7;
    }

    @Override
    public long getRawValue() {
        long raw = this.getCount();
        // up to 4 bytes are stored inline
        if (NumericConverter.convertLong(raw, 10) <= 4) {
            // Inline data reports 0 here. Example: a 3-byte array gives count 3 and returns 0; a
            // 10-byte array returns 10.
            raw = 0;
        }
        return raw;
    }

    @Override
    public Object getValue() {
        return this.bytes;
    }

    @Override
    public void setValue(Object value) {
        // Null passes this check, so setValue(null) clears the array.
        if (value != null && !NumericConverter.isAssignable(value, byte[].class)) {
            throw new ArgumentException2("Only byte array is supported.");
        }
        this.bytes = NumericConverter.convert(value, byte[].class);
    }

    @Override
    public long readValue(DataStream dataStream) {
        if (dataStream == null) {
            throw new ArgumentNullException2("dataStream");
        }
        long size = 0;
        // Arrays of up to four bytes are written inline by writeValue, so nothing is written here
        // and 0 is returned. A 6-byte array writes its six bytes and returns 6.
        if (this.bytes != null && this.bytes.length > 4) {
            dataStream.writeBytes(this.bytes);
            size = NumericConverter.convertLong(this.bytes.length, 9);
        }
        return size;
    }

    @Override
    protected void writeData(DataStream dataStream, long offset) {
        if (NumericConverter.convertLong(offset, 10) <= 4) {
            // Here offset carries the element count: a count of 3 allocates three bytes and fills
            // them from the current position.
            this.bytes = new byte[(int) NumericConverter.convertLong(offset, 10)];
            dataStream.readBytesInto(this.bytes);
        } else {
            // For larger counts the current position holds a 32-bit offset, which is read before
            // seeking there with origin 0 and reading offset bytes.
            dataStream.seek(NumericConverter.convertInt(Long.valueOf(dataStream.readIntArray(1)[0]), 10), 0);
            this.bytes = dataStream.readBytes(offset);
        }
    }

    @Override
    protected void writeValue(DataStream dataStream, long offset) {
        if (NumericConverter.convertLong(this.getCount(), 10) > 4) {
            dataStream.skipTo(offset);
        } else if (this.bytes != null) {
            dataStream.writeBytes(this.bytes);
            // Zero-pads the field to four bytes: a 3-byte array adds one zero byte, and an empty
            // array adds four.
            dataStream.writeBytes(new byte[4 - this.bytes.length]);
        } else {
            dataStream.writeBytes(new byte[4]);
        }
    }

    @Override
    protected IfdEntry createEmpty() {
        return new ByteArrayValue(this.getTag());
    }

    @Override
    protected void copyTo(IfdEntry entry) {
        // The cast needs entry to be a ByteArrayValue, such as one returned by createEmpty, which
        // keeps this entry's tag.
        final ByteArrayValue ifdEntry = (ByteArrayValue) entry;
        ifdEntry.bytes = FillFormat.copyBytes(this.bytes);
        super.copyTo(entry);
    }
}
