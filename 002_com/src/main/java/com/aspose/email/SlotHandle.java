/*
 * Refers to one slot of a TraceBuffer by table and index, and reads that slot's children and
 * reference count. copyTo and duplicate make copies, and two handles are equal when they share
 * both table and index. release decrements the count, frees the slot at zero and invalidates this
 * handle.
 */
package com.aspose.email;

import com.aspose.email.internal.common.ObjectHelper;
import com.aspose.email.system.Struct;

class SlotHandle extends Struct {
    TraceBuffer table;
    int index;


    public SlotHandle() {
    }

    SlotHandle(TraceBuffer table, int index) {
        this.table = table;
        this.index = index;
    }

    final TypedValue2 getKey() {
        return new TypedValue2((byte) 4, index);
    }

    final int getIndex() {
        return index;
    }

    final int getChildCount() {
        return table.slots[index].children.length;
    }

    final TypedValue2 getChildKey(int childIndex) {
        return table.slots[index].children[childIndex];
    }

    final RefCountedHandle getChildValue(int childIndex) {
        return table.nameFor(table.slots[index].children[childIndex].duplicate());
    }

    final void addRef() {
        // A count of Integer.MAX_VALUE is never changed by addRef or release, so such a slot is
        // never freed here.
        if (table.slots[index].refCount != Integer.MAX_VALUE) {
            table.slots[index].refCount++;
        }
    }

    final void release() {
        if (table.slots[index].refCount != Integer.MAX_VALUE) {
            if (--table.slots[index].refCount == 0) {
                // A copy is passed because index becomes -1 just below; after that, any accessor
                // on this handle indexes slots with -1 and throws.
                table.freeSlot(duplicate());
            }
        }

        index = -1;
    }

    public void copyTo(SlotHandle target) {
        target.table = this.table;
        target.index = this.index;
    }

    public SlotHandle duplicate() {
        SlotHandle target = new SlotHandle();
        copyTo(target);
        return target;
    }

    @Override
    public Object clone() {
        return this.duplicate();
    }

    @Override
    public boolean equals(Object obj) {
        // With assertions enabled a null argument fails here; without them, null returns false on
        // the next check.
        assert obj != null;
        if (ObjectHelper.areSame(null, obj))
            return false;
        if (ObjectHelper.areSame(this, obj))
            return true;
        if (!(obj instanceof SlotHandle))
            return false;
        return this.isSameAs((SlotHandle) obj);
    }

    private boolean isSameAs(SlotHandle value) {
        return ObjectHelper.areEqual(value.table, this.table) && value.index == this.index;
    }

    @Override
    public int hashCode() {
        int heapCode = 1;
        // Index 2 with a null table hashes to 31 * (31 + 2) = 1023.
        heapCode = 31 * heapCode + index;
        heapCode = 31 * heapCode + ((table == null) ? 0 : table.hashCode());
        return heapCode;
    }

    @Override
    public Object Clone() {
        return this.duplicate();
    }

    @Override
    public void CloneTo(Object target) {
        this.copyTo((SlotHandle) target);
    }

}
