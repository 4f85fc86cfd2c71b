/*
 * Ordered, iterable collection of value items whose texts can be joined into comma-separated CSS
 * text.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import java.util.ArrayList;
import java.util.Iterator;

final class ValueList3 implements Iterable<ValueItem> {
    private ArrayList items = new ArrayList<>();

    ValueList3() {
    }

    ValueList3(ValueItem item) {
        this();
        Adapters.addItem(items, item);
    }

    @Override
    public final Iterator iterator() {
        return items.iterator();
    }

    final void add(ValueItem value) {
        Adapters.addItem(items, value);
    }

    final int getCount() {
        return items.size();
    }

    final String toCssString() {
        StringBuilder sb = new StringBuilder();

        // The separator goes before every item except the first: items "a" and "b" give "a, b",
        // and an empty list gives an empty string.
        boolean needsComma = false;
        for (ValueItem item : (ArrayList<ValueItem>) items) {
            if (needsComma) {
                Adapters.append(sb, ", ");
            }

            needsComma = true;
            Adapters.append(sb, item.getText());
        }

        return sb.toString();
    }
}
