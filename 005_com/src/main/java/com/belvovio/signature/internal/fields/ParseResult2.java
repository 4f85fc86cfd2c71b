/*
 * Holds the outcome of reading one altChunk so the writer can place the loaded document later. The
 * values are the placeholder node, the node that was last before it, the loaded document, the
 * matchSrc flag (stored as index) and whether a paragraph was split (inline). All values are set
 * once in the constructor and can only be read afterwards.
 */
package com.belvovio.signature.internal.fields;

final class ParseResult2 {
    private CompositeNode element;
    private Node4 pendingNode;
    private Document2 document;
    /**
     * AltChunkReader stores its matchSrc value here, either 0 or 1.
     */
    private int index;
    private boolean inline;

    ParseResult2(CompositeNode element, Node4 pendingNode, Document2 document, int index, boolean inline) {
        this.element = element;
        this.pendingNode = pendingNode;
        this.document = document;
        this.index = index;
        this.inline = inline;
    }

    final CompositeNode getElement() {
        return this.element;
    }

    final Node4 getPendingNode() {
        return this.pendingNode;
    }

    final Document2 getDocument() {
        return this.document;
    }

    final int getIndex() {
        return this.index;
    }

    final boolean isInline() {
        return this.inline;
    }
}
