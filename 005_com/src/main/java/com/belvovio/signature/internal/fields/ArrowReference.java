/*
 * Resolves a one-based index into an Annotation2 taken from the context's axis info, falling back
 * to a fresh Annotation2 when the index is zero or no axis info exists.
 */
package com.belvovio.signature.internal.fields;

final class ArrowReference extends CloneableNode {
    private int index;

    final Annotation2 resolve(SeriesContext context) throws Exception {
        if (this.index == 0 || context.getAxisInfo() == null) {
            return new Annotation2();
        }
        FontResolver data = context.getAxisInfo();
        // the stored index is one-based
        Annotation2 item = data.getItem(this.index - 1);
        item.applyPart(getPart());
        return item;
    }

    final int getIndex() {
        return this.index;
    }

    final void setIndex(int value) {
        this.index = value;
    }
}
