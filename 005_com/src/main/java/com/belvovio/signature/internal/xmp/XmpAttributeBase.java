/*
 * Keeps a string-to-string attribute map for XMP elements and defines equality and hashing on that
 * map alone. Subclasses add attributes through addAttribute and read the shared attributes field
 * when rendering.
 */
package com.belvovio.signature.internal.xmp;

import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.core.lib.shared.system.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.core.lib.shared.system.collections.Generic.KeyValuePair;

import java.util.Iterator;

import static com.belvovio.signature.internal.core.lib.shared.internal.reflection.TypeHelper.isInstanceOf;
import static com.belvovio.signature.internal.core.lib.shared.internal.reflection.TypeHelper.tryCast;
import static com.belvovio.signature.internal.core.lib.shared.internal.runtime.ObjectHelper.referenceEquals;
import static com.belvovio.signature.internal.core.lib.shared.internal.runtime.StringComparers.ordinal;
import static com.belvovio.signature.internal.environment.StringHelper.equalsWith;
import static com.belvovio.signature.internal.environment.StringHelper.normalize;

public abstract class XmpAttributeBase {

    /**
     * The map uses the ordinal comparer for keys, so key lookup depends on that comparer and not
     * on equalsWith.
     */
    protected final Dictionary2<String, String> attributes = new Dictionary2<>(ordinal());

    protected XmpAttributeBase() {
    }

    /**
     * Adding an existing key overwrites its value instead of failing, so the last value wins.
     */
    public void addAttribute(String key, String value) {
        if (!attributes.containsKey(key))
            attributes.addItem(key, value);
        else
            attributes.set_Item(key, value);
    }

    /**
     * Returns null both for a missing key and for a key stored with a null value.
     */
    public String getAttribute(String key) {
        return attributes.containsKey(key) ? attributes.get_Item(key) : null;
    }

    public boolean equalsAttributes(XmpAttributeBase other) {
        if (other == null) return false;
        // The same map instance on both sides counts as equal without walking the entries.
        if (referenceEquals(attributes, other.attributes)) return true;
        if ((attributes.size() == other.attributes.size())) {
            // Two empty maps are equal. Sizes are checked first so that the loop only needs to
            // test this side's keys against the other's.
            if (attributes.size() == 0) return true;
            Iterator iterator = attributes.getEnumerator();
            try {
                while (iterator.hasNext()) {
                    KeyValuePair entry = (KeyValuePair) iterator.next();
                    if (!other.attributes.containsKey((String) entry.getKey())) return false;
                    String otherValue = other.attributes.get_Item((String) entry.getKey());
                    // Values are compared with equalsWith in mode 5, while keys were matched by
                    // the map's own comparer. The first missing key or differing value ends the
                    // comparison with false.
                    if (!equalsWith((String) entry.getValue(), otherValue, (short)5)) return false;
                }
            } finally {
                if (isInstanceOf(iterator, Disposable.class))
                    ((Disposable) iterator).dispose();
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        // Equality is delegated to equalsAttributes after casting the argument with tryCast.
        return equalsAttributes(tryCast(obj, XmpAttributeBase.class));
    }

    @Override
    public int hashCode() {
        // Entry hashes are added rather than mixed in order, so the result does not depend on the
        // order in which the map enumerates its entries. int overflow wraps silently.
        int hashCode = 13;
        Iterator iterator = attributes.getEnumerator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair entry = (KeyValuePair) iterator.next();
                hashCode += normalize((String) entry.getKey()).hashCode() +
                        normalize((String) entry.getValue()).hashCode();
            }
        } finally {
            if (isInstanceOf(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }
        // A fixed string's hash is added after the loop, so an empty map still hashes to 13 plus
        // that constant.
        hashCode += "XmpElementBase".hashCode();
        return hashCode;
    }
}
