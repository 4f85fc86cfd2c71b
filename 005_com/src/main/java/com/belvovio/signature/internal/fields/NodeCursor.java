/*
 * Holds a position in a node tree as a node plus an offset, and moves it one step at a time.
 * moveNext tries a fixed series of stages and stops at the first one that applies: a character
 * step inside a leaf, entering a composite's first or last child, jumping over a node's content,
 * moving to a sibling, then climbing to the parent. An offset runs from 0 to the node's length,
 * which is cached and cleared whenever the node changes. startNode bounds the walk, because the
 * sibling and parent stages never apply while the cursor sits on it.
 */
package com.belvovio.signature.internal.fields;

/**
 * Tracks the current position while walking a document tree.
 */
final class NodeCursor implements Cloneable {

    /**
     * Cursor with no node, for which isDetached is true.
     */
    static NodeCursor EMPTY = new NodeCursor(null);

    private Node4 node;
    private int offset;
    /**
     * Length of the current node, or -1 while not yet computed by getLength.
     */
    private int cachedLength;

    NodeCursor(Node4 node) {
        this(node, 0);
    }

    NodeCursor(Node4 node, int offset) {
        this.node = node;
        this.offset = offset;
        this.cachedLength = -1;
    }

    static NodeCursor atStart(Node4 node) {
        NodeCursor cursor = new NodeCursor(node);
        cursor.moveToStart();
        return cursor;
    }

    static NodeCursor atEnd(Node4 node) {
        NodeCursor cursor = new NodeCursor(node);
        cursor.moveToEnd();
        return cursor;
    }

    final Node4 getNode() {
        return node;
    }

    private void setNode(Node4 node) {
        this.node = node;
        // The cached length belongs to the old node, so it is cleared here.
        cachedLength = -1;
    }

    final int getOffset() {
        return offset;
    }

    /**
     * No clamping happens here; moveNext clamps the offset into 0..length before it steps.
     */
    final void setOffset(int offset) {
        this.offset = offset;
    }

    final boolean isAtStart() {
        return offset <= 0;
    }

    final boolean isAtEnd() {
        return offset >= getLength();
    }

    final boolean isDetached() {
        return node == null;
    }

    final void moveToStart() {
        offset = 0;
    }

    final void moveToEnd() {
        offset = getLength();
    }

    final boolean moveNext(Node4 startNode, boolean isForward, boolean isEnterIntoIfRequired,
                           boolean isIgnoreRange, boolean isIterateChars, boolean isBypassChildren) {
        return moveNext(startNode, isForward, isEnterIntoIfRequired, isIgnoreRange, isIterateChars, isBypassChildren, null);
    }

    final boolean moveNext(Node4 startNode, boolean isForward, boolean isEnterIntoIfRequired,
                           boolean ignoreRange, boolean isIterateChars, boolean isBypassChildren, IndexListener listener) {
        // A detached cursor does not step: it lands on startNode at its start (forward) or end
        // (backward) and returns true without notifying the listener.
        if (isDetached()) {
            if (startNode == null) throw new NullPointerException("root");
            setNode(startNode);
            setOffset(isForward ? 0 : getLength());
            return true;
        }

        // A stale offset is clamped before any step is tried, so 7 on a node of length 5 becomes
        // 5.
        setOffset(Math.min(getLength(), Math.max(0, offset)));

        int idx = 0;
        if (node instanceof CompositeNode) {
            //do nothing
        } else if (!isIterateChars) {
            //do nothing
        } else if (isForward) {
            // Without bypass, the step stops one short of the end. With length 5, offset 3 moves
            // to 4 because 3+2<=5, but offset 4 does not move, so later stages handle it. With
            // bypass, offset 4 moves to 5.
            if ((offset + (isBypassChildren ? 1 : 2)) <= getLength()) {
                offset++;
                idx = 1;
            }
        } else {
            if ((offset - (isBypassChildren ? 1 : 2)) >= 0) {
                offset--;
                idx = 1;
            }
        }

        if (idx != 0) {
            //Pass
        } else if (!isEnterIntoIfRequired) {
            //do nothing
        } else if ((isForward && isAtStart() || !isForward && isAtEnd()) && (ignoreRange || this.node == startNode || !ShapeUtils.isBoundaryNode(this.node))) {
            if (!this.node.isComposite()) {
                //do nothing
            } else {
                CompositeNode branchNode = (CompositeNode) this.node;
                if (branchNode.hasChildNodes()) {
                    setNode(isForward ? branchNode.getFirstChild() : branchNode.getLastChild());
                    setOffset(isForward ? 0 : getLength());
                    idx = 5;
                }
            }
        }

        if (idx != 0) {
            //Pass
        } else if (!isBypassChildren) {
            //do nothing
        } else if (isForward) {
            // Bypass jumps over the node's whole content to its far edge instead of visiting its
            // children or characters.
            if (!isAtEnd()) {
                moveToEnd();
                idx = 2;
            }
        } else {
            if (!isAtStart()) {
                moveToStart();
                idx = 2;
            }
        }

        if (idx != 0) {
            //Pass
        } else if (isForward && startNode != this.node && null != this.node.getNextSibling()) {
            //candidate not start node and isForward, candidate.NextSibling not null
            setNode(node.getNextSibling());
            setOffset(0);
            idx = 3;
        } else if (!isForward && startNode != this.node && null != this.node.getPreviousSibling()) {
            //candidate not start node and isBackward, candidate.PrevSibling not null
            setNode(node.getPreviousSibling());
            setOffset(getLength());
            idx = 3;
        }

        if (idx != 0) {
            // do nothing
        } else if (this.node != startNode && null != this.node.getParentNode()) {
            //candidate is different from start node, candidate.Parent not null
            if (ignoreRange || (startNode == this.node.getParentNode() || !ShapeUtils.isBoundaryNode(this.node.getParentNode()))) {
                // After the climb the cursor sits on the parent's far edge, so the parent's
                // content is not visited again. Without bypass, a further non-bypassing step
                // follows with no listener. If that step fails, the method returns false and the
                // cursor stays on the parent.
                setNode(this.node.getParentNode());
                setOffset(isForward ? getLength() : 0);
                if (isBypassChildren || moveNext(startNode, isForward, isEnterIntoIfRequired, ignoreRange, isIterateChars, false)) {
                    idx = 4;
                }
            }
        }

        // The listener receives the stage that moved the cursor: 1 character, 5 entered child, 2
        // bypass, 3 sibling, 4 parent.
        if (idx != 0) {
            if (listener != null) {
                listener.setIndex(idx);
            }
            return true;
        } else {
            return false;
        }
    }

    final boolean isAtLeafEnd() {
        return !node.isComposite() && isAtEnd();
    }

    final boolean isSamePosition(NodeCursor other) {
        if (other == null) return false;
        return isSameNode(other) && this.offset == other.offset;
    }

    final boolean isSameNode(NodeCursor other) {
        if (other == null) return false;
        // Nodes are compared by reference.
        return this.node == other.node;
    }

    /**
     * Makes a shallow copy, so moving the copy changes only the copy's node, offset and cached
     * length.
     */
    final NodeCursor copy() {
        return (NodeCursor) this.memberwiseClone();
    }

    private int getLength() {
        if (cachedLength == -1) {
            // A node of type 21 uses its text length unless run attribute 885 is present. Every
            // other node, and a run that has 885, counts as one position, so its offsets are only
            // 0 or 1.
            if (21 == node.getNodeType()) {
                TextRun8 special = (TextRun8) node;
                if (!special.getRunAttrs().contains(885)) {
                    cachedLength = node.getTextLength();
                } else {
                    cachedLength = 1;
                }
            } else {
                cachedLength = 1;
            }
        }
        return cachedLength;
    }

    final void invalidateLength() {
        cachedLength = -1;
    }

    private Object memberwiseClone() {
        // The class implements Cloneable, so Object.clone does not throw here. The checked
        // exception is still wrapped, so copy needs no throws clause.
        try {
            return this.clone();
        } catch (CloneNotSupportedException ne) {
            throw new IllegalStateException(ne);
        }
    }

}
