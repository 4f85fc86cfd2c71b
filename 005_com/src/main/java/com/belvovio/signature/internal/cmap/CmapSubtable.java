/*
 * Base class for cmap subtable readers. It holds the parent table and the platform and encoding
 * ids, gives no-op defaults for reading and lookup, and converts chars to bytes for the platform
 * 3, encoding 4 case. Subclasses override read, getGlyphIndex and buildCharMap, and build their
 * maps by calling their own getGlyphIndex.
 */
package com.belvovio.signature.internal.cmap;

import com.belvovio.signature.internal.vendor.platform.common.ms.System.BitConverter;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.font.cff.FontTable;
import com.belvovio.signature.internal.font.cff.GlyphMap;
import com.belvovio.signature.internal.font.cff.HorizontalMetricsTable;
import com.belvovio.signature.internal.support.BinaryReader;

/**
 * Base CMap subtable class
 */
public class CmapSubtable {
    private FontTable table;
    private int platformId;
    private int encodingId;

    /**
     * Internal - constructor
     *
     * @param table - parent CMap table
     */
    public CmapSubtable(FontTable table) {
        this.table = table;
    }

    /**
     * Internal - constructor
     *
     * @param platformId - platform ID
     * @param encodingId - encoding ID
     * @param table      - parent CMap table
     */
    public CmapSubtable(int platformId, int encodingId, FontTable table) {
        // Ids are set after the parent is stored. The one-argument constructor leaves both ids at
        // 0, which isNotWinUnicode treats as not the 3/4 case.
        this(table);
        this.platformId = platformId;
        this.encodingId = encodingId;
    }

    /**
     * Parent CMap table
     *
     * @return FontTable
     */
    public final FontTable getTable() {
        return table;
    }

    /**
     * Gets platform ID
     *
     * @return Platform ID
     */
    public final int getPlatformId() {
        return platformId;
    }

    /**
     * Gets encoding ID
     *
     * @return Encoding ID
     */
    public final int getEncodingId() {
        return encodingId;
    }

    /**
     * Reads subtable data
     *
     * @param reader - binary reader
     */
    public void read(BinaryReader reader) {
    }

    /**
     * Builds char-to-glyph table
     *
     * @param metrics - horizontal metrics table
     * @return GlyphMap
     */
    public GlyphMap buildCharMap(HorizontalMetricsTable metrics) {
        // Default for subtables without a map, so callers get null rather than an empty map.
        return null;
    }

    /**
     * Gets glyph index by char code
     *
     * @param ch - char code
     * @return Glyph index
     */
    public int getGlyphIndex(char ch) {
        // Every char maps to 0 here, the same value the subclasses return for unmapped codes.
        return 0;
    }

    /**
     * Whether subtable is not the one with platform ID 3 and encoding ID 4
     *
     * @return true unless platform ID is 3 and encoding ID is 4
     */
    public final boolean isNotWinUnicode() {
        // Only the low 16 bits of each id are compared, so a stored value of 0x10003 counts as 3.
        return !((platformId & 0xffff) == 3 && (encodingId & 0xffff) == 4);
    }

    /**
     * Gets byte array of specified char according to specified encoding settings
     *
     * @param ch - char
     * @return Byte array
     */
    public final byte[] toBytes(char ch) {
        if ((platformId & 0xffff) == 3 && (encodingId & 0xffff) == 4) {
            Encoding enc = Encoding.getEncoding("big5");
            // The char is first encoded as UTF-16 little-endian, the source form convert is given,
            // then converted to big5, so the result can be one byte or two.
            byte[] buffer = Encoding.getLittleEndianUnicode().getBytes(new char[]{ch});
            return Encoding.convert(Encoding.getLittleEndianUnicode(), enc, buffer);
        }

        // Every other platform and encoding gets the char's 16 bits as two bytes, with no encoding
        // applied.
        return BitConverter.getBytesInt16((short) ch);
    }
}
