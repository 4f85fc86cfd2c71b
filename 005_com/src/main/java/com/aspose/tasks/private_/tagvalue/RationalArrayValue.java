/*
 * Holds an array of IntegerRational values as a numeric IFD entry of type 10, at 8 bytes per
 * element. Since even one element exceeds the four-byte value field, the data is always stored out
 * of line. readValue writes the array to the stream and returns its byte size, writeData seeks to
 * the stored offset before reading, and writeInline throws. A null or empty array is still written
 * as one default IntegerRational.
 */
package com.aspose.tasks.private_.tagvalue;

import com.aspose.tasks.private_.io.DataStream;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.NotImplementedException;
import com.aspose.tasks.private_.conversion.NumericConverter;
import com.aspose.tasks.private_.tiff.IfdEntry;
import com.aspose.tasks.private_.tiff.IntegerRational;

public final class RationalArrayValue extends NumericValue {

    /**
     * Null is allowed; readValue and copyRationals each handle it.
     */
    private IntegerRational[] rationals;

    public RationalArrayValue(int tag) {
        super(tag);
    }

    @Override
    public SystemArray asDataArray() {
        return SystemArray.wrap(this.rationals);
    }

    @Override
    public long elementSize() {
        return 8;
    }

    @Override
    public int getType() {
        // signed rational type
        return 10;
    }

    @Override
    public Object getValue() {
        return this.rationals;
    }

    @Override
    public void setValue(Object value) {
        if (value != null && !NumericConverter.isAssignable(value, IntegerRational[].class)) {
            throw new ArgumentException2("Only TiffSRational array is supported.");
        }
        this.rationals = NumericConverter.convert(value, IntegerRational[].class);
    }

    @Override
    public long readValue(DataStream dataStream) {
        if (dataStream == null) {
            throw new ArgumentNullException2("dataStream");
        }
        IntegerRational[] rationals = this.rationals;
        if (this.rationals == null || this.rationals.length == 0) {
            // An empty value is still written as one element, so the size returned is 8 rather
            // than 0.
            rationals = new IntegerRational[]{new IntegerRational()};
        }
        dataStream.writeRationals(rationals);
        long size = NumericConverter.convertLong(rationals.length, 9);
        // Byte size is the element count times 8: three rationals give 24.
        size = NumericConverter.convertLong(NumericConverter.convertLong(size, 10) * 8L, 10);
        return size;
    }

    @Override
    protected void writeData(DataStream dataStream, long offset) {
        // Always seeks to the offset stored in the value field, because rationals are never stored
        // inline. The parameter is the value count, not an offset.
        dataStream.seek(NumericConverter.convertInt(Long.valueOf(dataStream.readIntArray(1)[0]), 10), 0);
        // The count in offset decides how many rationals are read from the seeked position.
        this.rationals = dataStream.readRationals(offset);
    }

    @Override
    protected IfdEntry createEmpty() {
        return new RationalArrayValue(this.getTag());
    }

    @Override
    protected void copyTo(IfdEntry entry) {
        final RationalArrayValue ifdEntry = (RationalArrayValue) entry;
        ifdEntry.rationals = copyRationals(this.rationals);
        super.copyTo(entry);
    }

    @Override
    protected void writeInline(DataStream dataStream) {
        // Eight bytes per element never fits the four-byte field, so inline writing is refused.
        throw new NotImplementedException("The tag value cannot fit 4 bytes.");
    }

    private static IntegerRational[] copyRationals(IntegerRational[] source) {
        // A null source yields null rather than an empty array.
        IntegerRational[] copy = null;
        if (source != null) {
            copy = new IntegerRational[source.length];
            // Copies element references into a new array, so the array is new but each
            // IntegerRational object is shared with the source.
            for (long i = 0; NumericConverter.convertLong(i, 10) < source.length; ++i) {
                copy[(int) i] = source[(int) i];
            }
        }
        return copy;
    }
}
