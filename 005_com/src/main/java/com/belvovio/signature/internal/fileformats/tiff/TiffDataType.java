package com.belvovio.signature.internal.fileformats.tiff;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreStreamException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageIndexException;
import com.belvovio.signature.internal.core.api.imaging.fileformats.tiff.enums.TiffTagTypes;
import com.belvovio.signature.internal.core.api.imaging.fileformats.tiff.enums.TiffTags;
import com.belvovio.signature.internal.imaging.fileformats.tiff.filemanagement.TiffDataReader;
import com.belvovio.signature.internal.imaging.fileformats.tiff.filemanagement.TiffDataWriter;
import com.belvovio.signature.internal.fileformats.tiff.instancefactory.TagCreator;
import com.belvovio.signature.internal.core.api.imaging.fileformats.tiff.tifftagtypes.UnknownTagType;
import com.belvovio.signature.internal.core.api.imaging.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.i.internal.bytes.GeometryUtil;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.core.api.imaging.internal.environment.NumberFormatter;
import com.belvovio.signature.internal.core.api.imaging.internal.environment.StringHelper;
import com.belvovio.signature.internal.core.api.imaging.internal.text.CharBuffer2;
import com.belvovio.signature.internal.core.api.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.core.api.imaging.system.EnumHelper;

/**
 * Represents abstract class defining TIFF field data.
 */
public abstract class TiffDataType implements Comparable {
    /**
     * Initializes a new instance of the {@link TiffDataType} class.
     *
     * @param id Field identifier.
     */
    protected TiffDataType(int id) {
        typeId = id;
    }

    /**
     * Gets amount of elements in field data.
     *
     * @return the count
     */
    public abstract long getCount();

    /**
     * Gets field identifier.
     *
     * @return the id
     */
    public int getId() {
        return typeId;
    }

    /**
     * Gets tag identifier.
     *
     * @return the tag identifier
     */
    public int getTagId() {
        // The tag identifier is derived from the same stored value that getId returns.
        return (int) TypeHelper.castToInt(typeId, 8);
    }

    /**
     * Gets type of field data.
     *
     * @return the tag type
     */
    public abstract int getTagType();

    /**
     * Gets aligned length of field data.
     *
     * @return the aligned data size
     */
    public long getAlignedDataSize() {
        return GeometryUtil.alignUp4(getDataSize());
    }

    /**
     * Gets length of field data.
     *
     * @return the data size
     */
    public abstract long getDataSize();

    /**
     * Gets field data.
     *
     * @return the value
     */
    public abstract Object getValue();

    /**
     * Sets field data.
     *
     * @param value New field data.
     */
    public abstract void setValue(Object value);

    /**
     * Gets field validity flag.
     *
     * @return <c>true</c> if this instanse is valid; otherwise, <c>false</c>.
     */
    public boolean isValid() {
        // A field with zero elements is reported as invalid.
        return TypeHelper.castToLong(getCount(), 10) > 0;
    }

    /**
     * Reads field of TIFF file.
     *
     * @param dataStream <see cref="TiffDataReader"></> from which field data is read.
     * @param offset     Position of field data.
     * @return Instance of the <see cref="TiffDataType"></> class.
     */
    static public TiffDataType readEntry(TiffDataReader dataStream, long offset) {
        if (dataStream == null) {
            throw new ArgumentNullException2("dataStream");
        }

        // A TIFF directory entry is 12 bytes: tag and type as two 16-bit values, a 32-bit count,
        // then a 32-bit value-or-offset field. For an entry at 8, the count is at 12 and the value
        // field at 16.
        final int[] types = dataStream.readUShortArray(offset, 2);
        offset += 4;
        final int tagId = types[0];
        final int tagType = types[1];
        long tagCount = dataStream.readULong(offset);
        offset += 4;
        TiffDataType tiffTag = TagCreator.createTag(tagType, tagId);

        // If no tag type is known, the value field is read as an offset, and the unknown tag is
        // built from it without a readValue call.
        if (tiffTag == null) {
            long tagDataUIOffset = dataStream.readULong(offset);
            tiffTag = new UnknownTagType(dataStream, tagType, tagId, tagCount, tagDataUIOffset);
        }

        // The identifier read from the entry is set on every tag, overriding whatever the factory
        // assigned.
        tiffTag.typeId = tagId;
        if (!TypeHelper.is(tiffTag, UnknownTagType.class)) {
            tiffTag.readValue(dataStream, offset, TypeHelper.unboxToLong(tagCount, 10));
        }

        return tiffTag;
    }

    /**
     * Compares this instance with specified object.
     *
     * @param other Object for comparison.
     * @return Result of comparison.
     * @throws ImageIndexException Wrong type of {@code other} object. {@link TiffDataType} object expected.
     */
    public int compareTypes(TiffDataType other) {
        if (!TypeHelper.is(other, TiffDataType.class)) {
            throw new ImageIndexException("Expected TiffDataType type.");
        }

        // Fields sort by identifier in ascending order, which is the order TIFF keeps directory
        // entries in.
        return (int) (TypeHelper.castToInt(typeId, 8) - TypeHelper.castToInt(other.typeId, 8));
    }

    /**
     * Gets unique identifier of instance in integer form.
     *
     * @return Identifier number.
     */
    @Override
    public int hashCode() {
        // Hashing uses only the identifier, matching equals. Two fields with the same id but
        // different data count as equal, so a hash set keeps one field per id.
        return typeId;
    }

    /**
     * Determines whether the specified object and this field are equal.
     *
     * @param o Object to compare.
     * @return <code>true</code> if the objects are equal; otherwise, <code>false</code>.
     */
    @Override
    public boolean equals(Object o) {
        if (!TypeHelper.is(o, TiffDataType.class)) {
            throw new ImageIndexException("Expected TiffDataType type.");
        }

        final TiffDataType other = (TiffDataType) o;
        return typeId == other.typeId;
    }

    /**
     * Creates copy of this field.
     *
     * @return the tiff data type
     */
    public TiffDataType duplicate() {
        // The base copyTo carries over only the identifier. Subclass data is copied only if an
        // override of copyTo copies it.
        final TiffDataType data = createEmpty();
        copyTo(data);
        return data;
    }

    /**
     * Writes field value into TIFF stream.
     *
     * @param dataStream the data stream
     * @param offset     the offset
     */
    public void write(TiffDataWriter dataStream, long offset) {
        if (dataStream == null) {
            throw new ArgumentNullException2("dataStream");
        }

        try {
            // This follows the entry layout: id, type, count, then the value or its offset.
            // Subclasses write the last part.
            dataStream.writeUShort(typeId);
            dataStream.writeUShort(getTagType());
            dataStream.writeULong(getCount());
            writeValue(dataStream, offset);

        } catch (RuntimeException ex) {
            // Any runtime exception while writing is wrapped in CoreStreamException. Only the
            // original message is kept, together with the name of the tag type.
            throw new CoreStreamException(StringHelper.concat(new String[] { "Unable to Write values for ",
                    EnumHelper.getName(TiffTagTypes.class, getTagType()),
                    " Message : ",
                    ex.getMessage()
            }));
        }
    }

    /**
     * Writes field data into TIFF stream.
     *
     * @param dataStream The data stream.
     * @return Position of the stream.
     */
    abstract public long writeData(TiffDataWriter dataStream);

    @Override
    public String toString() {
        String value = null;
        final Object v = getValue();
        if (TypeHelper.is(v, ArrayFactory.class)) {
            final CharBuffer2 sb = new CharBuffer2();
            sb.appendChar('{');

            final ArrayFactory array = TypeHelper.as(v, ArrayFactory.class);
            // Array values are printed as "{a, b, c}", with the closing brace added after the last
            // element.
            for (int i = 0; i < array.getLength(); i++) {
                if (i < array.getLength() - 1) {
                    sb.appendFormat("{0}, ", array.getValue(i));
                } else {
                    sb.append(array.getValue(i));
                    sb.appendChar('}');
                }
            }

            value = sb.toString();
        } else if (getValue() != null) {
            value = getValue().toString();
        }

        return StringHelper.concat(new String[]{"Tag: ",
                EnumHelper.getName(TiffTags.class, getTagId()),
                " Type: ",
                EnumHelper.getName(TiffTagTypes.class, getTagType()),
                " Count: ",
                NumberFormatter.format(getCount()),
                " Value: ",
                value});
    }

    /**
     * Reads value of field.
     *
     * @param dataStream Data stream.
     * @param offset     Position of field.
     * @param count      Amount of elements.
     */
    abstract protected void readValue(TiffDataReader dataStream, long offset, long count);

    /**
     * Writes field value into TIFF stream.
     *
     * @param dataStream the data stream
     * @param offset     the offset
     */
    protected abstract void writeValue(TiffDataWriter dataStream, long offset);

    /**
     * Copies the field identifier to the given object.
     *
     * @param o the target
     */
    protected void copyTo(TiffDataType o) {
        o.typeId = typeId;
    }

    /**
     * Creates empty field data.
     *
     * @return the tiff data type
     */
    protected abstract TiffDataType createEmpty();

    @Override
    public int compareTo(Object o) {
        return compareTypes((TiffDataType) o);
    }

    /**
     * The Field identifier.
     */
    private int typeId;
}
