/*
 * Wraps a base font and tracks which glyph names are in use. drawGlyph adds the name resolved for
 * each drawn element to glyphNameList, and handle clears that list; both resume the set only while
 * changing it. Name and character map come from the base font, the font program is returned after
 * an initialization check, and getGlyph answers only for symbols held in the model.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.c.a.s.i.utils.Operators;

public class Type1GlyphResolver extends BoolOperand implements EventHandler, ScopedContext, ObjectHandler, PlainMarker {
    private BoolOperand baseFont;
    private ElementCollection encodingTable;
    private StringSet glyphNameList;
    private Object initLock = new Object();
    private boolean initialized;

    @Override
    public String getName() {
        return baseFont.getName();
    }

    @Override
    public SymbolTable getCharacterMap() {
        return baseFont.getCharacterMap();
    }

    @Override
    public final ElementCollection getModel() {
        return encodingTable;
    }

    public final StringSet getGlyphNames() {
        return glyphNameList;
    }

    public FontProgram getFontProgram() {
        return ensureInitialized();
    }

    /**
     * Resolves glyph associated with a specific symbol.
     */
    @Override
    public FontDescriptor getGlyph(AbstractObjectReference symbol) {
        // Search in lookup table first
        return getModel().contains(symbol) ? super.getGlyph(symbol) : null;
    }

    private FontProgram ensureInitialized() {
        if (!initialized)
            synchronized (initLock) {
                if (!initialized) {
                    // While initialized is false, requesting the font program throws
                    // NotImplementedException.
                    throw new NotImplementedException();
                }
            }

        return baseFont;
    }

    @Override
    public final void handle(Object sender) {
        try {
            // The set is resumed only for this change and suspended again in finally, even if
            // clearing fails.
            glyphNameList.resume();
            glyphNameList.clear();
        } finally {
            glyphNameList.suspend();
        }
    }

    @Override
    public final void drawGlyph(Object sender, ElementEventArgs e) {
        try {
            glyphNameList.resume();
            glyphNameList.add(resolveGlyphName(e.element));
        } finally {
            glyphNameList.suspend();
        }
    }

    /**
     * Retrieves glyph name by symbol input.
     */
    public final String resolveGlyphName(AbstractObjectReference symbol) {
        // A numeric symbol is taken as a character code and mapped through the character map; an
        // unmapped code yields null. Other symbols that are not glyph names fall back to the
        // notdef name.
        Int32Holder valueType = Operators.<Int32Holder>cast(symbol, Int32Holder.class);
        if (valueType != null) {
            GlyphName name = (GlyphName) Operators.<GlyphName>cast(
                    getCharacterMap().lookupOperator((char) valueType.getValue()), GlyphName.class);
            return name != null ? name.getName() : null;
        }

        GlyphName name = (GlyphName) Operators.<GlyphName>cast(symbol, GlyphName.class);
        return name != null ? name.getName() : GlyphName.NOTDEF.getName();
    }

}
