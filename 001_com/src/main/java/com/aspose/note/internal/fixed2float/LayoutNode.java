/*
 * Tree node whose box is added to the container box passed in; the child and sibling links start
 * out null.
 */
package com.aspose.note.internal.fixed2float;

import com.aspose.note.internal.geometry.Box;

public class LayoutNode {

    public Box box = new Box();
    LayoutNode parent;
    public LayoutNode child;
    public LayoutNode sibling;

    LayoutNode(LayoutNode parent, Box container) {
        this.parent = parent;
        container.add(box);
    }
}
