/*
 * Reads a 16-bit count, an offset size and count+1 packed offsets, then reads the data block those
 * offsets index.
 */
package com.belvovio.signature.internal.font;

public class GlyphTable
{
    private final int[] glyphOffsets;
    private final byte[] glyphData;
    
    private final int entryCount;
    private final FontTableReader reader;
    private final short indexFormat;
    
    public GlyphTable(FontTableReader reader)
    {
        this.reader = reader;
        entryCount = this.reader.readInt32() & 0xffff;
        indexFormat = this.reader.readUInt8Fallback();
        glyphOffsets = this.reader.readPackedInts(indexFormat, entryCount + 1);
        // Length is the last offset minus one; for example, offsets 1, 4 and 9 give 8 bytes.
        glyphData = this.reader.getReader().readBytes(glyphOffsets[entryCount] - 1);
    }

    public final byte[] getGlyphData()
    {
        return glyphData;
    }
}
