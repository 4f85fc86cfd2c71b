/*
 * Loads a font program from a FontDefinition and returns it as a TtfFont. load first calls
 * resolveFormat, which either recognises a CmapTable definition or picks one source stream,
 * converting EOT input to an in-memory TTF, and sets mode. The switch then does one of three
 * things: it parses the sfnt table directory through readTables, rebuilds the parsed glyphs into a
 * new font with rebuildGlyphTable, or traces bitmaps with buildScaledGlyphs. These steps hand
 * their state over through the fields, so they only work in that order. fontData is shared by the
 * loader, the TtfFont and the tree node that reads the data.
 */
package com.belvovio.signature.internal.font2;

import java.util.Iterator;

import com.belvovio.signature.internal.animation.exceptions.EndOfStreamException;
import com.belvovio.signature.internal.io.file.FontNames;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.core.api.support.imaging.lang.Operators;
import com.belvovio.signature.internal.core.api.support.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.support.ms.System.StringUtils;

public class FontLoader extends FontLoaderBase
{
    /**
     * resolveFormat replaces this with a one-source TTF definition after EOT conversion, so later
     * steps read the converted data.
     */
    private FontDefinition fontSource;
    /**
     * Set by resolveFormat; modes 2 and 3 replace it with a font re-parsed from saved bytes.
     */
    private TtfFont font;
    /**
     * Left unset in mode 3, where readTables never runs.
     */
    private FontTreeNode fontProgram;
    /**
     * Created once per loader and never recreated, so a second load on the same instance hands the
     * same FontData to the new font and node.
     */
    private FontData fontData = FontData.create();
    /**
     * Set by resolveFormat: 0 for a TTF, OTF or TTC stream, 1 for converted EOT, 2 for a CmapTable
     * with a bytes record, 3 for any other CmapTable.
     */
    private int mode = 0;

    /**
     * FontException2 errors pass through unchanged, and other runtime failures are wrapped in
     * FontParseException3. An EndOfStreamException is swallowed only when the CameraSource
     * singleton reports mode 1, and then load returns whatever font holds at that point.
     */
    @Override
    public FontProgram load(FontDefinition source)
    {
        try
        {
            this.fontSource = source;

            // Must run before the switch, because it sets mode, font and fontProgram, which every
            // case reads.
            resolveFormat();

            switch (mode)
            {
                case 0: // Uses the table structure from fontSource.
                case 1: // Source was converted to fontSource with the TTF format.
                    readTables();
                    break;

                case 2: // Rebuilds the glyph table according to the fontSource.
                    // readTables fills fontData first, because rebuildGlyphTable looks up glyphs
                    // and the hmtx table of the parsed font.
                    readTables();
                    rebuildGlyphTable();
                    break;

                case 3: // Builds a font program by tracing the source glyphs.
                    buildScaledGlyphs();
                    break;
            }
        }
        catch (EndOfStreamException endEx)
        {
            if (CameraSource.getInstance().getMode() != 1)
            {
                throw new FontParseException3("Unexpected font parsing exception", endEx);
            }
        }
        catch (FontException2 e)
        {
            throw e;
        }
        catch (RuntimeException ex)
        {
            throw new FontParseException3("Unexpected font parsing exception", ex);
        }

        return font;
    }

    /**
     * A CmapTable definition returns early. Otherwise one source is chosen by extension or alias,
     * and FontException4 is thrown when none is usable.
     */
    private void resolveFormat()
    {
        if (fontSource == null)
            throw new FontDataException("Font creation error. Could not find the font.");

        this.mode = 0;

        if (Operators.is(fontSource, CmapTable.class))
        {
            CmapTable cmapTable = (CmapTable)fontSource;
            // Only a table holding a BytesRecord is parsed as a font; any other table leads to
            // bitmap tracing into an empty TtfFont.
            if (Operators.is(((CmapTable) fontSource).getTable(), CmapTable.BytesRecord.class))
            {
                this.font = new TtfFont(fontSource, this.fontData);
                this.fontProgram = new CmapTreeNode(cmapTable, this.font, this.fontData);
                mode = 2;
            }
            else
            {
                this.font = new TtfFont();
                mode = 3;
            }

            return;
        }

        String format = null;
        FontSource stream = null;
        FontSource selected = null;

        // A single source without an alias takes its format from the file extension, lower-cased
        // with leading dots trimmed, so ".TTF" yields "ttf". A source that is not a FileSource
        // leaves format null, and the default below then makes it "ttf".
        if (fontSource.getSources().length == 1 && fontSource.getSources()[0].getAlias() == null)
        {
            FileSource fontFile = Operators.as(fontSource.getSources()[0].getSource(), FileSource.class);
            if (fontFile != null)
            {
                format = StringUtils.trimStart(StringUtils.toLower(FontNames.getExtension(fontFile.getPath())), '.');
            }
            stream = fontSource.getSources()[0];
        }
        else
        {
            // Scans from last to first and overwrites on each match, so the matching source with
            // the lowest index wins: for aliases [otf, ttf] the otf source is kept. If nothing
            // matches, stream stays null and the load fails below.
            for (int i = fontSource.getSources().length - 1; i >= 0; i--)
            {
                if (StringUtils.areEqual(fontSource.getSources()[i].getAlias(), FontExtensions.getTtf()) ||
                    StringUtils.areEqual(fontSource.getSources()[i].getAlias(), FontExtensions.getOtf()) ||
                    StringUtils.areEqual(fontSource.getSources()[i].getAlias(), FontExtensions.getTtc()) ||
                    StringUtils.areEqual(fontSource.getSources()[i].getAlias(), FontExtensions.getEot()) ||
                    StringUtils.areEqual(fontSource.getSources()[i].getAlias(), FontExtensions.getEotCompressed()))
                {
                    format = fontSource.getSources()[i].getAlias();
                    stream = fontSource.getSources()[i];
                }
            }
        }
        if (StringUtils.isNullOrEmpty(format))
        {
            format = "ttf";
        }

        if (stream != null)
        {
            // Any other format, such as a file with an unknown extension, leaves selected null.
            if (StringUtils.areEqual(format, FontExtensions.getTtf()) ||
                StringUtils.areEqual(format, FontExtensions.getOtf()) ||
                StringUtils.areEqual(format, FontExtensions.getTtc()))
            {
                // Font file
                selected = stream;
            }
            else if (StringUtils.areEqual(format, FontExtensions.getEot()) ||
                StringUtils.areEqual(format, FontExtensions.getEotCompressed()))
            {
                // EOT file
                mode = 1;
                // The EOT data is rewritten as TTF into memory, and fontSource becomes a
                // one-source definition over those bytes, so the TtfFont created at the end of
                // this method reads the converted font. Both streams are disposed even if
                // conversion throws.
                RandomAccessStream eot = stream.getSource().openStream();
                try {
                    MemoryStream ttf = new MemoryStream();
                    try {
                        new EotFile(eot).write(ttf);
                        ttf.close();
                        fontSource = new FontDefinition(0, "ttf", new ByteArrayFontSource(ttf.toArray()));
                        selected = fontSource.getSources()[0];
                    } finally {
                        if (ttf != null) {
                            ttf.dispose();
                        }
                    }
                } finally {
                    if (eot != null) {
                        eot.dispose();
                    }
                }
            }
        }

        if (selected == null)
        {
            throw new FontException4("could not load font");
        }

        this.font = new TtfFont(fontSource, this.fontData);
        this.fontProgram = new FontTreeNode(selected, this.font, this.fontData);
    }

    /**
     * Runs in mode 2, after readTables. It copies each glyph of the CmapTable's glyph map into a
     * new font, maps the copy to the character from its record, then saves and re-parses that
     * font, so load returns the serialized result.
     */
    private void rebuildGlyphTable()
    {
        CmapTable entry = Operators.as(fontSource, CmapTable.class);
        if (entry != null)
        {
            font.setFullName(entry.getTable().getName());
            font.setFullNameRecord(new LocalizedNameTable(entry.getFontName()));
            font.setFamilyName(entry.getTable().getName());

            font.getFontData().setTableReference(new TableReference(fontProgram, 0, 0, 0));

            TtfFont rebuilder = (TtfFont)FontProgram.createWithOption(0, font, new ParseFlag(false));
            rebuilder.setFullName(entry.getTable().getName());
            rebuilder.setFullNameRecord(new LocalizedNameTable(entry.getTable().getName()));

            int iterator = 0;
            Iterator keyIterator = entry.getGlyphMap().getKeys().iterator();
            try
            {
                while (keyIterator.hasNext())
                {
                    // Each key is used as a glyph index into the parsed font; a linked glyph is
                    // replaced by its target, so the copy holds the real glyph.
                    int character = Operators.unbox(keyIterator.next(), int.class).intValue();
                    iterator++;

                    CmapTable.ShortRecord charRecord = (CmapTable.ShortRecord)entry.getGlyphMap().get_Item(character);
                    FontDescriptor sourceChar = font.getGlyphByIndex(character);
                    FontDescriptor outChar = Operators.is(sourceChar, LinkedGlyph.class)
                        ? ((LinkedGlyph)sourceChar).getTarget()
                        : sourceChar;

                    // Without an hmtx table, the advance width comes from the record's value.
                    if (font.getFontData().getHmtxTable() == null)
                    {
                        outChar.setAdvanceWidth(charRecord.getValue());
                    }

                    int charIndex = rebuilder.addGlyph(outChar);
                    // The cast keeps only the low 16 bits, so an offset of 0x10041 maps as 0x0041.
                    rebuilder.getSymbolTable().addMapping(charIndex, (char)charRecord.getOffset());
                }
            }
            finally
            {
                // The iterator is disposed only when it implements Disposable, even if a copy
                // throws.
                if (Operators.isOfType(keyIterator, Disposable.class))
                {
                    ((Disposable) keyIterator).dispose();
                }
            }

            byte[] fontBuffer;
            MemoryStream ms = new MemoryStream();
            try {
                FontSaver.createSaver(rebuilder, ms).save();
                ms.close();
                fontBuffer = ms.toArray();
            } finally {
                if (ms != null) {
                    ms.dispose();
                }
            }

            font = (TtfFont)FontProgram.createFromStream(0, new ByteArrayFontSource(fontBuffer));
        }
    }

    /**
     * Runs in mode 3. It traces each bitmap glyph into an outline of the empty font, sets its
     * advance in the same scaled units and maps it to its character, then saves and re-parses the
     * font as rebuildGlyphTable does.
     */
    private void buildScaledGlyphs()
    {
        CmapTable entry = Operators.as(fontSource, CmapTable.class);
        if (entry != null)
        {
            font.setFullName(entry.getTable().getName());
            font.setFullNameRecord(new LocalizedNameTable(entry.getFontName()));
            font.setFamilyName(entry.getTable().getName());
            font.setSubfamilyName("Regular");

            int size = ((CmapTable.IntRecord)entry.getTable()).getValue();
            // scale is the low 32 bits of the key divided by size × table size / 72. With key
            // 2048, size 12 and table size 96, the divisor is 16 and scale is 128. A zero divisor
            // gives Infinity, or NaN when the key is also 0, instead of throwing.
            double scale = (font.getProcessor().getCacheKey() & 0xFFFFFFFFL) / (size * entry.getTable().getSize() / 72.0);

            Iterator keyIterator = entry.getBitmapGlyphMap().getKeys().iterator();
            try
            {
                while (keyIterator.hasNext())
                {
                    int character = Operators.unbox(keyIterator.next(), int.class).intValue();
                    CmapTable.NameRecord charRecord = (CmapTable.NameRecord)entry.getBitmapGlyphMap().get_Item(character);

                    FontDescriptor outChar = new FontDescriptor();
                    new BitmapTracer(outChar, scale).trace(charRecord);

                    // With scale 128, a platformId of 40 gives 40 / 4.0 × 128 = 1280.
                    outChar.setAdvanceWidth(charRecord.getPlatformId() / 4.0 * scale);

                    int charIndex = font.addGlyph(outChar);
                    font.getSymbolTable().addMapping(charIndex, (char)charRecord.getOffset());
                }
            }
            finally
            {
                if (Operators.isOfType(keyIterator, Disposable.class))
                {
                    ((Disposable) keyIterator).dispose();
                }
            }

            byte[] fontBuffer;
            MemoryStream ms = new MemoryStream();
            try {
                FontSaver.createSaver(font, ms).save();
                ms.close();
                fontBuffer = ms.toArray();
            } finally {
                if (ms != null) {
                    ms.dispose();
                }
            }

            font = (TtfFont)FontProgram.createFromStream(0, new ByteArrayFontSource(fontBuffer));
        }
    }

    /**
     * Reads the 12-byte sfnt offset table and then the 16-byte table records, each a tag,
     * checksum, offset and length. Every record goes to font.addTable, after which the known
     * tables are read and the name strings are copied onto font. head and maxp are required; every
     * other table is optional.
     */
    private void readTables()
    {
        OpenTypeReader reader = new OpenTypeReader(fontProgram.createFragment());
        try
        {
            reader.seek(fontProgram.createFragment().getOffset());

            // Read Version Information tag
            long version = (long) reader.readUInt32();
            int numTables = reader.readUInt16();
            int searchRange = reader.readUInt16();
            int entrySelector = reader.readUInt16();
            int rangeShift = reader.readUInt16();

            this.fontData.setTableEntry(new TableEntry(version, numTables, searchRange, entrySelector, rangeShift));

            // The mask reads the count as unsigned 16-bit, so a stored -1 gives 65535 iterations,
            // not zero.
            for (int i = 0; i < (this.fontData.getTableEntry().getNumTables() & 0xFFFF); i++)
            {
                String name = reader.readString(4);
                long checkSum = (long) reader.readUInt32();
                long offset = (long) reader.readUInt32();
                long size = (long) reader.readUInt32();

                this.font.addTable(name, fontProgram, checkSum, offset, size);
            }

            // These lookups run only after the whole directory has gone to addTable. Each read
            // restores the reader position, so the order of the calls does not move the cursor.
            readTable("head", fontData.getHeadTable(), reader);
            readTableEntry("name", fontData.getNameTable(), reader, false);
            readTable("maxp", fontData.getMaxpTable(), reader);
            readTableEntry("loca", fontData.getLocaTable(), reader, false);
            readTableEntry("cmap", fontData.getCmapTable(), reader, false);
            readTableEntry("hhea", fontData.getHheaTable(), reader, false);
            readTableEntry("hmtx", fontData.getHmtxTable(), reader, false);
            readTableEntry("post", fontData.getPostTable(), reader, false);
            readTableEntry("glyf", fontData.getGlyfTable(), reader, false);
            readTableEntry("kern", fontData.getKernTable(), reader, false);
            readTableEntry("cff", fontData.getCffTable(), reader, false);
            readTableEntry("cvt", fontData.getCvtTable(), reader, false);
            readTableEntry("fpgm", fontData.getFpgmTable(), reader, false);
            readTableEntry("prep", fontData.getPrepTable(), reader, false);
            readTableEntry("OS/2", fontData.getOs2Table(), reader, false);
            readTableEntry("GDEF", fontData.getGdefTable(), reader, false);
            readTableEntry("GSUB", fontData.getGsubTable(), reader, false);
            readTableEntry("GPOS", fontData.getGposTable(), reader, false);

            // Name IDs 4, 6, 1 and 2 are the OpenType full name, PostScript name, family name and
            // subfamily name.
            if (font.getFontData().getNameTable() != null)
            {
                font.setFullName(font.getFontData().getNameTable().getNameString(4));
                font.setFullNameRecord(font.getFontData().getNameTable().getNameRecord(4));
                font.setPostScriptNameRecord(font.getFontData().getNameTable().getNameRecord(6));
                font.setFamilyName(font.getFontData().getNameTable().getNameString(1));
                font.setSubfamilyName(font.getFontData().getNameTable().getNameString(2));
            }
        }
        finally {
            if (reader != null) {
                reader.dispose();
            }
        }
    }

    /**
     * A missing or out-of-range required table throws instead of being skipped.
     */
    private void readTable(String name, FontTable2 entry, OpenTypeReader reader)
    {
        readTableEntry(name, entry, reader, true);
    }

    /**
     * Reads a table only if it exists and its offset, taken as unsigned, lies before the stream's
     * end. Failures are wrapped with the table name, and a required table that is missing or out
     * of range throws FontTableException saying which of the two happened.
     */
    private static void readTableEntry(String name, FontTable2 entry, OpenTypeReader reader, boolean required)
    {
        if (entry != null && (entry.getTableOffset() & 0xFFFFFFFFL) < reader.getLength())
        {
            try
            {
                // The position is restored because readFrom seeks elsewhere, as HeadTable2 does.
                long position = reader.getPosition();
                entry.readFrom(reader);
                reader.seek(position);

            }
            catch (EndOfStreamException endEx)
            {
                // As in load, a truncated table passes only in CameraSource mode 1; the table is
                // then left partly read and the cursor is not restored.
                if (CameraSource.getInstance().getMode() != 1)
                {
                    throw new FontParseException3("Unexpected font parsing exception", endEx);
                }
            }
            catch (RuntimeException ex)
            {
                throw new FontTableException(StringUtils.format("Parsing of table '{0}' has failed.", name), ex);
            }
        }
        else if (required)
        {
            if (entry == null)
                throw new FontTableException(StringUtils.format("The required table '{0}' was not found.", name));
            else
                throw new FontTableException(StringUtils.format("The required table '{0}' is out of file. The font file is broken.", name));
        }
    }

}
