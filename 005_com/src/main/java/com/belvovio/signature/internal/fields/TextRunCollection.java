package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

/**
 * Provides access to the list of run nodes within a composite node.
 */
public class TextRunCollection extends NodeCollection2<TextNode> {
    TextRunCollection(CompositeNode parent) {
        // The type code 21 equals TextNode.getNodeType, so only text nodes are listed.
        super(parent, 21, false);
    }

    public TextNode getRun(int i) {
        return (TextNode) super.getNode(i);
    }


    public TextNode[] getRunArray() {
        return (TextNode[]) Adapters.toTypedArray(toList(), TextNode.class);
    }

    /**
     * Returns this collection as an array of nodes.
     */
    @Override
    public Node4[] toArray() {
        return getRunArray();
    }

    /**
     * This routes through getRun, so a listed node that is not a TextNode fails the cast.
     */
    @Override
    public Node4 getNode(int index) {
        return getRun(index);
    }


}
