/*
 * Stores a tree as links between nodes: each node holds its parent, its previous and next
 * siblings, and its first and last child. insertChild and detach keep the siblings and both edge
 * pointers consistent through relink. Iteration walks the children by following next links.
 */
package com.belvovio.signature.internal.fields;

import java.util.Iterator;

abstract class TreeNode2<T extends TreeNode2<T>> implements Iterable<T> {
    private TreeNode2<T> parent;
    private T prevSibling;
    private T nextSibling;
    private T firstChild;
    private T lastChild;

    final TreeNode2<T> getParent() {
        return this.parent;
    }

    final T getFirstChild() {
        return this.firstChild;
    }

    protected final T getNext() {
        return this.nextSibling;
    }

    final boolean hasChildren() {
        return this.firstChild != null;
    }

    /**
     * The value must not already be in a tree, because its old links are overwritten and never
     * unlinked.
     */
    protected static <T extends TreeNode2<T>> void insertChild(final TreeNode2<T> parent, T reference, final T value, final boolean addAfter) {
        if (reference == null) {
            // With no reference, addAfter true appends after the last child and false puts the
            // value before the first child.
            reference = parent.getEdgeChild(addAfter);
        }
        if (reference == null) {
            // An empty parent makes the value both edge children, with no siblings.
            parent.firstChild = value;
            parent.lastChild = value;
            value.setSibling(true, null);
            value.setSibling(false, null);
        } else {
            // relink points either the parent's edge or the reference's neighbour at the value
            // before the value's own links are set.
            reference.relink(addAfter, value);
            value.setSibling(addAfter, reference.getSibling(addAfter));
            value.setSibling(!addAfter, reference);
            reference.setSibling(addAfter, value);
        }
        ((TreeNode2<T>) value).parent = parent;
    }

    /**
     * Does nothing for a node that has no parent.
     */
    protected static <T extends TreeNode2<T>> void detach(final T node) {
        if (((TreeNode2<T>) node).parent == null) {
            return;
        }
        // Example: detaching B from A, B, C sets A's next to C and C's previous to A. B keeps its
        // own sibling links.
        node.relink(false, ((TreeNode2<T>) node).nextSibling);
        node.relink(true, ((TreeNode2<T>) node).prevSibling);
        ((TreeNode2<T>) node).parent = null;
    }

    @Override
    public Iterator<T> iterator() {
        return new ChildIterator<T>(this);
    }

    /**
     * If this node is the edge child on that side, the parent's edge moves to child. Otherwise the
     * neighbour on that side now points back to child. The parent must be set.
     */
    protected final void relink(final boolean edge, final T child) {
        if (this == this.parent.getEdgeChild(edge)) {
            this.parent.setEdgeChild(edge, child);
        } else {
            this.getSibling(edge).setSibling(!edge, child);
        }
    }

    protected final T getSibling(final boolean next) {
        return next ? this.nextSibling : this.prevSibling;
    }

    protected final void setSibling(final boolean next, final T node) {
        if (next) {
            this.nextSibling = node;
        } else {
            this.prevSibling = node;
        }
    }

    private T getEdgeChild(final boolean end) {
        return end ? this.lastChild : this.firstChild;
    }

    private void setEdgeChild(final boolean end, final T node) {
        if (end) {
            this.lastChild = node;
        } else {
            this.firstChild = node;
        }
    }

    /**
     * Each call to hasNext moves one child forward. next only returns the current child, and
     * throws before the first hasNext.
     */
    static final class ChildIterator<T extends TreeNode2<T>> implements Iterator<T>
    {
        private TreeNode2<T> owner;
        private T current;

        ChildIterator(TreeNode2<T> owner)
        {
            this.owner = owner;
        }

        @Override
        public final boolean hasNext()
        {
            // The next child is read when hasNext is called, so detaching the current child during
            // iteration does not stop the walk.
            this.current = (this.current == null ? this.owner.firstChild : ((T)this.current).getNext());
            return this.current != null;
        }

        @Override
        public final T next()
        {
            if (this.current == null)
            {
                throw new IllegalStateException();
            }

            return this.current;
        }

        @Override
        public final void remove()
        {
            throw new UnsupportedOperationException();
        }
    }
}
