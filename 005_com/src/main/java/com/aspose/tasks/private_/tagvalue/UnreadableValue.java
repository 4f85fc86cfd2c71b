/*
 * Keeps an entry only as its tag, type, count, an undefinedValue and the stream it was built with.
 * Among the methods declared here, getCount, getType, toString and createEmpty return results; the
 * other six throw NotImplementedException. toString turns the tag and type into names through
 * EnumBase.getName over GraphicsCanvas and FieldType. createEmpty rebuilds the entry from all five
 * stored fields, so a duplicate keeps the same metadata.
 */
package com.aspose.tasks.private_.tagvalue;

import com.aspose.tasks.private_.enums.FieldType;
import com.aspose.tasks.private_.enums.GraphicsCanvas;
import com.aspose.tasks.private_.io.DataStream;
import com.aspose.tasks.private_.decimal.EnumBase;
import com.aspose.tasks.private_.decimal.LongParser;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.errors2.NotImplementedException;
import com.aspose.tasks.private_.conversion.NumericConverter;
import com.aspose.tasks.private_.tiff.IfdEntry;

public final class UnreadableValue extends IfdEntry {

    private final long undefinedValue;
    /**
     * Only passed on to new instances in createEmpty; no other method here reads it.
     */
    private final DataStream stream;
    private final long count;
    private final int type;

    public UnreadableValue(DataStream stream, int type, int tag, long count, long undefinedValue) {
        super(tag);
        this.stream = stream;
        this.count = count;
        this.type = type;
        this.undefinedValue = undefinedValue;
    }

    @Override
    public long getCount() {
        return this.count;
    }

    @Override
    public int getType() {
        // The stored type is passed through NumericConverter.toUnsigned with 8 before it is
        // returned.
        return NumericConverter.toUnsigned(Integer.valueOf(type), 8);
    }

    @Override
    public long getRawValue() {
        throw new NotImplementedException();
    }

    @Override
    public Object getValue() {
        throw new NotImplementedException();
    }

    @Override
    public void setValue(Object value) {
        throw new NotImplementedException();
    }

    @Override
    public long readValue(DataStream dataStream) {
        throw new NotImplementedException();
    }

    @Override
    public String toString() {
        // Gives text of the form "Tag: <tag name> Type: <type name> Count: 3 Undefined value: 0",
        // with the tag and type named from GraphicsCanvas and FieldType.
        return StringHelper.concatStrings("Tag: ", EnumBase.getName(GraphicsCanvas.class, this.getTag()), " Type: ", EnumBase.getName(FieldType.class, this.getType()), " Count: ", LongParser.formatLong(this.getCount()), " Undefined value: ", LongParser.formatLong(undefinedValue));
    }

    @Override
    protected void writeData(DataStream dataStream, long offset) {
        throw new NotImplementedException();
    }

    @Override
    protected void writeValue(DataStream dataStream, long offset) {
        throw new NotImplementedException();
    }

    @Override
    protected IfdEntry createEmpty() {
        // Unlike the value-holding entries, this copies every constructor argument, since there is
        // no separate value for copyTo to fill in.
        return new UnreadableValue(this.stream, this.type, this.getTag(), this.count, this.undefinedValue);
    }
}
