/*
 * Drawing-tree node holding an ordered list of child elements. addChild links the child's parent
 * to this group and returns its index. accept passes the visitor to each child in insertion order,
 * so nested groups are walked depth-first.
 */
package com.belvovio.signature.internal.c.a.s.i.curves;

import com.belvovio.signature.internal.core.port.lib.collections.Generic.GenericList;

public abstract class GraphicsGroup extends GraphicsElement {
    // Fields

    private final GenericList<GraphicsElement> children = new GenericList<GraphicsElement>();

    // Methods

    @Override
    public void accept(GeometryVisitor visitor) {
        for (int i = 0; i < children.size(); i++) {
            children.get_Item(i).accept(visitor);
        }
    }

    // Properties

    public final int addChild(GraphicsElement value) {
        value.setParent(this);
        this.children.addItem(value);
        return this.children.size() - 1;
    }

    public final void clearChildren() {
        // Removed children keep their parent link.
        this.children.clear();
    }

    public final GraphicsElement getChild(int index) {
        // An index at or past the count yields null.
        return this.children.size() > index ? (GraphicsElement) this.children.get_Item(index) : null;
    }

    public final int getChildCount() {
        return this.children.size();
    }
}
