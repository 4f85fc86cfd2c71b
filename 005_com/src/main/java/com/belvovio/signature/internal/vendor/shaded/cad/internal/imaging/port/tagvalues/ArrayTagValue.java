/*
 * Base for TIFF tag values backed by an array. Subclasses supply the buffer, the element size and
 * the inline writer. This class derives the element count and byte size, and chooses between
 * writing an offset and writing the value inline.
 */
package com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.tagvalues;

import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.operators.MathUtil;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.streams.DataStream;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ArrayRef;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.tiff.TiffDataType;

public abstract class ArrayTagValue extends TiffDataType {
    public abstract long getElementSize();

    public abstract ArrayRef getBuffer();

    @Override
    public final long getCount() {
        long result = 0;
        if (getBuffer() != null) {
            // The count is the number of array elements, or zero when there is no buffer.
            result = MathUtil.toLong(getBuffer().getLength(), 9);
        }

        return result;
    }

    @Override
    public final long getRawValue() {
        // The total byte size is element size times count, and 4 bytes or less gives 0, meaning
        // the value fits inline. For example, 3 doubles give 8*3=24, returned as 24, while 2 bytes
        // give 2, returned as 0.
        long count =
                MathUtil.toLong(
                        MathUtil.toLong(getElementSize(), 10) * MathUtil.toLong(getCount(), 10),
                        10);
        return MathUtil.toLong(count, 10) <= 4 ? 0 : count;
    }

    protected ArrayTagValue(int tagValue) {
        super(tagValue);
    }

    /**
     * Out-of-line data is written elsewhere, so only its offset goes here. With no buffer, 4 zero bytes
     * still fill the inline field.
     */
    @Override
    protected final void writeData(DataStream dataStream, long dataOffset) {
        if (MathUtil.toLong(getRawValue(), 10) > 0) {
            dataStream.writeInt((int) dataOffset);
        } else if (getBuffer() == null) {
            dataStream.writeInt(0);
        } else {
            writeValue(dataStream);
        }
    }

    protected abstract void writeValue(DataStream dataStream);
}
