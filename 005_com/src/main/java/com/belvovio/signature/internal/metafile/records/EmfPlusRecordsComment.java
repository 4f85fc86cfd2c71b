/*
 * Comment record that carries an identifier and an array of embedded MetafileRecord objects. It
 * can be built empty, with the type fixed to 70, or from another CommentRecord, copying its data
 * size. toString lists each embedded record on its own tab-indented line after the inherited text
 * and the identifier formatted as a CommentRecord.CommentType name. Equality compares the
 * inherited fields through sameAs, then the identifier and the record arrays.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.dotnet.System.EnumUtils;
import com.belvovio.signature.internal.dotnet.System.ObjectHelper;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.SystemArray;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.c.a.s.i.metafile.MetafileRecord;

/**
 * Wraps EMF Plus Record Data
 */
public class EmfPlusRecordsComment extends CommentRecord
{
    private long identifier;
    private MetafileRecord[] records;

    public EmfPlusRecordsComment()
    {
        super();
        setType(70L);
    }

    /**
     * Only the data size is copied explicitly; identifier and records start at 0 and null and are
     * set afterwards.
     */
    public EmfPlusRecordsComment(CommentRecord base)
    {
        super(base);
        this.setDataSize(base.getDataSize());
    }

    public final void setIdentifier(long value)
    {
        identifier = value;
    }

    public final MetafileRecord[] getRecords()
    {
        return records;
    }

    public final void setRecords(MetafileRecord[] value)
    {
        records = value;
    }

    @Override
    public String toString()
    {
        // The leading line break starts the list on a new line; records must be set before this is
        // called, because the loop reads the array directly.
        ManagedStringBuilder builder = new ManagedStringBuilder();
        builder.appendLine();
        for (MetafileRecord rec : getRecords())
        {
            builder.appendLineString(StringUtils.concatAll("\t\t", rec.toString()));
        }
        return StringUtils.format("{0}, CommentIdentifier: {1}, EmfPlusRecords: {2}", super.toString(),
            EnumUtils.formatEnum(CommentRecord.CommentType.class, identifier),
            builder.toString());
    }

    protected final boolean isEqualTo(EmfPlusRecordsComment other)
    {
        return super.sameAs(other) && this.identifier == other.identifier &&
            ArrayEquality.objectArrayEquals(this.records, other.records);
    }

    @Override public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj))
        {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj))
        {
            return true;
        }
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this))
        {
            return false;
        }
        return isEqualTo((EmfPlusRecordsComment)obj);
    }

    @Override
    public int hashCode()
    {
        return (super.hashCode() * 397 ^ (int) identifier) * 397 ^
            (records != null ? SystemArray.wrap(records).hashCode() : 0);
    }
}
