/*
 * Holds a position, an overlay flag, margins, a border, a background, a shadow, items keyed by
 * their own index, and a format reference. copy makes an independent clone. It starts from
 * Object.clone, then replaces each non-null reference field with its own copy. Any reference field
 * added later must also be copied there, or clones will share it.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.pdf.Options;

public class PageSettings implements FormatHolder2, Cloneable {
    /**
     * The defaults are position 3, left margin 2 and right margin 1.
     */
    private int position = 3;
    private boolean overlay;
    private ChartRectangle border;
    private StyleSet2 background;
    private TextFormat shadow;
    private GlyphList items = new GlyphList();
    private int leftMargin = 2;
    private int rightMargin = 1;
    private Options fontRef;

    final void addItem(ItemSpec item) {
        this.items.set(item.getIndex(), item);
    }

    final ItemSpec getItem(int index) {
        return (ItemSpec)this.items.get(index);
    }

    /**
     * Items are re-added one by one through addItem, so each copy lands under its own getIndex in
     * a fresh list.
     */
    final PageSettings copy() {
        PageSettings clone = (PageSettings)this.memberwiseClone();
        if (this.border != null) {
            clone.border = this.border.copy();
        }

        if (this.background != null) {
            clone.background = this.background.deepCopy();
        }

        if (this.shadow != null) {
            clone.shadow = this.shadow.copy();
        }

        clone.items = new GlyphList();
        if (this.items.getCount() > 0) {
            for (ItemSpec item : (Iterable<ItemSpec>) this.items.getValues()) {
                clone.addItem(item.copy());
            }
        }

        if (this.fontRef != null) {
            clone.fontRef = ExtensionListHolder.copyExtensions(this.fontRef);
        }

        return clone;
    }

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int value) {
        this.position = value;
    }

    final int getLeftMargin() {
        return this.leftMargin;
    }

    final void setLeftMargin(int value) {
        this.leftMargin = value;
    }

    final int getRightMargin() {
        return this.rightMargin;
    }

    final void setRightMargin(int value) {
        this.rightMargin = value;
    }

    public boolean getOverlay() {
        return this.overlay;
    }

    public void setOverlay(boolean value) {
        this.overlay = value;
    }

    final ChartRectangle getBorder() {
        return this.border;
    }

    final void setBorder(ChartRectangle value) {
        this.border = value;
    }

    /**
     * The background is created on first access, so this getter never returns null. Once it has
     * been read, copies also carry a background.
     */
    final StyleSet2 getBackground() {
        if (this.background == null) {
            this.background = new StyleSet2();
        }

        return this.background;
    }

    final TextFormat getShadow() {
        if (this.shadow == null) {
            this.shadow = new TextFormat();
        }

        return this.shadow;
    }

    final GlyphList getItems() {
        return this.items;
    }

    @Override
    @Deprecated
    public Options getFormat() {
        return this.fontRef;
    }

    @Override
    @Deprecated
    public void setFormat(Options value) {
        this.fontRef = value;
    }

    /**
     * The class implements Cloneable, so Object.clone is not expected to throw. The checked
     * exception is rethrown as an unchecked IllegalStateException.
     */
    protected Object memberwiseClone() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
