package com.belvovio.signature.internal.font;

import com.belvovio.signature.internal.ext.lib.core.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.font.cmap.HighByteMappingSubtable;
import com.belvovio.signature.internal.font.cmap.SegmentMappingSubtable;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.ext.lib.core.impl.lang.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.common.SortedIntMap;

public class CharacterMap
{
    /**
     * Character to glyph index. mapGlyph stores compact ids here, while initMap stores range start
     * values directly. getCharToGlyph exposes this map as is.
     */
    private final SortedIntMap glyphIndices = new SortedIntMap();
    /**
     * Range start to compact id. Each new key gets the map's size at insertion, so ids run 0, 1, 2
     * in order of first use.
     */
    private final SortedIntMap glyphIds = new SortedIntMap();
    private final FontInfo font;
    private boolean subset;
    
    public CharacterMap(FontInfo font, boolean initMap, boolean subset) {
        this.font = font;
        this.subset = subset;
        if (!font.isOpenType() && !initMap) {
            getGlyphIndex('\uffff');
        } else {
            this.initMap();
        }
    }
    
    public CharacterMap(FontInfo font, boolean initMap) {
        this(font, initMap, false);
    }
    
    public final int getGlyphIndex(char ch) {
        Object obj = this.glyphIndices.get(ch);
        // A cached entry is unboxed and returned. Otherwise the font's glyph range for ch is
        // looked up and mapGlyph assigns or reuses an id.
        return (obj != null) ? TypeHelper.castTo(obj, Integer.TYPE).intValue() : this.mapGlyph(this.font.getGlyphMap().getRange(ch), ch);
    }
    
    public final int mapGlyph(CharRange range, char ch) {
        this.glyphIndices.get(ch);
		// combining diacritical marks are kept even without a glyph
		if ((range.getEnd() == 0) && ((ch < '\u0300') || (ch > '\u036f')))
		{
			return -1;
		}
		// A range start already seen reuses its id, so several characters in one range map to the
		// same glyph id.
		Object obj = this.glyphIds.get(range.getStart());
		int index;
		if (obj != null)
        {
            index = TypeHelper.castTo(obj, Integer.TYPE).intValue();
            // containsKey picks between replacing the entry and inserting a new one.
            if (this.glyphIndices.containsKey(ch))
            {
                this.glyphIndices.put(ch, index);
            }
            else
            {
                this.glyphIndices.add(ch, index);
            }
        }
        else
        {
            // The next id is the current count. With ids 0 and 1 taken, a new range start gets 2.
            index = this.glyphIds.size();
            this.glyphIds.add(range.getStart(), index);
            if (this.glyphIndices.containsKey(ch))
            {
                this.glyphIndices.put(ch, index);
            }
            else
            {
                this.glyphIndices.add(ch, index);
            }
        }
        return index;
    }
    
    public final void writeTo(RandomAccessStream output, boolean isUnicode, boolean type0Font) {
        FontFactory factory = new FontFactory();
        // The isOpenType flag and the subset flag from the constructor decide between the two
        // FontFactory writers. The subset writer is given both maps and the two output flags.
        if (this.font.isOpenType() && this.subset) {
            factory.writeFullFont(this.font, output);
        } else {
            factory.writeSubsetFont(this.font, this.glyphIndices, this.glyphIds, output, isUnicode, type0Font);
        }
    }
    
    public final Dictionary2<Integer, GlyphPathBuilder> buildGlyphMap() {
        FontFactory factory = new FontFactory();
        // Paths are built for the glyphIds keys only, that is, for glyphs reached through mapGlyph
        // so far.
        return factory.buildGlyphPaths(this.font, this.glyphIds, this.font.getDescent());
    }
    
    public final SortedIntMap getCharToGlyph() {
        return this.glyphIndices;
    }
    
    public final FontInfo getFont() {
        return this.font;
    }
    
    private void initMap() {
        Object cmap = this.font.getHeaderTable().getCmap();
        // The cmap object is tested against two subtable types. Any other type leaves glyphIndices
        // empty.
        SegmentMappingSubtable segmentSubtable = (cmap instanceof SegmentMappingSubtable) ? ((SegmentMappingSubtable) cmap) : null;
        HighByteMappingSubtable highByteSubtable = null;
        if ((cmap instanceof HighByteMappingSubtable)) {
            highByteSubtable = (HighByteMappingSubtable) cmap;
        }
        if (segmentSubtable != null) {
            int segCount = segmentSubtable.getSegCount();
            for (int seg = 0; seg < segCount; seg++) {
                int index = segmentSubtable.getStartCodes()[seg];
                int endCode = segmentSubtable.getEndCodes()[seg];
                // The bounds are inclusive, so a segment from 0x41 to 0x43 adds three characters,
                // each mapped to its range start.
                for (int startChar = index; startChar <= endCode; startChar++) {
                    char ch = (char) startChar;
                    CharRange range = this.font.getGlyphMap().getRange(ch);
                    this.glyphIndices.add(ch, range.getStart());
                }
            }
        } else if (highByteSubtable != null) {
            // The strict bound leaves U+FFFF unmapped. It also keeps the char counter from
            // wrapping to 0, which would never end the loop.
            for (char ch = '\0'; ch < '\uFFFF'; ch++) {
                int glyphIndex = highByteSubtable.charToGlyph(ch);
                this.glyphIndices.add(ch, glyphIndex);
            }
        }
    }
}
