package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.core.engine.graphics.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.engine.graphics.ms.System.StringUtils;

//
// <summary>
//Text Align Mode Record</summary>
//
public class TextAlignmentRecord extends BaseRecord
{
    //
    // Value of the text alignment mode
    //
    private long textAlignmentMode;

    //
    // Initializes a new instance of the TextAlignmentRecord class.
    //
    public TextAlignmentRecord(MetaRecord record)
    {
        // The base record is built from the given record. The alignment mode stays 0 until set.
        super(record);
    }

    //
    // Gets the value of the text alignment mode
    //
    //<value>
    //The text alignment mode.
    //</value>
    public final long getTextAlignmentMode()
    {
        return textAlignmentMode;
    }

    //
    // Sets the value of the text alignment mode
    //
    public final void setTextAlignmentMode(long value)
    {
        textAlignmentMode = value;
    }

    //
    // Returns a <see cref="T:System.String"/> that represents this instance.
    //
    @Override
    public String toString()
    {
        // The mode is printed as a raw number, not formatted through an enum.
        return StringUtils.format("{0}, TextAlignmentMode: {1}", super.toString(), getTextAlignmentMode());
    }

    protected final boolean equalsFields(TextAlignmentRecord other)
    {
        // The mode is compared as a full long, but hashCode uses only its low 32 bits.
        return super.equalsFields(other)
            && textAlignmentMode == other.textAlignmentMode;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals((Object) null, obj))
            return false;
        if (ObjectHelper.referenceEquals(this, obj))
            return true;
        // Runtime types must match exactly, so a subclass instance is never equal and the cast
        // below cannot fail.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this))
            return false;
        return equalsFields((TextAlignmentRecord) obj);
    }

    @Override
    public int hashCode()
    {
        int result = super.hashCode();
        // For example, a mode of 0x100000006L hashes like 6, which still satisfies the hash
        // contract.
        return result * 397 ^ (int) this.textAlignmentMode;
    }
}
