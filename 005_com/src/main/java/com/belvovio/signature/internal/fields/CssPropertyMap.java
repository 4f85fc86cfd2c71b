/*
 * Stores CSS properties in a HashMap keyed by each property's case-normalized name, so a later
 * property with the same name replaces the earlier one. It also keeps optional integer flags per
 * name in a StringIntMap created lazily. After makeReadOnly, every mutator throws
 * IllegalStateException, and copy returns a writable duplicate, which is how a sealed map gets
 * changed. Iteration yields properties in HashMap order.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringChecks;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringIntMap;
import java.util.HashMap;
import java.util.Iterator;

final class CssPropertyMap implements Iterable {
    private HashMap entries;
    private StringIntMap counts;
    private boolean readOnly;

    CssPropertyMap() {
        this(new HashMap(), null);
    }

    private CssPropertyMap(HashMap entries, StringIntMap counts) {
        this.entries = entries;
        this.counts = counts;
    }

    @Override
    public final Iterator iterator() {
        return this.entries.values().iterator();
    }

    /**
     * The new HashMap shares the property objects. An empty flag map is dropped to null, and the
     * copy starts writable because readOnly is not carried over.
     */
    final CssPropertyMap copy() {
        StringIntMap countsCopy;
        if (this.counts != null && this.counts.getCount() > 0) {
            countsCopy = new StringIntMap(this.counts);
        } else {
            countsCopy = null;
        }
        return new CssPropertyMap(new HashMap(this.entries), countsCopy);
    }

    final void add(CssProperty property) {
        this.ensureWritable();
        this.putEntry(property);
    }

    final void addAll(Iterable properties) {
        this.ensureWritable();
        Iterator iterator = properties.iterator();
        while (iterator.hasNext()) {
            // Each element is cast to CssProperty, so a foreign element throws ClassCastException
            // after the earlier ones were already added.
            CssProperty property = (CssProperty)iterator.next();
            this.putEntry(property);
        }
    }

    final void addAll(CssProperty[] properties) {
        this.ensureWritable();
        CssProperty[] array = properties;
        int length = properties.length;
        int index = 0;
        while (index < length) {
            CssProperty property = array[index];
            this.putEntry(property);
            ++index;
        }
    }

    final void remove(String name) {
        StringChecks.requireNotNull(name);
        this.ensureWritable();
        // Removes both the property and its flags, so a later property of the same name starts
        // with 0 flags.
        String key = StringHelper.normalizeCase(name);
        this.entries.remove(key);
        if (this.counts != null) {
            this.counts.remove(key);
        }
    }

    final int getFlags(String name) {
        // With no flag map, no name has flags, so the result is 0; a name absent from an existing
        // map also reads as 0 through the isMissing check.
        if (this.counts == null) {
            return 0;
        }
        String key = StringHelper.normalizeCase(name);
        int flags = this.counts.get(key);
        if (StringIntMap.isMissing(flags)) {
            flags = 0;
        }
        return flags;
    }

    final void setFlags(String name, int flags) {
        this.ensureWritable();
        // Storing 0 without a flag map is skipped because absent names already read as 0; any
        // other value creates the map, sized to the current entry count.
        if (flags == 0 && this.counts == null) {
            return;
        }
        String key = StringHelper.normalizeCase(name);
        this.entries.get(key);
        if (this.counts == null) {
            this.counts = new StringIntMap(this.entries.size());
        }
        this.counts.set(key, flags);
    }

    final void makeReadOnly() {
        this.readOnly = true;
    }

    final int getCount() {
        return this.entries.size();
    }

    final boolean isReadOnly() {
        return this.readOnly;
    }

    final CssProperty get(String name) {
        StringChecks.requireNotNull(name);
        String key = StringHelper.normalizeCase(name);
        return (CssProperty)this.entries.get(key);
    }

    final void put(String name, CssProperty property) {
        StringChecks.requireNotNull(name);
        this.ensureWritable();
        String key = StringHelper.normalizeCase(property.getName());
        this.entries.put(key, property);
    }

    private void ensureWritable() {
        if (this.readOnly) {
            throw new IllegalStateException();
        }
    }

    private void putEntry(CssProperty property) {
        String key = StringHelper.normalizeCase(property.getName());
        this.entries.put(key, property);
    }
}
