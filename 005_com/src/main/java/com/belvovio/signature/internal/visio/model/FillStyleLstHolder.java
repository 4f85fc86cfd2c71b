/*
 * Empty collection that registers a path node named fillStyleLst under the given parent.
 */
package com.belvovio.signature.internal.visio.model;

/**
 * The collection of fill styles.
 */
class FillStyleLstHolder extends ObjectCollection {
    private PathNode styleTree;

    FillStyleLstHolder(PathNode parent) {
        // The node takes its name from getName and keeps this holder as its owner.
        styleTree = new FillStyleLstNode(this, parent);
    }


    String getName() {
        return "fillStyleLst";
    }

    class FillStyleLstNode extends PathNode {
        private FillStyleLstHolder owner;

        FillStyleLstNode(FillStyleLstHolder provider, PathNode parent) {
            super(provider.getName(), parent);
            owner = provider;
        }
    }
}
