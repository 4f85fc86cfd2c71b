/*
 * Pairs a run of document nodes with one change format, rebuilt at construction as a
 * TypedAttribute, a Revision (over a deep copy of its property holder) or a TypedValue, the last
 * also carrying a label. The format's kind is recovered later through the three typed getters, and
 * collectNodes trims the raw node list into the cached set that getText and the Comment builders
 * read.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

import java.util.Iterator;

final class RevisionGroup {
    private AuthorInfo format;
    private NodeList nodes;
    private NodeList cachedNodes;
    private String label;

    RevisionGroup(NodeList nodes, TypedAttribute format) {
        this.format = new TypedAttribute(format.getType(), format.getAuthor(), format.getColor());
        this.nodes = nodes;
    }

    RevisionGroup(NodeList nodes, Revision format) {
        this.format = new Revision((FormatHolder2)format.getRevPr().deepCopy(), format.getAuthor(), format.getColor());
        this.nodes = nodes;
    }

    RevisionGroup(NodeList nodes, TypedValue fr, String label) {
        this.format = new TypedValue(fr.getType(), fr.getAuthor(), fr.getColor());
        this.nodes = nodes;
        this.label = label;
    }

    /**
     * Assumes the node list is not empty.
     */
    final Node4 firstNode() {
        return this.nodes.getNode(0);
    }

    /**
     * Computed once and cached. Stops at the first end-of-cell paragraph, keeping it only when it
     * is the very first node, and drops type-28 nodes: [run, run, cell-end, run] gives [run, run],
     * while [cell-end, run] gives [cell-end].
     */
    final NodeList collectNodes() {
        if (this.cachedNodes == null) {
            this.cachedNodes = new NodeList();
            Iterator iterator = this.nodes.iterator();
            while (iterator.hasNext()) {
                Node4 node = (Node4)iterator.next();
                if (node.getNodeType() == 8 && ((Paragraph2)node).isEndOfCell()) {
                    if (this.nodes.getNode(0) == node) {
                        Adapters.addItem(this.cachedNodes, node);
                    }
                    break;
                }
                if (node.getNodeType() == 28) continue;
                Adapters.addItem(this.cachedNodes, node);
            }
        }
        return this.cachedNodes;
    }

    /**
     * Composite nodes contribute their closing text rather than their full text.
     */
    final String getText() {
        StringBuilder stringBuilder = new StringBuilder();
        for (Node4 node : (Iterable<Node4>) this.collectNodes()) {
            Adapters.append(stringBuilder, node.isComposite() ? ((CompositeNode)node).getClosingText() : node.getText());
        }
        return stringBuilder.toString();
    }

    /**
     * Non-null only for a group built with the matching constructor; callers test these for null
     * to tell which kind of format the group holds.
     */
    final TypedAttribute getRunFormat() {
        return (TypedAttribute)Adapters.tryCast((Object)this.format, TypedAttribute.class);
    }

    final TypedValue getParaFormat() {
        return (TypedValue)Adapters.tryCast((Object)this.format, TypedValue.class);
    }

    final Revision getTableFormat() {
        return (Revision)Adapters.tryCast((Object)this.format, Revision.class);
    }

    final NodeList getNodeList() {
        return this.nodes;
    }

    final String getLabel() {
        return this.label;
    }
}
