/*
 * Holds the parsed description of one font: names from a name table, line and bounding metrics,
 * style flags, and the glyph lookup and cmap table supplied through setters. Widths are measured
 * by summing each character's advance width in font units and scaling by fontSize / unitsPerEm, so
 * setUnitsPerEm and setGlyphTable must be called before any measure method. getName reports a file
 * path for fonts read from a FontFileSource and otherwise builds a name from the family name and
 * index.
 */
package com.belvovio.signature.internal.c.a.i.internal.fontprovider;

import com.belvovio.signature.internal.core.common.engine.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.core.common.engine.internal.environment.Guid;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.support.foundation.StreamUtils;

public class TrueTypeFont {

    private String familyName;
    private String subfamilyName;
    private String fullName;
    private String postScriptName;
    private String[] alternateNames;

    private int strikeoutPosition;
    private int underlinePosition;
    private int underlineThickness;
    private int italicAngle;
    private int xHeight;

    private int fontWeight;

    private int unitsPerEm;
    private int ascender;
    private int descender;
    private int lineGap;
    private int xMin, yMin, xMax, yMax;
    private int advanceWidthMax;

    private int flags;
    private float pointSize;

    private boolean italic;
    private boolean openType;
    private boolean symbolic;
    /**
     * Position within its collection; FontCache uses it as the lookup key and generateFileName
     * mixes it into the generated name.
     */
    private int index;
    private GlyphLookup glyphTable;
    private CmapTable fontTable;
    private FontSource dataSource;
    private byte[] tableData;
    private short checksum;
    private short padding1 = 0;
    private short padding2 = 0;

    public String getFamilyName() {
        return familyName;
    }

    public String getSubfamilyName() {
        return subfamilyName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPostScriptName() {
        return postScriptName;
    }

    /**
     * Returns null without a data source. For a source other than a FontFileSource, such as a
     * ByteArraySource, the generated name needs familyName to be set first.
     */
    public String getName() {
        if (this.getDataSource() == null) {
            return null;
        }
        return (TypeHelper.isInstanceOf(this.getDataSource(), FontFileSource.class))
                ? ((FontFileSource) this.getDataSource()).getPath()
                : this.generateFileName();
    }

    public GlyphLookup getGlyphTable() {
        return glyphTable;
    }

    public void setGlyphTable(GlyphLookup glyphTable) {
        this.glyphTable = glyphTable;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getUnitsPerEm() {
        return unitsPerEm;
    }

    public void setUnitsPerEm(int unitsPerEm) {
        this.unitsPerEm = unitsPerEm;
    }

    public int getAscender() {
        return ascender;
    }

    public void setAscender(int ascender) {
        this.ascender = ascender;
    }

    public int getDescender() {
        return descender;
    }

    public void setDescender(int descender) {
        this.descender = descender;
    }


    public int getLineGap() {
        return lineGap;
    }

    public void setLineGap(int lineGap) {
        this.lineGap = lineGap;
    }

    public void setFontWeight(int value) {
        this.fontWeight = value;
    }


    public void setStrikeoutPosition(int value) {
        this.strikeoutPosition = value;
    }

    public void setUnderlinePosition(int value) {
        this.underlinePosition = value;
    }

    public void setUnderlineThickness(int value) {
        this.underlineThickness = value;
    }

    public void setItalicAngle(int value) {
        this.italicAngle = value;
    }

    public void setXHeight(int value) {
        this.xHeight = value;
    }

    public int getXMin() {
        return xMin;
    }

    public void setXMin(int value) {
        this.xMin = value;
    }

    public int getYMin() {
        return yMin;
    }

    public void setYMin(int value) {
        this.yMin = value;
    }

    public int getXMax() {
        return xMax;
    }

    public void setXMax(int value) {
        this.xMax = value;
    }

    public int getYMax() {
        return yMax;
    }

    public void setYMax(int value) {
        this.yMax = value;
    }

    public int getAdvanceWidthMax() {
        return advanceWidthMax;
    }

    public void setAdvanceWidthMax(int value) {
        this.advanceWidthMax = value;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int value) {
        this.flags = value;
    }

    public float getPointSize() {
        return pointSize;
    }

    public void setPointSize(float value) {
        this.pointSize = value;
    }

    /**
     * s must not be null, since its length is read directly.
     */
    public float measureWidth(String s, float fontSize) {
        return measureRange(s, 0, s.length(), fontSize);
    }


    /**
     * end is clamped to the string length, so an oversized length measures to the end; offset must
     * lie within 0..s.length(). Advances summing to 1500 units at fontSize 12 and unitsPerEm 1000
     * give 1500 / (1000 / 12) = 18.
     */
    public float measureRange(String s, int offset, int length, float fontSize) {
        int advanceWidth = 0;

        int end = offset + length;
        if (end > s.length()) {
            end = s.length();
        }

        for (int i = offset; i < end; i++) {
            advanceWidth += this.getCharAdvance(s.charAt(i));
        }

        return this.scaleValue(advanceWidth, fontSize);
    }

    public float measureChar(char c, float fontSize) {
        int advance = this.getCharAdvance(c);
        return scaleValue(advance, fontSize);
    }

    /**
     * Needs glyphTable to be set; the advance is in font units.
     */
    private int getCharAdvance(char c) {
        return this.glyphTable.getGlyph(c).getAdvanceWidth();
    }

    /**
     * Computes value * fontSize / unitsPerEm as a float division. A unitsPerEm of 0 makes the
     * divisor 0 (infinity, or NaN for a value of 0), and a fontSize of 0 makes the result 0.
     */
    public float scaleValue(float value, float fontSize) {
        return value / (this.getUnitsPerEm() / fontSize);
    }

    /**
     * Uses name ids 1, 2 and 4 for the family, subfamily and full names, id 6 through
     * getDefaultName for the PostScript name, and every id-1 entry as the alternates that hasName
     * searches.
     */
    public void readNameTable(NameTable names) {
        familyName = names.getName(1);
        subfamilyName = names.getName(2);
        fullName = names.getName(4);
        postScriptName = names.getDefaultName(6);
        alternateNames = names.getAllNames(1);
    }

    /**
     * Searches only alternateNames, so readNameTable must run first; until then the array is null
     * and the loop throws.
     */
    public boolean hasName(String name) {
        for (String n : alternateNames) {
            if (StreamUtils.stringEquals(n, name)) {
                return true;
            }
        }
        return false;
    }

    CmapTable getFontTable() {
        return fontTable;
    }

    void setFontTable(CmapTable fontTable) {
        this.fontTable = fontTable;
    }


    void setSymbolic(boolean value) {
        this.symbolic = value;
    }

    public boolean isOpenType() {
        return openType;
    }

    void setOpenType(boolean value) {
        this.openType = value;
    }

    public boolean isItalic() {
        return italic;
    }

    void setItalic(boolean value) {
        this.italic = value;
    }

    public FontSource getDataSource() {
        return dataSource;
    }

    public void setDataSource(FontSource fontSource) {
        this.dataSource = fontSource;
    }


    public void setTableData(byte[] tableData) {
        this.tableData = tableData;
    }

    public void setChecksum(short checksum) {
        this.checksum = checksum;
    }


    // Builds a synthetic file name from the family name hash and the index
    private String generateFileName() {
        // Puts the family name's hash into bytes 0-3 and the index into bytes 4-7 in little-endian
        // order, leaving bytes 8-15 zero. Fonts that share a family name and index therefore get
        // the same name, with extension otf or ttf taken from openType.
        byte[] data = new byte[16];
        StreamUtils.writeInt32LE(this.getFamilyName().hashCode(), data, 0);
        StreamUtils.writeInt32LE(getIndex(), data, 4);
        Guid guid = new Guid(data);
        String guidStr = guid.format("D");
        String extension = openType ? "otf" : "ttf";
        return StringHelper.format("{0}.{1}", new Object[]{guidStr, extension});
    }
}
