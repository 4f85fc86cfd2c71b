/*
 * Maps characters to CharRange glyph entries and answers lookups through a chain of fallbacks.
 * addGlyph stores an entry under its character. findGlyph tries an exact match and, when fallback
 * is enabled, one more lookup with the character converted through SymbolFontHelper.
 * getGlyphOrDefault and the two linear searches end in getFallbackGlyph, which prefers the default
 * glyph, then the space glyph, and otherwise throws. The default glyph is mutable state that every
 * fallback reads.
 */
package com.belvovio.signature.internal.font;

import com.belvovio.signature.internal.core.base.lib.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.common.SymbolFontHelper;
import com.belvovio.signature.internal.core.base.lib.impl.conversion.TypeHelper;
import com.belvovio.signature.internal.core.base.lib.ms.System.Disposable;

import java.util.Iterator;

/**
 * Glyph collection.
 */
public class GlyphMap {
    private final Dictionary2<Character, CharRange> glyphsByChar = new Dictionary2<Character, CharRange>();

    /**
     * Optional; when it is null, the fallback turns to the glyph stored for the space character.
     */
    private CharRange defaultGlyph;

    public final CharRange getDefaultGlyph() {
        return defaultGlyph;
    }

    public final void setDefaultGlyph(CharRange value) {
        defaultGlyph = value;
    }

    private boolean fallbackEnabled;

    /**
     * Creates {@link GlyphMap} instance.
     *
     * @param fallbackEnabled Specifies whether search for symbol glyphs.
     */
    public GlyphMap(boolean fallbackEnabled) {
        this.fallbackEnabled = fallbackEnabled;
    }

    /**
     * Finds glyph in the glyph collection by character.
     *
     * @param character Character code.
     * @return Character range glyph containing.
     */
    public final CharRange findGlyph(char character) {
        // One-element array used as an out parameter for tryGetValue; it stays null when nothing
        // matches.
        CharRange[] glyph = {null};
        boolean retval = glyphsByChar.tryGetValue(character, glyph);

        if (retval) {
            return glyph[0];
        }

        // Symbol code points are decoded and other characters encoded, so one extra lookup tries
        // the other form of the same character. A miss here returns null, not the fallback glyph.
        if (fallbackEnabled) {
            if (SymbolFontHelper.isSymbolCodePoint(character)) {
                glyphsByChar.tryGetValue(SymbolFontHelper.decodeSymbolChar(character), glyph);
            }
            else {
                glyphsByChar.tryGetValue(SymbolFontHelper.encodeSymbolChar(character), glyph);
            }

            return glyph[0];
        }

        return null;
    }

    /**
     * Add glyph range to the glyph collection.
     *
     * @param range Character range.
     */
    public final void addGlyph(CharRange range) {
        glyphsByChar.set_Item(range.getCharacter(), range);
    }

    /**
     * Finds glyph in the glyph collection by character. If glyph not found
     * uses default glyph or space as fallback.
     *
     * @param character Character code.
     * @return Character range glyph containing.
     */
    public final CharRange getGlyphOrDefault(char character) {
        CharRange retval = findGlyph(character);
        if (retval != null) {
            return retval;
        }

        return getFallbackGlyph();
    }

    /**
     * Linear scan returning the first range whose start equals glyphIndex, so iteration order
     * decides between duplicates. With no match, the fallback glyph is returned or an exception
     * thrown.
     */
    public final CharRange findGlyphByCode(int glyphIndex) {
        Iterator iterator = glyphsByChar.getEntries().getIterator();
        try {
            while (iterator.hasNext()) {
                CharRange mapping = (CharRange) iterator.next();
                if (mapping.getStart() == glyphIndex) {
                    return mapping;
                }
            }
        }
        finally {
            // Runs even when the loop returns early, disposing the iterator only if it supports
            // it.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        return getFallbackGlyph();
    }

    public final CharRange findGlyphByCharCode(int code) {
        Iterator iterator = glyphsByChar.getEntries().getIterator();
        try {
            while (iterator.hasNext()) {
                CharRange mapping = (CharRange) iterator.next();
                // The int code is narrowed to a char before comparing, so codes above 65535 wrap:
                // 65601 matches 'A' (65).
                if (mapping.getCharacter() == (char) code) {
                    return mapping;
                }
            }
        }
        finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        return getFallbackGlyph();
    }

    private CharRange getFallbackGlyph() {
        if (defaultGlyph != null) {
            return defaultGlyph;
        }

        // Because this goes through findGlyph, the space lookup also gets the symbol retry when
        // fallback is enabled.
        CharRange spaceGlyph = findGlyph(' ');
        if (spaceGlyph != null) {
            return spaceGlyph;
        }

        // Reached only when there is neither a default glyph nor a space glyph.
        throw new InvalidOperationException2("Cannot find a glyph for this character code.");
    }
}
