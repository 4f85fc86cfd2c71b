/*
 * Holds a mode, an array of LongPairRecord items and a byte payload on top of BaseRecord's fields,
 * with value equality over all three. equals screens out null, accepts the same instance and
 * rejects another type before calling stateEquals. stateEquals checks the base fields, then the
 * mode, then the items and the payload through ArrayEquality. hashCode mixes the same fields in
 * that order with the multiplier 397, using 0 for a null array.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.LongPairRecord;
import com.belvovio.signature.internal.core.engine.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.engine.shared.ms.System.SystemArray;

public class PatternAttribute extends BaseRecord {
    
    public PatternAttribute(final MetaRecord record) {
        super(record);
    }
    
    private long mode;
    
    public final long getMode() { 
        return mode; 
    }
    
    public final void setMode(long value) {
        mode = value;
    }
    
    private LongPairRecord[] items;
    
    /**
     * The caller's array reference is stored as is, so later changes to its elements show up in
     * equals and hashCode.
     */
    public final void setItems(LongPairRecord[] value) {
        items = value;
    }
    
    private byte[] payload;
    
    /**
     * The payload is likewise kept by reference, not copied.
     */
    public final void setPayload(byte[] value) {
        payload = value;
    }
    
    protected final boolean stateEquals(final PatternAttribute q) {
        return super.equalsRecord(q) 
                && mode == q.mode
                && ArrayEquality.objectArrayEquals(items, q.items) 
                && ArrayEquality.byteArrayEquals(payload, q.payload);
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

        return stateEquals((PatternAttribute) obj);
    }
    
    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        // Only the low 32 bits of mode enter the hash.
        hashCode = (hashCode * 397) ^ (int) mode;
        hashCode = (hashCode * 397) ^ ((items != null) ? SystemArray.<LongPairRecord>wrap(items).hashCode() : 0);
        hashCode = (hashCode * 397) ^ ((payload != null) ? SystemArray.<Byte>wrap(payload).hashCode() : 0);
        return hashCode;
    }
    
}
