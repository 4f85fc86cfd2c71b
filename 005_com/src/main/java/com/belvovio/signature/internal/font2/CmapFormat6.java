/*
 * Parses a trimmed cmap subtable (format 6): a run of entryCount consecutive character codes
 * starting at startChar, each with its own glyph id. A lookup indexes the array by the code's
 * distance from startChar, and any code outside the run maps to glyph 0.
 */
package com.belvovio.signature.internal.font2;

public class CmapFormat6 extends CmapSubtable2
{
    private int startChar;
    private int entryCount;
    private int[] glyphIdArray;

    public CmapFormat6(int platformId, int encodingId, CmapTable2 owner)
    {
        super(platformId, encodingId, owner);
    }

    @Override
    public void readSubtable(OpenTypeReader reader)
    {
        // Length and language are skipped.
        reader.readUInt16();
        reader.readUInt16();
        startChar = reader.readUInt16();
        entryCount = reader.readUInt16();
        glyphIdArray = new int[entryCount & 0xffff];
        for (int i = 0; i < (int) (entryCount & 0xffff); i++)
        {
            glyphIdArray[i] = reader.readUInt16();
        }

        super.readSubtable(reader);
    }

    @Override
    public int getGlyphIndex(char c)
    {
        // startChar 32 with 3 entries covers codes 32 to 34, so code 33 reads glyphIdArray[1].
        if (c >= (startChar & 0xffff) && c < (startChar & 0xffff) + (entryCount & 0xffff))
        {
            return (glyphIdArray[c - (startChar & 0xffff)] & 0xffff);
        }

        return 0;
    }
}
