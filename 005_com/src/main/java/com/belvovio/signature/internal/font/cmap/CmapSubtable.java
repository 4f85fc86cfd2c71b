/*
 * Base type for a font's character-to-glyph lookup subtables: it holds the platform and encoding
 * identifiers and the owning font, and subclasses supply reading, writing and lookup. The base
 * readTable and writeTable do nothing, mapCharacters returns null and charToGlyph returns glyph 0,
 * so a subclass that skips an override gets an empty result rather than an error. encodeChar turns
 * a character into the byte key a subclass looks up, converting through the "big5" encoding only
 * when platform is 3 and encoding is 4.
 */
package com.belvovio.signature.internal.font.cmap;

import com.belvovio.signature.internal.font.GlyphMap;
import com.belvovio.signature.internal.font.TableWritable;
import com.belvovio.signature.internal.font.TextInput;
import com.belvovio.signature.internal.c.a.s.i.common.BinaryReader;
import com.belvovio.signature.internal.c.a.s.i.common.BinaryWriter;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.core.base.platform.ms.System.BitConverter;

public class CmapSubtable {

    public CmapSubtable(TableWritable font) {
        this.font = font;
    }

    public CmapSubtable(int platformId, int encodingId, TableWritable font) {
        this(font);
        this.platformId = platformId;
        this.encodingId = encodingId;
    }

    public final TableWritable getFont() {
        return font;
    }

    public final int getPlatformId() {
        return this.platformId;
    }

    public final int getEncodingId() {
        return this.encodingId;
    }

    public void readTable(BinaryReader reader) {
    }

    public void writeTable(BinaryWriter writer) {
    }

    public GlyphMap mapCharacters(TextInput input) {
        return null;
    }

    /**
     * Only the low 16 bits of each identifier are compared, so false is returned just for the pair
     * platform 3, encoding 4.
     */
    public final boolean isNotBig5() {
        return (this.platformId & 0xFFFF) != 3 || (this.encodingId & 0xFFFF) != 4;
    }

    public final byte[] encodeChar(char character) {
        if ((this.platformId & 0xFFFF) == 3 && (this.encodingId & 0xFFFF) == 4) {
            Encoding encoding = Encoding.getEncoding("big5");
            // The character is first encoded as little-endian UTF-16 because Encoding.convert
            // takes source bytes plus their encoding; the result may be one or two bytes.
            byte[] bytes = Encoding.getLittleEndianUnicode().getBytes(new char[]{character});
            return Encoding.convert(Encoding.getLittleEndianUnicode(), encoding, bytes);
        }

        // Every other platform/encoding pair gets the two raw bytes of the 16-bit code in
        // BitConverter's byte order.
        return BitConverter.getBytesInt16((short) character);
    }

    public int charToGlyph(char character) {
        return 0;
    }

    private int platformId;
    private int encodingId;
    private TableWritable font;
}
