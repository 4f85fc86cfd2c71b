/*
 * Holds an int array as a numeric IFD entry of type 9, four bytes per element. A single value fits
 * in the four-byte value field, so readValue writes nothing and returns 0 unless there are at
 * least two values. Longer arrays are written by readValue and read back by writeData from the
 * offset stored at the current position. writeInline writes the values and zero-pads them to four
 * bytes.
 */
package com.aspose.tasks.private_.tagvalue;

import com.aspose.tasks.private_.conversion.NumericConverter;
import com.aspose.tasks.private_.io.DataStream;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.imaging.FillFormat;
import com.aspose.tasks.private_.tiff.IfdEntry;

public final class SignedIntArrayValue extends NumericValue {

    /**
     * May be null; readValue then writes nothing and returns 0.
     */
    private int[] values;

    public SignedIntArrayValue(int tag) {
        super(tag);
    }

    @Override
    public SystemArray asDataArray() {
        return SystemArray.wrap(this.values);
    }

    @Override
    public long elementSize() {
        return 4;
    }

    @Override
    public int getType() {
        // signed 32-bit integer type
        return 9;
    }

    @Override
    public Object getValue() {
        return this.values;
    }

    @Override
    public void setValue(Object value) {
        // Null passes the check, so setValue(null) clears the values.
        if (value != null && !NumericConverter.isAssignable(value, int[].class)) {
            throw new ArgumentException2("Only signed integer array is supported.");
        }
        this.values = NumericConverter.convert(value, int[].class);
    }

    @Override
    public long readValue(DataStream dataStream) {
        if (dataStream == null) {
            throw new ArgumentNullException2("dataStream");
        }
        long size = 0;
        // Example: three values write 12 bytes and return 12; one value, an empty array or null
        // returns 0.
        if (this.values != null && this.values.length > 1) {
            dataStream.writeInts(this.values);
            size = NumericConverter.convertLong(this.values.length, 9);
            size = NumericConverter.convertLong(NumericConverter.convertLong(size, 10) * 4L, 10);
        }
        return size;
    }

    @Override
    protected void writeData(DataStream dataStream, long offset) {
        // A count of one is read as a single int from the current position. Any other count first
        // seeks to the offset stored at the current position.
        if (NumericConverter.convertLong(Long.valueOf(offset), 10) == 1) {
            // Reads one int directly from the value field.
            this.values = dataStream.readIntArray(1);
        } else {
            dataStream.seek(NumericConverter.convertInt(Long.valueOf(dataStream.readIntArray(1)[0]), 10), 0);
            // offset is used as the element count here, so a count of 5 reads five ints from the
            // seeked position.
            this.values = dataStream.readInts(offset);
        }
    }

    @Override
    protected IfdEntry createEmpty() {
        return new SignedIntArrayValue(this.getTag());
    }

    @Override
    protected void copyTo(IfdEntry entry) {
        final SignedIntArrayValue ifdEntry = (SignedIntArrayValue) entry;
        // The cast needs entry to be a SignedIntArrayValue, as createEmpty returns.
        ifdEntry.values = FillFormat.copyInts(this.values);
        super.copyTo(entry);
    }

    @Override
    protected void writeInline(DataStream dataStream) {
        dataStream.writeInts(this.values);
        // Pads the field to four bytes: one value adds no padding and an empty array adds four
        // zero bytes.
        dataStream.writeBytes(new byte[4 - this.values.length * 4]);
    }
}
