/*
 * Reads a CFF font program only as far as its top dictionary. A FontTableReader wraps the input
 * and the header reads advance it. Of the two cursors then created, only the second is kept; its
 * glyph data goes to CffDictParser, and the parsed dictionary is held in a MetricsHolder.
 * hasCharStrings reports on that holder, and writing always fails.
 */
package com.belvovio.signature.internal.font;

import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.c.a.s.i.common.BinaryReader;
import com.belvovio.signature.internal.c.a.s.i.common.BinaryWriter;

/**
 * Represents the 'CFF ' font program.
 */
public class CffFontProgram extends TableWritable {
    private FontTableReader directory;

    private final GlyphTable cffData;

    private final MetricsHolder cffFontSet;

    /**
     * Reads the contents of the font program from the specified
     * <paramref name="reader" />
     *
     * @param reader binary reader
     */
    public CffFontProgram(BinaryReader reader) {
        directory = new FontTableReader(reader);
        readCffHeaders();

        // The first entry is skipped, the second one is kept.
        directory.createCursor();

        cffData = directory.createCursor();

        CffDictParser parser = new CffDictParser(cffData.getGlyphData());
        cffFontSet = new MetricsHolder(parser.parseDict());
    }

    public final boolean hasCharStrings() {
        // True only when the parsed dictionary yields a non-null metrics entry.
        return cffFontSet.getMetricsEntry() != null;
    }

    private void readCffHeaders() {
        // The four values are discarded. These reads only move the directory past the header
        // before the constructor creates its cursors.
        directory.readUInt8();
        directory.readUInt8();
        directory.readUInt8();
        directory.readUInt8Fallback();
    }

    /**
     * Writes the contents of this instance to <paramref name="writer" />.
     *
     * @param writer binary writer
     */
    @Override
    public void write(BinaryWriter writer) {
        // Always throws, so an instance can be read but never written out through TableWritable.
        throw new NotImplementedException(
            "Not supposed to write CFF yet because no subsetting for CFF is implemented.");
    }
}
