/*
 * Abstract TIFF directory entry that keeps the numeric tag id and leaves type, count, value and
 * payload encoding to subclasses. The static read parses the entry header from a TiffStream, lets
 * TagFactory choose the subclass and then has that subclass read its own data. write emits the
 * same header and passes the payload to writeData. Entries sort by tag through compareTo, and copy
 * builds a new instance of the same subclass and fills it through copyTo.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.tiff;

import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.enums.TiffDataTypes;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.enums.TiffTags;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.factories.TagFactory;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.codecexceptions.ImageFormatException;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.imagingexceptions.ImagingException;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.imagingexceptions.UnsupportedImageException;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.io.TiffStream;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.primitives.ValueConverter;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.runtime.MathUtil;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.tags.UnknownTypeTag;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.text.TextBuilder;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ArrayRef;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.IntConverter;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.SignedLongHelper;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.support.EnumHelper;

public abstract class TiffDataType implements Comparable {
    /**
     * Set by the constructor, then overwritten by read with the id from the stream and by copyTo
     * on copies.
     */
    private int tag;

    protected TiffDataType(int tag) {
        this.tag = tag;
    }

    public abstract long getCount();

    public int getTagId() {
        return this.tag;
    }

    public int getTagValue() {
        return MathUtil.toInt(Integer.valueOf(this.tag), 8);
    }

    public abstract int getType();

    public long getLongValue() {
        return ValueConverter.convert(getRawValue());
    }

    public abstract long getRawValue();

    public abstract Object getValue();

    public abstract void setValue(Object value);

    public boolean hasValues() {
        // True only when the converted count is positive, so an entry with count 0 reports no
        // values.
        return (MathUtil.toLong(Long.valueOf(getCount()), 10) > 0L);
    }

    public static TiffDataType read(TiffStream dataStream) {
        if (dataStream == null)
            throw new ArgumentNullException("dataStream");
        TiffStream dataInput = dataStream;
        TiffDataType dataType = null;
        int tagId = 0;
        try {
            // The header is read in the order tag, data type, count. tagId is declared outside the
            // try so the error message can name it, and it stays 0 if this first read fails.
            tagId = dataInput.readUShort();
            int dataTypeId = dataInput.readUShort();
            long count = dataInput.readUInt();
            dataType = TagFactory.create(dataTypeId, tagId);
            // When TagFactory has no class for this type and tag pair, the next unsigned int is
            // taken as the value offset and stored in an UnknownTypeTag, and the data it points to
            // is not read.
            if (dataType == null) {
                long valueOffset = dataInput.readUInt();
                dataType = new UnknownTypeTag(dataStream, dataTypeId, tagId, count, valueOffset);
            }

            // Puts the id from the stream on the instance, whatever value the factory set.
            dataType.tag = tagId;
            if (!MathUtil.isInstance(dataType, UnknownTypeTag.class))
                dataType.readData(dataStream, count);
        } catch (RuntimeException ex) {
            // Any runtime failure while reading the header or the data is rethrown as
            // ImagingException carrying the tag id and the original message.
            throw new ImagingException(StringUtil.concat(new String[]{"Unable to read values for ", IntConverter.format(MathUtil.toInt(Integer.valueOf(tagId), 8)), " tag. Message : ", ex.getMessage()}));
        }

        return dataType;
    }

    @Override
    public int compareTo(Object obj) {
        if (!MathUtil.isInstance(obj, TiffDataType.class))
            throw new ImageFormatException("Expected TiffDataType type.");
        TiffDataType first = this;
        TiffDataType second = (TiffDataType) obj;
        // Orders entries by ascending tag, so the result is negative when this entry's tag is the
        // smaller one.
        return MathUtil.toInt(Integer.valueOf(first.tag), 8) - MathUtil.toInt(Integer.valueOf(second.tag), 8);
    }

    public TiffDataType copy() {
        // newInstance gives an empty object of the same subclass and copyTo then fills it, so a
        // subclass override of copyTo needs to call this one to keep the tag.
        TiffDataType dataType = newInstance();
        copyTo(dataType);
        return dataType;
    }

    protected abstract void writeData(TiffStream dataStream, long address);

    public void write(TiffStream dataStream, long address) {
        if (dataStream == null)
            throw new ArgumentNullException("dataStream");
        try {
            // Writes the header in the same order that read consumes it, tag, type and count,
            // before writeData adds the payload for the given address. A runtime failure becomes
            // UnsupportedImageException naming the data type.
            dataStream.writeUShort(this.tag);
            dataStream.writeUShort(getType());
            dataStream.writeUInt(getCount());
            writeData(dataStream, address);
        } catch (RuntimeException ex) {
            throw new UnsupportedImageException(StringUtil.concat(new String[]{"Unable to Write values for ", EnumHelper.getName(TiffDataTypes.class, getType()), " Message : ", ex.getMessage()}));
        }
    }

    public abstract long readValue(TiffStream dataStream);

    @Override
    public String toString() {
        String value = null;
        Object data = getValue();
        // Array values print as a brace list: each item except the last is followed by a comma and
        // a space, and the last by the closing brace, e.g. items 1, 2, 3 give {1, 2, 3}. Other
        // non-null values use their own toString, and a null value leaves value null.
        if (MathUtil.isInstance(data, ArrayRef.class)) {
            TextBuilder sb = new TextBuilder();
            sb.appendChar('{');
            ArrayRef values = MathUtil.cast(data, ArrayRef.class);
            for (int i = 0; i < values.getLength(); i++) {
                if (i < values.getLength() - 1) {
                    sb.appendFormat("{0}, ", values.getItem(i));
                } else {
                    sb.append(values.getItem(i));
                    sb.appendChar('}');
                }
            }

            value = sb.toString();
        } else if (getValue() != null) {
            value = getValue().toString();
        }
        return StringUtil.concat(new String[]{"Tag: ", EnumHelper.getName(TiffTags.class, getTagValue()), " Type: ", EnumHelper.getName(TiffDataTypes.class, getType()), " Count: ", SignedLongHelper.toLongString(getCount()), " Value: ", value});
    }

    protected abstract void readData(TiffStream dataStream, long count);

    protected abstract TiffDataType newInstance();

    protected void copyTo(TiffDataType another) {
        another.tag = this.tag;
    }
}
