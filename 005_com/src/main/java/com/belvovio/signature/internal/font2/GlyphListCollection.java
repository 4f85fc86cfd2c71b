/*
 * Typed list of GlyphList instances held in the CollectionBase inner list; the untyped get_Item
 * override returns the same element as getGlyphList.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.ported.base.runtime.collections.CollectionBase;

/**
 * glyph list collection impl
 */
public class GlyphListCollection extends CollectionBase {
    public final void addGlyphList(GlyphList processor) {
        getInnerList().addItem(processor);
    }

    public final GlyphList getGlyphList(int index) {
        return (GlyphList)getInnerList().get_Item(index);
    }

    @Override
    public Object get_Item(int index) {
        return getGlyphList(index);
    }
}
