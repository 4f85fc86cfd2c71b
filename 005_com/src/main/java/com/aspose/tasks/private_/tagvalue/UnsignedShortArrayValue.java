/*
 * Holds unsigned 16-bit values in an int array as a numeric IFD entry of type 3, two bytes per
 * element. Two values fit in the four-byte value field: readValue writes only arrays of three or
 * more and returns their byte size, and writeInline writes smaller arrays padded to four bytes.
 * writeData reads counts of two or fewer in place and larger counts after seeking to the offset
 * stored at the current position.
 */
package com.aspose.tasks.private_.tagvalue;

import com.aspose.tasks.private_.conversion.NumericConverter;
import com.aspose.tasks.private_.io.DataStream;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.imaging.FillFormat;
import com.aspose.tasks.private_.tiff.IfdEntry;

public final class UnsignedShortArrayValue extends NumericValue {

    /**
     * One int per unsigned 16-bit value; sizes here count two bytes per element.
     */
    private int[] values;

    public UnsignedShortArrayValue(int tag) {
        super(tag);
    }

    public int[] getValues() {
        return this.values;
    }

    /**
     * Stores the array as given, skipping the type check and conversion done by setValue.
     */
    public void setValues(int[] values) {
        this.values = values;
    }

    @Override
    public long elementSize() {
        return 2;
    }

    @Override
    public SystemArray asDataArray() {
        return SystemArray.wrap(this.values);
    }

    @Override
    public int getType() {
        // unsigned 16-bit integer type
        return 3;
    }

    @Override
    public Object getValue() {
        return this.values;
    }

    @Override
    public void setValue(Object value) {
        // Null passes the check, so setValue(null) clears the values.
        if (value != null && !NumericConverter.isAssignable(value, int[].class)) {
            throw new ArgumentException2("Only ushort array is supported.");
        }
        this.values = NumericConverter.convert(value, int[].class);
    }

    @Override
    public long readValue(DataStream dataStream) {
        if (dataStream == null) {
            throw new ArgumentNullException2("dataStream");
        }
        long size = 0;
        // Example: four values write 8 bytes and return 8; two or fewer, or null, return 0 and are
        // left to writeInline.
        if (this.values != null && this.values.length > 2) {
            dataStream.writeUnsignedShorts(this.values);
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
            // offset is the element count here: a count of 2 reads two values straight from the
            // value field.
            this.values = dataStream.readUnsignedShorts(offset);
        } else {
            dataStream.seek(NumericConverter.convertInt(Long.valueOf(dataStream.readIntArray(1)[0]), 10), 0);
            // Reads offset values from the position just seeked to.
            this.values = dataStream.readUnsignedShorts(offset);
        }
    }

    @Override
    protected IfdEntry createEmpty() {
        return new UnsignedShortArrayValue(this.getTag());
    }

    @Override
    protected void copyTo(IfdEntry entry) {
        final UnsignedShortArrayValue ifdEntry = (UnsignedShortArrayValue) entry;
        // The cast needs entry to be an UnsignedShortArrayValue, as createEmpty returns.
        ifdEntry.values = FillFormat.copyUnsignedShorts(this.values);
        super.copyTo(entry);
    }

    @Override
    protected void writeInline(DataStream dataStream) {
        dataStream.writeUnsignedShorts(this.values);
        // Pads to four bytes: one value adds two zero bytes, two values add none.
        dataStream.writeBytes(new byte[4 - this.values.length * 2]);
    }
}
