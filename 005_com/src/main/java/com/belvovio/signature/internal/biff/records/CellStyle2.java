/*
 * Mutable record of kind 1 that holds a cell's formatting flags plus a name and a formula. The
 * name and formula exist both as text and as encoded bytes, and RecordConverter fills whichever
 * side is missing.
 */
package com.belvovio.signature.internal.biff.records;

class CellStyle2 extends Record {
    /**
     * When set, RecordBuilder2 writes 34 as its second parameter instead of 10.
     */
    boolean isMultiline;
    byte[] valueBytes;
    byte[] formulaBytes;
    String name;
    String formula;
    String label;
    String caption;
    String format;
    String prompt;
    String errorText;
    String title;
    String sheetName;
    String rangeRef;
    String pattern;
    boolean isBold;
    boolean isItalic;
    byte underline;
    boolean isWrap;
    boolean isShrink;
    boolean isLockedCell;
    boolean isHiddenCell;
    int indentLevel = -1;
    String linkTarget;
    private byte alignH = 0;
    private byte alignV = 0;
    String tooltip;
    String hint;
    boolean isStrikethrough;
    boolean isMergedCell;
    /**
     * Copied into RecordBuilder2's first parameter.
     */
    int rotation;
    private byte borderStyle = 0;
    private byte fillStyle = 0;

    @Override
    public int getType() {
        // RecordList dispatches on this value to call RecordConverter.convertCell and to rewrite
        // formulaBytes.
        return 1;
    }

    /**
     * Text counterpart of valueBytes; in styled mode it is encoded into valueBytes only when those
     * bytes are null.
     */
    String getName() {
        return this.name;
    }

    void setName(String name) {
        this.name = name;
    }

    String getFormulaText() {
        return this.formula;
    }

    void setFormulaText(String formula) {
        this.formula = formula;
    }

    byte getAlignH() {
        return this.alignH;
    }

    void setAlignH(byte value) {
        this.alignH = value;
    }

    byte getAlignV() {
        return this.alignV;
    }

    void setAlignV(byte value) {
        this.alignV = value;
    }

    byte getBorderStyle() {
        return this.borderStyle;
    }

    void setBorderStyle(byte value) {
        this.borderStyle = value;
    }

    byte getFillStyle() {
        return this.fillStyle;
    }

    void setFillStyle(byte value) {
        this.fillStyle = value;
    }
}
