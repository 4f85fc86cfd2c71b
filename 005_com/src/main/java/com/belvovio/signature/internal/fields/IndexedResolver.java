/*
 * Stores a one-based index into the parent FontResolver's font-spacing list; resolve fetches entry
 * index minus one, so index 3 gives getFontSpacing(2).
 */
package com.belvovio.signature.internal.fields;

class IndexedResolver extends CloneableNode
{
    private int index;

    final int getIndex()
    {
        return index;
    }

    final void setIndex(int index)
    {
        this.index = index;
    }

    public final StyleSet resolve(FontResolver parent)
    {
        // Index 0 means "no reference"; stored indices are one-based.
        if (index == 0 || parent == null)
            return null;

        return parent.getFontSpacing(index - 1);
    }
}
