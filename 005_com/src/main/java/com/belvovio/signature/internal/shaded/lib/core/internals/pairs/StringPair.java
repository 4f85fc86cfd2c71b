/*
 * Holds a key and a value string that can be copied field by field into another pair or into a new
 * one, cloned through either clone or Clone, and compared by value, with equals and hashCode both
 * depending on key and value together.
 */
package com.belvovio.signature.internal.shaded.lib.core.internals.pairs;

import com.belvovio.signature.internal.shaded.lib.core.internals.support.ArrayEnumeratorBase;
import com.belvovio.signature.internal.shaded.lib.core.ms.System.ObjectHelper;

public class StringPair extends ArrayEnumeratorBase {
    private String key;
    private String value;

    public StringPair() {
    }

    public StringPair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public void copyTo(StringPair destination) {
        destination.key = this.key;
        destination.value = this.value;
    }

    public StringPair copy() {
        StringPair stringPair = new StringPair();
        copyTo(stringPair);
        return stringPair;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean isEqualTo(StringPair other) {
        return ObjectHelper.objectEquals(other.key, this.key) && ObjectHelper.objectEquals(other.value, this.value);
    }

    @Override
    public boolean equals(Object obj) {
        // The assert only fires when assertions are enabled; otherwise a null argument goes on to
        // the reference check below.
        assert obj != null;

        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }

        if (!(obj instanceof StringPair)) {
            return false;
        }

        return isEqualTo((StringPair) obj);
    }

    @Override
    public int hashCode() {
        // Computes 31 * keyHash + valueHash, counting a null field as 0; e.g. key hash 1 and value
        // hash 2 give 33.
        return 31 * (key != null ? key.hashCode() : 0) + (value != null ? value.hashCode() : 0);
    }

    @Override
    public Object Clone() {
        return copy();
    }
}
