/*
 * TIFF tag value holding a byte array, with element size 1 and type code 1. Data of up to 4 bytes
 * goes inline through writeValue, padded with zeros. Longer data goes out of line: readValue
 * writes the whole array and returns its length, and the base writeData writes only the offset.
 */
package com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.tagvalues;

import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.collections.ArrayHelper;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.operators.MathUtil;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.streams.DataStream;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ArrayRef;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.tiff.TiffDataType;

public final class ByteArrayTagValue extends ArrayTagValue {
    private byte[] data;

    public ByteArrayTagValue(int tagValue) {
        super(tagValue);
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    @Override
    public ArrayRef getBuffer() {
        return ArrayRef.of(data);
    }

    @Override
    public long getElementSize() {
        return 1;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public Object getValue() {
        return data;
    }

    @Override
    public void setValue(Object value) {
        // Null is accepted and clears the data; any value that is not a byte array is rejected.
        if (value != null && !MathUtil.isInstance(value, byte[].class)) {
            throw new ArgumentException2("Only byte array is supported.");
        }

        this.data = MathUtil.cast(value, byte[].class);
    }

    @Override
    public long readValue(DataStream dataStream) {
        if (dataStream == null) {
            throw new ArgumentNullException2("dataStream");
        }

        long result = 0;
        if (this.data != null) {
            // values of up to 4 bytes are stored inline and are not written here
            if (this.data.length > 4) {
                dataStream.write(this.data);
                // Returns the number of bytes written, for example 10 for a 10-byte array, and 0
                // when nothing was written.
                result = MathUtil.toLong(this.data.length, 9);
            }
        }

        return result;
    }

    @Override
    protected void readData(DataStream dataStream, long dataSize) {
        // Sizes of 4 or less are read from the current position into an array of exactly that
        // size. Larger sizes read dataSize bytes after the seek.
        if (MathUtil.toLong(dataSize, 10) <= 4) {
            // get the memory from heap and read it from stream
            this.data = new byte[(int) MathUtil.toLong(dataSize, 10)];
            dataStream.readFully(this.data);
        } else {
            dataStream.seek(MathUtil.toOffset(dataStream.position(), 10), 0);
            this.data = dataStream.readBytes(dataSize);
        }
    }

    @Override
    protected TiffDataType newInstance() {
        return new ByteArrayTagValue(getTagValue());
    }

    /**
     * Copies this value's data into the given copy.
     *
     * @param tiffDataType Target copy.
     */
    @Override
    protected void copyTo(TiffDataType tiffDataType) {
        ((ByteArrayTagValue) tiffDataType).data = ArrayHelper.copy(this.data);

        super.copyTo(tiffDataType);
    }

    @Override
    protected void writeValue(DataStream dataStream) {
        // writeData calls this only after the raw value is 0, meaning at most 4 bytes, so 4 -
        // length is not negative there. For example, 3 bytes get 1 zero byte to fill the 4-byte
        // field.
        dataStream.write(this.data);
        dataStream.write(new byte[4 - this.data.length]);
    }
}
