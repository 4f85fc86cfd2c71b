/*
 * Models one entry of a TIFF image file directory: a numeric tag, a data type, a value count and
 * the value itself. Subclasses supply the type, how the value is read, written and copied, and an
 * empty instance. read decodes the fixed tag, type and count header and asks a factory for a
 * matching subclass, which then reads its own data. write emits the same header and hands the
 * value to the subclass. Entries order by tag, and copy builds a fresh instance through
 * createEmpty followed by copyTo.
 */
package com.aspose.tasks.private_.tiff;

import com.aspose.tasks.private_.errors.LimitError;
import com.aspose.tasks.private_.streamerrors.SeekError;
import com.aspose.tasks.private_.enums.DataType;
import com.aspose.tasks.private_.enums.TiffTag;
import com.aspose.tasks.private_.binary.DataStream;
import com.aspose.tasks.private_.tagvalue.UnreadableValue;
import com.aspose.tasks.private_.conversion.NumericConverter;
import com.aspose.tasks.private_.tagfactory.TagValueFactories;
import com.aspose.tasks.private_.decimal.ArrayWrapper;
import com.aspose.tasks.private_.decimal.EnumBase;
import com.aspose.tasks.private_.decimal.LongHelper;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.imaging.AlignmentHelper;
import com.aspose.tasks.private_.encoding.TextBuilder;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;

public abstract class IfdEntry implements Comparable {
    protected IfdEntry(int tag) {
        this.tag = tag;
    }

    /**
     * Raw tag number; in read it is overwritten on the factory-made instance with the value taken
     * from the stream.
     */
    private int tag;

    public int getRawTag() {
        return tag;
    }

    public int getTag() {
        return NumericConverter.castToInt(tag, 8);
    }

    public abstract int getType();

    public abstract long getCount();

    public abstract Object getValue();

    public abstract long getRawValue();

    public abstract void setValue(Object value);

    public long getUnsignedValue() {
        return AlignmentHelper.alignToFourBytes(getRawValue());
    }

    public boolean hasCount() {
        return NumericConverter.castToLong(getCount(), 10) > 0;
    }

    /**
     * Consumes two unsigned shorts for tag and type, then an unsigned int for count. If the
     * factory knows no class for the type and tag, the next unsigned int is read as an offset
     * marker and the entry becomes an UnreadableValue. That entry is returned without calling
     * readData, while every other entry reads its own value field through readData.
     */
    public static IfdEntry read(DataStream dataStream) {
        if (dataStream == null) {
            throw new ArgumentNullException2("dataStream");
        }

        int tag = dataStream.readUnsignedShort();
        int type = dataStream.readUnsignedShort();
        long count = dataStream.readUnsignedInt();
        IfdEntry entry = TagValueFactories.create(type, tag);
        if (entry == null) {
            long offsetMarker = dataStream.readUnsignedInt();
            entry = new UnreadableValue(dataStream, type, tag, count, offsetMarker);
        }
        // The tag read from the stream replaces whatever tag the factory gave the instance.
        entry.tag = tag;
        if (!NumericConverter.isInstanceOf(entry, UnreadableValue.class)) {
            entry.readData(dataStream, count);
        }
        return entry;
    }

    public void write(DataStream dataStream, long base) {
        if (dataStream == null) {
            throw new ArgumentNullException2("dataStream");
        }

        // Any runtime failure in the header or value writes is rethrown as LimitError, carrying
        // the type name and the original message text.
        try {
            dataStream.writeUnsignedShort(tag);
            dataStream.writeUnsignedShort(getType());
            dataStream.writeUnsignedInt(getCount());
            writeValue(dataStream, base);
        } catch (RuntimeException ex) {
            throw new LimitError(StringHelper.concatStrings("Unable to Write values for ",
                    com.aspose.tasks.private_.decimal.EnumBase.getName(DataType.class, getType()), " Message : ",
                    ex.getMessage()));
        }
    }

    public abstract long readValue(DataStream dataStream);

    @Override
    public int compareTo(Object obj) {
        if (!(NumericConverter.isInstanceOf(obj, IfdEntry.class))) {
            throw new SeekError("Expected TiffDataType type.");
        }

        IfdEntry right = (IfdEntry) obj;
        // Orders entries by ascending tag; comparing with anything that is not an IfdEntry throws
        // SeekError.
        return NumericConverter.castToInt(tag, 8) - NumericConverter.castToInt(right.tag, 8);
    }

    public IfdEntry copy() {
        IfdEntry newCopy = createEmpty();
        copyTo(newCopy);
        return newCopy;
    }

    protected abstract void readData(DataStream dataStream, long count);

    protected abstract void writeValue(DataStream dataStream, long base);

    /**
     * The base class copies only the tag; subclasses extend this so their values are carried over
     * too.
     */
    protected void copyTo(IfdEntry target) {
        target.tag = this.tag;
    }

    protected abstract IfdEntry createEmpty();

    @Override
    public String toString() {
        String output = null;
        Object value = getValue();
        // Array values print as a braced, comma-separated list, so the values 1, 2 and 3 give {1,
        // 2, 3}. An empty array produces an empty string without braces, and a null value leaves
        // output null.
        if (NumericConverter.isInstanceOf(value, ArrayWrapper.class)) {
            TextBuilder builder = new TextBuilder();
            builder.appendChar('{');
            ArrayWrapper array = NumericConverter.castTo(value, ArrayWrapper.class);
            for (int i = 0; i < array.getLength(); i++) {
                if (i < array.getLength() - 1) {
                    builder.appendFormat("{0}, ", array.getValue(i));
                } else {
                    builder.append(array.getValue(i));
                    builder.appendChar('}');
                }
            }
            output = builder.toString();
        } else if (getValue() != null) {
            output = getValue().toString();
        }

        String text =
                StringHelper.concatStrings("Tag: ", EnumBase.getName(TiffTag.class, getTag()), " Type: ",
                        EnumBase.getName(DataType.class, getType()), " Count: ", LongHelper.format(getCount()), " Value: ",
                        output);
        return text;
    }


}
