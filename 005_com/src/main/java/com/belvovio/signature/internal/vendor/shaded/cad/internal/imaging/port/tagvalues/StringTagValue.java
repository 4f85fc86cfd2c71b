/*
 * TIFF tag value (type code 2) holding a string, encoded as Latin1 plus a terminating zero byte,
 * with getCount giving that byte total. Up to 4 bytes are written inline by writeData, padded to
 * 4. Longer text is written out of line by readValue, while writeData writes only its offset.
 * readData reverses this and drops the final byte.
 */
package com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.tagvalues;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.operators.MathUtil;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.streams.DataStream;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.text.Encodings;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.tiff.TiffDataType;

public final class StringTagValue extends TiffDataType {
    private String text;

    public StringTagValue(int tagValue) {
        super(tagValue);
    }

    public String getText() {
        return text;
    }

    @Override
    public long getCount() {
        // Null text counts as 1, for the terminator alone; "abc" gives 4 and "abcd" gives 5.
        long count = 1;
        if (text != null) {
            // the text bytes plus the terminating zero byte
            count =
                    MathUtil.toLong(
                            MathUtil.toLong(count, 10)
                                    + MathUtil.toLong(
                                    MathUtil.toLong(Encodings.getEncoding("Latin1").getByteCount(this.text), 9), 10),
                            10);
        }

        return count;
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public long getRawValue() {
        long count = getCount();
        // Same inline rule as the array tag values: "abc" (count 4) gives 0, and "abcd" (count 5)
        // gives 5.
        return MathUtil.toLong(count, 10) <= 4 ? 0 : count;
    }

    @Override
    public Object getValue() {
        return this.text;
    }

    @Override
    public void setValue(Object value) {
        if (value != null && !MathUtil.isInstance(value, String.class)) {
            throw new ArgumentException2("Only string is supported.");
        }

        this.text = MathUtil.cast(value, String.class);
    }

    @Override
    protected void readData(DataStream dataStream, long dataOffset) {
        byte[] rawValue;
        // Here dataOffset acts as the byte size of the value. Above 4, the value is read out of
        // line; otherwise the 4-byte inline field is always read whole.
        if (MathUtil.toLong(dataOffset, 10) > 4) {
            dataStream.seek(MathUtil.toOffset(dataStream.position(), 10), 0);
            rawValue = dataStream.readBytes(dataOffset);
        } else {
            rawValue = new byte[4];
            dataStream.readFully(rawValue);
        }

        if (rawValue != null) {
            // drop the terminating zero byte
            int index = MathUtil.toInt(dataOffset, 10) - 1;
            if (index >= 0) {
                this.text = Encodings.getEncoding("Latin1").getString(rawValue, 0, index);
            }
        }
    }

    @Override
    public long readValue(DataStream dataStream) {
        if (dataStream == null) {
            throw new ArgumentNullException2("dataStream");
        }

        long result = 0;
        // Only text longer than 4 bytes is written here; shorter text goes inline through
        // writeData, and this returns 0.
        if (MathUtil.toLong(getCount(), 10) > 4) {
            result = writeText(dataStream);
        }

        return result;
    }

    @Override
    protected void writeData(DataStream dataStream, long dataOffset) {
        // This uses the same condition as readValue, so each string is written exactly once: here
        // inline, or there out of line.
        if (MathUtil.toLong(getCount(), 10) > 4) {
            dataStream.writeInt((int) dataOffset);
        } else {
            writeText(dataStream);
        }
    }

    @Override
    protected TiffDataType newInstance() {
        return new StringTagValue(getTagValue());
    }

    /**
     * Copies this value's data into the given copy.
     *
     * @param tiffDataType Target copy.
     */
    @Override
    protected void copyTo(TiffDataType tiffDataType) {
        ((StringTagValue) tiffDataType).text = this.text;

        super.copyTo(tiffDataType);
    }

    private long writeText(DataStream dataStream) {
        long result;
        if (this.text != null) {
            byte[] buffer = Encodings.getEncoding("Latin1").getBytes(this.text);
            dataStream.write(buffer);

            // pad with zeros: at least one terminating byte, up to 4 bytes in total
            int zeros = MathUtils.max(1, 4 - buffer.length);
            // Padding always adds at least one zero terminator and fills short text to 4 bytes.
            // "ab" gets 2 zeros for 4 bytes, and "abcdef" gets 1 zero for 7 bytes, matching
            // getCount.
            dataStream.write(new byte[zeros]);

            result =
                    MathUtil.toLong(
                            MathUtil.toLong(MathUtil.toLong(buffer.length, 9), 10)
                                    + MathUtil.toLong(MathUtil.toLong(zeros, 9), 10),
                            10);
        } else {
            // Null text writes 4 zero bytes, a full inline field, and reports 4.
            dataStream.write(new byte[4]);
            result = 4;
        }

        return result;
    }
}
