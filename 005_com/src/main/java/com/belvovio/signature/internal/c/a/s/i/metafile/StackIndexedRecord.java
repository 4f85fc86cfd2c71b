/*
 * Adds a stack index to a state record and also requires the inherited fields to match, through
 * equalsFields. The hash extends the inherited hash with the index, so both parts of equality feed
 * into it.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.vendor.shared.engine.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.shared.engine.ms.System.ObjectHelper;

/**
 * State record with a stack index
 */
public class StackIndexedRecord extends StateRecord {

    private long stackIndex;

    public StackIndexedRecord() {
        setType((short) 16421);
    }

    public StackIndexedRecord(MetafileRecord previous) {
        super(previous);
    }

    /**
     * Gets a stack index.
     */
    public final long getStackIndex() {
        return stackIndex;
    }

    public final void setStackIndex(long value) {
        stackIndex = value;
    }

    protected final boolean isStackIndexedEqual(StackIndexedRecord rec) {
        // Inherited fields are checked first, and the index comparison runs only when they agree.
        return super.equalsFields(rec) && getStackIndex() == rec.getStackIndex();
    }

    public boolean equals(Object restoreStackCalc) {
        if (ObjectHelper.referenceEquals(null, restoreStackCalc)) return false;
        if (ObjectHelper.referenceEquals(this, restoreStackCalc)) return true;
        if (ObjectHelper.getType(restoreStackCalc) != ObjectHelper.getType(this)) return false;
        return isStackIndexedEqual((StackIndexedRecord) restoreStackCalc);
    }

    public int hashCode() {
        int result = super.hashCode();

        // Only the low 32 bits of the index enter the hash; with super.hashCode() equal to 1 and
        // an index of 2, the result is 397 XOR 2, which is 399.
        result = (result * 397) ^ (int) getStackIndex();

        return result;
    }

    public String toString() {
        return StringUtils.format("{0}, StackIndex: {1}", super.toString(), getStackIndex());
    }

}
