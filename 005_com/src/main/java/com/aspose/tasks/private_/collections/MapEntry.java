/*
 * Holds one mutable key/value pair usable as a Map.Entry. It can be copied field by field into
 * another entry or a fresh one, and entries compare by value. Equality and hashing both use the
 * key and the value, and null keys or values are allowed.
 */
package com.aspose.tasks.private_.collections;

import com.aspose.tasks.private_.common.ComponentBase;
import com.aspose.tasks.private_.decimal.ObjectHelper;

import java.util.Map;

public class MapEntry extends ComponentBase implements Map.Entry {
    private Object key;
    private Object value;

    public MapEntry() {
    }

    public MapEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object value) {

        Object oldValue = this.value;
        this.value = value;
        return oldValue;

    }

    /**
     * Copies references only, so the key and value objects themselves are shared with dst.
     */
    public void copyInto(MapEntry /*out*/ dst) {
        dst.key = this.key;
        dst.value = this.value;
    }

    public MapEntry copy() {
        MapEntry copy = new MapEntry();
        this.copyInto(copy);
        return copy;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean equalsEntry(MapEntry other) {
        return
                ObjectHelper.areEqual(other.key, this.key) &&
                        ObjectHelper.areEqual(other.value, this.value);
    }

    @Override
    public boolean equals(Object obj) {
        assert obj != null;

        if (ObjectHelper.referenceEquals(null, obj)) return false;
        if (ObjectHelper.referenceEquals(this, obj)) return true;

        if (!(obj instanceof MapEntry))
            return false;

        return equalsEntry((MapEntry) obj);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with a factor of 31. A null key with a value hash of 5 gives 5,
        // and a key hash of 2 with a null value gives 62.
        return 31 * (this.key != null ? this.key.hashCode() : 0) +
                (this.value != null ? this.value.hashCode() : 0);
    }

    @Override
    public Object Clone() {
        return copy();
    }
}
