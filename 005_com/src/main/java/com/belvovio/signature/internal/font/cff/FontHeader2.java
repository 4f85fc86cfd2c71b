/*
 * Decodes a fixed-layout binary header into public fields by reading them one after another from a
 * BinaryReader in the constructor, so the read order alone defines the layout. The low 16 bits of
 * version decide how many optional blocks are present, and getFontStyle later derives a style mask
 * from styleFlags.
 */
package com.belvovio.signature.internal.font.cff;

import com.belvovio.signature.internal.support.BinaryReader;

public class FontHeader2
{
    /**
     * Only its low 16 bits are tested: zero skips every optional block, one adds the three offsets
     * and xMin/yMin, and two or more also adds xMax through fontDirection.
     */
    public int version;
    public short headerType;
    public int tableLength;
    public int tableStart;
    public int tableCount;
    public short platformId;
    public short encodingId;
    public short languageId;
    public short nameId;
    public short nameLength;
    public short nameOffset;
    public short ascent;
    public short descent;
    public short lineGap;
    public short weightClass;
    public short widthClass;
    public byte[] panose;

    // Maps bits of styleFlags to a style mask.
    public final int getFontStyle() {
        // Only the low 16 bits count; for example styleFlags 0x21 has the 1 and 32 bits set,
        // giving 2 | 1 = 3.
        return 0 | ( ( this.styleFlags & 0xffff & 1) != 0 ? 2 : 0 ) | ( ( this.styleFlags & 0xffff & 2) != 0 ? 4 : 0 ) | ( ( this.styleFlags & 0xffff & 16) != 0 ? 8 : 0 ) | ( ( this.styleFlags & 0xffff & 32) != 0 ? 1 : 0 );
    }

    public long checksum;

    public long baseOffset;
    public long glyphOffset;
    public long locaOffset;
    public byte[] vendorTag;
    public int styleFlags;
    public int unitsPerEm;
    public int created;
    public short minGlyph;
    public short maxGlyph;
    public short stride;
    public int modified;
    public int reserved;
    public long xMin;
    public long yMin;
    public short xMax;
    public short yMax;
    public int macStyle;
    public int lowestPpem;
    public int fontDirection;

    /**
     * The reader must sit at the start of the header, and each call advances it, so moving or
     * dropping one read shifts every later field.
     */
    public FontHeader2(BinaryReader reader )
    {
        version = reader.readUInt32();
        headerType = reader.readInt16();
        tableLength = reader.readUInt32();
        tableStart = reader.readUInt32();
        tableCount = reader.readUInt32();
        platformId = reader.readInt16();
        encodingId = reader.readInt16();
        languageId = reader.readInt16();
        nameId = reader.readInt16();
        nameLength = reader.readInt16();
        nameOffset = reader.readInt16();
        ascent = reader.readInt16();
        descent = reader.readInt16();
        lineGap = reader.readInt16();
        weightClass = reader.readInt16();
        widthClass = reader.readInt16();
        panose = reader.readBytes( 10 );
        checksum =  reader.readInt64();

        // These three 64-bit offsets exist only for versions above zero and sit before vendorTag,
        // so they must be read here rather than with the later optional fields.
        if ( ( version & 0xFFFF ) > 0 ) {
            baseOffset =  reader.readInt64();
            glyphOffset =  reader.readInt64();
            locaOffset =  reader.readInt64();
        }
        vendorTag = reader.readBytes( 4 );
        styleFlags = reader.readUInt32();
        unitsPerEm = reader.readUInt32();
        created = reader.readUInt32();
        minGlyph = reader.readInt16();
        maxGlyph =  reader.readInt16();
        stride = reader.readInt16();
        modified = reader.readUInt32();
        reserved = reader.readUInt32();

        // Version zero ends after reserved, so xMin onward keep their default zero.
        if ( ( version & 0xFFFF) <= 0) {
            return;
        }
        xMin = reader.readInt64();
        yMin = reader.readInt64();

        if ( ( version & 0xFFFF) <= 1) {
            return;
        }
        xMax = reader.readInt16();
        yMax = reader.readInt16();
        macStyle = reader.readUInt32();
        lowestPpem = reader.readUInt32();
        fontDirection = reader.readUInt32();
    }
}
