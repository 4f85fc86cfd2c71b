/*
 * Mutable key-value pair usable as a Map.Entry. duplicate builds a new pair through copyTo, and
 * clone, Clone and CloneTo all work through these two methods. equals and hashCode both use the
 * key and the value, with nulls included.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.collections2;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ObjectHelper;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.system.valuetypes.Assignment;

import java.util.Map;

@com.belvovio.signature.internal.c.a.cad.internal.imaging.runtime.NodeContainer
public class KeyValuePair extends Assignment implements Map.Entry {
    private Object key;
    private Object value;

    public KeyValuePair() {
    }

    public KeyValuePair(Object key, Object value) {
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
        // Returns the previous value, as Map.Entry requires.
        Object tmpvalue = this.value;
        this.value = value;
        return tmpvalue;
    }

    public void copyTo(KeyValuePair dst) {
        // Copies references only, so both pairs share the same key and value objects.
        dst.key = key;
        dst.value = value;
    }

    public KeyValuePair duplicate() {
        KeyValuePair result = new KeyValuePair();
        this.copyTo(result);
        return result;
    }

    @Override
    public Object clone() {
        return duplicate();
    }

    @Override
    public Object Clone() {
        return duplicate();
    }

    @Override
    public void CloneTo(Object target) {
        // The cast throws ClassCastException when target is not a KeyValuePair.
        this.copyTo((KeyValuePair) target);
    }

    private boolean contentEquals(KeyValuePair a) {
        return ObjectHelper.areEqual(a.key, key) && ObjectHelper.areEqual(a.value, value);
    }

    @Override
    public boolean equals(Object o) {
        // With assertions enabled, a null argument fails here; without them, the next line returns
        // false.
        assert o != null;
        if (ObjectHelper.referenceEquals(null, o)) return false;
        if (ObjectHelper.referenceEquals(this, o)) return true;
        if (!(o instanceof KeyValuePair)) return false;
        return contentEquals((KeyValuePair) o);
    }

    @Override
    public int hashCode() {
        int hashCode0 = 0;
        if (key != null) hashCode0 = key.hashCode();
        // Key hash times 31 plus value hash, with null counting as 0; for example, key hash 2 and
        // value hash 5 give 67.
        int hashCode = hashCode0 * 31;
        int hashCode1 = 0;
        if (value != null) hashCode1 = value.hashCode();
        return hashCode + hashCode1;
    }
}
