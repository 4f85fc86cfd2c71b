/*
 * A node in a tree of math items. Each group keeps the element properties it was made from, its
 * run styles, and an ordered list of child ShapeItems. deepCopy rebuilds the child list from
 * copies, and attachShape passes one shape body down the whole subtree. MathReader builds these
 * trees and flags the top group as the root.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

import java.util.ArrayList;
import java.util.Iterator;

class MathGroup extends ShapeItem
{
    private ArrayList children;
    private MathElementProps xmlNode;
    private boolean rootElement;
    
    public MathGroup(final MathElementProps props) {
        this(props, new RunProperties3());
    }
    
    public MathGroup(final MathElementProps xmlNode, final RunProperties3 properties3) {
        // The list is created empty, so addChild and attachShape can rely on it existing.
        this.children = new ArrayList();
        this.setStyles(properties3);
        this.xmlNode = xmlNode;
    }
    
    @Override
    public final ShapeItem deepCopy() {
        final MathGroup mathGroup = (MathGroup)super.deepCopy();
        if (this.children != null) {
            // The copy gets a new list filled with deep copies of each child, so changing the
            // copy's children leaves this group's list alone.
            mathGroup.children = new ArrayList(this.children.size());
            final Iterator<ShapeItem> iterator = this.children.iterator();
            while (iterator.hasNext()) {
                mathGroup.addChild(iterator.next().deepCopy());
            }
        }
        return mathGroup;
    }
    
    final void addChild(final ShapeItem shapeItem) {
        Adapters.addItem(this.children, shapeItem);
    }
    
    final ArrayList getChildren() {
        return this.children;
    }
    
    final MathElementProps getXmlNode() {
        return this.xmlNode;
    }
    
    public final boolean isRootElement() {
        return this.rootElement;
    }
    
    public final void markAsRoot(final boolean rootElement) {
        this.rootElement = true;
    }
    
    @Override
    public final void attachShape(final ShapeBody shapeBody) {
        super.attachShape(shapeBody);
        // Each child receives the same shape body, and a child MathGroup passes it on to its own
        // children in turn.
        final Iterator<ShapeItem> iterator = this.children.iterator();
        while (iterator.hasNext()) {
            final ShapeItem shapeItem;
            (shapeItem = iterator.next()).attachShape(shapeBody);
        }
    }
}
