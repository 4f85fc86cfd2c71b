/*
 * Mutable key/value pair usable as a Map.Entry, with equality and hashing based on both fields.
 * The copies made by copyTo, duplicate, clone and Clone share the key and value references rather
 * than copying the objects they point to.
 */
package com.belvovio.signature.internal.c.a.b.i.collections;

import com.belvovio.signature.internal.compat.dotnet.runtime.system.arrays.ObjectEquality;
import com.belvovio.signature.internal.compat.dotnet.runtime.system.structs.AssignmentList;

import java.util.Map;

public class DictionaryEntry extends AssignmentList implements Map.Entry {

    private Object key;
    private Object value;

    public DictionaryEntry() {
    }

    public DictionaryEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    public Object getKey() {
        return this.key;
    }

    public Object getValue() {
        return this.value;
    }

    /**
     * Returns the previous value. The key has no setter; it changes only when another entry's
     * copyTo targets this one.
     */
    public Object setValue(Object value) {
        Object old = this.value;
        this.value = value;
        return old;
    }

    public void copyTo(DictionaryEntry target) {
        target.key = this.key;
        target.value = this.value;
    }

    public DictionaryEntry duplicate() {
        DictionaryEntry entry = new DictionaryEntry();
        this.copyTo(entry);
        return entry;
    }

    public Object clone() {
        return this.duplicate();
    }

    private boolean equalsEntry(DictionaryEntry entry) {
        return ObjectEquality.areEqual(entry.key, this.key) && ObjectEquality.areEqual(entry.value, this.value);
    }

    public boolean equals(Object obj) {
        // A null argument trips the assertion when assertions are enabled; otherwise null yields
        // false.
        assert obj != null;

        if (ObjectEquality.referenceEquals(null, obj)) {
            return false;
        } else if (ObjectEquality.referenceEquals(this, obj)) {
            return true;
        } else {
            return !(obj instanceof DictionaryEntry) ? false : this.equalsEntry((DictionaryEntry) obj);
        }
    }

    @Override
    public int hashCode() {
        // Combines both hashes with a factor of 31, counting null as 0; for example, key hash 2
        // and value hash 5 give 31*2+5 = 67.
        return 31 * (this.key != null ? this.key.hashCode() : 0) + (this.value != null ? this.value.hashCode() : 0);
    }

    @Override
    public Object Clone() {
        return duplicate();
    }
}
