/*
 * Record of kind 2 with display flags and a start and end cell. RecordList converts both cells'
 * formulas and uses tabColor as the sheet tab id.
 */
package com.belvovio.signature.internal.biff.records;

class ChartRecord extends Record {
    boolean hasBorder;
    boolean hasFill;
    boolean isBold;
    int fontSize;
    boolean isItalic;
    boolean isUnderline;
    boolean isStrike;
    boolean wrapText;
    boolean isLocked;
    int rowHeight;
    boolean isHidden;
    int tabColor;
    boolean isMerged;
    boolean isSelected;
    CellValue startCell;
    CellValue endCell;
    ExternalRef startRef;
    ExternalRef endRef;
    FontInfo[] seriesList;

    @Override
    public int getType() {
        return 2;
    }

    int getRow() {
        // The end cell takes precedence, then the start cell; with neither set the row is 0.
        if (this.endCell != null) {
            return this.endCell.row;
        } else {
            return this.startCell != null ? this.startCell.row : 0;
        }
    }

    int getColumn() {
        // Same precedence as getRow: end cell, then start cell, then 0.
        if (this.endCell != null) {
            return this.endCell.column;
        } else {
            return this.startCell != null ? this.startCell.column : 0;
        }
    }
}
