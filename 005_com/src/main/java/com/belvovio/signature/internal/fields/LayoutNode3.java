package com.belvovio.signature.internal.fields;

/// <summary>
/// Represents layout section.
/// </summary>
final class LayoutNode3 extends LayoutItem3 {
    private String name;
    private String styleLabel;
    /**
     * Stays 0 until setChildOrder is called; the reader always sets it from chOrder.
     */
    private int childOrder = 0;
    private String moveWith;
    /**
     * Holds mixed item kinds in document order, including nested nodes.
     */
    private LayoutItem3[] children;

    /**
     * Every instance reports kind 3.
     */
    @Override
    final int getKind() {
        return 3;
    }

    /// <summary>
    /// Gets layout node name.
    /// </summary>
    final String getName() {
        return name;
    }

    final void setName(String value) {
        name = value;
    }

    /// <summary>
    /// Gets style label.
    /// </summary>
    final String getStyleLabel() {
        return styleLabel;
    }

    final void setStyleLabel(String value) {
        styleLabel = value;
    }

    /// <summary>
    /// Gets child order.
    /// </summary>
    final int getChildOrder() {
        return childOrder;
    }

    final void setChildOrder(int value) {
        childOrder = value;
    }

    /// <summary>
    /// Gets the moveWith reference.
    /// </summary>
    final String getMoveWith() {
        return moveWith;
    }

    final void setMoveWith(String value) {
        moveWith = value;
    }

    /// <summary>
    /// Gets child nodes.
    /// </summary>
    final LayoutItem3[] getChildren() {
        return children;
    }

    final void setChildren(LayoutItem3[] value) {
        children = value;
    }
}
