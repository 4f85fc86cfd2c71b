/*
 * Holds FormatState2 objects in insertion order: add appends through Adapters, and iteration hands
 * out the backing ArrayList's own iterator.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import java.util.ArrayList;
import java.util.Iterator;

final class FormatStateList implements Iterable<FormatState2> {
    private ArrayList states;

    FormatStateList() {
        states = new ArrayList();
    }

    @Override
    public final Iterator iterator() {
        return states.iterator();
    }

    final void add(FormatState2 state) {
        Adapters.add(states, state);
    }
}
