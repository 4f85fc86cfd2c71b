/*
 * Iterates the chart items of the series in the document's shape group chart model. The series
 * list is read again for each new iterator, and each entry is unwrapped to its ChartItem.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.Iterator;

final class NodeCollection implements Iterable {
    private ShapeNode document;

    @Override
    public final Iterator iterator() {
        return new NodeIterator(this.collectNodes());
    }

    private ArrayList collectNodes() {
        return this.document.getShapeGroup().getChartModel().getSeriesList();
    }

    static final class NodeIterator implements Iterator {
        private ArrayList nodes;
        /**
         * Starts before the first entry; the first hasNext call moves it to 0.
         */
        private int position = -1;
        private ChartItem current;

        NodeIterator(ArrayList nodes) {
            this.nodes = nodes;
            NodeIterator it = this;
            it.position = -1;
            it.current = null;
        }

        @Override
        public final Object next() {
            // Does not advance, so it returns null if called before any hasNext, and calling
            // hasNext twice in a row skips an item.
            return this.current;
        }

        // Advances the position; next() only returns the item reached here.
        @Override
        public final boolean hasNext() {
            ++this.position;
            if (this.position >= this.nodes.size()) {
                return false;
            } else {
                this.current = ((ChartSeriesEntry) this.nodes.get(this.position)).getChartItem();
                return true;
            }
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException();
        }
    }
}
