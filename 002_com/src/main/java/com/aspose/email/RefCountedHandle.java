/*
 * A value-type handle to one slot of a TraceBuffer names table, picked by index, that manages that
 * slot's reference count. addRef and release change the count stored in the shared table, so every
 * handle to the same slot sees the same count. When release brings the count to zero, it passes a
 * copy of the handle to the owner's freeName. Equality and hashing use owner and index, so copies
 * compare equal.
 */
package com.aspose.email;

import com.aspose.email.internal.b.ObjectHelper;
import com.aspose.email.system.Struct;

class RefCountedHandle extends Struct {
    TraceBuffer owner;
    int index;


    public RefCountedHandle() {
    }

    RefCountedHandle(TraceBuffer buffer, int index) {
        owner = buffer;
        this.index = index;
    }

    final TypedValue2 toKey() {
        return new TypedValue2((byte) 3, index);
    }

    final int getIndex() {
        return index;
    }

    /**
     * Reads the shared table, so the index must still be valid, not the -1 left by release.
     */
    final String getName() {
        return owner.names[index].name;
    }

    // Integer.MAX_VALUE marks an entry whose count is not tracked
    final void addRef() {
        if (owner.names[index].refCount != Integer.MAX_VALUE) {
            owner.names[index].refCount++;
        }
    }

    final void release() {
        if (owner.names[index].refCount != Integer.MAX_VALUE) {
            owner.names[index].refCount--;
            if (owner.names[index].refCount == 0) {
                // A copy is handed over because this handle's index is overwritten on the next
                // step.
                owner.freeName(copy());
            }
        }
        // The index is cleared on both paths, tracked or not, so after release the handle refers
        // to no slot.
        index = -1;
    }

    public void copyInto(RefCountedHandle other) {
        // Only the reference to the owner is shared, so both handles act on the same names table.
        other.owner = owner;
        other.index = index;
    }

    public RefCountedHandle copy() {
        RefCountedHandle copy = new RefCountedHandle();
        copyInto(copy);
        return copy;
    }

    @Override
    public Object clone() { return this.copy(); }

    private boolean isSameAs(RefCountedHandle other) {
        return ObjectHelper.areEqual(other.owner, this.owner) && other.index == this.index;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null owner adds 0; for a null owner and index 2 the result is 31*31+2 = 963.
        result = prime * result + ((owner == null) ? 0 : owner.hashCode());
        result = prime * result + index;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        assert obj != null;
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof RefCountedHandle)) {
            return false;
        }
        return isSameAs((RefCountedHandle) obj);
    }

    @Override
    public Object Clone() {
        return this.copy();
    }

    @Override
    public void CloneTo(Object dst) {
        this.copyInto((RefCountedHandle) dst);
    }
}
