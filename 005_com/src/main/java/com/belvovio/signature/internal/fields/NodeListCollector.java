/*
 * A RevisionWalker that collects every matched result into a list. A match is skipped when
 * includeAll is false and hasPending() reports pending work.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

final class NodeListCollector
extends RevisionWalker {
    private boolean includeAll;
    private AlList nodeList = new AlList();

    NodeListCollector() {
        this(false);
    }

    private NodeListCollector(boolean includeAll) {
        this(false, null);
    }

    NodeListCollector(boolean includeAll, int[] nodeTypes) {
        super(nodeTypes);
        this.includeAll = includeAll;
    }

    /**
     * Returns the live list, so later matches still show up in a reference obtained earlier.
     */
    final AlList getNodeList() {
        return this.nodeList;
    }

    @Override
    protected final void processMatch() {
        if (this.includeAll || !this.hasPending()) {
            Adapters.addItem(this.nodeList, this.getResult3());
        }
    }
}
