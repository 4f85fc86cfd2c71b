/*
 * Gives an indexed, filtered view over nodes under a container, walking the tree on demand rather
 * than storing the matches. It caches one position (index and node) and the count, and drops both
 * whenever the owning document's edit count changes. getNode moves from the cached position one
 * matching node at a time through advance, which walks in one of three ways: pre-order over the
 * whole subtree, a flat walk through nodes bounded by the container's siblings, or over direct
 * children only.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.fields.util.CharsetConstant;
import com.belvovio.signature.internal.pdf.Adapters;

import java.util.ArrayList;
import java.util.Iterator;

public class NodeCollection2<T extends Node3> implements NodeNavigator, Iterable<T> {
    private CompositeNode container;
    private DrawingDocument versionSource;
    private boolean deep;

    private int version;
    private int index;
    private Node3 current;
    private int cachedCount;
    private NodeMatcher matcher;

    NodeCollection2(CompositeNode container, int nodeType, boolean deep) {
        this(container, new NodeTypeFilter(nodeType), deep);
    }
    NodeCollection2(CompositeNode container, int[] nodeTypes, boolean deep) {
		this(container, new NodeTypeFilter(nodeTypes), deep);
	}
    /**
     * With no owner container the version is always 0, so the cache is never dropped after edits.
     */
    NodeCollection2(CompositeNode container, NodeMatcher matcher, boolean deep) {
        if (container == null)
            throw new NullPointerException("container");
        if (matcher == null)
            throw new NullPointerException("matcher");

        this.container = container;
        this.versionSource = container.getOwnerContainer();
        this.matcher = matcher;
        this.deep = deep;

        invalidate();
    }
    /**
     * Illegal unless checked: with 5 items, index -2 becomes 3, and -6 becomes -1 and returns
     * null. A request past the end returns null and leaves the cached position unchanged. Checked
     * exceptions come back wrapped in RuntimeException.
     */
    public Node3 getNode(int index) {
        try {
            ensureValid();

            // Negative indexes count from the end.
            if (index < 0 && (index = getCount() + index) < 0)
                return null;

            if (this.index == index)
                return current;

            // Walk from the cached position towards the requested one.
            int steps = index - this.index;
            boolean forward = steps > 0;
            if (steps < 0)
                steps = -steps;

            Node3 node = current;
            for (int i = 0; i < steps; i++) {
                // The holder carries the node in and out: advance replaces its value with the next
                // matching node.
                CharsetConstant<Node3> nodeValue = new CharsetConstant<>(node);
                advance(nodeValue, forward);
                node = nodeValue.get();
                if (node == null)
                    break;
            }

            if (node != null) {
                this.index = index;
                this.current = node;
            }
            return node;
        } catch (Exception ex) {
        	throw new RuntimeException(ex);
        }
    }
    
    /**
     * Only shallow collections accept nodes, which go to the end of the container whatever the
     * filter.
     */
    public void add(Node3 node) {
        if (deep)
            throw new UnsupportedOperationException("Adding nodes is not yet supported for deep node collections.");

        container.appendChild(node);
    }

    public void removeAt(int index) {
        Node3 node = getNode(index);
        node.remove();
    }

    public void clear() {
        for (Node3 node : this)
            node.remove();
    }

    public boolean contains(Node3 node) {
        return indexOf(node) != -1;
    }

    /**
     * Compares by identity, not equality; returns -1 when the node is absent.
     */
    public int indexOf(Node3 node) {
        int i = 0;
        for (Node3 child : this) {
            if (node == child)
                return i;
            i++;
        }
        return -1;
    }

    public Node3[] toArray() {
        return (Node3[]) Adapters.toArray(toList(), Node3.class);
    }

	@Override
	public Iterator<T> iterator() {
		return new NodeIterator<T>(this);
	}
    final ArrayList<Node3> toList() {
        ArrayList<Node3> list = new ArrayList<Node3>();
        for (Node3 node : this)
            Adapters.addItem(list, node);

        return list;
    }
    
	@Override
	@Deprecated
	public Node3 moveNext(CharsetConstant<Node3> nodeValue) throws Exception {
		return advance(nodeValue, true);
	}

	/**
	 * Returns the node it started from, not the one reached; the new position is left in
	 * nodeValue. Nodes the matcher rejects are stepped over.
	 */
	private Node3 advance(CharsetConstant<Node3> nodeValue, boolean forward) throws Exception {
		nodeValue.get();
		Node3 node = null;
		do
        {
            node = nodeValue.get();
            // The pre-order walk is bounded by the container, so it never leaves its subtree.
            if (deep)
                nodeValue.set(forward ? nodeValue.get().nextPreOrder(container) : nodeValue.get().previousPreOrder(container));
            else if (matcher.isFlat()) {
                Node3 next = forward
                        ? (nodeValue.get() == container ? NodeTraversal.firstNode(container.getFirstChild()) : nodeValue.get().nextNode())
                        : (nodeValue.get() == container ? NodeTraversal.lastNode(container.getLastChild()) : nodeValue.get().previousNode());
                // The walk ends once it leaves the container.
                if (next == container.getNextSibling() || next == container.getPreviousSibling())
                    next = null;
                nodeValue.set(next);
            }
            else
                nodeValue.set(forward ? (nodeValue.get() == container ? container.getFirstChild() : nodeValue.get().getNextSibling()) : (nodeValue.get() == container ? container.getLastChild() : nodeValue.get().getPreviousSibling()));

            // A null position ends the walk; a non-matching node sends the loop round for another
            // step.
            if (nodeValue.get() != null)
            {
                if (!matcher.matches(nodeValue.get())) continue;
                break;
            }
            break;
        } while (true);

        return node;
	}

    private void ensureValid() {
        if (version != getVersion())
            invalidate();
    }
    /**
     * Index -1 with the container as current places the position just before the first item, so
     * one forward step reaches index 0.
     */
    private void invalidate() {
        version = getVersion();
        index = -1;
        current = container;
        cachedCount = -1;
    }
    private int getVersion() {
        return versionSource != null ? versionSource.getEditCount() : 0;
    }
    /**
     * The count is found by a full walk once per edit version and then reused.
     */
    public int getCount() {
        ensureValid();

        if (cachedCount == -1)
            cachedCount = NodeIterator.count(this);

        return cachedCount;
    }
	@Override
	@Deprecated
	public CompositeNode getContainer() {
		return container;
	}
}
