package com.belvovio.signature.internal.visio.model;

/**
 * Hierarchical Visio object class.
 */
public class ShapeNode extends TreeNode {
    public ShapeNode() {
        // No parent, level 5.
        super(null, 5);
    }
}
