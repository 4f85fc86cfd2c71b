/*
 * BoundedRecord subtype holding a handle and a FileHeader pattern. Both are set by setters and
 * show up only through equals and hashCode, on top of the superclass result.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.imaging.structures.FileHeader;
import com.belvovio.signature.internal.core.common.shared.ms.System.ObjectHelper;

public class PatternBrushObject extends BoundedRecord
{
    private long handle;
    private FileHeader pattern;

    public PatternBrushObject(MetaRecord source)
    {
        super(source);
    }

    public final void setHandle(long value)
    {
        handle = value;
    }

    public final void setPattern(FileHeader value)
    {
        pattern = value;
    }

    protected final boolean equalsPattern(PatternBrushObject another)
    {
        // handle compares by value and pattern null-safely, once the superclass check passes.
        return super.equalsRecord(another)
                && handle == another.handle
                && ObjectHelper.objectEquals(pattern, another.pattern);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }
        return equalsPattern((PatternBrushObject) obj);
    }

    @Override
    public int hashCode() {
        // The handle is cast to int and mixed in first, then pattern's hash, or 0 when it is null,
        // with each step scaled by 397.
        return (((super.hashCode() * 397) ^ ((int) handle)) * 397)
                ^ (pattern != null ? pattern.hashCode() : 0);

    }
}
