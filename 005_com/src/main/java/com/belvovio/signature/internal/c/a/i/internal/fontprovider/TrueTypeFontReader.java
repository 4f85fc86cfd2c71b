/*
 * Parses TrueType/OpenType font files and TrueType collections, builds TrueTypeFont metrics from
 * their tables, and writes subset or CFF copies. Every entry point opens a fresh stream and a new
 * ByteReader. checkFontFormat then fills the tables map that seekToTable and the load methods
 * need. For collections it selects the member through offsets that readTtcFonts records in
 * nameCache. Loaded tables live in shared fields, so load order matters. Subsetting rewrites the
 * table records in place and writes the directory twice.
 */
package com.belvovio.signature.internal.c.a.i.internal.fontprovider;

import com.belvovio.signature.internal.common.core.graphics.internal.Exceptions.ArgumentException;
import com.belvovio.signature.internal.common.core.graphics.internal.Exceptions.ArgumentNullException;
import com.belvovio.signature.internal.common.core.graphics.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.common.core.graphics.internal.factories.CacheFactory;
import com.belvovio.signature.internal.support.foundation.ByteReader;
import com.belvovio.signature.internal.common.core.graphics.internal.foundation.FontWriter;
import com.belvovio.signature.internal.common.core.graphics.internal.foundation.GlyphIndexMap;
import com.belvovio.signature.internal.support.foundation.StreamUtils;
import com.belvovio.signature.internal.common.core.graphics.internal.foundation.TableMap;
import com.belvovio.signature.internal.common.core.graphics.internal.lang.ArrayUtils;
import com.belvovio.signature.internal.common.core.graphics.internal.lang.IDisposable;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.common.core.graphics.internal.lang.StringUtils;
import com.belvovio.signature.internal.common.core.graphics.internal.maps.NameCache;
import com.belvovio.signature.internal.common.core.graphics.internal.maps.StringMap;
import com.belvovio.signature.internal.common.core.graphics.internal.text.AsciiEncoding;
import com.belvovio.signature.internal.common.core.graphics.system.collections.Generic.ObjectList;
import com.belvovio.signature.internal.system.io.ByteStream;
import com.belvovio.signature.internal.system.io.MemoryStream;

import java.util.Iterator;

public class TrueTypeFontReader {
    /**
     * Replaced by every entry point; all load and read helpers read through whatever stream it
     * currently wraps.
     */
    private ByteReader reader;

    /**
     * Maps each tag to its record for the currently selected font. Each successful
     * readTableDirectory rebuilds it, and writeTable and copyTable overwrite its records' offsets
     * in place.
     */
    private TableMap tables;
    private FontHeaderTable headTable;
    private HeadTable hheaTable;
    private MaxProfileTable maxpTable;
    private NameTable nameTable;
    private Os2Table os2Table;
    private HorizontalMetrics hmtxTable;
    private CmapTable cmapTable;
    private PostTable postTable;
    private FontWriter writer;
    /**
     * Filled by subsetFont from GlyphLoader output, then written by writeTables as loca, glyf and
     * hmtx.
     */
    private MemoryStream locaData;
    private MemoryStream glyfData;
    private MemoryStream hmtxData;
    private int ttcCount;
    /**
     * Maps every name from getAllNames(4) of a collection member to that member's directory
     * offset. Nothing in this class removes entries, so they accumulate on one instance.
     */
    private final NameCache nameCache = CacheFactory.create();
    private long[] ttcOffsets;

    /**
     * collectTables and copyTable skip any of these that the source lacks. writeTable, however,
     * finds hhea, maxp, hmtx, loca and glyf through getTable, which throws when a tag is absent.
     */
    private final static String[] requiredTableNames = new String[] { "head", "hhea", "maxp", "hmtx", "fpgm", "prep",
            "cvt ", "loca", "glyf" };

    private final static String[] optionalTableNames = new String[] { "OS/2", "name", "cmap", "post" };

    private final static String cffTableName = "CFF ";

    private final static String ttcEndianBigStr = "ttcf";

    /**
     * Version 1.0 in 16.16 fixed point. It is accepted as an sfnt version and as a collection
     * header version, and it is written as the sfnt version of every subset.
     */
    private final static int Constv1Dot0 = 0x00010000;

    // 'OTTO' signature of CFF-based OpenType fonts
    private final static int ConstOtto = 0x4F54544F;

    /**
     * Holds floor(log2(n)) for n from 0 to 20, indexed by the output table count. At most 13
     * tables are collected (9 required plus 4 optional), so the index stays inside the array.
     */
    private final static int[] entrySelectorTable = new int[] { 0, 0, 1, 1, 2, 2, 2, 2, 3, 3, 3, 3, 3, 3, 3, 3, 4, 4, 4,
            4, 4 };

    public TrueTypeFontReader() {
    }

    public TrueTypeFont openFont(FontSource fontDataSource, String fontVersion) {
        ByteStream inputStream = fontDataSource.openStream();

        try {
            TrueTypeFont font = readFont(inputStream, fontVersion);
            font.setDataSource(fontDataSource);
            return font;
        } finally {
            if (inputStream != null)
                inputStream.dispose();
        }
    }

    /**
     * fontVersion matters only for a collection, where it is the name that picks the member font.
     * hmtx needs hhea and maxp parsed first, and buildFont dereferences every table loaded here.
     */
    public TrueTypeFont readFont(ByteStream stream, String fontVersion) {
        reader = new ByteReader(stream);
        checkFontFormat(fontVersion);
        loadHeadTable();
        loadNameTable();
        loadOs2Table();
        loadHheaTable();
        loadMaxpTable();
        loadHmtxTable();
        loadCmapTable();
        return buildFont();
    }

    /**
     * Returns an empty array for a missing source and null when neither header is recognised.
     * Otherwise it returns the name records of every collection member, or of the single font.
     */
    NameEntry[] readFontEntries(FontSource source) {
        if (!source.exists()) {
            return new NameEntry[0];
        }

        ByteStream stream = source.openStream();
        try {
            reader = new ByteReader(stream);

            if (readTtcHeader()) {
                NameEntry[] entries = readTtcFonts();
                for (NameEntry entry : entries) {
                    entry.setDataSource(source);
                    entry.setFromCollection(true);
                }
                return entries;
            } else if (readTableDirectory(0)) {
                loadNameTable();

                NameEntry[] entries = nameTable.getNameRecords();
                for (NameEntry entry : entries) {
                    entry.setDataSource(source);
                    entry.setFromCollection(false);
                }

                return entries;
            }

            return null;
        } finally {
            if (stream != null)
                stream.dispose();
        }
    }

    /**
     * Writes a TrueType subset holding only the glyphs in oldToNewGlyphIndexes. With
     * disableSubsetting set, OS/2 and name are also copied, and cmap and post are rebuilt from
     * charMap, which is used only on that path.
     */
    public void subsetFont(TrueTypeFont font, GlyphIndexMap charMap, GlyphIndexMap oldToNewGlyphIndexes,
            ByteStream dstStream, boolean disableSubsetting, boolean subsetCFFFont) {
        if (font == null)
            throw new ArgumentNullException("font");

        if (oldToNewGlyphIndexes == null)
            throw new ArgumentNullException("oldToNewGlyphIndexes");

        if (dstStream == null)
            throw new ArgumentNullException("dstStream");

        ByteStream inputStream = null;

        try {
            ByteStream stream = font.getDataSource().openStream();
            inputStream = stream;
            reader = new ByteReader(inputStream);

            checkFontFormat(font.getFullName());
            // For CFF-based fonts, or when CFF output is requested, the whole source file is
            // copied byte for byte through a second stream. Nothing is loaded or subset.
            if (subsetCFFFont || (font.isOpenType() == true)) {
                ByteStream simpleStream = font.getDataSource().openStream();

                try {
                    StreamUtils.copyStream(simpleStream, dstStream);
                } finally {
                    if (simpleStream != null)
                        simpleStream.dispose();

                }

                return;
            }

            loadHeadTable();
            loadHheaTable();
            loadMaxpTable();
            loadHmtxTable();
            if (disableSubsetting) {
                loadCmapTable();
                loadPostTable();
            }

            boolean is32BitLoca = headTable.indexToLocFormat == 0;
            GlyphLoader glyphLoader = new GlyphLoader(reader, is32BitLoca);
            // GlyphLoader reads loca and glyf from the located records and renumbers glyphs
            // through oldToNewGlyphIndexes. It produces the streams taken below, and its count
            // result is checked against the map.
            int usedGlyphsCount = TypeHelper.convert(Integer.valueOf(glyphLoader.loadGlyphs(getTable("loca"),
                    getTable("glyf"), hmtxTable, oldToNewGlyphIndexes)), 9);
            // A mismatch throws before writeSubset, so dstStream receives nothing on this path.
            if (TypeHelper.convert(Integer.valueOf(usedGlyphsCount), 8) != oldToNewGlyphIndexes.getCount())

                throw new ArgumentException("Unexpected used glyphs count!");

            locaData = glyphLoader.getGlyphStream();
            glyfData = glyphLoader.getSimpleGlyphStream();
            hmtxData = glyphLoader.getCompositeGlyphStream();
            // These are the two fields that loadHmtxTable passed to HorizontalMetrics. Both are
            // set to the kept glyph count before writeTables serializes hhea and maxp.
            maxpTable.revision = usedGlyphsCount;

            hheaTable.indexToLocFormat = usedGlyphsCount;
            if (disableSubsetting == true) {
                cmapTable.addMapping(charMap);
                postTable.addMapping(oldToNewGlyphIndexes);
            }

            writeSubset(disableSubsetting, dstStream);
        } finally {
            if (inputStream != null)
                inputStream.dispose();
        }
    }

    /**
     * Reads the selected glyphs without writing a font. Only head is loaded, for the loca format
     * flag, and maxSymbolLen is passed straight to GlyphLoader.readGlyphs.
     */
    StringMap subsetGlyphs(TrueTypeFont font, GlyphIndexMap oldToNewGlyphIndexes, int maxSymbolLen) {
        if (font == null)
            throw new ArgumentNullException("font");

        if (oldToNewGlyphIndexes == null)
            throw new ArgumentNullException("oldToNewGlyphIndexes");

        ByteStream inputStream = null;

        try {
            ByteStream stream = font.getDataSource().openStream();
            inputStream = stream;
            reader = new ByteReader(inputStream);

            checkFontFormat(font.getFullName());
            loadHeadTable();

            boolean is32BitLoca = headTable.indexToLocFormat == 0;
            GlyphLoader glyphLoader = new GlyphLoader(reader, is32BitLoca);

            return glyphLoader.readGlyphs(getTable("loca"), getTable("glyf"), oldToNewGlyphIndexes, maxSymbolLen);
        } finally {
            if (inputStream != null)
                inputStream.dispose();
        }
    }

    private void loadPostTable() {
        seekToTable("post");
        postTable = new PostTable(reader);
    }

    /**
     * Reads the 12-byte offset table. A version other than 1.0 or 'OTTO' gives -1. Otherwise it
     * returns numTables and skips the three search fields, leaving the stream on the first 16-byte
     * record.
     */
    private int readTableCount() {
        int version = reader.readInt32();
        if (version != Constv1Dot0 && version != ConstOtto) {
            return -1;
        }

        int numTables = TypeHelper.toSigned(Integer.valueOf(reader.readUInt16()), 8);

        reader.readUInt16();
        reader.readUInt16();
        reader.readUInt16();
        return numTables;
    }

    /**
     * For a collection, readTtcFonts must run first because it fills nameCache; the name passed in
     * then selects the member directory. A plain font uses offset 0 and ignores the argument.
     */
    private void checkFontFormat(String fontVersion) {
        if (readTtcHeader()) {
            readTtcFonts();
            int offset = TypeHelper.toSigned(
                    Long.valueOf(TypeHelper.unboxAs(nameCache.lookup(fontVersion), long.class).longValue()), 10);
            if (!readTableDirectory(offset)) {
                throw new ArgumentException("The TTC font is invalid.");
            }
        } else if (!readTableDirectory(0)) {
            throw new ArgumentException("The file is not recognized as a TTF or TTC font.");
        }
    }

    /**
     * On failure it returns false and leaves the previous tables map untouched. On success the map
     * is replaced, not merged.
     */
    private boolean readTableDirectory(int offset) {
        reader.getStream().setPosition(offset);
        int tableCount = readTableCount();

        if (tableCount <= 0) {
            return false;
        }

        tables = new TableMap();

        for (int i = 0; i < tableCount; ++i) {
            TableRecord record = new TableRecord(reader);
            tables.put(record.tag, record);
        }

        return true;
    }

    private void loadHeadTable() {
        seekToTable("head");
        headTable = new FontHeaderTable(reader);
    }

    private void loadHheaTable() {
        seekToTable("hhea");
        hheaTable = new HeadTable(reader);
    }

    private void loadMaxpTable() {
        seekToTable("maxp");
        maxpTable = new MaxProfileTable(reader);
    }

    private void loadNameTable() {
        seekToTable("name");
        int tableOffset = (int) reader.getStream().getPosition();
        readNameRecords(tableOffset);
    }

    private void loadOs2Table() {
        seekToTable("OS/2");
        os2Table = new Os2Table(reader);
    }

    private void loadHmtxTable() {
        // hhea and maxp must be loaded first, because their indexToLocFormat and revision fields
        // are the counts handed to HorizontalMetrics.
        if (null == hheaTable)

            throw new ArgumentException("Need to read horizontal header first.");

        if (null == maxpTable)

            throw new ArgumentException("Need to read maximum profile first.");

        seekToTable("hmtx");
        hmtxTable = new HorizontalMetrics(reader, TypeHelper.toSigned(Integer.valueOf(hheaTable.indexToLocFormat), 8),
                TypeHelper.toSigned(Integer.valueOf(maxpTable.revision), 8));
    }

    private void loadCmapTable() {
        seekToTable("cmap");
        cmapTable = new CmapTable(reader);
    }

    /**
     * Vertical metrics come from the OS/2 win values, the hhea values or the head bounding box.
     * The choice depends on whether the OS/2 extents fall inside a window around the x-height.
     */
    private TrueTypeFont buildFont() {
        TrueTypeFont font = new TrueTypeFont();
        font.setUnitsPerEm(TypeHelper.toSigned(Integer.valueOf(headTable.unitsPerEm), 8));
        font.setXMin(headTable.xMin);
        font.setYMin(headTable.yMin);
        font.setXMax(headTable.xMax);
        font.setYMax(headTable.yMax);
        // A CFF table marks the font as OpenType, and the italic flag takes CffTable.isValid on
        // that table.
        TableRecord cffTable = findTable(cffTableName);
        if (cffTable != null) {
            font.setOpenType(true);
            reader.getStream().setPosition(cffTable.offset);
            font.setItalic(new CffTable(reader).isValid());
        }
        font.setXHeight(os2Table.xHeightValue);
        // The window runs from x-height / 1.8 to x-height * 1.8, with both bounds excluded. For an
        // x-height of 500 it is about 277.8 to 900, so a winAscent plus winDescent of 1000 falls
        // outside it.
        float minRatio = 1.8f;
        float lowRatio = font.getXHeight() / minRatio;
        float highRatio = font.getXHeight() * minRatio;
        int tableAscender = os2Table.typoAscender - os2Table.typoDescender;
        int winSum = TypeHelper.toSigned(Integer.valueOf(os2Table.winAscent), 8)
                + TypeHelper.toSigned(Integer.valueOf(os2Table.winDescent), 8);
        boolean winInRange = (winSum < highRatio) && (winSum > lowRatio);
        font.readNameTable(nameTable);
        // hhea is used when the typo ascender and descender are both 0 or the win sum misses the
        // window. In the example above, the win sum of 1000 selects hhea.
        boolean useHhea = (os2Table.typoAscender == 0 && os2Table.typoDescender == 0) || !winInRange;
        font.setAscender(useHhea ? (int) hheaTable.fontRevisionHigh
                : TypeHelper.toSigned(Integer.valueOf(os2Table.winAscent), 8));
        font.setDescender(useHhea ? -hheaTable.fontRevisionLow
                : TypeHelper.toSigned(Integer.valueOf(os2Table.winDescent), 8));
        // The line gap is the win sum only for OpenType fonts that use the win values. Every other
        // case takes fontRevisionHigh - fontRevisionLow + magicNumber.
        font.setLineGap(
                !useHhea && font.isOpenType()
                        ? TypeHelper.toSigned(Integer.valueOf(os2Table.winAscent), 8)
                                + TypeHelper.toSigned(Integer.valueOf(os2Table.winDescent), 8)
                        : hheaTable.fontRevisionHigh - hheaTable.fontRevisionLow + hheaTable.magicNumber);
        // This is the last resort, when typoDescender is positive and the typo span, the win sum
        // and the line gap all miss the window. The head bounding box then gives ascender and
        // descender, and their sum becomes both the line gap and unitsPerEm.
        if (os2Table.typoDescender > 0 && (tableAscender > highRatio || tableAscender < lowRatio) && !winInRange
                && (font.getLineGap() == 0 || font.getLineGap() > highRatio || font.getLineGap() < lowRatio)) {
            font.setAscender(headTable.yMax);
            font.setDescender(-headTable.yMin);
            font.setLineGap(font.getAscender() + font.getDescender());
            font.setUnitsPerEm(font.getLineGap());
        }

        else if (hheaTable.fontRevisionLow > 0) {
            font.setAscender(headTable.yMax);
            font.setDescender(-headTable.yMin);
            font.setLineGap(font.getAscender() + font.getDescender());
        }

        // Converts the hhea pair to degrees with the sign flipped. For example, modifiedLow -1 and
        // modifiedHigh 5 give -atan2(-1, 5), about 11.31.
        font.setItalicAngle((float) (-MathUtils.atan2((double) hheaTable.modifiedLow, (double) hheaTable.modifiedHigh)
                * 180.0 / 3.141592653589793));
        font.setFontWeight(os2Table.fontWeight);
        font.setOs2ItalicAngle(os2Table.italicAngle);
        font.setUnderlineThickness(os2Table.underlineThickness);
        font.setStrikeoutPosition(os2Table.strikeoutPosition);
        font.setUnderlinePosition(os2Table.underlinePosition);

        font.setIndex((TypeHelper.convert(Integer.valueOf(os2Table.fsSelection), 8)) == 0 ? headTable.getMacStyle()
                : os2Table.getStyleFlags());

        font.setIndex(os2Table.familyClass);
        font.setIndex(os2Table.defaultChar);

        // Bit 1 is added when the family name check against "Bold" passes, and bit 2 when it
        // passes for "Italic".
        if (StreamUtils.startsWithIgnoreCase(font.getFamilyName(), "Bold", true)) {

            font.setIndex(font.getIndex() | 1);
        }

        if (StreamUtils.startsWithIgnoreCase(font.getFamilyName(), "Italic", true)) {

            font.setIndex(font.getIndex() | 2);
        }

        font.setCodePageRange1(os2Table.codePageRange1);
        font.setFlags(os2Table.breakChar);
        font.setGlyphTable(cmapTable.findGlyph(hmtxTable));
        font.setFontTable(cmapTable);
        // Symbolic requires fsType bit 4 set and bit 8 clear, so fsType 4 gives true and 12 gives
        // false.
        font.setSymbolic((TypeHelper.toSigned(Integer.valueOf(os2Table.fsType), 8) & 4) != 0
                && (TypeHelper.toSigned(Integer.valueOf(os2Table.fsType), 8) & 8) == 0);
        return font;
    }

    private void seekToTable(String tag) {
        TableRecord record = getTable(tag);
        reader.getStream().setPosition(record.offset);
    }

    public TableRecord getTable(String tag) {
        TableRecord record = findTable(tag);
        if (record == null) {
            throw new ArgumentException(
                    StringUtils.format("Cannot find table '{0}' in the font file.", new Object[] { tag }));
        }
        return record;
    }

    TableRecord findTable(String tag) {
        return (TableRecord) tables.get(tag);
    }

    /**
     * Writes the sfnt header and records, then returns where table data starts. For 13 tables this
     * gives entrySelector 3, searchRange 8 * 16 = 128 and rangeShift 13 * 16 - 128 = 80.
     */
    private int writeTableDirectory(boolean disableSubsetting) {
        writer.writeInt32(Constv1Dot0);
        ObjectList<TableRecord> tableRecords = new ObjectList();
        collectTables(requiredTableNames, tableRecords);
        if (disableSubsetting) {
            collectTables(optionalTableNames, tableRecords);
        }
        writer.writeUInt16(tableRecords.size());
        int log2 = entrySelectorTable[tableRecords.size()];
        int searchRange = (1 << log2) * 16;
        writer.writeUInt16(searchRange);
        writer.writeUInt16(log2);
        int rangeShift = tableRecords.size() * 16 - searchRange;
        writer.writeUInt16(rangeShift);
        int saveOffset = (int) writer.getStream().getPosition();
        // Data begins after the 12-byte header and one 16-byte record per table. For 9 tables
        // written from position 0, that is 12 + 144 = 156.
        saveOffset += tableRecords.size() * 16;
        Iterator iterator = tableRecords.getIterator();
        // Records are written in collected order, required names first, with the offset, length
        // and checksum they hold right now. On the first pass these are still the source values.
        try {
            while (iterator.hasNext()) {
                ((TableRecord) iterator.next()).writeTo(writer);
            }
        } finally {
            if (TypeHelper.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return saveOffset;
    }

    private void collectTables(String[] tags, ObjectList<TableRecord> result) {
        for (String tag : tags) {
            TableRecord table = findTable(tag);
            if (table != null)
                result.addItem(table);
        }
    }

    /**
     * The call order fixes the data layout. head, fpgm, prep, cvt, OS/2 and name are copied
     * unchanged, and the rest are rebuilt.
     */
    private void writeTables(boolean disableSubsetting) {
        copyTable("head");
        writeTable("hhea", hheaTable.serialize());
        writeTable("maxp", maxpTable.serialize());
        writeTable("hmtx", hmtxData);

        copyTable("fpgm");
        copyTable("prep");
        copyTable("cvt ");

        writeTable("loca", locaData);
        writeTable("glyf", glyfData);

        if (disableSubsetting) {
            copyTable("OS/2");
            copyTable("name");
            writeTable("cmap", cmapTable.serialize());
            writeTable("post", postTable.serialize());
        }
    }

    /**
     * Repoints the record to the output and gives it the new length and checksum. Padding then
     * makes the next table start on a four-byte boundary.
     */
    private void writeTable(String tag, MemoryStream stream) {
        TableRecord record = getTable(tag);
        record.offset = (int) writer.getStream().getPosition();
        writer.write(stream.getBuffer(), 0, (int) stream.getLength());
        record.checksum = TableRecord.calcChecksum(stream.getBuffer(), 0, (int) stream.getLength());
        record.length = (int) stream.getLength();
        padToFourBytes();
    }

    /**
     * The source bytes must be read from the old offset before that offset is replaced, so these
     * steps cannot swap. Length and checksum keep their source values.
     */
    private void copyTable(String tag) {
        TableRecord record = findTable(tag);
        if (record == null)
            return;
        reader.getStream().setPosition(record.offset);
        byte[] buffer = reader.readBytes(record.length);
        record.offset = (int) writer.getStream().getPosition();
        writer.write(buffer, 0, buffer.length);
        padToFourBytes();
    }

    private void padToFourBytes() {
        StreamUtils.alignStreamPosition(writer.getStream(), 4);
    }

    /**
     * Reads from position 0. It returns false unless the file is tagged ttcf with header version
     * 1.0 or 2.0. It throws when the member count is negative or the member offsets would run past
     * the stream end, for example 3 members needing 12 bytes.
     */
    private boolean readTtcHeader() {
        reader.getStream().setPosition(0L);
        if (!ttcEndianBigStr.equals(StringUtils.asciiString(reader.readTag(4)))) {
            return false;
        }
        final int v2Dot0 = 0x00020000;
        int ver = reader.readInt32();
        if (ver != Constv1Dot0 && ver != v2Dot0) {
            return false;
        }
        ttcCount = reader.readInt32();
        long remaining = reader.getStream().getLength() - reader.getStream().getPosition();
        if (ttcCount < 0 || (long) ttcCount * 4L > remaining) {
            throw new ArgumentException("Can't read TTC entry.");
        }
        ttcOffsets = new long[ttcCount];
        for (int i = 0; i < ttcCount; i++)
            ttcOffsets[i] = reader.readUInt32();
        // A version 2.0 header carries three more 32-bit fields, which are read and discarded.
        if (v2Dot0 == ver) {
            reader.readUInt32();
            reader.readUInt32();
            reader.readUInt32();

        }
        return true;
    }

    /**
     * Parses each member's name table, registering its names in nameCache against that member's
     * offset. nameTable ends up holding the last member's names.
     */
    private NameEntry[] readTtcFonts() {
        if (ttcCount <= 0) {
            throw new ArgumentException("Can't read TTC entry.");
        }
        ObjectList<NameEntry> fonts = new ObjectList();
        for (int i = 0; i < ttcCount; i++) {
            reader.getStream().setPosition(TypeHelper.toLong(ttcOffsets[i], 10));
            int dirTableCount = readTableCount();
            if (dirTableCount <= 0) {
                throw new ArgumentException("Can't read TTC entry.");
            }
            for (int j = 0; j < dirTableCount; j++) {
                TableRecord tableRecord = new TableRecord(reader);
                if ("name".equals(tableRecord.tag)) {
                    int tmpOffset = tableRecord.offset;
                    reader.getStream().setPosition(tmpOffset);
                    readNameRecords(tmpOffset);
                    for (String name : nameTable.getAllNames(4)) {
                        nameCache.add(name, TypeHelper.asKey(Long.valueOf(ttcOffsets[i])));
                    }
                    NameEntry[] nameTables = nameTable.getNameRecords();
                    if (null != nameTables) {
                        fonts.addRange(ArrayUtils.asList(nameTables));
                    }
                }
            }
        }
        return (NameEntry[]) fonts.toArray(new NameEntry[0]);
    }

    private void readNameRecords(int tableOffset) {
        // Only format 0 is accepted. Each string is read from tableOffset + stringOffset + offset,
        // and the position is then restored so the next record is read in sequence.
        if ((TypeHelper.convert(Integer.valueOf(reader.readUInt16()), 8)) != 0) {
            throw new ArgumentException("Unsupported Name table format.");
        }
        int numberOfRecords = reader.readUInt16();
        int stringOffset = reader.readUInt16();
        nameTable = new NameTable();
        for (int i = 0; i < TypeHelper.convert(Integer.valueOf(numberOfRecords), 8); i++) {
            int platformID = TypeHelper.toSigned(Integer.valueOf(reader.readUInt16()), 8);
            int encodingID = TypeHelper.toSigned(Integer.valueOf(reader.readUInt16()), 8);
            int languageID = TypeHelper.toSigned(Integer.valueOf(reader.readUInt16()), 8);
            int nameID = TypeHelper.toSigned(Integer.valueOf(reader.readUInt16()), 8);
            int length = TypeHelper.toSigned(Integer.valueOf(reader.readUInt16()), 8);
            int offset = TypeHelper.toSigned(Integer.valueOf(reader.readUInt16()), 8);
            AsciiEncoding enc = null;
            // Combinations of platform and encoding not listed leave enc null, and that record is
            // skipped.
            switch (platformID) {
                case 0:
                    enc = AsciiEncoding.getDefault();
                    break;
                case 1:
                    if (encodingID == 2) {
                        enc = AsciiEncoding.forName("big5");
                        break;
                    }
                    if (encodingID == 0 || encodingID == 1 || encodingID == 3 || encodingID == 25)
                        enc = AsciiEncoding.forCodePage(1252);
                    break;
                case 3:
                    if (encodingID == 4) {
                        enc = AsciiEncoding.forName("big5");
                        break;
                    }
                    if (!(encodingID == 1 || encodingID == 10 || encodingID == 0))
                        enc = AsciiEncoding.forName("utf-16be");
                    else
                        enc = AsciiEncoding.getDefault();
                    break;
                default:
                    break;
            }
            if (enc != null) {
                String name;
                int tmp = (int) reader.getStream().getPosition();
                reader.getStream().setPosition(
                        tableOffset + TypeHelper.toSigned(Integer.valueOf(stringOffset), 8) + offset);
                byte[] nameBytes = reader.readBytes(length);
                // For big5, zero bytes are dropped first, so a 6-byte string with 3 zero bytes
                // decodes from 3 bytes.
                if ("big5".equals(enc.getWebName())) {
                    byte[] nameBytes2 = new byte[nameBytes.length];
                    int index = 0;
                    for (byte nameByte : nameBytes) {
                        if ((TypeHelper.toSigned(Byte.valueOf(nameByte), 6)) != 0)
                            nameBytes2[index++] = nameByte;
                    }
                    name = enc.getString(nameBytes2, 0, index);
                } else
                    name = enc.getString(nameBytes);
                // The first string for each nameID and languageID pair wins.
                if (nameTable.getName(nameID, languageID) == null)
                    nameTable.setName(nameID, languageID, name);
                reader.getStream().setPosition(tmp);
            }
        }
    }

    /**
     * The first directory pass only reserves space. The tables are written next, and the directory
     * is then rewritten at 0 with the final record values.
     */
    private void writeSubset(boolean disableSubsetting, ByteStream dstStream) {
        writer = new FontWriter(dstStream);
        int tableDataOffset = writeTableDirectory(disableSubsetting);
        writer.getStream().setPosition(tableDataOffset);
        writeTables(disableSubsetting);
        writer.getStream().setPosition(0L);
        writeTableDirectory(disableSubsetting);
    }

    /**
     * Copies only the raw CFF table bytes. It throws unless the font is flagged OpenType and its
     * file has a CFF table.
     */
    void writeCffFont(TrueTypeFont font, ByteStream dstStream) {
        if (font == null)
            throw new ArgumentNullException("font");

        if (dstStream == null)
            throw new ArgumentNullException("dstStream");

        if (!font.isOpenType())

            throw new ArgumentException("OpenType font with CFF table is required.");

        ByteStream inputStream = null;

        try {
            ByteStream tempStream = font.getDataSource().openStream();
            inputStream = tempStream;
            reader = new ByteReader(inputStream);

            checkFontFormat(font.getFullName());
            TableRecord cffTable = findTable(cffTableName);
            if (cffTable == null)

                throw new ArgumentException("There is no CFF table in font file.");

            reader.getStream().setPosition(cffTable.offset);
            byte[] buffer = new byte[cffTable.length];
            reader.getStream().read(buffer, 0, buffer.length);
            dstStream.write(buffer, 0, buffer.length);
        } finally {
            if (inputStream != null)
                inputStream.dispose();
        }
    }
}
