/*
 * Paragraph node holding ParagraphProperties, a LevelStack and a list of ShapeBody children, each
 * created on first access so a fresh instance holds none of them. addChild lets each child take
 * state from this paragraph through applyFrom before storing it.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

import java.util.ArrayList;
import java.util.Iterator;

final class Paragraph3 implements Cloneable
{
    private ParagraphProperties properties;
    private LevelStack formatting;
    private ArrayList children;
    
    /**
     * The clone starts out sharing the original's children list, so a new list must be in place
     * before addChild runs; otherwise the copied children would be appended to the source
     * paragraph. Each copied child is then bound to the copy through applyFrom.
     */
    final Paragraph3 copy() {
        final Paragraph3 paragraph3 = (Paragraph3)this.memberwiseClone();
        if (this.formatting != null) {
            paragraph3.formatting = this.formatting.copy();
        }
        if (this.properties != null) {
            paragraph3.properties = this.properties.copy();
        }
        if (this.children != null) {
            paragraph3.children = new ArrayList(this.children.size());
            final Iterator iterator = this.children.iterator();
            while (iterator.hasNext()) {
                paragraph3.addChild(((ShapeBody)iterator.next()).copy());
            }
        }
        return paragraph3;
    }
    
    final void addChild(final ShapeBody shapeBody) {
        // applyFrom runs before the child joins the list, which getChildren creates if needed.
        shapeBody.applyFrom(this);
        Adapters.addItem(this.getChildren(), shapeBody);
    }
    
    final LevelStack getFormatting() {
        if (this.formatting == null) {
            this.formatting = new LevelStack();
        }
        return this.formatting;
    }
    
    final ParagraphProperties getProperties() {
        if (this.properties == null) {
            this.properties = new ParagraphProperties();
        }
        return this.properties;
    }
    
    final ArrayList getChildren() {
        if (this.children == null) {
            this.children = new ArrayList();
        }
        return this.children;
    }
    
    private Object memberwiseClone() {
        try {
            return this.clone();
        }
        catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
