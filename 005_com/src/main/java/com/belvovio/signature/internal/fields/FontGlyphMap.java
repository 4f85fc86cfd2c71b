/*
 * Turns the text's characters into scaled outline paths taken from a font, and serves them by code
 * point. The constructor first decides whether the font is system-based: a special source or the
 * DFKai-SB family. It then fills the map through buildGlyphMap. That method asks the font handler
 * for glyph indices, parses the glyphs once with the part style, and converts each needed glyph.
 * Both buildGlyphMap and applyStyles apply the transform before the clone. Lookups go through
 * getGlyph, which returns a copy of the stored path rather than the entry itself.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.CodePointIterable;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.FontHandler;
import com.belvovio.signature.internal.pdf.FontMetrics;
import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.pdf.OutlinePathConverter;
import com.belvovio.signature.internal.pdf.PartStyle;
import com.belvovio.signature.internal.pdf.PathSource;
import com.belvovio.signature.internal.pdf.PropertyMap;
import java.util.Iterator;

final class FontGlyphMap {
    /**
     * Outlines keyed by code point; an entry exists only for code points whose glyph appears in
     * the parsed font glyphs.
     */
    private GlyphList glyphMap;

    FontGlyphMap(FontMetrics fontMetrics, String text, boolean transform, boolean flatten, PartStyle partStyle) throws Exception {
        boolean isBasedSystemFont;
        label12:
        {
            label11:
            {
                if (fontMetrics.getSource().isSpecialFont()) {
                    isBasedSystemFont = true;
                } else {
                    if ("DFKai-SB".equals(fontMetrics.getFamilyName())) {
                        isBasedSystemFont = true;
                        break label11;
                    }

                    isBasedSystemFont = false;
                }
                break label12;
            }
        }

        if (isBasedSystemFont) {
            this.glyphMap = null;
            if (this.glyphMap != null) {
                this.glyphMap = applyStyles(this.glyphMap, transform, flatten);
            }
        }

        // Outlines are built from the font here whenever no map was set above.
        if (this.glyphMap == null) {
            this.glyphMap = buildGlyphMap(fontMetrics, text, transform, flatten, partStyle);
        }

    }

    // Builds outlines keyed by code point from the glyphs of the font.
    private static GlyphList buildGlyphMap(FontMetrics fontMetrics, String text, boolean transform, boolean flatten, PartStyle partStyle) throws Exception {
        // The same handler serves both passes below and the parseGlyphs call between them.
        FontHandler handler = fontMetrics.getSource().createFontHandler(false);
        CodePointIterable iterable = new CodePointIterable(text);
        Iterator iterator = iterable.iterator();

        // The first pass only looks up each code point, so every index lookup for the text happens
        // before parseGlyphs runs; the returned indices are discarded and looked up again in the
        // second pass.
        while(iterator.hasNext()) {
            int codePoint = (Integer)iterator.next();
            handler.getGlyphIndex(codePoint);
        }

        GlyphList fontGlyphs = handler.parseGlyphs(partStyle);
        // Sized by the number of parsed glyphs, although the keys are code points.
        GlyphList result = new GlyphList(fontGlyphs.getCount());
        iterable = new CodePointIterable(text);
        Iterator iterator1 = iterable.iterator();

        while(iterator1.hasNext()) {
            int codePoint = (Integer)iterator1.next();
            // Repeated characters are converted once: for "aab" the second 'a' is skipped because
            // its code point is already a key.
            if (!result.containsIndex(codePoint)) {
                int glyphId = handler.getGlyphIndex(codePoint);
                // A code point whose glyph is missing from the parsed set gets no entry, so
                // getGlyph later returns null for it.
                if (fontGlyphs.containsIndex(glyphId)) {
                    EmfPlusPathData path = OutlinePathConverter.convert((PathSource)fontGlyphs.get(glyphId));
                    if (transform) {
                        path = PropertyMap.applyTransform(path, false);
                    }

                    if (flatten) {
                        path = PathUtils.clonePath(path);
                    }

                    // Scaling comes last, after the optional transform and clone, and uses the
                    // font's em size.
                    OutlinePathConverter.applyScale(path, fontMetrics.getEmSize());
                    result.set(codePoint, path);
                }
            }
        }

        return result;
    }

    private static GlyphList applyStyles(GlyphList glyphs, boolean transform, boolean flatten) throws Exception {
        // With both flags false the input list itself is returned, not a new one.
        if (!transform && !flatten) {
            return glyphs;
        } else {
            GlyphList result = new GlyphList(glyphs.getCount());
            GlyphList.Enumerator it = glyphs.getEnumerator();

            while(it.moveNext()) {
                EmfPlusPathData path = (EmfPlusPathData)it.getValue();
                if (transform) {
                    path = PropertyMap.applyTransform(path, false);
                }

                if (flatten) {
                    path = PathUtils.clonePath(path);
                }

                // Keys are kept, so the new list maps the same indices to the styled paths.
                result.set(it.getKey(), path);
            }

            return result;
        }
    }

    final EmfPlusPathData getGlyph(int index) {
        EmfPlusPathData path;
        // A missing key gives null; a found path is copied before it is returned.
        if ((path = (EmfPlusPathData)this.glyphMap.get(index)) == null) {
            return null;
        } else {
            return path.copy();
        }
    }
}
