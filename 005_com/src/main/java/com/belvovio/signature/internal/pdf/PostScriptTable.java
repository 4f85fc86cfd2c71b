/*
 * Reads, rewrites and subsets a TrueType "post" table. The constructor reads the fixed header and,
 * for version 2.0, the per-glyph name indexes and the Pascal-string names. writeTo emits the same
 * layout, and remapGlyphs renumbers glyphs after subsetting and keeps only the names still in use.
 * Versions 1.0 and 3.0 carry no glyph data here, and any other version throws in all three
 * methods.
 */
package com.belvovio.signature.internal.pdf;

import java.util.ArrayList;

final class PostScriptTable extends CmapBase
{
    PostScriptTable(FontReader reader, long length) throws Exception
    {
        // The start of the table, used with length to stop reading names at the table's end.
        long offset = reader.getStream().getPosition();
        this.version = reader.readInt32();
        this.fontRevision = reader.readInt32();
        this.underlinePosition = reader.readInt16();
        this.underlineThickness = reader.readInt16();
        this.isFixedPitch = reader.readInt32();
        this.minMemType42 = reader.readInt32();
        this.maxMemType42 = reader.readInt32();
        this.minMemType1 = reader.readInt32();
        this.maxMemType1 = reader.readInt32();

        // 131072 is version 2.0 in 16.16 fixed point; 196608 and 65536 are versions 3.0 and 1.0.
        if (this.version == 131072)
        {
            this.numGlyphs = reader.readUInt16() & 0x0000FFFF;

            this.glyphNameIndexes = new int[this.numGlyphs];
            int numberOfNames = 0;
            for (int i = 0;i < this.glyphNameIndexes.length;i++)
            {
                short index = reader.readUInt16();
                this.glyphNameIndexes[i] = index & 0x0000FFFF;
                // Indexes from 258 to 32767 point into the table's own names, and lower ones point
                // at the standard names, so the highest such index decides how many names to read.
                if ((index & 0x0000FFFF) <= 32767)
                {
                    numberOfNames = Math.max(index & 0x0000FFFF, numberOfNames);
                }
            }

            // For example, a highest index of 260 gives capacity 3, with names for indexes 258,
            // 259 and 260.
            this.glyphNames = new ArrayList(Math.max(numberOfNames - 258 + 1, 0));
            // Stops early at the table's end, even if fewer names were read than the indexes
            // expect.
            for (int i = 258;i <= numberOfNames && reader.getStream().getPosition() < offset + length;i++)
            {
                int stringLength = reader.readByte() & 0xFF;
                // A length that runs past the stream's end is clamped so the read stays inside the
                // stream.
                if (reader.getStream().getPosition() + stringLength > reader.getStream().getLength())
                {
                    stringLength = (int)(reader.getStream().getLength() - reader.getStream().getPosition());
                }

                byte[] pascalString = reader.readBytes(stringLength);
                String glyphName = BookmarkStart.getAscii().getString(pascalString);
                CmapUtils.add(this.glyphNames, glyphName);
            }
        }
        else if (this.version != 196608 && this.version != 65536)
        {
            throw new IllegalStateException("Unexpected PostScript table version.");
        }
    }

    @Override
    final void writeTo(DataWriter writer) throws Exception
    {
        writer.writeInt(this.version);
        writer.writeInt(this.fontRevision);
        writer.writeShort(this.underlinePosition);
        writer.writeShort(this.underlineThickness);
        writer.writeInt(this.isFixedPitch);
        writer.writeInt(this.minMemType42);
        writer.writeInt(this.maxMemType42);
        writer.writeInt(this.minMemType1);
        writer.writeInt(this.maxMemType1);

        if (this.version == 131072)
        {
            writer.writeShort(this.numGlyphs);
            {
                for (int index : this.glyphNameIndexes)
                {
                    writer.writeShort(index);
                }
            }

            for (int i = 0; i < this.glyphNames.size(); ++i)
            {
                String name = ((String)this.glyphNames.get(i));
                // The length is stored in one byte, so longer names cannot be written.
                if (name.length() > 255)
                {
                    throw new IllegalStateException("The PostScript glyph name is too long.");
                }

                byte[] buffer = BookmarkStart.getAscii().getBytes(name);
                writer.writeByte((byte)buffer.length);
                writer.write(buffer, 0, buffer.length);
            }
        }
        else if (this.version != 196608 && this.version != 65536)
        {
            throw new IllegalStateException("Unexpected PostScript table version.");
        }
    }

    /**
     * glyphIndexMap maps each old glyph index to a new one. The new indexes must run from 0 to
     * count minus one, since they index an array of that size.
     */
    final void remapGlyphs(IntMap glyphIndexMap)
    {
        this.minMemType42 = 0;
        this.maxMemType42 = 0;

        // Specifies the minimum and maximum amount of memory taken up when 
        // this font file is loaded as a PostScript Type 1 font.
        this.minMemType1 = 0;
        this.maxMemType1 = 0;

        if (this.version == 131072)
        {
            int[] newGlyphIndexes = new int[glyphIndexMap.getCount()];
            ArrayList newGlyphNames = new ArrayList();
            for (int i = 0; i < glyphIndexMap.getCount(); ++i)
            {
                int oldIndex = glyphIndexMap.getKey(i);
                int newIndex = (Integer)glyphIndexMap.getValue(i);
                int nameIndex = this.glyphNameIndexes[oldIndex];
                // A custom name is rebased into the old list, copied into the new list, and its
                // index rewritten as its new position plus 258; standard indexes are kept as they
                // are.
                if (nameIndex >= 258 && nameIndex <= 32767)
                {
                    nameIndex -= 258;
                    if (nameIndex < this.glyphNames.size())
                    {
                        String name = ((String)this.glyphNames.get(nameIndex));
                        newGlyphIndexes[newIndex] = (short)(CmapUtils.add(newGlyphNames,name) + 258) & 0x0000FFFF;
                    }
                    else
                    {
                        // A custom index with no stored name becomes 0.
                        newGlyphIndexes[newIndex] = 0;
                    }
                }
                else
                {
                    newGlyphIndexes[newIndex] = (short)nameIndex & 0x0000FFFF;
                }
            }

            this.numGlyphs = (short)glyphIndexMap.getCount() & 0x0000FFFF;
            this.glyphNameIndexes = newGlyphIndexes;
            this.glyphNames = newGlyphNames;
        }
        else if (this.version != 196608 && this.version != 65536)
        {
            throw new IllegalStateException("Unexpected PostScript table version.");
        }
    }

    private int version;

    int fontRevision;

    short underlinePosition;

    short underlineThickness;

    int isFixedPitch;

    private int minMemType42;

    private int maxMemType42;

    private int minMemType1;

    private int maxMemType1;

    private int numGlyphs;

    private int[] glyphNameIndexes;

    private ArrayList glyphNames;
}
