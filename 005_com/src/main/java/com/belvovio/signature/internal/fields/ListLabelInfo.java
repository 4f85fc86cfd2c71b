/*
 * Resolves the label text, numbering definition, indents and tab stops for one list label of a
 * paragraph. Level index 1 selects the paragraph's second label set (second label string, value,
 * trailing character and list info); any other index selects the first. Indents and tab stops come
 * from a supplied list level, or from its parent level when the index is 1. Without a list level
 * they are read from the paragraph's attributes for that index.
 */
package com.belvovio.signature.internal.fields;

final class ListLabelInfo {
    private Paragraph2 paragraph;
    private ParagraphFormat listLevel;
    private ParagraphFormat parentLevel;
    private int levelIndex;

    private ListLabelInfo(Paragraph2 paragraph, ParagraphFormat listLevel, ParagraphFormat parentLevel, int levelIndex) {
        this.paragraph = paragraph;
        this.listLevel = listLevel;
        this.parentLevel = parentLevel;
        this.levelIndex = levelIndex;
    }

    /**
     * Uses level index 1, so labels built here take the second-level branch of every accessor.
     */
    static ListLabelInfo forParagraph(Paragraph2 paragraph) {
        return new ListLabelInfo(paragraph, null, null, 1);
    }

    static ListLabelInfo forLevel(Paragraph2 paragraph, int levelIndex) {
        return new ListLabelInfo(paragraph, null, null, levelIndex);
    }

    static ListLabelInfo forNested(Paragraph2 paragraph, ParagraphFormat childLevel, ParagraphFormat parentLevel, int levelIndex) {
        return new ListLabelInfo(paragraph, childLevel, parentLevel, levelIndex);
    }

    /**
     * Flag 1 is always set and the second level ORs in 8, giving 9 instead of 1.
     */
    final CharacterFormat createBorder() {
        int secondLevelFlag = this.isSecondLevel() ? 8 : 0;
        RunProperties2 runProperties = this.paragraph.getBorders().createRunProperties(true, 1 | secondLevelFlag);
        return new CharacterFormat(runProperties, this.paragraph.getOwnerContainer());
    }

    final ListItemFormat getNumberDefinition() {
        return this.paragraph.getListInfo(this.isSecondLevel());
    }

    final boolean isListItem() {
        return this.isSecondLevel() ? this.paragraph.hasListFormatLevel1() : this.paragraph.hasListFormat();
    }

    // indents are stored in twips
    final double getFirstLineIndent() {
        // Dividing by 20 turns twips into points, so 720 twips gives 36.0. Without a list level
        // the value is read as an Integer paragraph attribute for the level index.
        double firstLineIndent = this.hasListLevel() ? (this.isSecondLevel() ? (double)this.parentLevel.getFirstLineIndent() : this.listLevel.getFirstLineIndent()) : (double)(Integer)this.paragraph.getParaAttr(1170, this.levelIndex);
        return firstLineIndent / 20.0D;
    }

    final double getLeftIndent() {
        double leftIndent = this.hasListLevel() ? (this.isSecondLevel() ? (double)this.parentLevel.getLeftIndent() : this.listLevel.getLeftIndent()) : (double)(Integer)this.paragraph.getParaAttr(1160, this.levelIndex);
        return leftIndent / 20.0D;
    }

    final double getRightIndent() {
        double rightIndent = this.hasListLevel() ? (this.isSecondLevel() ? (double)this.parentLevel.getRightIndent() : this.listLevel.getRightIndent()) : (double)(Integer)this.paragraph.getParaAttr(1150, this.levelIndex);
        return rightIndent / 20.0D;
    }

    final String getLabelString() {
        return this.isSecondLevel() ? this.paragraph.getBorders().getSecondLabelString() : this.paragraph.getBorders().getLabelString();
    }

    final int getLabelValue() {
        return this.isSecondLevel() ? this.paragraph.getBorders().getSecondLabelValue() : this.paragraph.getBorders().getLabelValue();
    }

    final int getTrailingCharacter() {
        return this.isSecondLevel() ? this.paragraph.getBorders().getSecondTrailingCharacter() : this.paragraph.getBorders().getTrailingCharacter();
    }

    final DrawingShape getFontInfo() {
        return this.getNumberDefinition().getListDefinition();
    }

    final TabStopCollection getTabStops() {
        TabStopCollection tabStops = this.hasListLevel() ? (this.isSecondLevel() ? this.parentLevel.getTabStops() : this.listLevel.getTabStops()) : (TabStopCollection)this.paragraph.getParaAttr(1140, this.levelIndex);
        // A missing collection becomes an empty one, so this method does not return null.
        return tabStops != null ? tabStops : new TabStopCollection();
    }

    private boolean hasListLevel() {
        return this.listLevel != null;
    }

    /**
     * Index 1, not 0, marks the second level, so forLevel(paragraph, 0) reads the first label set
     * and forParagraph reads the second.
     */
    private boolean isSecondLevel() {
        return this.levelIndex == 1;
    }
}
