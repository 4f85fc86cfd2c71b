/*
 * Holds a short array as a numeric IFD entry of type 8, two bytes per element. Up to two shorts
 * fit in the four-byte value field, so readValue writes only arrays of three or more and returns
 * their byte size. writeData reads small counts in place and larger ones after seeking to the
 * stored offset. writeInline writes the values and pads them with zero bytes to four.
 */
package com.aspose.tasks.private_.tagvalue;

import com.aspose.tasks.private_.conversion.NumericConverter;
import com.aspose.tasks.private_.io.DataStream;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.imaging.FillFormat;
import com.aspose.tasks.private_.tiff.IfdEntry;

public final class SignedShortArrayValue extends NumericValue {

    private short[] values;

    public SignedShortArrayValue(int tag) {
        super(tag);
    }

    /**
     * Stores the array as given, without the type check and conversion done by setValue.
     */
    public void setValues(short[] values) {
        this.values = values;
    }

    @Override
    public SystemArray asDataArray() {
        return SystemArray.wrap(this.values);
    }

    @Override
    public long elementSize() {
        return 2;
    }

    @Override
    public int getType() {
        // signed 16-bit integer type
        return 8;
    }

    @Override
    public Object getValue() {
        return this.values;
    }

    @Override
    public void setValue(Object value) {
        // Null passes the check, so setValue(null) clears the values.
        if (value != null && !NumericConverter.isAssignable(value, short[].class)) {
            throw new ArgumentException2("Only signed short array is supported.");
        }
        this.values = NumericConverter.convert(value, short[].class);
    }

    @Override
    public long readValue(DataStream dataStream) {
        if (dataStream == null) {
            throw new ArgumentNullException2("dataStream");
        }
        long size = 0;
        // Example: three shorts write 6 bytes and return 6; two or fewer, or null, return 0.
        if (this.values != null && this.values.length > 2) {
            dataStream.writeShorts(this.values);
            size = NumericConverter.convertLong(this.values.length, 9);
            size = NumericConverter.convertLong(NumericConverter.convertLong(size, 10) * 2L, 10);
        }
        return size;
    }

    @Override
    protected void writeData(DataStream dataStream, long offset) {
        // Counts of two or fewer are read in place. Larger counts first seek to the offset stored
        // at the current position.
        if (NumericConverter.convertLong(offset, 10) <= 2) {
            // offset is the element count here: a count of 2 reads two shorts straight from the
            // value field.
            this.values = dataStream.readShorts(offset);
        } else {
            dataStream.seek(NumericConverter.convertInt(Long.valueOf(dataStream.readIntArray(1)[0]), 10), 0);
            // Reads offset shorts starting at the position just seeked to.
            this.values = dataStream.readShorts(offset);
        }
    }

    @Override
    protected IfdEntry createEmpty() {
        return new SignedShortArrayValue(this.getTag());
    }

    @Override
    protected void copyTo(IfdEntry entry) {
        final SignedShortArrayValue ifdEntry = (SignedShortArrayValue) entry;
        // The cast needs entry to be a SignedShortArrayValue, as createEmpty returns.
        ifdEntry.values = FillFormat.copyShorts(this.values);
        super.copyTo(entry);
    }

    @Override
    protected void writeInline(DataStream dataStream) {
        dataStream.writeShorts(this.values);
        // Pads to four bytes: one short adds two zero bytes, two shorts add none.
        dataStream.writeBytes(new byte[4 - this.values.length * 2]);
    }
}
