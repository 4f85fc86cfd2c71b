/*
 * Keeps FilterEntry objects in an Options map under each entry's normalized name, filled by the
 * constructor or add. find looks an entry up by name and casts the stored value back to
 * FilterEntry. toString joins the entries' text with "; " in the order the map yields its values.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Options;

final class FilterNode {
    private Options entries = new Options();

    FilterNode(FilterEntry... entries) {
        for (FilterEntry entry : entries) {
            add(entry);
        }
    }

    final void add(FilterEntry entry) {
        entries.set(entry.getName(), entry);
    }

    final FilterEntry find(String name) {
        return (FilterEntry) entries.get(name);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        for (FilterEntry entry : (Iterable<FilterEntry>) entries.getValues()) {
            if (sb.length() > 0) {
                Adapters.appendText(sb, "; ");
            }
            Adapters.appendObject(sb, entry);
        }
        return sb.toString();
    }
}
