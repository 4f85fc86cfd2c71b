/*
 * Assigns each character used a compact glyph number, then hands the collected maps to
 * TrueTypeFontReader to write a reduced font or a glyph map. charCodeCache maps a char to the
 * number returned for it. glyphIndexes maps the font's own glyph index to a compact number, which
 * is that map's size when the glyph is first seen. All getGlyphId calls must come before
 * writeSubset or buildGlyphMap, because both read the maps as they stand at that moment.
 */
package com.belvovio.signature.internal.c.a.i.internal.fontprovider;

import com.belvovio.signature.internal.shaded.library.engine.internal.cmap.RangeCmapTable;
import com.belvovio.signature.internal.c.a.i.internal.fontformat.SegmentCmapTable;
import com.belvovio.signature.internal.shaded.library.engine.internal.collections.StringMap;
import com.belvovio.signature.internal.shaded.library.engine.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.shaded.library.engine.internal.foundation.FillFormat;
import com.belvovio.signature.internal.system.io.ByteStream;

public class CharToGlyphMap {
    private final TrueTypeFont font;
    /**
     * Keyed by char; the values are boxed ints that getGlyphId reads back through
     * TypeHelper.castTo.
     */
    private final FillFormat charCodeCache = (FillFormat) new FillFormat();
    /**
     * Keyed by the font's glyph index; its current size is the next compact number to hand out.
     */
    private final FillFormat glyphIndexes = (FillFormat) new FillFormat();
    private boolean useSubset;

    public CharToGlyphMap(TrueTypeFont font, boolean forceFillCharCodes) {
        this(font, forceFillCharCodes, false);
    }

    public CharToGlyphMap(TrueTypeFont font, boolean forceFillCharCodes, boolean useSubset) {
        this.font = font;
        this.useSubset = useSubset;

        // Otherwise the glyph found for 0xFFFF is registered first, so if it has contours it takes
        // compact number 0 ahead of every real character.
        if (font.isOpenType() || forceFillCharCodes) {
            fillCharCodeCache();
        } else {
            getGlyphId((char) 0xFFFF);
        }
    }

    public int getGlyphId(char charCode) {
        int glyphIndex;
        Object existingGlyph = this.charCodeCache.get(charCode);

        // A cached char returns its stored value directly, without another glyph-table lookup.
        if (existingGlyph != null) {
            glyphIndex = TypeHelper.castTo(existingGlyph, int.class).intValue();
        } else {
            GlyphInfo glyph = this.font.getGlyphTable().getGlyph(charCode);

            // Empty glyphs are skipped, except for combining diacritical marks and Devanagari.
            if (glyph.getContourCount() == 0 && (charCode < 0x0300 || charCode > 0x036F) && (charCode < 0x0900 || charCode > 0x0954)) {
                // Empty glyphs are not cached, so each later call for the same char repeats the
                // lookup and returns -1 again.
                return -1;
            }

            // Several chars can share one glyph; later chars reuse the number already assigned to
            // it instead of taking a new one.
            existingGlyph = this.glyphIndexes.get(glyph.getGlyphIndex());

            if (existingGlyph != null) {
                glyphIndex = TypeHelper.castTo(existingGlyph, int.class).intValue();
                this.charCodeCache.put(charCode, TypeHelper.box(Integer.valueOf(glyphIndex)));
            } else {
                // Example: 'A' on glyph 36 gets 0, 'B' on glyph 37 gets 1, and another char also
                // on glyph 36 then gets 0 again.
                glyphIndex = this.glyphIndexes.size();
                this.glyphIndexes.put(glyph.getGlyphIndex(), TypeHelper.box(Integer.valueOf(glyphIndex)));
                this.charCodeCache.put(charCode, TypeHelper.box(Integer.valueOf(glyphIndex)));
            }
        }

        return glyphIndex;
    }

    public void writeSubset(ByteStream stream, boolean skipHinting, boolean useOriginalGlyffIds) {
        TrueTypeFontReader reader = new TrueTypeFontReader();

        // OpenType fonts built with useSubset go through writeCffFont, which receives only the
        // font, so the collected maps play no part in that case.
        if (font.isOpenType() && useSubset) {
            reader.writeCffFont(this.font, stream);
            return;
        }

        reader.subsetFont(this.font, this.charCodeCache, this.glyphIndexes, stream, skipHinting, useOriginalGlyffIds);
    }

    public StringMap buildGlyphMap() {
        TrueTypeFontReader reader = new TrueTypeFontReader();
        // Only glyphs registered through getGlyphId are in glyphIndexes, so the result covers just
        // those glyphs.
        return reader.subsetGlyphs(this.font, this.glyphIndexes, this.font.getUnitsPerEm());
    }

    /**
     * Returns the live map, so changes made by the caller affect later getGlyphId calls and
     * writeSubset.
     */
    public FillFormat getCharCodeCache() {
        return this.charCodeCache;
    }

    private void fillCharCodeCache() {
        // The cmap is tried as a RangeCmapTable first and then as a SegmentCmapTable; if neither
        // gives a table, the cache stays empty. Values stored here are the font's own glyph
        // indexes, not compact numbers, and glyphIndexes is not filled.
        RangeCmapTable rangeCmapTable = TypeHelper.cast(this.font.getFontTable().getCmap(), RangeCmapTable.class);

        if (rangeCmapTable != null) {
            int segCount = rangeCmapTable.getSegmentCount();

            for (int i = 0; i < segCount; i++) {
                int start = rangeCmapTable.getStartCodes()[i];
                int end = rangeCmapTable.getEndCodes()[i];

                // Start and end codes are both inclusive, and each code is narrowed to a char.
                for (int code = start; code <= end; code++) {
                    char charCode = (char) code;
                    GlyphInfo glyph = this.font.getGlyphTable().getGlyph(charCode);
                    this.charCodeCache.put(charCode, TypeHelper.box(Integer.valueOf(glyph.getGlyphIndex())));
                }
            }
        } else {
            SegmentCmapTable segmentCmapTable = TypeHelper.cast(this.font.getFontTable().getCmap(), SegmentCmapTable.class);

            if (segmentCmapTable != null) {
                // Scans every char from 0 through 0xFFFE and caches whatever index the segment
                // table reports for it.
                for (char charCode = 0; charCode < 65535; charCode++) {
                    int glyphIndex = segmentCmapTable.getGlyphIndex(charCode);
                    this.charCodeCache.put(charCode, TypeHelper.box(Integer.valueOf(glyphIndex)));
                }
            }
        }
    }
}
