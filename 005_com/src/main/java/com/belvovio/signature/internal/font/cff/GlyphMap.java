/*
 * Maps characters to CharGlyph entries, with an optional private-use lookup when a character is
 * missing.
 */
package com.belvovio.signature.internal.font.cff;

import com.belvovio.signature.internal.ported.base.runtime.collections.HashTable;
import com.belvovio.signature.internal.support.PrivateUseMapper;

public class GlyphMap {
    private final HashTable glyphs = new HashTable();
    private CharGlyph fallback;
    private boolean useFallback;
    
    public GlyphMap(boolean useFallback)
    {
        this.useFallback = useFallback;        
    }
    public final CharGlyph getGlyph(char charCode) {
        // Keys are the boxed characters that putGlyph stores, so a character added there is found
        // directly.
        CharGlyph glyph =  (CharGlyph) glyphs.get_Item(charCode);
        if (glyph != null){ return glyph;}
        // With the fallback on, a private-use character is retried by its decoded code and any
        // other character by its encoded code. There is only one extra lookup, which may also
        // return null.
        if (useFallback)
        {
            if (PrivateUseMapper.isPrivateUse(charCode))
            {
                return (CharGlyph) glyphs.get_Item(PrivateUseMapper.decodePrivateUse(charCode));
            }
            return (CharGlyph) glyphs.get_Item(PrivateUseMapper.encodePrivateUse(charCode));
        }
        return null;
    }
    public final void putGlyph(CharGlyph value) {        
        glyphs.set_Item(value.getCharCode(), value);
    }

    /**
     * getGlyph never returns this value; callers read it separately.
     */
    public final CharGlyph getFallback() {
        return fallback;
    }
    public final void setFallback(CharGlyph value) {
        fallback = value;
    }
}
