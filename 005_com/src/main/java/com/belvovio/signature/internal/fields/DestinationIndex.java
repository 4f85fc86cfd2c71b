/*
 * Keeps a name-keyed index that pairs a node of type 9 with a node of type 10 so that a name can
 * be resolved to a Bookmark. The index is built the first time lookup runs, by walking the owning
 * model with NodeCollector, and insert and remove notifications keep it in step after that. Each
 * name maps to one DestinationEntry, which holds the latest node of each kind and a net count for
 * each. resolve turns an entry into a Bookmark. clear drops the whole index and unregisters the
 * listener, so the next lookup builds it again from scratch.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.common.NameMap;

final class DestinationIndex implements NodeChangeListener
{
    /**
     * Model whose nodes are indexed; this object registers itself on it as a node change listener
     * while the index exists.
     */
    private DocumentModel owner;
    /**
     * Null means the index has not been built and no listener is registered; lookup and clear use
     * this as the only flag for that state.
     */
    private NameMap index;
    
    DestinationIndex(final DocumentModel owner) {
        this.owner = owner;
    }
    
    /**
     * Does nothing if the index was never built, so the listener is only removed after lookup has
     * added it.
     */
    final void clear() {
        if (this.index == null) {
            return;
        }
        this.owner.removeNodeChangeListener(this);
        this.index = null;
    }
    
    @Override
    public final void nodeInserting(final NodeAction nodeAction) {
    }
    
    @Override
    public final void nodeInserted(final NodeAction nodeAction) {
        // Insertions pass the node itself, so each matching leaf adds one to its entry's count for
        // that kind.
        this.collect(nodeAction.getNode(), true);
    }
    
    @Override
    public final void nodeRemoving(final NodeAction nodeAction) {
    }
    
    @Override
    public final void nodeRemoved(final NodeAction nodeAction) {
        // Removals pass null for the node, which lowers the count and clears the stored node.
        this.collect(nodeAction.getNode(), false);
    }
    
    /**
     * Walks composite nodes depth first through their children. Leaves of type 9 or 10 are
     * recorded under their name; any other leaf type is ignored. A true flag adds the node, and a
     * false flag records a removal.
     */
    private void collect(final Node4 node, final boolean b) {
        if (node.isComposite()) {
            final CompositeNode compositeNode = (CompositeNode) node;
            for (Node4 node2 = compositeNode.getFirstChild(); node2 != null; node2 = node2.getNextSibling()) {
                this.collect(node2, b);
            }
            return;
        }
        if (node.getNodeType() == 9) {
            final AttributeNode attributeNode = (AttributeNode) node;
            this.addPageDestination(attributeNode.getName(), b ? attributeNode : null);
        }
        else if (node.getNodeType() == 10) {
            final NamedNode2 namedNode2 = (NamedNode2) node;
            this.addNamedDestination(namedNode2.getName(), b ? namedNode2 : null);
        }
    }
    
    /**
     * Passes true to entryFor, so a removal for a name that was never seen still creates an entry,
     * with its count at -1.
     */
    private void addPageDestination(final String s, final AttributeNode pageNode) {
        this.entryFor(s, true).setPageNode(pageNode);
    }
    
    private void addNamedDestination(final String s, final NamedNode2 nameNode) {
        this.entryFor(s, true).setNameNode(nameNode);
    }
    
    /**
     * The flag controls creation. With false, an unknown name returns null and nothing is added,
     * which keeps lookups from growing the map.
     */
    private DestinationEntry entryFor(final String s, final boolean b) {
        DestinationEntry destinationEntry = (DestinationEntry) this.index.get(s);
        if (destinationEntry == null && b) {
            this.index.set(s, destinationEntry = new DestinationEntry());
        }
        return destinationEntry;
    }
    
    final Bookmark lookup(final String s) throws Exception {
        // The index is built on first use and then kept current through node change notifications.
        if (this.index == null) {
            // The map must exist before the walk, because the collector's calls reach entryFor,
            // which reads this field.
            this.index = new NameMap(false);
            this.owner.accept(new NodeCollector(this));
            this.owner.addNodeChangeListener(this);
        }
        final DestinationEntry entryFor;
        if ((entryFor = this.entryFor(s, false)) != null) {
            return entryFor.resolve();
        }
        return null;
    }
    
    /**
     * Visitor used only for the initial build. It records every node of either kind it visits as
     * an insertion.
     */
    static final class NodeCollector extends NodeVisitor3
    {
        private DestinationIndex owner;
        
        NodeCollector(final DestinationIndex owner) {
            this.owner = owner;
        }
        
        @Override
        public final int visit(final AttributeNode attributeNode) {
            this.owner.addPageDestination(attributeNode.getName(), attributeNode);
            return 0;
        }
        
        @Override
        public final int visit(final NamedNode2 namedNode2) {
            this.owner.addNamedDestination(namedNode2.getName(), namedNode2);
            return 0;
        }
    }
    
    /**
     * The counts track net insertions minus removals for each kind. The node fields hold only the
     * last value set, so after a removal a node field is null even when its count is still above
     * zero.
     */
    static final class DestinationEntry
    {
        private AttributeNode pageNode;
        private NamedNode2 nameNode;
        private int pageCount;
        private int nameCount;
        
        private DestinationEntry() {
        }
        
        final void setPageNode(final AttributeNode pageNode) {
            this.pageCount = adjustCount(this.pageCount, pageNode);
            this.pageNode = pageNode;
        }
        
        final void setNameNode(final NamedNode2 nameNode) {
            this.nameCount = adjustCount(this.nameCount, nameNode);
            this.nameNode = nameNode;
        }
        
        // Adding a node counts up, removing one (null) counts down.
        private static int adjustCount(final int n, final Node4 node) {
            if (node != null) {
                return n + 1;
            }
            return n - 1;
        }
        
        /**
         * Returns a Bookmark only when both counts are equal and both nodes are set. For example,
         * counts 1 and 1 with both nodes give a Bookmark, while counts 2 and 1 give null.
         */
        final Bookmark resolve() {
            if (this.pageCount != this.nameCount) {
                return null;
            }
            if (this.pageNode == null || this.nameNode == null) {
                return null;
            }
            return new Bookmark(this.pageNode, this.nameNode);
        }
    }
}
