/*
 * Extends a comment record with two numeric identifiers, a comment identifier and a public comment
 * identifier, each set after construction. The constructor copies the data size from the source
 * record; subclasses that wrap another CommentRecord2 must copy the identifiers themselves, since
 * the constructor leaves them at 0. Text output renders both identifiers as enum names, and
 * equality and hashing include both on top of the inherited comparison.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.dotnet.System.EnumUtils;
import com.belvovio.signature.internal.dotnet.System.ObjectHelper;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.metafile.comments.PublicCommentType;

/**
 * Comment Record
 */
public class CommentRecord2 extends CommentRecord
{

    /**
     * Stored as long; toString reads CommentIdentifier against CommentRecord.CommentType and
     * PublicCommentIdentifier against PublicCommentType.
     */
    private long CommentIdentifier;
    private long PublicCommentIdentifier;

    public CommentRecord2(CommentRecord base)
    {
        super(base);
        this.setDataSize(base.getDataSize());
    }

    public final long getCommentIdentifier()
    {
        return CommentIdentifier;
    }

    public final void setCommentIdentifier(long value)
    {
        CommentIdentifier = value;
    }

    public final long getPublicCommentIdentifier()
    {
        return PublicCommentIdentifier;
    }

    public final void setPublicCommentIdentifier(long value)
    {
        PublicCommentIdentifier = value;
    }

    @Override public String toString()
    {
        return StringUtils.format("{0}, CommentIdentifier: {1}, PublicCommentIdentifier: {2}", super.toString(),
            EnumUtils.formatEnum(CommentRecord.CommentType.class, getCommentIdentifier()),
            EnumUtils.formatEnum(PublicCommentType.class, getPublicCommentIdentifier()));
    }

    protected final boolean isEqualTo(CommentRecord2 other)
    {
        // Base fields are compared through the inherited sameAs before the two identifiers.
        return super.sameAs(other) && CommentIdentifier == other.CommentIdentifier &&
            PublicCommentIdentifier == other.PublicCommentIdentifier;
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
        return isEqualTo((CommentRecord2)obj);
    }

    @Override
    public int hashCode()
    {
        return (super.hashCode() * 397 ^ (int) CommentIdentifier) * 397 ^
            (int) PublicCommentIdentifier;
    }
}
