/*
 * Fills the encodeTable (code to glyph index) and decodeTable (code to charset glyph id) of a
 * LookupTables object for a CFF font. When the format value in the default subtable header is
 * above 1, it is used as a reader-relative offset to an encoding in the data. That encoding is
 * parsed as format 0 or 1, with optional supplements. Values 0 and 1 instead take all 256 decode
 * entries from the renderer or the text cache, and the encode entries are then found by searching
 * the charset. The glyph index and charset of the font must already be loaded.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.ext.core.lib.impl.types.TypeHelper;

/// <summary>
/// Loads an encoding table from a CFF table.
/// </summary>
class CffEncodingLoader {
    private CffDataReader reader;
    private TrueTypeFont font;

    /// <summary>
    /// Creates a new CffEncodingLoader instance.
    ///
    /// </summary>
    /// <param name="font">The TrueTypeFont to process.</param><param name="reader">The CffDataReader associated with the font.</param>
    public CffEncodingLoader(TrueTypeFont font, CffDataReader reader) {
        this.reader = reader;
        this.font = font;
    }

    /// <summary>
    /// Reads the encoding table.
    ///
    /// </summary>
    /// <param name="encoding">Encoding table to fill.</param>
    public final void readEncoding(LookupTables encoding) {
        byte format;
        int glyphCount = font.getGlyphIndex().getGlyphs().getCount();
        // Values 0 and 1 select the built-in tables below, so anything larger is taken as an
        // offset.
        if (font.getDefaultSubtable().getHeader().format > 1L) {
            reader.seek(font.getDefaultSubtable().getHeader().format);
            format = reader.readByte();
            // mask off the supplements bit
            switch ((byte) (TypeHelper.toInt(format, 6) & 0x7f)) {
                case 0: {
                    byte count = reader.readByte();

                    // Code entries start at glyph 1, leaving glyph 0 unassigned; codes whose glyph
                    // index reaches glyphCount are read but not stored.
                    for (int i = 1; i <= TypeHelper.toInt(count, 6); i++) {
                        byte code = reader.readByte();
                        if (i < glyphCount) {
                            encoding.encodeTable[TypeHelper.toInt(code, 6)] = i;
                            encoding.decodeTable[TypeHelper.toInt(code, 6)] = font.getGlyphIndex().getCharset().getGlyphIds()[i];
                        }
                    }
                    break;
                }
                case 1: {
                    byte count = reader.readByte();
                    // The glyph counter runs on across ranges: ranges (65, 2) and (97, 0) map
                    // codes 65, 66 and 67 to glyphs 1, 2 and 3, and code 97 to glyph 4.
                    int glyph = 1;

                    for (int range = 0; range < TypeHelper.toInt(count, 6); range++) {
                        byte first = reader.readByte();
                        byte nLeft = reader.readByte();

                        // nLeft counts the codes after first, so each range covers nLeft + 1
                        // codes.
                        for (int k = 0; k < TypeHelper.toInt(nLeft, 6) + 1; k++) {
                            int code = TypeHelper.toInt(first, 6) + k;
                            int glyphIndex = TypeHelper.toInt(glyph, 8);
                            if (code < encoding.encodeTable.length && code < encoding.decodeTable.length
                                    && glyph < glyphCount
                                    && glyphIndex >= 0 && glyphIndex < font.getGlyphIndex().getCharset().getGlyphIds().length) {
                                encoding.encodeTable[code] = glyph;
                                encoding.decodeTable[code] = font.getGlyphIndex().getCharset().getGlyphIds()[glyphIndex];
                            }
                            // The counter advances even when the bounds checks reject an entry,
                            // which keeps later codes aligned with their glyphs.
                            glyph++;
                        }
                    }
                    break;
                }
            }
            // The high bit of the format byte signals a supplement list, read after the main
            // table.
            if ((TypeHelper.toInt(format, 6) & 0x80) != 0) {
                byte count = reader.readByte();

                for (int i = 0; i < TypeHelper.toInt(count, 6); i++) {
                    byte code = reader.readByte();
                    int supplement = reader.readShort();
                    // A supplement sets decodeTable directly and overrides any entry the main
                    // table gave this code.
                    encoding.decodeTable[TypeHelper.toInt(code, 6)] = supplement;

                    // The encode entry takes the first glyph, counting from 0, whose charset id
                    // equals the supplement; with no match it keeps its earlier value.
                    for (int j = 0; TypeHelper.toUInt(j, 8) < glyphCount; j++) {
                        if (TypeHelper.toUInt(font.getGlyphIndex().getCharset().getGlyphIds()[TypeHelper.toInt(j, 8)], 8) == TypeHelper.toUInt(supplement, 8)) {
                            encoding.encodeTable[TypeHelper.toInt(code, 6)] = j;
                            break;
                        }
                    }
                }

            }
        } else {
            switch ((int) font.getDefaultSubtable().getHeader().format) {
                case 0:
                    // The decode table maps all codes 0x00 - 0xFF
                    for (int i = 0; i <= 255; i++) {
                        encoding.decodeTable[i] = ServiceLocator.getInstance().getRenderer().getGlyph((byte) i);
                    }
                    break;
                case 1:
                    for (int i = 0; i <= 255; i++) {
                        encoding.decodeTable[i] = ServiceLocator.getInstance().getTextCache().getGlyph((byte) i);
                    }
                    break;
            }

            // Builds the reverse map; codes whose decode entry is zero are left untouched.
            for (int i = 0; i <= 255; i++) {
                if (TypeHelper.toUInt(encoding.decodeTable[i], 8) != 0) {
                    // Search the charset for the index of that glyph.
                    boolean found = false;

                    // The search starts at glyph 1, so here a code is never encoded to glyph 0.
                    for (int j = 1; TypeHelper.toUInt(j, 8) < glyphCount; j++) {
                        if (TypeHelper.toUInt(font.getGlyphIndex().getCharset().getGlyphIds()[TypeHelper.toInt(j, 8)], 8) == TypeHelper.toUInt(encoding.decodeTable[i], 8)) {
                            encoding.encodeTable[i] = j;
                            found = true;
                            break;
                        }
                    }

                    if (!found) {
                        // No glyph in the charset: clear both entries.
                        encoding.encodeTable[i] = 0;
                        encoding.decodeTable[i] = 0;
                    }
                }
            }
        }
    }
}
