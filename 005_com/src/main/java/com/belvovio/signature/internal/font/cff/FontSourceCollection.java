/*
 * Adapts a FontCollection built from an array of sources to FontProvider by forwarding face and
 * family lookups to it; addSource adds one more font file to the same collection after
 * construction.
 */
package com.belvovio.signature.internal.font.cff;

public class FontSourceCollection extends FontProvider {
    private final FontCollection collection;

    public FontSourceCollection(FontSource[] sources) {
        collection = new FontCollection(sources);
    }

    @Override
    public FontInfo findFace(String str, int i) {
        return collection.findFace(str, i);
    }

    @Override
    public CmapTable2 findFamily(String familyName) {
        return collection.findFamily(familyName);
    }

    public void addSource(FontSource source) {
        collection.addFontFile(source);
    }
}
