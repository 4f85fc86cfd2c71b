/*
 * Base type for one TIFF directory entry: an id, a data type, a count and values that subclasses
 * store and serialize. The static read method takes the id, type and count from the stream, asks
 * TagFactoryRegistry for a matching tag class, and falls back to UndefinedTag when none exists. It
 * then lets the tag read its own values. write emits the same three header fields in the same
 * order before delegating to writeValues. Tags sort by id, copy through createEmpty plus copyTo,
 * and print their values as a brace list for array values.
 */
package com.belvovio.signature.internal.c.a.ms.core.tiff.decoder;

import com.belvovio.signature.internal.external.shaded.ms.system.ArgumentNullException;
import com.belvovio.signature.internal.c.a.ms.convert.ArrayConverter;
import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.internal.c.a.ms.convert.IntFormatter;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.c.a.ms.convert.UInt32Parser;
import com.belvovio.signature.internal.external.shaded.ms.system.text.TextBuilder;
import com.belvovio.signature.internal.external.shaded.ms.runtime.TypeConverter;
import com.belvovio.signature.internal.external.shaded.ms.core.graphics.imaging.formats.raster.AlignmentHelper;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.d.exceptions.ExifException;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.d.exceptions.UnsupportedCodecException;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.d.exceptions.nested.CodecOptionException;
import com.belvovio.signature.internal.external.shaded.ms.core.graphics.imaging.formats.raster.fileformats.tiff.enums.TiffDataType;
import com.belvovio.signature.internal.external.shaded.ms.core.graphics.imaging.formats.raster.fileformats.tiff.enums.TiffTagId;
import com.belvovio.signature.internal.external.shaded.ms.core.graphics.imaging.formats.raster.fileformats.tiff.stream.TiffStreamReader;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.factory.TagFactoryRegistry;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.tags.UndefinedTag;

abstract public class TiffTag implements Comparable {
    /**
     * Not final: read overwrites it after the factory creates the tag, and copyTo sets it on
     * copies.
     */
    private int id;

    protected TiffTag(int id) {
        this.id = id;
    }

    abstract public long getCount();

    public int getId() {
        return id;
    }

    public int getTagId() {
        return TypeConverter.castToInt32(id, 8);
    }

    abstract public int getTagType();

    /**
     * Rounds the subclass's raw data size up with AlignmentHelper.ensureWordBoundary.
     */
    public long getAlignedDataSize() {
        return AlignmentHelper.ensureWordBoundary(getDataSize());
    }

    public abstract long getDataSize();

    public abstract Object getValue();

    public abstract void setValue(Object value);

    /**
     * A tag counts as valid only when it holds at least one value; a count of zero makes it
     * invalid.
     */
    public boolean isValid() {
        return TypeConverter.castToUInt32(getCount(), 10) > 0L;
    }

    public static TiffTag read(TiffStreamReader dataStream) {
        // Starts at 0 so the error message has an id even when reading the id itself fails.
        int tagId = 0;

        if (dataStream == null) {
            throw new ArgumentNullException("dataStream");
        }

        TiffStreamReader dataReader = dataStream;

        try {
            // Field order is id, type, count, then values or offset; write emits the same first
            // three fields in the same order.
            tagId = dataReader.readUShort();
            int tagType = dataReader.readUShort();
            long count = dataReader.readULong();

            // Returns null when no tag class is registered for this type and id pair.
            TiffTag tag = TagFactoryRegistry.createTag(tagType, tagId);

            if (tag == null) {
                // For unknown tags only the data offset is read here, and UndefinedTag keeps the
                // stream and offset instead of parsing values.
                long dataOffset = dataReader.readULong();
                tag = new UndefinedTag(dataStream, tagType, tagId, count, dataOffset);
            }

            // Stored again after creation so the tag carries exactly the id read from the stream,
            // whatever the factory set.
            tag.id = tagId;

            // Registered tag types read their own values using the count; UndefinedTag is skipped
            // because its constructor already took what it needs.
            if (!TypeConverter.is(tag, UndefinedTag.class)) {
                tag.readValues(dataStream, count);
            }

            return tag;
        } catch (RuntimeException ex) {
            // Any runtime failure is rethrown as ExifException naming the tag id; the original
            // exception is not attached as a cause, only its message.
            throw new ExifException(Strings.concat(new String[]{
                    "Unable to read values for ",
                    IntFormatter.toString(TypeConverter.castToInt32(Integer.valueOf(tagId), 8)),
                    " tag. Message : ",
                    ex.getMessage()}));
        }
    }

    @Override
    public int compareTo(Object obj) {
        // Orders by id difference, e.g. 256 against 257 gives -1. For ids read as unsigned shorts
        // (0–65535) the subtraction cannot overflow. Comparing with anything that is not a TiffTag
        // throws CodecOptionException.
        if (TypeConverter.is(obj, TiffTag.class)) {
            TiffTag tag2 = (TiffTag) obj;
            return TypeConverter.castToInt32(id, 8) - TypeConverter.castToInt32(tag2.id, 8);
        }

        throw new CodecOptionException("Expected TiffDataType type.");
    }

    /**
     * The base copyTo copies only the id; any values are copied only where a subclass overrides
     * copyTo.
     */
    public TiffTag copy() {
        TiffTag tag = createEmpty();
        copyTo(tag);
        return tag;
    }

    abstract public long readDataSize(TiffStreamReader streamReader);

    protected abstract TiffTag createEmpty();

    protected abstract void readValues(TiffStreamReader streamReader, long dataSize);

    protected void copyTo(TiffTag tiffTagDst) {
        tiffTagDst.id = this.id;
    }

    public void write(TiffStreamReader dataStream, long tileOrStripX) {
        if (dataStream == null) {
            throw new ArgumentNullException("dataStream");
        }

        try {
            // The header goes out as id, type and count, and writeValues then writes the data,
            // receiving tileOrStripX unchanged.
            dataStream.writeUShort(id);
            dataStream.writeUShort(getTagType());
            dataStream.writeULong(getCount());

            writeValues(dataStream, tileOrStripX);
        } catch (RuntimeException ex) {
            // The message names the data type, not the tag id, and keeps only the original
            // exception's message.
            throw new UnsupportedCodecException(Strings.concat(new String[]{
                    "Unable to Write values for ",
                    EnumBase.getName(TiffDataType.class, getTagType()),
                    " Message : ",
                    ex.getMessage()}));
        }
    }

    @Override
    public String toString() {
        String strValue = null;
        Object value = getValue();

        // Array values print as a brace list, e.g. values 1, 2, 3 give "{1, 2, 3}", with the
        // closing brace added after the last element.
        if (TypeConverter.is(value, ArrayConverter.class)) {
            TextBuilder strBuilder = new TextBuilder();
            strBuilder.appendChar('{');
            ArrayConverter array = TypeConverter.as(value, ArrayConverter.class);

            for (int i = 0; i < array.getLength(); i++) {
                if (i < array.getLength() - 1) {
                    strBuilder.appendFormat("{0}, ", array.getValue(i));
                } else {
                    strBuilder.append(array.getValue(i));
                    strBuilder.appendChar('}');
                }
            }
            strValue = strBuilder.toString();
        } else {
            // A null value leaves strValue null, which is then passed to Strings.concat as the
            // value part.
            if (getValue() != null) {
                strValue = getValue().toString();
            }
        }

        return Strings.concat(new String[]{
                "Tag: ",
                EnumBase.getName(TiffTagId.class, getTagId()),
                " Type: ",
                EnumBase.getName(TiffDataType.class, getTagType()),
                " Count: ",
                UInt32Parser.toString(getCount()),
                " Value: ",
                strValue});
    }

    protected abstract void writeValues(TiffStreamReader dataWriter, long tileOrStripX);
}
