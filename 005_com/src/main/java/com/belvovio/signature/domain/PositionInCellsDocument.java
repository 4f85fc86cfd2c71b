/*
 * Holds a column number and a row number as two independent integers, each zero until set and
 * stored without any range check.
 */
package com.belvovio.signature.domain;

import com.belvovio.signature.utils.common.Public;

public class PositionInCellsDocument {
    @Public
    public int getColumnNumber() {
        return columnNumber;
    }

    @Public
    public void setColumnNumber(int value) {
        columnNumber = value;
    }

    private int columnNumber;

    @Public
    public int getRowNumber() {
        return rowNumber;
    }

    @Public
    public void setRowNumber(int value) {
        rowNumber = value;
    }

    private int rowNumber;
}
