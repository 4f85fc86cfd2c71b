/*
 * An ordered, growable list of parsed CSS values. Two lists compare element by element with
 * sameAs, and toCssText joins them back into CSS text.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import java.util.ArrayList;
import java.util.Iterator;

final class CssValueList implements Iterable<CssKeyword>
{
    /**
     * Holds CssKeyword elements in insertion order, and duplicates are kept.
     */
    private ArrayList items;
    
    CssValueList() {
        this.items = new ArrayList();
    }
    
    /**
     * Copies the element references, so both lists share the same value objects.
     */
    CssValueList(final CssValueList list) {
        this();
        this.items.addAll(list.items);
    }
    
    CssValueList(final CssKeyword... array) {
        this();
        Adapters.addRange(this.items, array);
    }
    
    @Override
    public final int hashCode() {
        int n = 0;
        final Iterator<CssKeyword> iterator = this.items.iterator();
        while (iterator.hasNext()) {
            // The mix depends on order, so the same values in a different order usually hash
            // differently.
            n = n * 397 ^ iterator.next().hashCode();
        }
        return n;
    }
    
    @Override
    public final Iterator iterator() {
        return this.items.iterator();
    }
    
    /**
     * A null argument gives false and the same instance gives true. Otherwise the lists must have
     * equal sizes and each pair at the same position must be equal.
     */
    final boolean sameAs(final CssValueList list) {
        if (Adapters.referenceEquals(null, list)) {
            return false;
        }
        if (Adapters.referenceEquals(this, list)) {
            return true;
        }
        if (this.items.size() != list.items.size()) {
            return false;
        }
        for (int i = 0; i < this.items.size(); ++i) {
            if (!this.items.get(i).equals(list.get(i))) {
                return false;
            }
        }
        return true;
    }
    
    final int add(final CssKeyword cssKeyword) {
        return Adapters.add(this.items, cssKeyword);
    }
    
    final void removeAt(final int n) {
        this.items.remove(n);
    }
    
    final String toCssText() {
        final StringBuilder sb = new StringBuilder();
        for (final CssKeyword cssKeyword : (ArrayList<CssKeyword>) this.items) {
            // Puts a single space between values, except before a CommaSeparator, which is
            // appended directly after the previous value.
            if (sb.length() > 0 && !(cssKeyword instanceof CommaSeparator)) {
                Adapters.append(sb, " ");
            }
            cssKeyword.appendTo(sb);
        }
        return sb.toString();
    }
    
    final int getCount() {
        return this.items.size();
    }
    
    final CssKeyword get(final int n) {
        return (CssKeyword) this.items.get(n);
    }
}
