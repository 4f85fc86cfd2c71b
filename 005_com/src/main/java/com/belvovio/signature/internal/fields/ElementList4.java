/*
 * Iterable wrapper over an ArrayList of elements. It offers iteration, index lookup, indexed
 * access, a count and conversion to a typed FeatureFlags array. get throws for an index outside 0
 * to getCount() - 1.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

import java.util.ArrayList;
import java.util.Iterator;

final class ElementList4 implements Iterable {
    private ArrayList elements = new ArrayList();

    @Override
    public final Iterator iterator() {
        return elements.iterator();
    }

    final int indexOf(FeatureFlags element) {
        return Adapters.indexOf(elements, element);
    }

    final FeatureFlags[] toArray() {
        return (FeatureFlags[]) Adapters.toArray(elements, FeatureFlags.class);
    }

    final FeatureFlags get(int index) {
        return (FeatureFlags) elements.get(index);
    }

    final int getCount() {
        return elements.size();
    }
}
