/*
 * Models a TrueType font as a FontData collection of tables. It is either built from scratch, with
 * a default table set and a .notdef glyph, or wrapped around parsed data whose tables arrive
 * through addTable. Name strings are cached in fields and kept in step with the name table through
 * its nameChanged event, and the setters write back into that table. Glyph lookup and path editing
 * go through an embedded CFF program when the cff table yields one, loaded lazily once, and
 * otherwise through the glyf and post tables. getGlyphs runs text through a script splitter and
 * the GSUB lookups of the script's default language system when GDEF and GSUB exist, and copyFont
 * builds a new font carrying over header, maxp, name and, optionally, cvt, prep and fpgm data.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.api.sdk.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.core.api.sdk.imaging.utils.NameTable;
import com.belvovio.signature.internal.core.api.sdk.imaging.utils.TypeHelper;
import com.belvovio.signature.internal.core.api.sdk.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.sdk.ms.System.EventArgs;
import com.belvovio.signature.internal.core.api.sdk.ms.System.Handler;
import com.belvovio.signature.internal.core.api.sdk.ms.System.StringUtils;
import java.util.Iterator;

public class TtfFont extends FontProgram {
    /**
     * Returned by getSymbolTable.
     */
    private CharacterMapper tableCollection;
    /**
     * Built on the first getProcessor call and reused afterwards.
     */
    private FontMetrics2 glyphMetricsCache;
    private FontData fontData;
    private FontDefinition parentFont;
    /**
     * Null when the cff table is absent or has no fragment; it is only filled after loadCffFont
     * has run, so read it through getCffFont.
     */
    private FontProgram cffFont;
    private Object cffLock = new Object();
    /**
     * Set once loading has been attempted, even when no CFF program was found, so the cff table is
     * examined only once.
     */
    private boolean cffLoaded;
    private String fullName;
    private String familyName;
    private String subfamilyName;
    /**
     * Stays 0 in the wrapping constructor until a subfamily name is set or reported by the name
     * table.
     */
    private int styleFlags;
    /**
     * Defaulted lazily from the full name when null; onNameChanged replaces it with the name
     * table's record 4.
     */
    private TextSpan fullNameRecord;
    private TextSpan postScriptNameRecord;
    private Object fullNameLock = new Object();
    private Object postScriptNameLock = new Object();
    /**
     * Holds every tag passed to addTable, in call order and before trimming or lowercasing,
     * including tags that create no table.
     */
    private GenericList<String> addedTables = new GenericList<String>();
    /**
     * A tag's position in this list is the case number used by addTable and createCmapParser; for
     * example "head" is 3 and "os/2" is 15. Entries are lowercase, which is why addTable
     * lowercases and trims before the lookup.
     */
    private static final NameTable tableTags = new NameTable("arab", "name", "maxp", "head", "glyf", "loca", "cmap", "hhea", "hmtx", "post", "kern", "cff", "cvt", "fpgm", "prep", "os/2", "gdef", "gpos", "gsub");

    /**
     * Builds a standalone font with its own FontData: the default table set, a name-change
     * subscription and one .notdef glyph.
     */
    public TtfFont() {
        this.tableCollection = new CharacterMapper(this);
        this.fontData = FontData.create();
        this.fontData.addTable(new HeadTable2(this.fontData, this));
        // Format 1 selects 32-bit loca offsets; it is set before any glyph is added.
        this.fontData.getHeadTable().setIndexToLocFormat((short) 1);
        this.fontData.addTable(new GlyphMetrics(this.fontData, this));
        this.fontData.addTable(new GlyphLookupTable(this.fontData, this));
        this.fontData.addTable(new NoteReference(this.fontData, this));
        this.fontData.addTable(new OS2Table(this.fontData, this));
        this.fontData.addTable(new NameTableBase(this.fontData, this));
        // Keeps the cached names and name records in step whenever the name table reports a
        // change.
        this.fontData.getNameTable().nameChanged.add(new Handler(){

            @Override
            public String getDelegateId() {
                return "Aspose.Fonts.TTF.TTFFont.NameTableOnNameChanged(System.Object,System.EventArgs)";
            }

            @Override
            public void invoke(Object sender, EventArgs e) {
                TtfFont.this.onNameChanged(sender, e);
            }
        });
        this.fontData.addTable(new HorizontalMetricsTable(this.fontData, this));
        this.fontData.addTable(new CmapTable2(this.fontData, this));
        this.fontData.addTable(new OffsetTable(this.fontData, this));
        this.fontData.addTable(new TableReference(this.fontData, this));
        // .notdef glyph: an outer rectangle with an inner rectangle inset by the margin
        Glyph notdefGlyph = new Glyph();
        notdefGlyph.setAdvanceWidth(600.0);
        notdefGlyph.getMetrics().getPoints().add(new Point2(0.0, 0.0));
        // Heights come from unitsPerEm, masked to an unsigned value, so the outer contour runs
        // from y 0 to the em height.
        notdefGlyph.getMetrics().getPoints().add(new PathPoint(0.0, (long)this.fontData.getHeadTable().getUnitsPerEm() & 0xFFFFFFFFL));
        notdefGlyph.getMetrics().getPoints().add(new PathPoint(notdefGlyph.getMinY(), (long)this.fontData.getHeadTable().getUnitsPerEm() & 0xFFFFFFFFL));
        notdefGlyph.getMetrics().getPoints().add(new PathPoint(notdefGlyph.getMinY(), 0.0));
        notdefGlyph.getMetrics().getPoints().add(new Point(0.0, 0.0));
        // Inset of the inner contour: with unitsPerEm 1000 it spans y from 5 to 995.
        int margin = 5;
        notdefGlyph.getMetrics().getPoints().add(new Point2(margin, margin));
        notdefGlyph.getMetrics().getPoints().add(new PathPoint(notdefGlyph.getMinY() - margin, margin));
        notdefGlyph.getMetrics().getPoints().add(new PathPoint(notdefGlyph.getMinY() - margin, ((long)this.fontData.getHeadTable().getUnitsPerEm() & 0xFFFFFFFFL) - margin));
        notdefGlyph.getMetrics().getPoints().add(new PathPoint(margin, ((long)this.fontData.getHeadTable().getUnitsPerEm() & 0xFFFFFFFFL) - margin));
        notdefGlyph.getMetrics().getPoints().add(new Point(margin, margin));
        // addGlyph serializes the outline at this point, so every point must already be in place.
        this.addGlyph(notdefGlyph);
        this.fontData.getCmapTable().propagateMapping(0xFFFF, 0);
    }

    /**
     * Refreshes the cache for the changed name ID: 1 sets the family, 2 sets the subfamily and its
     * style flags, 4 sets the full name and its record, and 6 sets only the PostScript record.
     * Other IDs are ignored.
     */
    private void onNameChanged(Object sender, EventArgs e) {
        switch (((NameTableBase.EventArgs)e).key) {
        case 1: {
            this.familyName = this.getFontData().getNameTable().getName(1);
            break;
        }
        case 2: {
            this.subfamilyName = this.getFontData().getNameTable().getName(2);
            this.styleFlags = TtfFont.computeStyleFlags(this.subfamilyName);
            break;
        }
        case 4: {
            this.fullName = this.getFontData().getNameTable().getName(4);
            this.fullNameRecord = this.getFontData().getNameTable().getRecord(4);
            break;
        }
        case 6: {
            this.postScriptNameRecord = this.getFontData().getNameTable().getRecord(6);
            break;
        }
        default:
            break;
        }
    }

    /**
     * Wraps parsed font data owned by parentFont without adding tables or a glyph. No name-change
     * handler is attached here, so the names stay null until they are set or a name table arrives
     * through addTable.
     */
    public TtfFont(FontDefinition parentFont, FontData fontData) {
        this.tableCollection = new CharacterMapper(this);
        this.fontData = fontData;
        this.parentFont = parentFont;
        this.styleFlags = 0;
    }

    public final boolean isCjkFont() {
        // True when there is no name table and the fpgm table has exactly 0x1B9 values and 0x9063
        // data bytes. It is also true when the family name contains "MingLi" or "DFKai", or
        // contains "+___" while the tag table's first four bytes equal 68, 89, 78 and 65. That
        // last test needs a tag table of at least four bytes.
        if (this.getFontData().getNameTable() == null && this.getFontData().getFpgmTable() != null && this.getFontData().getFpgmTable().getValues().size() == 0x1B9 && this.getFontData().getFpgmTable().getData().length == 0x9063 || this.getFamilyName() != null && (StringUtils.indexOfString(this.getFamilyName(), "MingLi") > -1 || StringUtils.indexOfString(this.getFamilyName(), "DFKai") > -1 || StringUtils.indexOfString(this.getFamilyName(), "+___") > -1 && (this.getFontData().getTagTable().getData()[0] & 0xFF) == 68 && (this.getFontData().getTagTable().getData()[1] & 0xFF) == 89 && (this.getFontData().getTagTable().getData()[2] & 0xFF) == 78 && (this.getFontData().getTagTable().getData()[3] & 0xFF) == 65)) {
            return true;
        }
        return false;
    }

    public final void addNode(FontTreeNode fontData) {
        // copyFont uses this to hang the new glyph table's node under the source font's head node.
        this.getFontData().getGlyphTable().getNode().setParent(fontData);
    }

    public FontData getFontData() {
        return this.fontData;
    }

    public FontProgram getCffFont() {
        // Triggers the one-time CFF load; returns null when the font has no usable cff table.
        this.loadCffFont();
        return this.cffFont;
    }

    @Override
    public int getKind() {
        return 0;
    }

    public String getFamilyName() {
        return this.familyName;
    }

    public void setFamilyName(String value) {
        this.familyName = value;
        // Wrapped fonts may lack a name table, and then only the field changes. A null value is
        // still passed on as name ID 1.
        if (this.getFontData().getNameTable() != null) {
            this.getFontData().getNameTable().setName(1, this.familyName);
        }
    }

    public void setSubfamilyName(String value) {
        this.subfamilyName = value;
        // Style flags are recomputed before the name table is touched, so they are current even
        // without a name table.
        this.styleFlags = TtfFont.computeStyleFlags(this.subfamilyName);
        if (this.getFontData().getNameTable() != null) {
            this.getFontData().getNameTable().setName(2, this.subfamilyName);
        }
    }

    public int getStyleFlags() {
        return this.styleFlags;
    }

    @Override
    public String getText() {
        return this.fullName;
    }

    public void setFullName(String value) {
        this.fullName = value;
        // Unlike the other setters, this one does not write a null full name to the name table.
        if (this.getFontData().getNameTable() != null && this.fullName != null) {
            this.getFontData().getNameTable().setName(4, this.fullName);
        }
    }

    public TextSpan getFullNameRecord() {
        // Double-checked lazy creation under fullNameLock; the default record is built from
        // getText, the full name, which may be null.
        if (this.fullNameRecord == null) {
            Object object = this.fullNameLock;
            synchronized (object) {
                if (this.fullNameRecord == null) {
                    this.fullNameRecord = new TextSpan(this.getText());
                }
            }
        }
        return this.fullNameRecord;
    }

    public void setFullNameRecord(TextSpan value) {
        this.fullNameRecord = value;
    }

    public TextSpan getPostScriptNameRecord() {
        // Without a record from name ID 6, the default is also built from the full name, not from
        // a separate PostScript name.
        if (this.postScriptNameRecord == null) {
            Object object = this.postScriptNameLock;
            synchronized (object) {
                if (this.postScriptNameRecord == null) {
                    this.postScriptNameRecord = new TextSpan(this.getText());
                }
            }
        }
        return this.postScriptNameRecord;
    }

    public void setPostScriptNameRecord(TextSpan value) {
        this.postScriptNameRecord = value;
    }

    public int getGlyphCount() {
        // Reads the maxp value through getVersion as an unsigned 16-bit number. addGlyph uses the
        // same value as the next glyph index and raises it by one for each stored glyph.
        if (this.getFontData().getMaxpTable() == null) {
            return 0;
        }
        return this.getFontData().getMaxpTable().getVersion() & 0xFFFF;
    }

    @Override
    public Measurer getProcessor() {
        if (this.glyphMetricsCache == null) {
            this.glyphMetricsCache = new FontMetrics2(this.getFontData());
        }
        return this.glyphMetricsCache;
    }

    @Override
    public SymbolTable getSymbolTable() {
        return this.tableCollection;
    }

    @Override
    public FontDefinition getDefinition() {
        return this.parentFont;
    }

    /**
     * Always returns a new font from the default constructor. When the source is not a TtfFont,
     * that blank font comes back unchanged. No glyphs are copied from the source.
     */
    public static FontProgram copyFont(FontProgram sourceProgram, ParseFlag options) {
        TtfFont result = new TtfFont();
        TtfFont copyFrom = TypeHelper.tryCast(sourceProgram, TtfFont.class);
        if (copyFrom != null) {
            byte[] data = null;
            long offset = 0L;
            long size = 0L;
            // This option copies cvt, prep and fpgm: each source table is serialized and its bytes
            // become the new table's buffer. The data, offset and size left by one serialize call
            // are the starting values of the next.
            if (options.getFlag()) {
                result.addNode(copyFrom.getFontData().getHeadTable().getNode());
                if (copyFrom.getFontData().getCvtTable() != null) {
                    result.getFontData().addTable(new ShortTableRecord(result.getFontData(), result));
                    byte[][] refArray = new byte[][]{data};
                    long[] refArray2 = new long[]{offset};
                    long[] refArray3 = new long[]{size};
                    copyFrom.getFontData().getCvtTable().serialize(refArray, refArray2, refArray3);
                    data = refArray[0];
                    offset = refArray2[0];
                    size = refArray3[0];
                    result.getFontData().getCvtTable().buffer = data;
                }
                if (copyFrom.getFontData().getPrepTable() != null) {
                    result.getFontData().addTable(new BinaryDataTable(result.getFontData(), result));
                    byte[][] refArray = new byte[][]{data};
                    long[] refArray2 = new long[]{offset};
                    long[] refArray3 = new long[]{size};
                    copyFrom.getFontData().getPrepTable().serialize(refArray, refArray2, refArray3);
                    data = refArray[0];
                    offset = refArray2[0];
                    size = refArray3[0];
                    result.getFontData().getPrepTable().buffer = data;
                }
                if (copyFrom.getFontData().getFpgmTable() != null) {
                    result.getFontData().addTable(new FpgmTable(result.getFontData(), result));
                    byte[][] refArray = new byte[][]{data};
                    long[] refArray2 = new long[]{offset};
                    long[] refArray3 = new long[]{size};
                    copyFrom.getFontData().getFpgmTable().serialize(refArray, refArray2, refArray3);
                    data = refArray[0];
                    offset = refArray2[0];
                    size = refArray3[0];
                    result.getFontData().getFpgmTable().buffer = data;
                }
            }
            // Overwrites the limits and glyph count that the default constructor set with the
            // source's values.
            if (copyFrom.getFontData().getMaxpTable() != null) {
                result.getFontData().getMaxpTable().setMaxContours(copyFrom.getFontData().getMaxpTable().getMaxContours());
                result.getFontData().getMaxpTable().setMaxCompositePoints(copyFrom.getFontData().getMaxpTable().getMaxCompositePoints());
                result.getFontData().getMaxpTable().setMaxZones(copyFrom.getFontData().getMaxpTable().getMaxZones());
                result.getFontData().getMaxpTable().setNumGlyphs(copyFrom.getFontData().getMaxpTable().getNumGlyphs());
                result.getFontData().getMaxpTable().setMaxCompositeContours(copyFrom.getFontData().getMaxpTable().getMaxCompositeContours());
                result.getFontData().getMaxpTable().setMaxPoints(copyFrom.getFontData().getMaxpTable().getMaxPoints());
            }
            if (copyFrom.getFontData().getHeadTable() != null) {
                result.getFontData().getHeadTable().setFlags(copyFrom.getFontData().getHeadTable().getFlags());
                result.getFontData().getHeadTable().setMacStyle(copyFrom.getFontData().getHeadTable().getMacStyle());
                result.getFontData().getHeadTable().setXMin(copyFrom.getFontData().getHeadTable().getXMin());
                result.getFontData().getHeadTable().setYMin(copyFrom.getFontData().getHeadTable().getYMin());
                result.getFontData().getHeadTable().setXMax(copyFrom.getFontData().getHeadTable().getXMax());
                result.getFontData().getHeadTable().setYMax(copyFrom.getFontData().getHeadTable().getYMax());
                result.getFontData().getHeadTable().setFontDirectionHint(copyFrom.getFontData().getHeadTable().getFontDirectionHint());
            }
            // The tag table is copied whole, and then its flags are overwritten with 8.
            if (copyFrom.getFontData().getTagTable() != null) {
                result.getFontData().getTagTable().copyFrom(copyFrom.getFontData().getTagTable());
                result.getFontData().getTagTable().setFlags(8);
            }
            // Name IDs 1 to 6 are copied one at a time; an ID missing from the source leaves the
            // result's value as it was.
            if (copyFrom.getFontData().getNameTable() != null) {
                TtfFont.copyNameRecord(result, copyFrom, 1);
                TtfFont.copyNameRecord(result, copyFrom, 2);
                TtfFont.copyNameRecord(result, copyFrom, 3);
                TtfFont.copyNameRecord(result, copyFrom, 4);
                TtfFont.copyNameRecord(result, copyFrom, 5);
                TtfFont.copyNameRecord(result, copyFrom, 6);
            }
        }
        return result;
    }

    private static void copyNameRecord(TtfFont result, TtfFont copyFrom, int id) {
        String name = copyFrom.getFontData().getNameTable().getName(id);
        if (name != null) {
            result.getFontData().getNameTable().setName(id, name);
        }
    }

    public FontWriterBase getFontWriter() {
        return new FontWriter(this);
    }

    /**
     * Components of a composite glyph are added first, recursively, so they are stored before the
     * glyph that refers to them. Returns the existing index when the glyph table already holds the
     * glyph, 0 when there is no glyph table, and otherwise the count read before adding.
     */
    public final int addGlyph(Glyph glyph) {
        int index;
        if (TypeHelper.isInstanceOf(glyph, CompositeGlyph.class)) {
            Iterator iterator = ((CompositeGlyph)glyph).getComponents().iterator();
            while (iterator.hasNext()) {
                this.addGlyph(((ComponentEntry)iterator.next()).getGlyph());
            }
        }
        if (this.getFontData().getGlyphTable() == null || !this.getFontData().getGlyphTable().contains(glyph)) {
            if (this.getFontData().getGlyphTable() == null) {
                return 0;
            }
            // The new glyph's index is the current count: with 3 glyphs stored, the new one gets
            // index 3 and the count becomes 4.
            index = this.getFontData().getMaxpTable().getVersion();
            byte[] glyphData = null;
            boolean transparent = false;
            byte[][] refArray = new byte[][]{glyphData};
            boolean[] refArray2 = new boolean[]{transparent};
            this.getFontData().getGlyphTable().fillGlyphData(glyph, refArray, refArray2);
            glyphData = refArray[0];
            transparent = refArray2[0];
            // The location list is seeded with offset 0 so the first glyph's end offset has a
            // start to follow.
            if (this.getFontData().getOffsetTable().getOffsets().size() == 0) {
                this.getFontData().getOffsetTable().getOffsets().add(0);
            }
            // Counters and tables advance only when fillGlyphData sets this flag. Otherwise the
            // index is returned without the glyph being counted.
            if (transparent) {
                long offset = this.getFontData().getOffsetTable().getOffsets().getOffset(this.getFontData().getOffsetTable().getOffsets().size() - 1);
                // The new end offset is the last offset plus the glyph's byte length, held to 32
                // unsigned bits; for example, a last offset of 1200 and 64 bytes gives 1264.
                this.getFontData().getOffsetTable().getOffsets().setOffset((offset & 0xFFFFFFFFL) + glyphData.length & 0xFFFFFFFFL & 0xFFFFFFFFL);
                // Incremented within 16 bits, so 65535 wraps to 0.
                this.getFontData().getHheaTable().setNumberOfHMetrics((this.getFontData().getHheaTable().getNumberOfHMetrics() & 0xFFFF) + 1 & 0xFFFF);
                // Appends one pair per glyph, built from getMinY and getGlyphCount, each converted
                // by TypeHelper with 14 as the second argument.
                this.getFontData().getKernTable().getPairs().add(new GlyphLookupTable.PairEntry(TypeHelper.toFixed(glyph.getMinY(), 14), TypeHelper.toFixedRounded(glyph.getGlyphCount(), 14)));
                this.getFontData().getMaxpTable().setVersion(this.getFontData().getMaxpTable().getVersion() + 1);
            }
        } else {
            return this.getFontData().getGlyphTable().indexOf(glyph);
        }
        return index;
    }

    @Override
    public Glyph lookupNode(AbstractObjectReference key) {
        GlyphName glyphName;
        Glyph result = null;
        Int32Holder index = TypeHelper.tryCast(key, Int32Holder.class);
        if (index != null) {
            result = this.getGlyphByIndex(index.getValue());
        } else if ((glyphName = TypeHelper.tryCast(key, GlyphName.class)) != null) {
            result = this.findGlyphByName(glyphName.getName());
        }
        return result;
    }

    public final Glyph findGlyphByName(String glyphName) {
        Glyph result = null;
        // An embedded CFF program takes precedence over the post table; with neither, the result
        // is null.
        if (this.getCffFont() != null) {
            result = ((TrueTypeFont)this.getCffFont()).getGlyphByName(glyphName);
        } else if (this.getFontData().getPostTable() != null) {
            // The index is passed on as returned, so an unknown name resolves to whatever
            // getGlyphIndexByName reports.
            int glyphIndex = this.getFontData().getPostTable().getGlyphIndexByName(glyphName);
            result = this.getGlyphByIndex(glyphIndex);
        }
        return result;
    }

    public final Glyph getGlyphByIndex(int glyphIndex) {
        Glyph result = null;
        // Because getCffFont loads lazily, the first call here may parse the cff table.
        result = this.getCffFont() != null ? ((TrueTypeFont)this.getCffFont()).createGlyph(glyphIndex) : this.getFontData().getGlyphTable().getGlyph(glyphIndex);
        return result;
    }

    /**
     * Uses the same key dispatch as lookupNode; unrecognized key types are ignored without error.
     */
    public void setGlyphPath(AbstractObjectReference key, ElementCollection items) {
        GlyphName glyphName;
        Int32Holder index = TypeHelper.tryCast(key, Int32Holder.class);
        if (index != null) {
            this.setGlyphPathByIndex(index.getValue(), items);
        } else if ((glyphName = TypeHelper.tryCast(key, GlyphName.class)) != null) {
            this.setGlyphPathByName(glyphName.getName(), items);
        }
    }

    public final void setGlyphPathByName(String glyphName, ElementCollection items) {
        // Rejected for fonts with a CFF program. Without a post table the name cannot be resolved,
        // and the call does nothing.
        if (this.getCffFont() != null) {
            throw new NotImplementedException("TTF fonts support with CFF inside is not implemented");
        }
        if (this.getFontData().getPostTable() != null) {
            this.setGlyphPathByIndex(this.getFontData().getPostTable().getGlyphIndexByName(glyphName), items);
        }
    }

    public final void setGlyphPathByIndex(int index, ElementCollection items) {
        if (this.getCffFont() != null) {
            throw new NotImplementedException("TTF fonts support with CFF inside is not implemented");
        }
        this.getFontData().getGlyphTable().setGlyphPath(index, items);
    }

    @Override
    public AbstractObjectReference[] getGlyphs(String text) {
        String script;
        // Shaping applies only when GDEF and GSUB exist and findLangSysTag finds a script for the
        // text; otherwise the base class maps the text.
        if (this.fontData.getGdefTable() == null || this.fontData.getGsubTable() == null || (script = OpenTypeUtils.findLangSysTag(this, 1, text)) == null) {
            return super.getGlyphs(text);
        }
        GlyphIterator parser = this.createCmapParser(text, script);
        // Applies GSUB lookups, type 1, to the parser's glyph run before the results are read.
        TtfFont.registerScriptGlyphs(this, 1, parser, script);
        GenericList<AbstractObjectReference> resultList = new GenericList<AbstractObjectReference>();
        Iterator iterator = parser.getResults().iterator();
        try {
            while (iterator.hasNext()) {
                GlyphItem glyphRec = (GlyphItem)iterator.next();
                resultList.addItem(glyphRec.getReference());
            }
        }
        finally {
            // Runs even when reading the results throws.
            if (TypeHelper.implementsType(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
        return resultList.toArray(new AbstractObjectReference[0]);
    }

    /**
     * Double-checked load under cffLock. The flag is set after the attempt whether or not a
     * program was built, so later calls return at once.
     */
    private void loadCffFont() {
        if (!this.cffLoaded) {
            Object object = this.cffLock;
            synchronized (object) {
                if (!this.cffLoaded) {
                    if (this.getFontData().getCffTable() != null && this.getFontData().getCffTable().getFragment() != null) {
                        this.cffFont = createWithOption(2, this.getFontData().getCffTable().getFragment());
                    }
                    this.cffLoaded = true;
                }
            }
        }
    }

    // 4 = italic, 2 = bold, 1 = regular when neither is present
    private static int computeStyleFlags(String subfamilyName) {
        // Matching ignores case: "Bold Italic" gives 4 | 2 = 6, "BOLD" gives 2, and "Regular", an
        // empty name or null give 1.
        int flags = 0;
        if (subfamilyName != null) {
            String name = StringUtils.toLower(subfamilyName);
            if (StringUtils.indexOfString(name, "italic") != -1) {
                flags |= 4;
            }
            if (StringUtils.indexOfString(name, "bold") != -1) {
                flags |= 2;
            }
        }
        if (flags == 0) {
            flags = 1;
        }
        return flags;
    }

    /**
     * An Int32Holder gives its value, and a GlyphName is looked up in the post table. Any other
     * key, or a name when there is no post table, gives 0.
     */
    public final int getGlyphIndex(AbstractObjectReference key) {
        int result = 0;
        Int32Holder index = TypeHelper.tryCast(key, Int32Holder.class);
        if (index != null) {
            result = index.getValue();
        } else if (this.getFontData().getPostTable() != null) {
            GlyphName glyphName = TypeHelper.tryCast(key, GlyphName.class);
            if (glyphName != null) {
                result = this.getFontData().getPostTable().getGlyphIndexByName(glyphName.getName());
            }
        }
        return result;
    }

    /**
     * Picks the text splitter by the script tag's position in tableTags. Only "arab", at position
     * 0, uses TextClassifier and turns on the iterator's boolean flag; every other tag, unknown
     * ones included, goes through ScriptShaper with argument 10.
     */
    private GlyphIterator createCmapParser(String text, String script) {
        NamedValuePair runList;
        boolean b = false;
        switch (TtfFont.tableTags.getIndex(script)) {
        case 0: {
            runList = new TextClassifier().classify(text);
            b = true;
            break;
        }
        default: {
            runList = new ScriptShaper().shape(text, 10);
            break;
        }
        }
        return new GlyphIterator(runList, this, b);
    }

    /**
     * A lookupType of 1 takes the script from GSUB, and any other value takes it from GPOS. A
     * missing script throws FontTableException.
     */
    private static void registerScriptGlyphs(TtfFont font, int lookupType, GlyphIterator parser, String scriptTag) {
        ScriptTable script = lookupType == 1 ? font.getFontData().getGsubTable().getScriptList().findScript(scriptTag) : font.getFontData().getGposTable().getScriptList().findScript(scriptTag);
        if (script == null) {
            throw new FontTableException(StringUtils.format("Can't find \"{0}\" script", scriptTag));
        }
        try {
            FeatureLookupFactory glookupFactory = new FeatureLookupFactory(font);
            NodeCursor langSys = script.getDefaultLangSys();
            // A format other than 0xFFFF is used as the single lookup index to visit. With 0xFFFF,
            // the language system's index list is filtered and each remaining index is visited in
            // turn.
            if ((langSys.getFormat() & 0xFFFF) != 0xFFFF) {
                glookupFactory.getFeatureLookup(lookupType).visitToken(langSys.getFormat() & 0xFFFF, parser);
            } else {
                TokenVisitor visitor = glookupFactory.getFeatureLookup(lookupType);
                Integer[] lookupIndices = TtfFont.filterGlyphsByCategory(font, langSys.getValues());
                for (Integer lookupIndex : lookupIndices) {
                    visitor.visitToken(lookupIndex.intValue() & 0xFFFF, parser);
                }
            }
        }
        catch (FontException6 ignored) {
        }
    }

    /**
     * Keeps the lookup indices whose GSUB feature tag matches one of FeatureTags.knownFeatures,
     * ordered by that list rather than by input. For example, input [5, 2] where index 2's tag
     * comes first in knownFeatures returns [2, 5]. Unmatched indices are dropped, and a duplicated
     * input index appears twice.
     */
    private static Integer[] filterGlyphsByCategory(TtfFont font, Integer[] lookupIndices) {
        GenericList<Integer> lst = new GenericList<Integer>();
        FeatureListTable featureList = font.getFontData().getGsubTable().getFeatureList();
        for (FeatureTag tag : FeatureTags.knownFeatures) {
            for (Integer lookupIndex : lookupIndices) {
                int index = lookupIndex;
                if (StringUtils.equalsNullSafe(featureList.getFeature(index & 0xFFFF).getTag(), tag.getName())) {
                    lst.addItem(index);
                }
            }
        }
        return lst.toArray(new Integer[0]);
    }

    /**
     * Records the raw tag, then trims and lowercases it and uses its tableTags position to pick
     * the table type, built from node, offset, size and checksum. Tags not in tableTags, and
     * "arab", create nothing.
     */
    public final void addTable(String tag, FontTreeNode node, long offset, long size, long checkSum) {
        this.addedTables.addItem(tag);
        switch (tableTags.getIndex(StringUtils.trim(StringUtils.toLower(tag)))) {
        case 1: {
            this.fontData.addTable(new NameTableBase(node, offset, size, checkSum));
            // A name table added here gets the same subscription as in the default constructor, so
            // the cached names follow its changes.
            this.fontData.getNameTable().nameChanged.add(new Handler(){

                @Override
                public String getDelegateId() {
                    return "Aspose.Fonts.TTF.TTFFont.NameTableOnNameChanged(System.Object,System.EventArgs)";
                }

                @Override
                public void invoke(Object sender, EventArgs e) {
                    TtfFont.this.onNameChanged(sender, e);
                }
            });
            break;
        }
        case 12: {
            this.fontData.addTable(new ShortTableRecord(node, offset, size, checkSum));
            break;
        }
        case 13: {
            this.fontData.addTable(new FpgmTable(node, offset, size, checkSum));
            break;
        }
        case 14: {
            this.fontData.addTable(new BinaryDataTable(node, offset, size, checkSum));
            break;
        }
        case 2: {
            this.fontData.addTable(new NoteReference(node, offset, size, checkSum));
            break;
        }
        case 3: {
            this.fontData.addTable(new HeadTable2(node, offset, size, checkSum));
            break;
        }
        case 6: {
            this.fontData.addTable(new CmapTable2(node, offset, size, checkSum));
            break;
        }
        case 4: {
            this.fontData.addTable(new TableReference(node, offset, size, checkSum));
            break;
        }
        case 5: {
            this.fontData.addTable(new OffsetTable(node, offset, size, checkSum));
            break;
        }
        case 7: {
            this.fontData.addTable(new GlyphMetrics(node, offset, size, checkSum));
            break;
        }
        case 8: {
            this.fontData.addTable(new GlyphLookupTable(node, offset, size, checkSum));
            break;
        }
        case 9: {
            this.fontData.addTable(new HorizontalMetricsTable(node, offset, size, checkSum));
            break;
        }
        case 15: {
            this.fontData.addTable(new OS2Table(node, offset, size, checkSum));
            break;
        }
        case 10: {
            this.fontData.addTable(new GlyphSubstitutionTable(node, offset, size, checkSum));
            break;
        }
        case 11: {
            this.fontData.addTable(new MarkToBaseLookup(node, offset, size, checkSum));
            break;
        }
        case 16: {
            this.fontData.addTable(new ChainedContextTable(node, offset, size, checkSum));
            break;
        }
        case 17: {
            this.fontData.addTable(new SequenceContextSubtable(node, offset, size, checkSum));
            break;
        }
        case 18: {
            this.fontData.addTable(new ClassDefTable(node, offset, size, checkSum));
            break;
        }
        default:
            break;
        }
    }
}
