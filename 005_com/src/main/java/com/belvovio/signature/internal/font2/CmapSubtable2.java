/*
 * Base for cmap subtables, holding the platform and encoding ids and the owning CmapTable2 that
 * lookups and reading can consult. Its read, serialize, mapping and lookup methods are no-op
 * defaults that the format classes override. readSubtable implementations call the base one last.
 * encodeChar picks its byte encoding from the platform and encoding pair.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.shaded.vendor.core.ms.System.BitConverter;

public class CmapSubtable2
{
    private int platformId;
    private int encodingId;

    private CmapTable2 owner;

    /**
     * Leaves both ids at 0.
     */
    public CmapSubtable2(CmapTable2 owner)
    {
        this.owner = owner;
    }

    public CmapSubtable2(int platformId, int encodingId, CmapTable2 owner)
    {
        this(owner);
        this.platformId = platformId;
        this.encodingId = encodingId;
    }

    public final CmapTable2 getOwner()
    {
        return this.owner;
    }

    public final int getPlatformId()
    {
        return this.platformId;
    }

    public final int getEncodingId()
    {
        return encodingId;
    }

    public void readSubtable(OpenTypeReader reader)
    {
    }

    public void serialize(byte[][] bytes, long[] lengths)
    {
        // The arrays are single-element out parameters: slot 0 receives the bytes and their
        // length.
        bytes[0] = new byte[0];
        lengths[0] = 0;
    }

    public final boolean isNotWindowsBig5()
    {
        // True for every pair except platform 3 with encoding 4, the pair that encodeChar converts
        // to big5.
        return !((this.platformId & 0xffff) == 3 && (this.encodingId & 0xffff) == 4);
    }

    public final byte[] encodeChar(char c)
    {
        // For platform 3 encoding 4, the char is turned into UTF-16LE bytes and converted to big5.
        // Every other pair returns the two bytes of the char's 16-bit value in the order
        // BitConverter gives them.
        if ((this.platformId & 0xffff) == 3 && (this.encodingId & 0xffff) == 4)
        {
            Encoding big5Encoding = Encoding.getEncoding("big5");
            byte[] bytes = Encoding.getLittleEndianUnicode().getBytes(new char[]{(char) c});
            return Encoding.convert(Encoding.getLittleEndianUnicode(), big5Encoding, bytes);
        }

        return BitConverter.getBytesInt16((short) c);
    }

    public void addMapping(int charCode, int glyphIndex)
    {
    }

    public int getGlyphIndex(char c)
    {
        return 0;
    }
}
