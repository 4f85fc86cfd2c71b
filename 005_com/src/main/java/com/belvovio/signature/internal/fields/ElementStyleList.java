/*
 * Keeps DataLabels entries for a chart series in a sparse GlyphList keyed by index, and falls back
 * to the series' own DataLabels wherever no entry has been stored.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.GlyphList;
import java.util.Iterator;

public class ElementStyleList implements Iterable {
    @Override
    public Iterator iterator() {
        return entries.getValues().iterator();
    }

    private GlyphList entries;
    private ChartSeries source;

    ElementStyleList(ChartSeries source) {
        entries = new GlyphList();
        this.source = source;
    }

    public DataLabels getEntry(int index) {
        DataLabels style;
        // An index with no stored entry yields the source's DataLabels rather than null.
        if ((style = (DataLabels) entries.get(index)) != null)
            return style;

        return source.getDataLabels();
    }

    final void put(DataLabels entry) {
        // Entries are keyed by their own index, so putting a second entry with the same index
        // replaces the first.
        entries.set(entry.getIndex(), entry);
    }

    final void resetAll() {
        // Hands the source's current DataLabels to setSeries on each stored entry.
        for (DataLabels entry : (Iterable<DataLabels>) entries.getValues()) {
            entry.setSeries(source.getDataLabels());
        }
    }

    final boolean isNotEmpty() {
        if (entries.getCount() > 0)
            return true;

        return false;
    }

    final Iterable getEntries() {
        return entries.getValues();
    }
}
