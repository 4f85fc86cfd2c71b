/*
 * Moves character by character across sibling layout items bounded by a start item and an optional
 * end item, keeping the position in a SpanCursor. Every move goes through findNode, which walks
 * siblings to the next navigable item. When asked, findNode also sets items with a nonzero state
 * to state 1. Navigation first needs a position: moveNext or moveToFirst on an empty span places
 * one. Until then, isFirst, isLast and the character and width getters throw
 * IllegalStateException. Without an end item, the last item of the start item's parent block acts
 * as the end for backward moves and isAtEnd.
 */
package com.belvovio.signature.internal.fields;

final class TextCursor {
    private LayoutItem startNode;
    /**
     * May be null; the block's last item then serves as the boundary.
     */
    private LayoutItem endNode;
    private SpanCursor span = new SpanCursor();

    TextCursor(LayoutItem startNode, LayoutItem endNode) {
        this.startNode = startNode;
        this.endNode = endNode;
    }

    TextCursor(TextCursor other) throws Exception {
        this.startNode = other.startNode;
        this.endNode = other.endNode;
        SpanCursor span = this.span;
        // The source cursor must hold a position, since its current node is read here; only its
        // node and index are taken over.
        LayoutItem node = other.getCurrentNode();
        TextCursor source = other;
        span.setPosition(node, other.span.getIndex());
    }

    final boolean movePrevious() throws Exception {
        TextCursor cursor = this;
        boolean flag;
        LayoutItem last;
        if (this.span.isEmpty()) {
            TextCursor sameCursor = this;
            if (this.endNode == null) {
                LayoutItem start;
                ContainerBox container;
                if ((container = (ContainerBox)(start = this.startNode).getContainer()) != null) {
                    container = (ContainerBox) this.startNode.getContainer();
                }
            }

            // An empty span starts backward navigation at the end boundary and walks toward
            // startNode, landing on the last character of the first navigable item found.
            last = sameCursor.endNode == null ? sameCursor.startNode.getParentBlock().getLastItem() : sameCursor.endNode;
            sameCursor.span.setNodeLast(findNode(last, sameCursor.startNode, false, true));
            flag = true;
        } else if (this.isFirst()) {
            flag = false;
        } else {
            TextCursor sameCursor = this;
            // At the first character of an item, the cursor steps to the last character of the
            // previous navigable sibling; otherwise it moves one character left within the item.
            if (this.span.getIndex() == 0) {
                SpanCursor span = this.span;
                LayoutItem node;
                LayoutItem previous = (LayoutItem)(node = this.getCurrentNode()).previousSibling;
                LayoutItem startNode = this.startNode;
                last = previous;
                span.setNodeLast(findNode(previous, startNode, false, true));
                this.getCurrentNode();
            } else {
                this.span.setPosition(this.span.getNode(), this.span.getIndex() - 1);
            }

            flag = true;
        }

        return flag;
    }

    public final boolean moveNext() throws Exception {
        TextCursor cursor = this;
        boolean flag;
        LayoutItem next;
        // The first moveNext on a fresh cursor lands on the first character rather than advancing
        // past it.
        if (span.isEmpty()) {
            flag = this.moveToFirst();
        } else if (isLast()) {
            flag = false;
        } else {
            TextCursor sameCursor = this;
            LayoutItem node;
            // From the last character the cursor jumps to character 0 of the next navigable
            // sibling up to endNode; in a three-character item, index 2 leads there while index 1
            // just goes to 2.
            if (span.isAtLastChar()) {
                LayoutItem nextSibling = (LayoutItem)(node = getCurrentNode()).nextSibling;
                LayoutItem endNode = this.endNode;
                next = nextSibling;
                LayoutItem found = findNode(nextSibling, endNode, true, true);
                span.setNodeFirst(found);
            } else {
                span.setPosition(span.getNode(), span.getIndex() + 1);
            }

            flag = true;
        }

        return flag;
    }

    final boolean moveToFirst() throws Exception {
        LayoutItem startNode = this.startNode;
        LayoutItem endNode = this.endNode;
        LayoutItem start = startNode;
        // Returns true even when no navigable item exists; the span then holds a null node and
        // counts as empty.
        LayoutItem found = findNode(startNode, endNode, true, true);
        this.span.setNodeFirst(found);
        return true;
    }

    final boolean seekTo(LayoutItem node) throws Exception {
        LayoutItem endNode = this.endNode;
        LayoutItem target = node;
        LayoutItem found = findNode(node, endNode, true, true);
        this.span.setNodeFirst(found);
        return true;
    }

    final boolean moveNextOrReset() throws Exception {
        TextCursor cursor = this;
        boolean flag;
        if (span.isEmpty()) {
            flag = false;
        } else {
            // Leaving the end item resets the span and returns false; otherwise the cursor moves
            // to the start of the next navigable sibling.
            if (flag = this.getCurrentNode() != this.endNode) {
                LayoutItem node;
                seekTo((LayoutItem)(node = this.getCurrentNode()).nextSibling);
            } else {
                getSpan().reset();
            }
        }

        return flag;
    }

    final boolean seekBefore(LayoutItem node) throws Exception {
        LayoutItem endNode = this.endNode;
        LayoutItem target = node;
        LayoutItem found = findNode(node, endNode, true, true);
        // Unlike seekTo, lands on the last character of the found item.
        getSpan().setNodeLast(found);
        return true;
    }

    final boolean seekAndSkip(LayoutItem node, int count) throws Exception {
        boolean moved = this.seekTo(node);
        int step = 0;

        // Stops early when a move fails or the span empties; seekAndSkip(node, 2) on a text item
        // "abc" ends at index 2.
        for(; moved && step < count; ++step) {
            moved = !this.span.isEmpty() && this.moveNext();
        }

        return moved;
    }

    final boolean isLast() throws Exception {
        boolean flag;
        LayoutItem node;
        LayoutItem result;
        ensureSpanSet();
        TextCursor cursor = this;
        if (getSpan().isAtLastChar()) {
            // An item with no next sibling, or one equal to endNode, ends the range once its last
            // character is reached.
            if ((LayoutItem)(node = getCurrentNode()).nextSibling == null) {
                flag = true;
            } else if (this.endNode == getCurrentNode()) {
                flag = true;
            } else {
                LayoutItem next = (LayoutItem)(result = getCurrentNode()).nextSibling;
                LayoutItem endNode = this.endNode;
                node = next;
                // Otherwise the range ends only if no navigable item lies between here and
                // endNode.
                LayoutItem found = findNode(next, endNode, true, true);
                if ((result = found) == null) {
                    flag = true;
                } else {
                    flag = false;
                }
            }
        } else {
            flag = false;
        }

        return flag;
    }

    final boolean isFirst() throws Exception {
        boolean flag;
        LayoutItem node;
        LayoutItem result;
        ensureSpanSet();
        TextCursor cursor = this;
        if (getSpan().getIndex() != 0) {
            // Mirror of isLast: at index 0 the cursor is first if nothing navigable precedes it
            // back to startNode.
            flag = false;
        } else if ((LayoutItem)(node = getCurrentNode()).previousSibling == null) {
            flag = true;
        } else if (this.startNode == getCurrentNode()) {
            flag = true;
        } else {
            LayoutItem previous = (LayoutItem)(result = getCurrentNode()).previousSibling;
            LayoutItem startNode = this.startNode;
            node = previous;
            LayoutItem found = findNode(previous, startNode, false, true);
            if ((result = found) == null) {
                flag = true;
            } else {
                flag = false;
            }
        }

        return flag;
    }

    private void ensureSpanSet() {
        TextCursor cursor = this;
        if (getSpan().isEmpty()) {
            throw new IllegalStateException("Current span is not set.");
        }
    }

    final LayoutItem getCurrentNode() throws Exception {
        this.getSpan().getNode().getKind();
        // Needs a non-empty span, since the node is dereferenced before it is returned.
        this.getSpan().getNode().ensureLayout();
        return this.getSpan().getNode();
    }

    final int getIndex() {
        return this.getSpan().getIndex();
    }

    final SpanCursor getSpan() {
        return this.span;
    }

    final char getCurrentChar() throws Exception {
        ensureSpanSet();
        return getSpan().getCurrentChar();
    }

    final int getCurrentWidth() throws Exception {
        ensureSpanSet();
        return getSpan().getCurrentWidth();
    }

    final boolean isAtSpanEnd() throws Exception {
        return getSpan().isAtLastChar();
    }

    final boolean isAtEnd() throws Exception {
        LayoutItem end;
        return RunUtil.isAtEnd(end = this.endNode == null ? this.startNode.getParentBlock().getLastItem() : this.endNode, this.getCurrentNode());
    }

    final boolean isSpanEmpty() {
        return this.getSpan().isEmpty();
    }

    static LayoutItem nextNode(LayoutItem node) throws Exception {
        // These static helpers leave item states untouched; with no stop item they return null
        // only when the siblings run out.
        LayoutItem stop = null;
        LayoutItem start = node;
        return findNode(node, stop, true, false);
    }

    static LayoutItem previousNode(LayoutItem node) throws Exception {
        LayoutItem stop = null;
        LayoutItem start = node;
        return findNode(node, stop, false, false);
    }

    static LayoutItem findNext(LayoutItem start, LayoutItem stop) throws Exception {
        return findNode(start, stop, true, false);
    }

    static LayoutItem findPrevious(LayoutItem start, LayoutItem stop) throws Exception {
        return findNode(start, stop, false, false);
    }

    static LayoutItem findNextSkipping(LayoutItem start, LayoutItem stop) throws Exception {
        return findNode(start, stop, true, true);
    }

    // Walks siblings from start until a navigable item; returns null when stop is reached first.
    private static LayoutItem findNode(LayoutItem start, LayoutItem stop, boolean forward, boolean updateState) throws Exception {
        LayoutItem current;
        for(current = start; current != null; current = forward ? (LayoutItem)current.nextSibling : (LayoutItem)current.previousSibling) {
            // Any item with a nonzero state is set to 1, including the navigable item where the
            // walk stops.
            if (updateState && current.getState() != 0) {
                current.setState(1);
            }

            // The navigable test comes before the stop test, so a navigable stop item is itself
            // returned, while a non-navigable one ends the walk with null.
            if (current.isNavigable()) {
                break;
            }

            if (current == stop) {
                return null;
            }
        }

        // Also null when the siblings run out before any navigable item.
        return current;
    }
}
