/*
 * A node of a category tree that links to its parent and holds an arbitrary value, an optional
 * label, modified and hidden flags, and a list of child items. The constructor sets the parent and
 * value and starts with an empty child list. It does not add the new item to its parent's
 * children, so callers link both directions themselves.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;

class CategoryItem {
    private CategoryItem parent;
    private Object value;
    private boolean enabled;
    private boolean modified;
    private boolean hidden;
    private String label;
    private GenericList<com.belvovio.signature.internal.chart.layout.CategoryItem> children;

    CategoryItem(com.belvovio.signature.internal.chart.layout.CategoryItem parent, Object value) {
        this.setParent(parent);
        this.setValue(value);
        this.setChildren(new GenericList<com.belvovio.signature.internal.chart.layout.CategoryItem>());
    }

    public final com.belvovio.signature.internal.chart.layout.CategoryItem getParent() {
        return this.parent;
    }

    /**
     * Changes only this link, and the child lists of the old and new parents are left as they are.
     */
    public final void setParent(com.belvovio.signature.internal.chart.layout.CategoryItem value) {
        this.parent = value;
    }

    public final Object getValue() {
        return this.value;
    }

    public final void setValue(Object value) {
        this.value = value;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isModified() {
        return this.modified;
    }

    public final void setModified(boolean value) {
        this.modified = value;
    }

    public final boolean isHidden() {
        return this.hidden;
    }

    public final void setHidden(boolean value) {
        this.hidden = value;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String value) {
        this.label = value;
    }

    public final GenericList<com.belvovio.signature.internal.chart.layout.CategoryItem> getChildren() {
        return this.children;
    }

    /**
     * Replaces the whole list, and the items in it are not re-parented to this item.
     */
    public final void setChildren(GenericList<com.belvovio.signature.internal.chart.layout.CategoryItem> value) {
        this.children = value;
    }
}
