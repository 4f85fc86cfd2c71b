/*
 * TIFF tag value holding a double array, with type code 12 and 8-byte elements. Any non-empty
 * array is at least 8 bytes, so the base writeData writes an offset to it. readValue writes the
 * doubles out of line and returns their byte size.
 */
package com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.tagvalues;

import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.collections.ArrayHelper;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.NotImplementedException;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.operators.MathUtil;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.streams.DataStream;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ArrayRef;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.tiff.TiffDataType;

/**
 * TIFF data type implementation for array of double.
 */
public final class DoubleArrayTagValue extends ArrayTagValue {
    private double[] values;

    public DoubleArrayTagValue(int tagValue) {
        super(tagValue);
    }

    @Override
    public ArrayRef getBuffer() {
        return ArrayRef.of(this.values);
    }

    @Override
    public int getType() {
        return 12;
    }

    @Override
    public long getElementSize() {
        return 8;
    }

    @Override
    public Object getValue() {
        return values;
    }

    @Override
    public void setValue(Object value) {
        // Null is accepted; any value that is not a double array is rejected.
        if (value != null && !MathUtil.isInstance(value, double[].class)) {
            throw new ArgumentException2("Only double array is supported.");
        }

        this.values = MathUtil.cast(value, double[].class);
    }

    @Override
    public long readValue(DataStream dataStream) {
        if (dataStream == null) {
            throw new ArgumentNullException2("dataStream");
        }

        double[] buffer = this.values;
        // write a single zero when there are no values
        if (this.values == null || this.values.length == 0) {
            // With null or empty values, one zero double is written, so the method writes and
            // reports 8 bytes rather than nothing.
            buffer = new double[]{0};
        }

        dataStream.write(buffer);
        // The byte size is element count times 8; for example, 3 values give 24.
        return MathUtil.toLong(
                MathUtil.toLong(MathUtil.toLong(buffer.length, 9), 10) * 8, 10);
    }

    @Override
    protected void readData(DataStream dataStream, long dataSize) {
        dataStream.seek(MathUtil.toOffset(dataStream.position(), 10), 0);
        this.values = dataStream.readDoubles(dataSize);
    }

    @Override
    protected TiffDataType newInstance() {
        return new DoubleArrayTagValue(getTagValue());
    }

    /**
     * Copies this value's data into the given copy.
     *
     * @param tiffDataType Target copy.
     */
    @Override
    protected void copyTo(TiffDataType tiffDataType) {
        ((DoubleArrayTagValue) tiffDataType).values = ArrayHelper.copy(this.values);

        super.copyTo(tiffDataType);
    }

    @Override
    protected void writeValue(DataStream dataStream) {
        // The base writeData reaches this only for values of at most 4 bytes, which a non-empty
        // double array never is.
        throw new NotImplementedException("The tag value cannot fit 4 bytes.");
    }
}
