/*
 * Stores name-value tags in an ordered dictionary keyed by the upper-cased name, so lookups,
 * additions and removals ignore letter case. Each method that takes a name rejects null with
 * ArgumentNullException2 and then upper-cases it before touching the dictionary. Enumeration,
 * copying and getNamesOfTags expose the stored upper-case keys, not the spelling callers used.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.office.chart.layout.collections.IEnumerator;
import com.belvovio.signature.internal.office.chart.layout.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.office.chart.layout.collections.Generic.IGenericEnumerator;
import com.belvovio.signature.internal.office.chart.layout.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.office.chart.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.office.chart.layout.ms.System.SystemArray;

import java.util.Iterator;

public final class CaseInsensitiveTagCollection implements TagCollection {
    /**
     * Package-private constructor, so instances come only from code in this package.
     */
    CaseInsensitiveTagCollection() {
    }

    private final OrderedDictionary<String, String> tags = new OrderedDictionary<String, String>();

    final OrderedDictionary<String, String> getTags() {
        return tags;
    }

    @Override
    public final int size() {
        return this.getTags().size();
    }

    @Override
    public final int add(String name, String value) {
        if (name == null) {
            throw new ArgumentNullException2("name");
        }

        // Folding to upper case makes names that differ only in case share one key: add("Author",
        // "x") then add("author", "y") leaves a single entry with value y.
        String key = StringUtils.toUpper(name);

        // An existing key keeps its slot and only its value changes; a new key is added as a new
        // entry.
        if (this.getTags().containsKey(key)) {
            this.getTags().set_Item(key, value);
        } else {
            this.getTags().addItem(key, value);
        }

        // For a replaced value this is the slot the key already had, not a new one.
        return this.getTags().indexOfKey(key);
    }

    @Override
    public final void remove(String name) {
        if (name == null) {
            throw new ArgumentNullException2("name");
        }

        String key = StringUtils.toUpper(name);

        this.getTags().removeItemByKey(key);
    }

    @Override
    public final boolean contains(String name) {
        if (name == null) {
            throw new ArgumentNullException2("name");
        }

        String key = StringUtils.toUpper(name);

        return this.getTags().containsKey(key);
    }

    @Override
    public final String[] getNamesOfTags() {
        // The array is sized from the key count first, then filled from index 0.
        String[] keys = new String[this.getTags().getKeys().size()];
        this.getTags().getKeys().copyToTArray(keys, 0);
        return keys;
    }

    @Override
    public final String get_Item(String name) {
        if (name == null) {
            throw new ArgumentNullException2("name");
        }
        String key = StringUtils.toUpper(name);
        // The one-element array acts as an out parameter; when the key is absent it stays null, so
        // a missing tag yields null rather than an exception.
        String[] val = new String[] { null };
        this.getTags().tryGetValue(key, val);
        return val[0];
    }

    @Override
    public final void copyTo(SystemArray array, int index) {
        this.getTags().copyTo(array, index);
    }

    @Override
    public final Object getSyncRoot() {
        return this;
    }

    @Override
    public final IGenericEnumerator<DictionaryEntry<String, String>> getTypedEnumerator() {
        return this.getTags().getTypedEnumerator();
    }
    
    @Override
    public IEnumerator getEnumerator() {
        return getTypedEnumerator();
    }
    
    @Override
    public Iterator iterator() {
        return getTypedEnumerator();
    }
}
