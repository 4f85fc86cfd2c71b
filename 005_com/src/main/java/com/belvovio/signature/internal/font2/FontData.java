package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.ported.base.runtime.collections.ObjectList;

/**
 Represents an intermediate structure consisting of all structured sfnt tables needed to
 construct a Truetype/OpenType font.
 */
public class FontData {
    /**
     * Each table setter also appends that table's tag to tableNames. Setting a table twice lists
     * its tag twice.
     */
    private SequenceContextSubtable gpos;

    public final SequenceContextSubtable getGpos() {
        return gpos;
    }

    final void setGpos(SequenceContextSubtable value) {
        gpos = value;
        tableNames.addItem("GPOS");
    }

    private GsubTable gsub;

    public final GsubTable getGsub() {
        return gsub;
    }

    final void setGsub(GsubTable value) {
        gsub = value;
        tableNames.addItem("GSUB");
    }

    private GdefTable gdef;

    public final GdefTable getGdef() {
        return gdef;
    }

    final void setGdef(GdefTable value) {
        gdef = value;
        tableNames.addItem("GDEF");
    }

    /**
     Table directory entry.
     */
    private TableEntry tableEntry;
    /**
     General font information.
     */
    private HeadTable2 head;
    /**
     Font naming table.
     */
    private NameTable nameTable;
    /**
     Font maximum profile.
     */
    private NoteReference maxp;
    /**
     Font glyphs.
     */
    private TableReference glyf;
    /**
     Font glyph index to location map (truetype fonts only).
     */
    private OffsetTable loca;
    /**
     Character codes to glyph indices map.
     */
    private CmapTable2 cmap;
    /**
     Horizontal header table.
     */
    private GlyphMetrics hhea;
    /**
     Horizontal metrics table.
     */
    private GlyphLookupTable hmtx;
    /**
     Post script information.
     */
    private PostTable post;
    /**
     Font kerning information.
     */
    private GlyphSubstitutionTable kern;
    /**
     Compact Font Format data (Opentype conforming fonts only).
     */
    private MarkToBaseLookup cff;
    /**
     Control value table.
     */
    private ShortTableRecord cvt;
    /**
     Font program.
     */
    private FpgmTable fpgm;
    /**
     Control value program.
     */
    private BinaryDataTable prep;
    /**
     OS2 and windows specific information.
     */
    private OS2Table os2;
    /**
     List of all loaded tables for the given font data.
     */
    ObjectList tableNames = new ObjectList();

    /**
     Initializes a new instance of the FontData class.
     */
    private FontData() {
    }

    /**
     Creates a new empty font data object.
     @return An empty font data object.
     */
    static FontData create() {
        // This is the only way to create an instance, because the constructor is private.
        return new FontData();
    }

    /**
     Creates a copy of another font data objects.
     @param source The source object.
     @return A copy of the source font data object.
     */
    static FontData copyOf(FontData source) {
        // Most tables are shared by reference with the source. They are assigned to the fields
        // directly, so no tags are appended. tableEntry is left null in the copy.
        FontData result = new FontData();
        // copy all pointers to the actual information
        result.head = source.head;
        result.nameTable = source.nameTable;
        result.maxp = source.maxp;
        // glyf and loca get new objects built from the source's tables instead of being shared.
        result.setGlyf(new GlyphSubsetTable(source.getGlyf()));
        result.setLoca(new AdvanceCache(source.getLoca()));
        result.cmap = source.cmap;
        result.hhea = source.hhea;
        result.hmtx = source.hmtx;
        result.post = source.post;
        result.kern = source.kern;
        result.cff = source.cff;
        result.cvt = source.cvt;
        result.fpgm = source.fpgm;
        result.prep = source.prep;
        result.os2 = source.os2;
        result.gdef = source.gdef;
        result.gsub = source.gsub;
        result.gpos = source.gpos;
        // This replaces the list that setGlyf and setLoca just appended to. The copy then uses the
        // source's very list, so later setter calls on either object add tags that both objects
        // see.
        result.tableNames = source.tableNames;
        return result;
    }

    /**
     Table directory entry.
     */
    final TableEntry getTableEntry() {
        return tableEntry;
    }

    /**
     * Unlike the table setters, this does not record a tag in tableNames.
     */
    final void setTableEntry(TableEntry value) {
        tableEntry = value;
    }

    /**
     General font information.
     */
    public final HeadTable2 getHead() {
        return head;
    }

    final void setHead(HeadTable2 value) {
        head = value;
        tableNames.addItem("head");
    }

    /**
     Font naming table.
     */
    public final NameTable getNameTable() {
        return nameTable;
    }

    final void setNameTable(NameTable value) {
        nameTable = value;
        tableNames.addItem("name");
    }

    /**
     Font maximum profile.
     */
    public final NoteReference getMaxp() {
        return maxp;
    }

    final void setMaxp(NoteReference value) {
        maxp = value;
        tableNames.addItem("maxp");
    }

    /**
     Font glyph index to location map (truetype fonts only).
     */
    public final OffsetTable getLoca() {
        return loca;
    }

    final void setLoca(OffsetTable value) {
        loca = value;
        tableNames.addItem("loca");
    }

    /**
     Font glyphs.
     */
    public final TableReference getGlyf() {
        return glyf;
    }

    final void setGlyf(TableReference value) {
        glyf = value;
        tableNames.addItem("glyf");
    }

    /**
     Character codes to glyph indices map.
     */
    public final CmapTable2 getCmap() {
        return cmap;
    }

    final void setCmap(CmapTable2 value) {
        cmap = value;
        tableNames.addItem("cmap");
    }

    /**
     Horizontal header table.
     */
    public final GlyphMetrics getHhea() {
        return hhea;
    }

    final void setHhea(GlyphMetrics value) {
        hhea = value;
        tableNames.addItem("hhea");
    }

    /**
     Horizontal metrics table.
     */
    public final GlyphLookupTable getHmtx() {
        return hmtx;
    }

    final void setHmtx(GlyphLookupTable value) {
        hmtx = value;
        tableNames.addItem("hmtx");
    }

    /**
     Post script information.
     */
    public final PostTable getPost() {
        return post;
    }

    final void setPost(PostTable value) {
        post = value;
        tableNames.addItem("post");
    }

    /**
     Font kerning information.
     */
    public final GlyphSubstitutionTable getKern() {
        return kern;
    }

    final void setKern(GlyphSubstitutionTable value) {
        kern = value;
        tableNames.addItem("kern");
    }

    /**
     Compact Font Format data (Opentype conforming fonts only).
     */
    public final MarkToBaseLookup getCff() {
        return cff;
    }

    final void setCff(MarkToBaseLookup value) {
        cff = value;
        tableNames.addItem("cff");
    }

    /**
     Control value table.
     */
    public final ShortTableRecord getCvt() {
        return cvt;
    }

    public final void setCvt(ShortTableRecord value) {
        cvt = value;
        tableNames.addItem("cvt");
    }

    /**
     Font program.
     */
    public final FpgmTable getFpgm() {
        return fpgm;
    }

    public final void setFpgm(FpgmTable value) {
        fpgm = value;
        tableNames.addItem("fpgm");
    }

    /**
     Control value program.
     */
    public final BinaryDataTable getPrep() {
        return prep;
    }

    public final void setPrep(BinaryDataTable value) {
        prep = value;
        tableNames.addItem("prep");
    }

    /**
     OS2 and windows specific information.
     */
    public final OS2Table getOs2() {
        return os2;
    }

    final void setOs2(OS2Table value) {
        os2 = value;
        tableNames.addItem("OS/2");
    }
}
