/*
 * Record of kind 5 for a note anchored at a row and column, with an author, flags and a raw
 * payload.
 */
package com.belvovio.signature.internal.biff.records;

class NoteRecord2 extends Record {
    int flags;
    boolean visible;
    private String author;
    byte[] payload;
    int row;
    int column;
    boolean isRich;
    boolean isHiddenNote;
    int size;
    boolean isPrinted;
    int shapeId;
    int lineNo;

    @Override
    public int getType() {
        return 5;
    }

    String getAuthor() {
        // An unset author reads as the fixed string "Author"; setting null brings that default
        // back.
        if (this.author == null) {
            return "Author";
        }

        return this.author;
    }

    void setAuthor(String author) {
        this.author = author;
    }

    String getCellReference() {
        return CellUtils.cellIndexToName(this.row, this.column);
    }

    void setCellReference(String reference) {
        int initialRow = 0;
        int initialColumn = 0;
        // The parsed row and column come back through one-element arrays and stay 0 if nothing is
        // written to them.
        int[] rowOut = new int[]{initialRow};
        int[] columnOut = new int[]{initialColumn};
        CellUtils.cellNameToIndex(reference, rowOut, columnOut);
        int parsedRow = rowOut[0];
        int parsedColumn = columnOut[0];
        this.row = parsedRow;
        this.column = parsedColumn;
    }
}
