/*
 * Holds a position inside one layout item: the item plus a character index within it. getCharCount
 * decides how many characters an item has. Items of kind 25604 or 10528, object and break kinds,
 * NodeItem and AbstractSectionLayout count as one character; other items count their text length.
 * The last-character test, the width lookup and setNodeLast all build on that count. A null node
 * marks the cursor empty.
 */
package com.belvovio.signature.internal.fields;

final class SpanCursor {
    private LayoutItem node;
    /**
     * Set to 0 by setNodeFirst and to count minus one by setNodeLast; setPosition takes any value
     * given.
     */
    private int index;

    SpanCursor() {
        this.reset();
    }

    SpanCursor(LayoutItem node, int index) throws Exception {
        this.setPosition(node, index);
    }

    final LayoutItem getNode() {
        return this.node;
    }

    final int getIndex() {
        return this.index;
    }

    final void setPosition(LayoutItem node, int index) throws Exception {
        if (index >= 0) {
            getCharCount(node);
        }

        this.node = node;
        this.index = index;
    }

    final void setNodeLast(LayoutItem node) throws Exception {
        this.node = node;
        SpanCursor cursor = this;
        // Clamped so an empty text item gives 0 rather than -1; a five-character item gives 4.
        cursor.index = Math.max(0, getCharCount(cursor.node) - 1);
    }

    final void setNodeFirst(LayoutItem node) {
        this.node = node;
        this.index = 0;
    }

    final void reset() {
        this.node = null;
        this.index = Integer.MIN_VALUE;
    }

    final boolean isEmpty() {
        boolean flag;
        if (this.node == null) {
            flag = true;
        } else {
            flag = false;
        }

        return flag;
    }

    final boolean isAtLastChar() throws Exception {
        boolean flag;
        if (!this.isEmpty()) {
            SpanCursor cursor = this;
            int index = this.index;
            SpanCursor sameCursor = this;
            // True once the index reaches the last character: for a five-character item, index 4
            // or more.
            if (index >= getCharCount(this.node) - 1) {
                flag = true;
                return flag;
            }
        }

        flag = false;
        return flag;
    }

    // Special items count as a single character; text items count their characters.
    private static int getCharCount(LayoutItem node) throws Exception {
        int i;
        if (25604 == node.getKind()) {
            i = 1;
        } else if (!ElementKinds.isObjectKind(node.getKind()) && !ElementKinds.isBreakKind(node.getKind()) && 10528 != node.getKind()) {
            if (node instanceof NodeItem) {
                i = 1;
            } else if (node instanceof AbstractSectionLayout) {
                i = 1;
            } else {
                i = node.getText().length();
            }
        } else {
            i = 1;
        }

        return i;
    }

    final int getCurrentWidth() throws Exception {
        int i;
        SpanCursor cursor = this;
        // Single-character items report the whole item width; longer items report the width of the
        // character at the index.
        if (getCharCount(this.node) <= 1) {
            SpanCursor sameCursor = this;
            i = this.node.getWidth();
        } else {
            SpanCursor sameCursor = this;
            LayoutItem node = this.node;
            SpanCursor indexCursor = this;
            i = node.getCharWidth(this.index);
        }

        return i;
    }

    final char getCurrentChar() throws Exception {
        SpanCursor cursor = this;
        String text = this.node.getText();
        SpanCursor sameCursor = this;
        // The index must lie within the item's text, since the text is indexed directly.
        return text.charAt(this.index);
    }

    @Override
    public final boolean equals(Object o) {
        boolean flag;
        if (this == o) {
            flag = true;
        } else if (o == null) {
            flag = false;
        } else {
            SpanCursor other = (SpanCursor)o;
            // Items compare by identity, not by equals.
            if (this.node == other.node && this.index == other.index) {
                flag = true;
            } else {
                flag = false;
            }
        }

        return flag;
    }

    @Override
    public final int hashCode() {
        // Multiplies the item hash by 397 and XORs in the index; a reset cursor hashes to
        // Integer.MIN_VALUE.
        return (this.node != null ? this.node.hashCode() : 0) * 397 ^ this.index;
    }
}
