/*
 * Holds a set of boolean compatibility flags plus a list of XML attributes, and can fill both from
 * one of seven presets. Each public getter and setter pair reads or writes one integer key in the
 * values map through getFlag and putFlag; the defaults map answers only while values is empty.
 * optimizeFor and the static factories set flags through a chain in which applyMsw9Settings calls
 * applyMsw10Settings, which calls applyMsw11Settings, so each earlier version's set contains the
 * later ones. Only optimizeFor sets the optimized flag and adds attributes.
 */
package com.belvovio.signature.internal.fields;

import java.util.HashMap;

public class WordCompatSettings implements Cloneable {
    /**
     * Zero until optimizeFor or setMswVersion runs; optimizeFor stores 9, 10, 11, 12, 14, 15 or
     * 16, never 13.
     */
    private int mswVersion;
    /**
     * Filled only by optimizeFor for choices 4 to 6, and emptied at the start of every optimizeFor
     * call.
     */
    private XmlAttributeCollection attributes = new XmlAttributeCollection();
    /**
     * Maps Integer keys 0 to 66 to Boolean, one key per accessor pair; an absent key reads as
     * false unless the map is empty and defaults holds that key.
     */
    private HashMap values = new HashMap();
    /**
     * Built once in the constructor with keys 67 to 70 set to true; no method in this class writes
     * to it afterwards, and deepClone leaves it shared between the original and the copy.
     */
    private HashMap defaults;
    /**
     * Set to true by a successful optimizeFor and never reset; the static factories leave it
     * false.
     */
    private boolean optimized;

    /**
     * Clears every flag and attribute first, so an earlier preset and any setter calls are
     * discarded, and getFlag falls back to defaults until a setter runs again. Choices 0 to 2 map
     * to mswVersion 9 to 11 with the matching flag chain, 3 maps to 12 with no flags, and 4 to 6
     * map to 14, 15 and 16 with attributes only. Any other value throws after the clearing,
     * leaving mswVersion and optimized as they were.
     */
    public void optimizeFor(int value) {
        values.clear();
        attributes.clear();
        switch (value) {
            case 0:
                this.mswVersion = 9;
                applyMsw9Settings(this);
                break;
            case 1:
                this.mswVersion = 10;
                applyMsw10Settings(this);
                break;
            case 2:
                this.mswVersion = 11;
                applyMsw11Settings(this);
                break;
            case 3:
                // No flags are set here, so values stays empty and getFlag reports keys 67 to 70
                // as true.
                this.mswVersion = 12;
                break;
            case 4:
                this.mswVersion = 14;
                addMsw14Attributes(this);
                break;
            case 5:
                this.mswVersion = 15;
                addMsw15Attributes(this);
                break;
            case 6:
                this.mswVersion = 16;
                // Version 16 reuses the version 15 attributes, so compatibilityMode holds "15"
                // while mswVersion holds 16.
                addMsw15Attributes(this);
                break;
            default:
                throw new UnsupportedOperationException("Please report exception.");
        }
        // Reached only when one of the cases matched.
        this.optimized = true;
    }

    /**
     * Only defaults is filled here; values and attributes start empty, mswVersion is 0 and
     * optimized is false.
     */
    WordCompatSettings() {
        defaults = new HashMap();
        defaults.put(67, true);
        defaults.put(68, true);
        defaults.put(69, true);
        defaults.put(70, true);
    }

    /**
     * A null key is ignored. A false value is stored just like a true one, so any setter call,
     * even with false, makes values non-empty and switches off the defaults in getFlag.
     */
    private void putFlag(Object key, Object value) {
        if (key == null) {
            return;
        }
        values.put(key, value);
    }

    /**
     * Worked example: on a fresh instance, getFlag(67) finds nothing in values, sees that values
     * is empty, takes true from defaults and returns true. After setNoTabHangInd(false) the map
     * holds one entry, so getFlag(67) gets null from both lookups and returns false.
     */
    private boolean getFlag(Object key) {
        if (key == null) {
            return false;
        }
        Object defaultValue = values.get(key);
        // The built-in defaults apply only while no flag has been set.
        if (defaultValue == null && values.size() == 0) {
            defaultValue = defaults.get(key);
        }
        // Null, meaning no entry and no applicable default, reads as false; a stored Boolean is
        // unboxed.
        if (defaultValue != null && ((Boolean) defaultValue).booleanValue()) {
            return true;
        }
        return false;
    }

    /**
     * Copies every field with clone(), then replaces the attribute list with the result of
     * cloneList and the flag map with a copy of its own.
     */
    final WordCompatSettings deepClone() {
        // defaults is not replaced, so the copy and the original refer to the same defaults map;
        // mswVersion and optimized are copied by value.
        WordCompatSettings clone = (WordCompatSettings) memberwiseClone();
        clone.attributes = attributes.cloneList();
        // HashMap.clone copies the entries into a new map while sharing the Integer keys and
        // Boolean values, which are immutable, so setters on either object leave the other
        // unchanged.
        clone.values = (HashMap) values.clone();
        return clone;
    }

    /**
     * Each accessor pair uses its own fixed key, counting up from 0 here to 66 for
     * UICompat97To2003. The preset methods reach the map only through these setters, so changing a
     * key changes which flag each preset turns on.
     */
    public boolean getNoTabHangInd() {
        return getFlag(0);
    }

    public void setNoTabHangInd(boolean value) {
        putFlag(0, value);
    }

    public boolean getNoSpaceRaiseLower() {
        return getFlag(1);
    }

    public void setNoSpaceRaiseLower(boolean value) {
        putFlag(1, value);
    }

    public boolean getSuppressSpBfAfterPgBrk() {
        return getFlag(2);
    }

    public void setSuppressSpBfAfterPgBrk(boolean value) {
        putFlag(2, value);
    }

    public boolean getWrapTrailSpaces() {
        return getFlag(3);
    }

    public void setWrapTrailSpaces(boolean value) {
        putFlag(3, value);
    }

    public boolean getPrintColBlack() {
        return getFlag(4);
    }

    public void setPrintColBlack(boolean value) {
        putFlag(4, value);
    }

    public boolean getNoColumnBalance() {
        return getFlag(5);
    }

    public void setNoColumnBalance(boolean value) {
        putFlag(5, value);
    }

    public boolean getConvMailMergeEsc() {
        return getFlag(6);
    }

    public void setConvMailMergeEsc(boolean value) {
        putFlag(6, value);
    }

    public boolean getSuppressTopSpacing() {
        return getFlag(7);
    }

    public void setSuppressTopSpacing(boolean value) {
        putFlag(7, value);
    }

    public boolean getUseSingleBorderforContiguousCells() {
        return getFlag(8);
    }

    public void setUseSingleBorderforContiguousCells(boolean value) {
        putFlag(8, value);
    }

    public boolean getTransparentMetafiles() {
        return getFlag(9);
    }

    public void setTransparentMetafiles(boolean value) {
        putFlag(9, value);
    }

    public boolean getShowBreaksInFrames() {
        return getFlag(10);
    }

    public void setShowBreaksInFrames(boolean value) {
        putFlag(10, value);
    }

    public boolean getSwapBordersFacingPgs() {
        return getFlag(11);
    }

    public void setSwapBordersFacingPgs(boolean value) {
        putFlag(11, value);
    }

    public boolean getDoNotLeaveBackslashAlone() {
        return getFlag(12);
    }

    public void setDoNotLeaveBackslashAlone(boolean value) {
        putFlag(12, value);
    }

    public boolean getDoNotExpandShiftReturn() {
        return getFlag(13);
    }

    public void setDoNotExpandShiftReturn(boolean value) {
        putFlag(13, value);
    }

    public boolean getUlTrailSpace() {
        return getFlag(14);
    }

    public void setUlTrailSpace(boolean value) {
        putFlag(14, value);
    }

    public boolean getBalanceSingleByteDoubleByteWidth() {
        return getFlag(15);
    }

    public void setBalanceSingleByteDoubleByteWidth(boolean value) {
        putFlag(15, value);
    }

    public boolean getSuppressSpacingAtTopOfPage() {
        return getFlag(16);
    }

    public void setSuppressSpacingAtTopOfPage(boolean value) {
        putFlag(16, value);
    }

    public boolean getSpacingInWholePoints() {
        return getFlag(17);
    }

    public void setSpacingInWholePoints(boolean value) {
        putFlag(17, value);
    }

    public boolean getPrintBodyTextBeforeHeader() {
        return getFlag(18);
    }

    public void setPrintBodyTextBeforeHeader(boolean value) {
        putFlag(18, value);
    }

    public boolean getNoLeading() {
        return getFlag(19);
    }

    public void setNoLeading(boolean value) {
        putFlag(19, value);
    }

    public boolean getSpaceForUL() {
        return getFlag(20);
    }

    public void setSpaceForUL(boolean value) {
        putFlag(20, value);
    }

    public boolean getMWSmallCaps() {
        return getFlag(21);
    }

    public void setMWSmallCaps(boolean value) {
        putFlag(21, value);
    }

    public boolean getSuppressTopSpacingWP() {
        return getFlag(22);
    }

    public void setSuppressTopSpacingWP(boolean value) {
        putFlag(22, value);
    }

    public boolean getTruncateFontHeightsLikeWP6() {
        return getFlag(23);
    }

    public void setTruncateFontHeightsLikeWP6(boolean value) {
        putFlag(23, value);
    }

    public boolean getSubFontBySize() {
        return getFlag(24);
    }

    public void setSubFontBySize(boolean value) {
        putFlag(24, value);
    }

    public boolean getLineWrapLikeWord6() {
        return getFlag(25);
    }

    public void setLineWrapLikeWord6(boolean value) {
        putFlag(25, value);
    }

    public boolean getDoNotSuppressParagraphBorders() {
        return getFlag(26);
    }

    public void setDoNotSuppressParagraphBorders(boolean value) {
        putFlag(26, value);
    }

    public boolean getNoExtraLineSpacing() {
        return getFlag(27);
    }

    public void setNoExtraLineSpacing(boolean value) {
        putFlag(27, value);
    }

    public boolean getSuppressBottomSpacing() {
        return getFlag(28);
    }

    public void setSuppressBottomSpacing(boolean value) {
        putFlag(28, value);
    }

    public boolean getWPSpaceWidth() {
        return getFlag(29);
    }

    public void setWPSpaceWidth(boolean value) {
        putFlag(29, value);
    }

    public boolean getWPJustification() {
        return getFlag(30);
    }

    public void setWPJustification(boolean value) {
        putFlag(30, value);
    }

    public boolean getUsePrinterMetrics() {
        return getFlag(31);
    }

    public void setUsePrinterMetrics(boolean value) {
        putFlag(31, value);
    }

    /**
     * Keys 32 to 41, except 35 and 37, are the eight extra flags that createLegacy sets on top of
     * the version 9 chain; no optimizeFor choice sets them.
     */
    public boolean getShapeLayoutLikeWW8() {
        return getFlag(32);
    }

    public void setShapeLayoutLikeWW8(boolean value) {
        putFlag(32, value);
    }

    public boolean getFootnoteLayoutLikeWW8() {
        return getFlag(33);
    }

    public void setFootnoteLayoutLikeWW8(boolean value) {
        putFlag(33, value);
    }

    public boolean getDoNotUseHTMLParagraphAutoSpacing() {
        return getFlag(34);
    }

    public void setDoNotUseHTMLParagraphAutoSpacing(boolean value) {
        putFlag(34, value);
    }

    public boolean getAdjustLineHeightInTable() {
        return getFlag(35);
    }

    public void setAdjustLineHeightInTable(boolean value) {
        putFlag(35, value);
    }

    public boolean getForgetLastTabAlignment() {
        return getFlag(36);
    }

    public void setForgetLastTabAlignment(boolean value) {
        putFlag(36, value);
    }

    public boolean getAutoSpaceLikeWord95() {
        return getFlag(37);
    }

    public void setAutoSpaceLikeWord95(boolean value) {
        putFlag(37, value);
    }

    public boolean getAlignTablesRowByRow() {
        return getFlag(38);
    }

    public void setAlignTablesRowByRow(boolean value) {
        putFlag(38, value);
    }

    public boolean getLayoutRawTableWidth() {
        return getFlag(39);
    }

    public void setLayoutRawTableWidth(boolean value) {
        putFlag(39, value);
    }

    public boolean getLayoutTableRowsApart() {
        return getFlag(40);
    }

    public void setLayoutTableRowsApart(boolean value) {
        putFlag(40, value);
    }

    public boolean getUseWord97LineBreakRules() {
        return getFlag(41);
    }

    public void setUseWord97LineBreakRules(boolean value) {
        putFlag(41, value);
    }

    public boolean getDoNotBreakWrappedTables() {
        return getFlag(42);
    }

    public void setDoNotBreakWrappedTables(boolean value) {
        putFlag(42, value);
    }

    public boolean getDoNotSnapToGridInCell() {
        return getFlag(43);
    }

    public void setDoNotSnapToGridInCell(boolean value) {
        putFlag(43, value);
    }

    public boolean getSelectFldWithFirstOrLastChar() {
        return getFlag(44);
    }

    public void setSelectFldWithFirstOrLastChar(boolean value) {
        putFlag(44, value);
    }

    public boolean getApplyBreakingRules() {
        return getFlag(45);
    }

    public void setApplyBreakingRules(boolean value) {
        putFlag(45, value);
    }

    public boolean getDoNotWrapTextWithPunct() {
        return getFlag(46);
    }

    public void setDoNotWrapTextWithPunct(boolean value) {
        putFlag(46, value);
    }

    public boolean getDoNotUseEastAsianBreakRules() {
        return getFlag(47);
    }

    public void setDoNotUseEastAsianBreakRules(boolean value) {
        putFlag(47, value);
    }

    public boolean getUseWord2002TableStyleRules() {
        return getFlag(48);
    }

    public void setUseWord2002TableStyleRules(boolean value) {
        putFlag(48, value);
    }

    public boolean getGrowAutofit() {
        return getFlag(49);
    }

    public void setGrowAutofit(boolean value) {
        putFlag(49, value);
    }

    public boolean getUseNormalStyleForList() {
        return getFlag(50);
    }

    public void setUseNormalStyleForList(boolean value) {
        putFlag(50, value);
    }

    public boolean getDoNotUseIndentAsNumberingTabStop() {
        return getFlag(51);
    }

    public void setDoNotUseIndentAsNumberingTabStop(boolean value) {
        putFlag(51, value);
    }

    public boolean getUseAltKinsokuLineBreakRules() {
        return getFlag(52);
    }

    public void setUseAltKinsokuLineBreakRules(boolean value) {
        putFlag(52, value);
    }

    public boolean getAllowSpaceOfSameStyleInTable() {
        return getFlag(53);
    }

    public void setAllowSpaceOfSameStyleInTable(boolean value) {
        putFlag(53, value);
    }

    public boolean getDoNotSuppressIndentation() {
        return getFlag(54);
    }

    public void setDoNotSuppressIndentation(boolean value) {
        putFlag(54, value);
    }

    public boolean getDoNotAutofitConstrainedTables() {
        return getFlag(55);
    }

    public void setDoNotAutofitConstrainedTables(boolean value) {
        putFlag(55, value);
    }

    public boolean getAutofitToFirstFixedWidthCell() {
        return getFlag(56);
    }

    public void setAutofitToFirstFixedWidthCell(boolean value) {
        putFlag(56, value);
    }

    public boolean getUnderlineTabInNumList() {
        return getFlag(57);
    }

    public void setUnderlineTabInNumList(boolean value) {
        putFlag(57, value);
    }

    public boolean getDisplayHangulFixedWidth() {
        return getFlag(58);
    }

    public void setDisplayHangulFixedWidth(boolean value) {
        putFlag(58, value);
    }

    public boolean getSplitPgBreakAndParaMark() {
        return getFlag(59);
    }

    public void setSplitPgBreakAndParaMark(boolean value) {
        putFlag(59, value);
    }

    public boolean getDoNotVertAlignCellWithSp() {
        return getFlag(60);
    }

    public void setDoNotVertAlignCellWithSp(boolean value) {
        putFlag(60, value);
    }

    public boolean getDoNotBreakConstrainedForcedTable() {
        return getFlag(61);
    }

    public void setDoNotBreakConstrainedForcedTable(boolean value) {
        putFlag(61, value);
    }

    public boolean getDoNotVertAlignInTxbx() {
        return getFlag(62);
    }

    public void setDoNotVertAlignInTxbx(boolean value) {
        putFlag(62, value);
    }

    public boolean getUseAnsiKerningPairs() {
        return getFlag(63);
    }

    public void setUseAnsiKerningPairs(boolean value) {
        putFlag(63, value);
    }

    public boolean getCachedColBalance() {
        return getFlag(64);
    }

    public void setCachedColBalance(boolean value) {
        putFlag(64, value);
    }

    public boolean getUseFELayout() {
        return getFlag(65);
    }

    public void setUseFELayout(boolean value) {
        putFlag(65, value);
    }

    /**
     * No preset or factory sets keys 0 to 31, 35, 37, 45, 65 or 66; they become true only through
     * their own setters.
     */
    public boolean getUICompat97To2003() {
        return getFlag(66);
    }

    public void setUICompat97To2003(boolean value) {
        putFlag(66, value);
    }

    /**
     * Returns the live collection, so changes made through it show up here, are dropped by the
     * next optimizeFor, and are copied into a clone through cloneList.
     */
    final XmlAttributeCollection getAttributes() {
        return attributes;
    }

    /**
     * Sets the 22 flags of the version 9 chain plus eight more, 30 in all. mswVersion stays 0 and
     * optimized stays false, so isOptimizedForMsw12OrLater returns false for the result.
     */
    static WordCompatSettings createLegacy() {
        WordCompatSettings self = new WordCompatSettings();
        applyMsw9Settings(self);
        self.setAlignTablesRowByRow(true);
        self.setLayoutTableRowsApart(true);
        self.setDoNotUseHTMLParagraphAutoSpacing(true);
        self.setForgetLastTabAlignment(true);
        self.setShapeLayoutLikeWW8(true);
        self.setFootnoteLayoutLikeWW8(true);
        self.setLayoutRawTableWidth(true);
        self.setUseWord97LineBreakRules(true);
        return self;
    }

    /**
     * Builds a fresh instance and runs one link of the chain: 22 flags here, 16 for version 10 and
     * 14 for version 11. None of these factories sets mswVersion or optimized.
     */
    static WordCompatSettings createForMsw9() {
        WordCompatSettings self = new WordCompatSettings();
        applyMsw9Settings(self);
        return self;
    }

    static WordCompatSettings createForMsw10() {
        WordCompatSettings self = new WordCompatSettings();
        applyMsw10Settings(self);
        return self;
    }

    static WordCompatSettings createForMsw11() {
        WordCompatSettings self = new WordCompatSettings();
        applyMsw11Settings(self);
        return self;
    }

    /**
     * No flags are set, so getFlag reports only keys 67 to 70 as true until a setter runs.
     */
    static WordCompatSettings createDefault() {
        return new WordCompatSettings();
    }

    final int getMswVersion() {
        return mswVersion;
    }

    final void setMswVersion(int mswVersion) {
        this.mswVersion = mswVersion;
    }

    final boolean isOptimized() {
        return optimized;
    }

    /**
     * Reads mswVersion alone, so a value stored with setMswVersion counts even while optimized is
     * false.
     */
    final boolean isMsw15OrLater() {
        if (mswVersion >= 15) {
            return true;
        }
        return false;
    }

    /**
     * Needs both a successful optimizeFor and a version of at least 12: choice 3 gives 12 and
     * passes, while choices 0 to 2 give 9 to 11 and fail.
     */
    final boolean isOptimizedForMsw12OrLater() {
        if (!optimized || mswVersion < 12) {
            return false;
        }
        return true;
    }

    /**
     * Runs the version 10 chain first, then adds six flags with keys 42, 43, 44, 46, 47 and 57,
     * for 22 in all.
     */
    private static void applyMsw9Settings(WordCompatSettings self) {
        applyMsw10Settings(self);
        self.setDoNotWrapTextWithPunct(true);
        self.setDoNotBreakWrappedTables(true);
        self.setDoNotSnapToGridInCell(true);
        self.setDoNotUseEastAsianBreakRules(true);
        self.setSelectFldWithFirstOrLastChar(true);
        self.setUnderlineTabInNumList(true);
    }

    /**
     * Runs the version 11 chain first, then adds keys 48 and 49, for 16 in all.
     */
    private static void applyMsw10Settings(WordCompatSettings self) {
        applyMsw11Settings(self);
        self.setGrowAutofit(true);
        self.setUseWord2002TableStyleRules(true);
    }

    /**
     * Base of the chain: sets 14 flags, covering keys 50 to 64 except 57.
     */
    private static void applyMsw11Settings(WordCompatSettings self) {
        self.setAllowSpaceOfSameStyleInTable(true);
        self.setDoNotAutofitConstrainedTables(true);
        self.setDoNotBreakConstrainedForcedTable(true);
        self.setDoNotUseIndentAsNumberingTabStop(true);
        self.setDisplayHangulFixedWidth(true);
        self.setDoNotVertAlignInTxbx(true);
        self.setDoNotVertAlignCellWithSp(true);
        self.setSplitPgBreakAndParaMark(true);
        self.setCachedColBalance(true);
        self.setUseNormalStyleForList(true);
        self.setUseAltKinsokuLineBreakRules(true);
        self.setDoNotSuppressIndentation(true);
        self.setUseAnsiKerningPairs(true);
        self.setAutofitToFirstFixedWidthCell(true);
    }

    /**
     * Appends four attributes that share one namespace, with compatibilityMode at "14"; it adds to
     * whatever the collection holds, which optimizeFor has just cleared.
     */
    private static void addMsw14Attributes(WordCompatSettings self) {
        self.attributes.add(new XmlAttribute("compatibilityMode", "http://schemas.microsoft.com/office/word", "14"));
        self.attributes.add(new XmlAttribute("overrideTableStyleFontSizeAndJustification", "http://schemas.microsoft.com/office/word", "1"));
        self.attributes.add(new XmlAttribute("enableOpenTypeFeatures", "http://schemas.microsoft.com/office/word", "1"));
        self.attributes.add(new XmlAttribute("doNotFlipMirrorIndents", "http://schemas.microsoft.com/office/word", "1"));
    }

    private static void addMsw15Attributes(WordCompatSettings self) {
        addMsw14Attributes(self);
        // findByName must find the compatibilityMode entry added by the call above. Its value is
        // changed to "15" in place instead of a second entry being added, so the collection ends
        // with five attributes.
        self.attributes.findByName("compatibilityMode").setValue("15");
        self.attributes.add(new XmlAttribute("differentiateMultirowTableHeaders", "http://schemas.microsoft.com/office/word", "1"));
    }

    /**
     * WordCompatSettings implements Cloneable, so Object.clone succeeds here. The checked
     * exception is rethrown as IllegalStateException, so callers need not declare it.
     */
    protected Object memberwiseClone() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
