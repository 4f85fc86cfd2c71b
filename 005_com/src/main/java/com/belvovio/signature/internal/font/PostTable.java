/*
 * Reads, writes and subsets a font's post table. The constructor reads the fixed header and, for
 * version 2.0 (131072), the per-glyph name indexes and the Pascal-string names; write emits the
 * same fields in the same order. loadGlyphNames zeroes the memory fields and, for version 2.0,
 * rebuilds the indexes and names for a new glyph order taken from a SortedIntMap.
 */
package com.belvovio.signature.internal.font;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.common.BinaryReader;
import com.belvovio.signature.internal.c.a.s.i.common.BinaryWriter;
import com.belvovio.signature.internal.c.a.s.i.common.SortedIntMap;
import com.belvovio.signature.internal.types.TypeHelper;
import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.dotnet.System.MathUtils;
import com.belvovio.signature.internal.encoding.Encoding;

public class PostTable extends TableWritable
{
    public int version;
    public int italicAngle;
    public short underlinePosition;
    public short underlineThickness;
    public int isFixedPitch;
    public int minMemType42;
    public int maxMemType42;
    public int minMemType1;
    public int maxMemType1;

    public int glyphNameCount;
    public int[] glyphNameIndexes;
    public GenericList<String> glyphNames;

    public PostTable(BinaryReader reader)
    {
        this.version = reader.readInt32();
        this.italicAngle = reader.readInt32();
        this.underlinePosition = reader.readInt16();
        this.underlineThickness = reader.readInt16();
        this.isFixedPitch = reader.readInt32();
        this.minMemType42 = reader.readInt32();
        this.maxMemType42 = reader.readInt32();
        this.minMemType1 = reader.readInt32();
        this.maxMemType1 = reader.readInt32();
        // Versions 1.0 (65536) and 3.0 (196608) carry no name data; any other version is rejected.
        switch (this.version)
        {
            case 65536:
            case 196608:
                break;

            case 131072:
                this.glyphNameCount = reader.readUInt16() & 0xffff;
                this.glyphNameIndexes = new int[this.glyphNameCount];
				int maxIndex = 0;
                for (int k = 0; k < this.glyphNameIndexes.length; k++)
			    {
                    int glyphIndex = reader.readUInt16();
                    this.glyphNameIndexes[k] = glyphIndex & 0xffff;
                    // Indexes above 32767 are stored but do not raise the number of names read.
                    if ((glyphIndex & 0xffff) <= 32767)
					    maxIndex = MathUtils.maxInt(glyphIndex & 0xffff, maxIndex);
			    }
                // Indexes from 258 on refer to names stored in this table
                int rawCount = maxIndex - 258 + 1;
				// The number of names read is the highest index minus 257, so indexes 0, 258 and
				// 260 read three names. When every index is below 258, rawCount is negative and no
				// names are read.
				int nameCount = rawCount < 0 ? 0 : rawCount;
				this.glyphNames = new GenericList<String>(nameCount);
                for (int n = 0; n < nameCount; n++)
				{
                    this.glyphNames.addItem(readPascalString(reader));
				}
                break;

            default:
                throw new InvalidOperationException2("Unexpected PostScript table version.");
        }
    }

    @Override
    public void write(BinaryWriter writer)
    {
        writer.writeInt32(this.version);
        writer.writeInt32(this.italicAngle);
        writer.writeInt16(this.underlinePosition);
        writer.writeInt16(this.underlineThickness);
        writer.writeInt32(this.isFixedPitch);
        writer.writeInt32(this.minMemType42);
        writer.writeInt32(this.maxMemType42);
        writer.writeInt32(this.minMemType1);
        writer.writeInt32(this.maxMemType1);
        switch (this.version)
        {
            case 65536:
            case 196608:
                break;

            case 131072:
                // The constructor reads exactly glyphNameCount indexes, so this count must equal
                // the array length for the output to read back.
                writer.writeInt16(this.glyphNameCount);
                for (int index : this.glyphNameIndexes)
                {
                    writer.writeInt16(index);
                }
                // Written in list order, the order that indexes from 258 up refer to.
                for (int i = 0; i < this.glyphNames.size(); i++)
                {
                    writePascalString(this.glyphNames.get_Item(i), writer);
                }
                break;

            default:
                throw new InvalidOperationException2("Unexpected PostScript table version.");
        }
    }

    public final void loadGlyphNames(SortedIntMap map)
    {
        this.minMemType42 = 0;
        this.maxMemType42 = 0;
        this.minMemType1 = 0;
        this.maxMemType1 = 0;
        switch (this.version)
        {
            case 65536:
            case 196608:
                break;

            case 131072:
				remapGlyphNames(map);
                break;

            default:
                throw new InvalidOperationException2("Unexpected PostScript table version.");
        }
    }

	/**
	 * map keys are old glyph indexes and its values are new ones. A stored name is copied and
	 * renumbered from 258 in map order; any other index is kept. Example: old glyph 5 with index
	 * 300, mapped to new glyph 1 as the first stored name, gets index 258 at position 1.
	 */
	private void remapGlyphNames(SortedIntMap map)
	{
		// Sized by the map, so every new glyph index must be below map.size(); slots no value
		// lands in stay 0.
		int[] newIndexes = new int[map.size()];
        GenericList<String> newNames = new GenericList<String>();
        for (int i = 0; i < map.size(); i++)
		{
            int key = map.getKeyAt(i);
            int value = TypeHelper.castTo(map.getValueAt(i), int.class).intValue();
            // Old glyph ids outside the index array are rejected before it is read.
            if (key < 0 || key >= this.glyphNameIndexes.length)
                throw new InvalidOperationException2("Glyph index is out of the PostScript table range.");
            int nameIndex = this.glyphNameIndexes[key];
            if (nameIndex >= 258 && nameIndex <= 32767)
			{
                // A name used by several glyphs is copied once per glyph, each copy with its own
                // index.
                newNames.addItem(this.glyphNames.get_Item(nameIndex - 258));
                newIndexes[value] = (258 + newNames.size() - 1) & 0xffff;
			}
            else
			{
				newIndexes[value] = nameIndex & 0xffff;
			}
		}
        this.glyphNameCount = map.size() & 0xffff;
        this.glyphNameIndexes = newIndexes;
        this.glyphNames = newNames;
	}

    private static String readPascalString(BinaryReader reader)
    {
        // A length byte (0 to 255) followed by that many bytes, decoded as ASCII.
        byte[] bytes = reader.readBytes(reader.readByte() & 0xff);
        return Encoding.getASCII().getString(bytes);
    }

    private static void writePascalString(String name, BinaryWriter writer)
    {
        // The limit is checked on characters before encoding, to fit the one-byte length prefix.
        if (name.length() > 255)
            throw new InvalidOperationException2("The PostScript glyph name is too long.");
        byte[] bytes = Encoding.getASCII().getBytes(name);
        writer.writeByte((byte)bytes.length);
        writer.writeBytes(bytes, 0, bytes.length);
    }
}
