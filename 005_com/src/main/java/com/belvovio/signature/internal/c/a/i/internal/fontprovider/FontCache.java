/*
 * Keeps the fonts of one named collection in a map keyed by each font's index and looks them up by
 * id. In strict mode only an exact key match counts. Otherwise the lookup falls back to ids with
 * one bit cleared, then to id 0, then to whatever font the map's value iterator yields first.
 */
package com.belvovio.signature.internal.c.a.i.internal.fontprovider;

import com.belvovio.signature.internal.core.common.engine.internal.collections.StringMap;
import com.belvovio.signature.internal.core.common.engine.internal.runtime.TypeHelper;
import java.util.Iterator;

class FontCache {

    private final String name;
    /**
     * Keys are the boxed Integer from getIndex, so findFont must box its id the same way for the
     * keys to match.
     */
    private final StringMap fonts;

    FontCache(String name) {
        this.name = name;
        this.fonts = new StringMap();
    }

    void add(TrueTypeFont font) {
        fonts.put(TypeHelper.box(Integer.valueOf(font.getIndex())), font);
    }

    /**
     * Returns null only when strict finds no exact match or when the cache holds no fonts at all.
     */
    TrueTypeFont findFont(int id, boolean strict) {
        TrueTypeFont font = (TrueTypeFont) fonts.get(TypeHelper.box(Integer.valueOf(id)));
        if (font != null) {
            return font;
        }

        if (strict) {
            return null;
        }

        // Fall back to ids with single bits cleared, then to 0, then to any stored font
        font = (TrueTypeFont) fonts.get(TypeHelper.box(Integer.valueOf(id & ~4)));
        if (font != null) {
            return font;
        }

        font = (TrueTypeFont) fonts.get(TypeHelper.box(Integer.valueOf(id & ~8)));
        if (font != null) {
            return font;
        }

        font = (TrueTypeFont) fonts.get(TypeHelper.box(Integer.valueOf(id & ~2)));
        if (font != null) {
            return font;
        }

        font = (TrueTypeFont) fonts.get(TypeHelper.box(Integer.valueOf(id & ~1)));
        if (font != null) {
            return font;
        }

        font = (TrueTypeFont) fonts.get(TypeHelper.box(Integer.valueOf(0)));
        if (font != null) {
            return font;
        }

        // The result here depends on the map's iteration order, not on how close the stored id is.
        Iterator iterator = fonts.getValues().getIterator();
        if (iterator.hasNext()) {
            return (TrueTypeFont) iterator.next();
        }

        return null;
    }

}
