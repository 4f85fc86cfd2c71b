package com.belvovio.signature.internal.visio.model;

import java.util.Iterator;

/**
 * Defines a hierarchical tree structure suitable for representing document elements.
 */
public abstract class TreeNode implements Iterable {
    /**
     * Children form a circular list: last is the final child and last.next the first.
     */
    public TreeNode parent;
    public TreeNode next;
    public TreeNode last;

    public int level;

    public TreeNode(TreeNode parent, int level) {
        this.parent = parent;
        this.level = level;
    }

    /**
     * Returns an iterator over the child nodes.
     */
    @Override
    public Iterator iterator() {
        return new TreeNodeIterator(this);
    }

    /**
     * Gets the first child, which is the one following the last child.
     */
    public TreeNode getFirstChild() {
        // Null when the node has no children.
        TreeNode lastChild = this.last;
        if (lastChild != null) {
            lastChild = lastChild.next;
        }
        return lastChild;
    }
}
