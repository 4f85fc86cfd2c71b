/*
 * Keeps the ElementNodes of one hierarchy by id and resolves the paragraph styles they point to.
 * register keeps the first node for each id and makes itself that node's owner. appendStyle
 * follows the style id in attribute 1585 and copies the resolved format into its second argument.
 * With inherit set, the resolved format gathers the styles along the node's parent chain.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.IntKeyMap;

final class NodeMap extends IntKeyMap {
    final void register(ElementNode node) {
        // A second node with an id that is already present is ignored, and its owner is left
        // unset.
        if (get(node.getId()) != null) {
            return;
        }
        add(node.getId(), node);
        node.setOwner(this);
    }

    final void appendStyle(ParagraphFormat style, ParagraphFormat source,
                           boolean inherit) {
        Object styleId;

        styleId = style.getDirectAttr(1585);
        if (styleId != null) {
            resolveStyle((Integer) styleId, inherit).copyTo(source);
        }
    }

    final ElementNode getById(int nodeId) {
        return (ElementNode) super.get(nodeId);
    }

    final ElementNode getAt(int index) {
        return (ElementNode) super.getValueAt(index);
    }

    /**
     * With inherited set, recursion first resolves the parent chain and then copies this node's
     * style over the result, so the nearer node's attributes are applied last. For a chain 3 to 7,
     * node 3's style is copied first and node 7's second. An id that is not in the map yields an
     * empty format and ends the walk. Without inheritance, this returns the node's own stored
     * format, not a copy.
     */
    private ParagraphFormat resolveStyle(int nodeId, boolean inherited) {
        ParagraphFormat style;
        ElementNode node;

        node = getById(nodeId);
        if (node == null) {
            return new ParagraphFormat();
        }
        if (inherited) {
            style = resolveStyle(node.getParentId(), true);
            node.getStyle()
                .copyTo(style);
            return style;
        }
        return node.getStyle();
    }
}
