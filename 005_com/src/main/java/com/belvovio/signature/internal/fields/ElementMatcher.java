/*
 * Finds a paragraph for a field. It asks the document's match cache first; on a miss it walks
 * nodes with a cursor and hands each type-8 node, as a Paragraph2, to the subclass's matchNode
 * until one returns non-null. onFallback runs just before that walk, and onFinish runs when
 * finishPass is called; both do nothing unless overridden.
 */
package com.belvovio.signature.internal.fields;

abstract class ElementMatcher
{
    protected final Paragraph2 parseElement(final Field2 field2) throws Exception {
        Paragraph2 paragraph2;
        if ((paragraph2 = field2.getDocument().getMatchCache().findMatch(field2.getDocument12(), this)) == null) {
            this.onFallback();
            // The fallback walk starts at the field's type-2 ancestor and, with both flags true,
            // tests that starting node before moving.
            paragraph2 = this.searchNode(field2.getDocument12().getAncestorByType(2), true, true);
        }
        return paragraph2;
    }
    
    final void finishPass() {
        this.onFinish();
    }
    
    protected void onFinish() {
    }
    
    protected void onFallback() {
    }
    
    protected final Paragraph2 searchNode(final Node4 node4, final boolean b, final boolean b2) throws Exception {
        // The cursor starts at the end of the node when exactly one of b and b2 is true, otherwise
        // at its start.
        final NodeCursor nodeCursor = b ^ b2 ? NodeCursor.atEnd(node4) : NodeCursor.atStart(node4);
        boolean b3 = b2;
        // b3 starts as b2, so with b2 true the cursor's first node is tested before any move.
        // After that each node comes from moveNext, and the method returns null once moveNext
        // returns false.
        while (b3 || nodeCursor.moveNext(null, b, true, true, false, true)) {
            b3 = false;
            final Paragraph2 paragraph2;
            if ((paragraph2 = this.resolveNode(nodeCursor.getNode())) != null) {
                return paragraph2;
            }
        }
        return null;
    }
    
    final Paragraph2 resolveNode(final Node4 node4) throws Exception {
        if (node4 != null && node4.getNodeType() == 8) {
            return this.matchNode((Paragraph2)node4);
        }
        return null;
    }
    
    protected abstract Paragraph2 matchNode(final Paragraph2 p0) throws Exception;
    
    abstract boolean requiresMatch();
    
    boolean acceptsNode(final Paragraph2 paragraph2) {
        return false;
    }
}
