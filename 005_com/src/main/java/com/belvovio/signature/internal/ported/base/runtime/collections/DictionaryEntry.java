/*
 * Mutable key and value pair used as a Map.Entry, whose equality and hashing cover both parts.
 */
package com.belvovio.signature.internal.ported.base.runtime.collections;

import com.belvovio.signature.internal.ported.base.runtime.impl.types.ArrayEnumeratorBase;
import com.belvovio.signature.internal.ported.base.runtime.ms.System.ObjectHelper;

import java.util.Map;

public class DictionaryEntry extends ArrayEnumeratorBase implements Map.Entry {
    private Object key;
    private Object value;

    public DictionaryEntry() {
    }

    public DictionaryEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public Object setValue(Object o) {
        Object t = this.value;
        this.value = o;
        return t;
    }

    /**
     * Copies only the two references into the target, so both entries then share the same key and
     * value objects.
     */
    public void copyTo(DictionaryEntry dics) {
        dics.key = this.key;
        dics.value = this.value;
    }

    public DictionaryEntry copy() {
        DictionaryEntry arr = new DictionaryEntry();
        this.copyTo(arr);
        return arr;
    }

    /**
     * clone and Clone both return a new entry built by copy, not by Object.clone.
     */
    @Override
    public Object clone() {
        return this.copy();
    }

    private boolean equalsEntry(DictionaryEntry entry) {
        return ObjectHelper.objectEquals(entry.key, this.key) && ObjectHelper.objectEquals(entry.value, this.value);
    }

    @Override
    public boolean equals(Object obj) {
        assert obj != null;
        // With assertions disabled, null gives false; otherwise identity is checked first, then
        // the type, then key and value through ObjectHelper.objectEquals.
        if (ObjectHelper.referenceEquals((Object) null, obj)) {
            return false;
        } else if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        } else {
            return !(obj instanceof DictionaryEntry) ? false : this.equalsEntry((DictionaryEntry) obj);
        }
    }

    @Override
    public int hashCode() {
        // Combines the parts as 31 * keyHash + valueHash with null counted as 0, so a null key
        // with a value hashing to 5 gives 5.
        int result = this.key != null ? this.key.hashCode() : 0;
        result = 31 * result + (this.value != null ? this.value.hashCode() : 0);
        return result;
    }

    @Override
    public Object Clone() {
        return this.copy();
    }
}
