/*
 * Walks a root node's children in order, starting from the first child. hasNext moves to the
 * following child and next only returns the current one, so each next call must come after exactly
 * one hasNext call.
 */
package com.belvovio.signature.internal.visio.model;

import java.util.Iterator;

/**
 * Iterates through a collection of tree nodes.
 */
public class TreeNodeIterator implements Iterator {
    private TreeNode root;
    private TreeNode current;
    private boolean started;

    public TreeNodeIterator(TreeNode root) {
        this.root = root;
        this.started = true;
    }

    @Override
    public boolean hasNext() {
        if (this.started) {
            this.started = false;
            this.current = this.root.getFirstChild();
        } else if (this.current != null) {
            // Children are linked in a ring from the last back to the first, so the walk stops at
            // the root's last child rather than waiting for a null link.
            if (this.current == this.root.last) {
                this.current = null;
            } else {
                this.current = this.current.next;
            }
        }
        return this.current != null;
    }

    /**
     * Returns the current element.
     */
    @Override
    public Object next() {
        return this.current;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
