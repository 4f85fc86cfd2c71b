/*
 * Empty collection that registers a path node named fillStyles under the given parent.
 */
package com.belvovio.signature.internal.visio.model;

/**
 * The collection of fill styles.
 */
class FillStylesHolder extends ObjectCollection {
    private PathNode styleTree;

    FillStylesHolder(PathNode parent) {
        // The node takes its name from getName and keeps this holder as its owner.
        styleTree = new FillStylesNode(this, parent);
    }


    String getName() {
        return "fillStyles";
    }


    class FillStylesNode extends PathNode {
        private FillStylesHolder owner;

        FillStylesNode(FillStylesHolder provider, PathNode parent) {
            super(provider.getName(), parent);
            owner = provider;
        }
    }
}
