/*
 * Holds a shape's text body: paragraph properties, text run properties and an ordered list of
 * ShapeItems. Adding an item attaches it to this body, which merges the paragraph's run properties
 * into the item's styles. copy clones the body, deep-copies both property sets, and re-adds a copy
 * of each item through addItem.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

import java.util.ArrayList;

final class ShapeBody implements Cloneable {
    private ParagraphProperties2 paragraphProps; // Do not access directly! Use Get() method instead.
    private ArrayList items;
    private RunProperties3 textProps; // Do not access directly! Use Get() method instead.

    ShapeBody() {
        this.items = new ArrayList();
    }

    /**
     * The shallow clone shares every field, so each part is replaced; paragraph properties are
     * copied first because addItem below merges them into each item copy.
     */
    final ShapeBody copy() {
        final ShapeBody ret = (ShapeBody) this.memberwiseClone();
        if (this.paragraphProps != null) {
            ret.paragraphProps = this.paragraphProps.copy();
        }
        if (this.textProps != null) {
            ret.textProps = this.textProps.copyProperties();
        }
        if (this.items != null) {
            // A fresh list is needed so each item copy is added to ret's own list rather than the
            // one ret still shares with this instance.
            ret.items = new ArrayList(this.items.size());
            for (final ShapeItem item : (ArrayList<ShapeItem>) this.items) {
                ret.addItem(item.deepCopy());
            }
        }
        return ret;
    }

    final void addItem(ShapeItem item) {
        item.attachShape(this);
        Adapters.addToList(this.items, item);
    }

    final void applyFrom(Paragraph3 paragraph) {
        // The paragraph properties' level must be set before this call, since applyLevels picks
        // the level store only once.
        this.getParagraphProps().applyLevels(paragraph.getFormatting());
        this.getParagraphProps().getRunProperties().addLevelStyle(this, paragraph.getFormatting());
        this.getTextProps().addLevelStyle(this, paragraph.getFormatting());
    }

    final ArrayList getItems() {
        return this.items;
    }

    final ParagraphProperties2 getParagraphProps() {
        if (this.paragraphProps == null) {
            this.paragraphProps = new ParagraphProperties2();
        }
        return this.paragraphProps;
    }

    final RunProperties3 getTextProps() {
        if (this.textProps == null) {
            this.textProps = new RunProperties3();
        }
        return this.textProps;
    }

    private Object memberwiseClone() {
        try {
            return this.clone();
        }
        catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
