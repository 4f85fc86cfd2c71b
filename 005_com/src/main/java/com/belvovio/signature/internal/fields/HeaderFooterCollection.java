package com.belvovio.signature.internal.fields;

import java.util.Iterator;

/**
 * Provides access to headers and footers nodes in a section.
 */
public class HeaderFooterCollection extends NodeCollection2<HeaderFooter> {
    HeaderFooterCollection(CompositeNode parent) {
        // Collects the parent's children of node type 4.
        super(parent, 4, false);
    }

    /**
     * Gets the HeaderFooter node at the specified index.
     */
    public HeaderFooter getByIndex(int index) {
        return (HeaderFooter) super.getNode(index);
    }

    /**
     * Gets the HeaderFooter node of the specified type.
     *
     * @param headerFooterType Type of the HeaderFooter object.
     * @return The requested headerFooter node. Null if not found.
     */
    public HeaderFooter getByType(int headerFooterType) {
        // Returns the first node of the requested type in collection order, or null when there is
        // none.
        for (Iterator<HeaderFooter> iter = iterator(); iter.hasNext(); ) {
            HeaderFooter headerFooter = iter.next();
            if (headerFooter.getHeaderFooterType() == headerFooterType) {
                return headerFooter;
            }
        }

        return null;
    }

    /**
     * Copies all nodes from the collection and returns them as an array.
     */
    public HeaderFooter[] toArray4() {
        return (HeaderFooter[]) com.belvovio.signature.internal.pdf.Adapters.toArray(toList(), HeaderFooter.class);
    }

    /**
     * The returned array is really a HeaderFooter[]; storing any other Node4 into it throws
     * ArrayStoreException.
     */
    @Override
    public Node4[] toArray() {
        return (Node4[]) toArray4();
    }

    /**
     * Goes through getByIndex, so every element must be a HeaderFooter.
     */
    @Override
    public Node4 getNode(int index) {
        return getByIndex(index);
    }
}
