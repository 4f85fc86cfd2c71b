/*
 * Holds one font face's metrics, style flags, names, source and raw data, all filled in by other
 * code through setters. Only some values can be read back through getters. loadNames copies
 * selected entries from a NameTable, and containsName searches the copied name array without
 * regard to case.
 */
package com.belvovio.signature.internal.font.cff;

import com.belvovio.signature.internal.support.StringUtil;

public class FontInfo {
    /**
     * FontFamily ORs this value into its combinedFlags when the face is added.
     */
    private int unitsPerEm;
    private boolean fixedPitch;
    private boolean bold;
    private boolean italic;

    private CmapTable header;

    private String[] nameArray;
    private String copyright;
    private String familyName;
    private String subfamily;
    private String postScriptName;

    private GlyphMap encoding;

    /**
     * FontFamily uses this value as the map key when the face is added, so changing it afterwards
     * leaves the face filed under its old key and affects only later lookups.
     */
    private int ascender;
    private int descender;
    private int lineGap;
    private int xMin;
    private int yMin;
    private int xMax;
    private int advanceWidthMax;
    private int minLsb;
    private int minRsb;
    private int maxExtent;
    private int yMax;
    private int caretSlopeRise;
    private int caretSlopeRun;
    private int caretOffset;
    private int indexToLocFormat;
    private int numGlyphs;
    private int weightClass;
    private float italicAngle;

    private short styleFlags = 0;
    private short defaultStyle = 0;

    private FontSource source;

    private byte[] data;
    private short checksum;

    public final String getFamilyName() {
        return this.familyName;
    }

    public final GlyphMap getEncoding() {
        return this.encoding;
    }

    public final void setEncoding(GlyphMap value) {
        this.encoding = value;
    }

    public final int getAscender() {
        return this.ascender;
    }

    public final void setAscender(int value) {
        this.ascender = value;
    }

    public int getUnitsPerEm() {
        return unitsPerEm;
    }

    public void setUnitsPerEm(int value) {
        this.unitsPerEm = value;
    }

    public final int getDescender() {
        return this.descender;
    }

    public final void setDescender(int value) {
        this.descender = value;
    }

    public final int getLineGap() {
        return this.lineGap;
    }

    public final void setLineGap(int value) {
        this.lineGap = value;
    }

    public final int getXMin() {
        return this.xMin;
    }

    public final void setXMin(int value) {
        this.xMin = value;
    }

    public final int getYMin() {
        return this.yMin;
    }

    public final void setYMin(int value) {
        this.yMin = value;
    }

    public final void setXMax(int value) {
        this.xMax = value;
    }

    public final void setAdvanceWidthMax(int value) {
        this.advanceWidthMax = value;
    }

    public final void setMinLsb(int value) {
        this.minLsb = value;
    }

    public final void setMinRsb(int value) {
        this.minRsb = value;
    }

    public final void setMaxExtent(int value) {
        this.maxExtent = value;
    }

    public final void setYMax(int value) {
        this.yMax = value;
    }

    public final void setCaretSlopeRise(int value) {
        this.caretSlopeRise = value;
    }

    public final void setCaretSlopeRun(int value) {
        this.caretSlopeRun = value;
    }

    public final void setCaretOffset(int value) {
        this.caretOffset = value;
    }

    public final void setIndexToLocFormat(int value) {
        this.indexToLocFormat = value;
    }

    public final void setNumGlyphs(int value) {
        this.numGlyphs = value;
    }

    public final void setWeightClass(int value) {
        this.weightClass = value;
    }

    public final void setItalicAngle(float value) {
        this.italicAngle = value;
    }

    /**
     * Names 1, 2 and 4 come through getName and name 6 through findName; the array from
     * getNames(1) is what containsName and getNames later use.
     */
    public final void loadNames(NameTable table) {
        this.copyright = table.getName(1);
        this.familyName = table.getName(2);
        this.subfamily = table.getName(4);
        this.postScriptName = table.findName(6);
        this.nameArray = table.getNames(1);
    }

    public final boolean containsName(String name) {
        // nameArray stays null until loadNames runs, and iterating a null array throws
        // NullPointerException, so loadNames must come first. Returns true on the first
        // case-insensitive match, and false for an empty array.
        for (String s : nameArray) {
            if (StringUtil.equalsIgnoreCase(s, name)) {
                return true;
            }
        }

        return false;
    }

    public String[] getNames() {
        return this.nameArray;
    }

    public final void setHeader(CmapTable value) {
        this.header = value;
    }

    public final void setBold(boolean value) {
        this.bold = value;
    }

    public final boolean isFixedPitch() {
        return this.fixedPitch;
    }

    public final void setFixedPitch(boolean value) {
        this.fixedPitch = value;
    }

    public final void setItalic(boolean value) {
        this.italic = value;
    }

    public final void setSource(FontSource value) {
        this.source = value;
    }

    /**
     * Returns the stored array itself; setData keeps the caller's array as well, so later changes
     * to that array show through here.
     */
    public final byte[] getData() {
        return this.data;
    }

    public final void setData(byte[] value) {
        this.data = value;
    }

    public final void setChecksum(short value) {
        this.checksum = value;
    }
}
