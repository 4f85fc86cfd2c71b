/*
 * Adds a stack index to a state record. Once the getType results match, equality compares only the
 * stack index and ignores inherited state. The hash is the index's low 32 bits, so records with
 * equal indexes hash alike.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.vendor.shared.engine.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.shared.engine.ms.System.ObjectHelper;

/**
 * Record holding a stack index
 */
public class StackIndexRecord extends StateRecord {

    private long stackIndex;

    public StackIndexRecord() {
        setType((short) 16424);
    }

    public StackIndexRecord(MetafileRecord previous) {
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

    protected final boolean isStackIndexEqual(StackIndexRecord rec) {
        // Inherited fields are not part of this comparison.
        return getStackIndex() == rec.getStackIndex();
    }

    public boolean equals(Object restoreDc) {
        if (ObjectHelper.referenceEquals(null, restoreDc)) return false;
        if (ObjectHelper.referenceEquals(this, restoreDc)) return true;
        if (ObjectHelper.getType(restoreDc) != ObjectHelper.getType(this)) return false;
        return isStackIndexEqual((StackIndexRecord) restoreDc);
    }

    public int hashCode() {
        // The cast keeps the low 32 bits, so an index of 4294967298 hashes as 2.
        return (int) getStackIndex();
    }

    public String toString() {
        return StringUtils.format("{0}, StackIndex: {1}", super.toString(), getStackIndex());
    }
}
