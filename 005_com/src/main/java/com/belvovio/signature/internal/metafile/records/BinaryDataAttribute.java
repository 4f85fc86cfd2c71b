/*
 * Holds a numeric tag and a byte payload on top of the fields kept by AbstractRecord, and gives
 * the record value equality. equals screens out null, accepts the same instance, rejects a
 * different type, and only then calls stateEquals. stateEquals compares the base fields through
 * equalsRecord, then the tag, then the bytes through ArrayEquality. hashCode starts from the base
 * hash and folds in the same fields in the same order, each time multiplying by 397.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.core.engine.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.engine.shared.ms.System.SystemArray;

public class BinaryDataAttribute extends AbstractRecord {
    
    public BinaryDataAttribute(final MetaRecord record) {
        super(record);
    }
    
    private long tag;
    
    public final void setTag(long value) {
        tag = value;
    }
    
    private byte[] data;
    
    public final void setData(byte[] value) {
        data = value;
    }
    
    /**
     * The && chain stops at the first mismatch, so the byte arrays are compared only when the base
     * fields and tags already agree.
     */
    protected final boolean stateEquals(final BinaryDataAttribute other) {
        return super.equalsRecord(other) 
                && tag == other.tag 
                && ArrayEquality.byteArrayEquals(data, other.data);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }

        if (ObjectHelper.<Object>getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }

        return stateEquals((BinaryDataAttribute) obj);
    }
    
    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        // The cast keeps only the tag's low 32 bits, so 0x100000002L and 2L hash alike yet stay
        // unequal under stateEquals.
        hashCode = (hashCode * 397) ^ (int) tag;
        // A null payload contributes 0 instead of being wrapped.
        hashCode = (hashCode * 397) ^ ((data != null) ? SystemArray.<Byte>wrap(data).hashCode() : 0);
        return hashCode;
    }
    
}
