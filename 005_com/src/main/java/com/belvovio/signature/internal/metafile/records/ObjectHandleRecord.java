/*
 * MetaRecord subtype carrying one object handle, with a getter and setter, which toString, equals
 * and hashCode add to the superclass results.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.core.common.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.common.shared.ms.System.StringUtils;

public class ObjectHandleRecord extends MetaRecord
{
    private long objectHandle;

    public ObjectHandleRecord(MetaRecord source)
    {
        super(source);
    }

    public final long getObjectHandle()
    {
        return objectHandle;
    }

    public final void setObjectHandle(long value)
    {
        objectHandle = value;
    }

    @Override
    public String toString()
    {
        // Output is the superclass text followed by ", ObjectHandle: " and the handle value.
        return StringUtils.format("{0}, ObjectHandle: {1}",
                super.toString(),
                getObjectHandle());
    }

    protected final boolean equalsObjectHandle(ObjectHandleRecord another)
    {
        // Superclass equality must hold before the handles are compared by value.
        return super.equalsRecord(another)
                && objectHandle == another.objectHandle;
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
        return equalsObjectHandle((ObjectHandleRecord) obj);
    }

    @Override
    public int hashCode() {
        // Example: super hash 2 and handle 7 give (2*397)^7 = 794^7 = 797; only the handle's low
        // 32 bits count.
        return ((super.hashCode() * 397) ^ ((int) objectHandle));
    }

}
