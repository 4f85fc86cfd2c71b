/*
 * Base collection of typeface styles that registers its own path node under a parent, named by
 * getLabel.
 */
package com.belvovio.signature.internal.visio.model;

/**
 * The collection of typeface styles.
 */
class FontStylesHolder extends ObjectCollection {
    private PathNode styleTree;

    FontStylesHolder(PathNode parent) {
        styleTree = new FontStylesNode(this, parent);
    }


    /**
     * Subclasses override this, because the node's constructor calls getLabel while styleTree is
     * still unassigned.
     */
    String getLabel() {
        return styleTree.getNodeName();
    }


    class FontStylesNode extends PathNode {
        private FontStylesHolder owner;

        FontStylesNode(FontStylesHolder provider, PathNode parent) {
            super(provider.getLabel(), parent);
            owner = provider;
        }
    }
}
