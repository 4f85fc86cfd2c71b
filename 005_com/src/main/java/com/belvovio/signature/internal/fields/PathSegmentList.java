/*
 * Ordered list of DocumentProperties entries that can be iterated, counted, appended to and
 * deep-copied.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

import java.util.ArrayList;
import java.util.Iterator;

final class PathSegmentList implements Cloneable, Iterable<DocumentProperties> {
    private ArrayList<DocumentProperties> entries;

    PathSegmentList() {
        this.entries = new ArrayList<DocumentProperties>();
    }

    @Override
    public final Iterator<DocumentProperties> iterator() {
        return this.entries.iterator();
    }

    /**
     * Object.clone copies fields shallowly, so the clone first gets its own empty list. The loop
     * then walks this instance's entries, not the clone's, and adds each entry's copy().
     */
    final PathSegmentList cloneDeep() {
        PathSegmentList result = (PathSegmentList) this.memberwiseClone();
        result.entries = new ArrayList<DocumentProperties>();
        for (DocumentProperties segment : this) {
            result.add(segment.copy());
        }
        return result;
    }

    final void add(DocumentProperties value) {
        Adapters.add(this.entries, value);
    }

    public final int getCount() {
        return this.entries.size();
    }

    /**
     * The class implements Cloneable, so super.clone() does not throw here. The catch only turns
     * the checked exception into an unchecked one.
     */
    private Object memberwiseClone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
