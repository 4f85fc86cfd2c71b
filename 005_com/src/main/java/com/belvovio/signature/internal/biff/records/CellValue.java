/*
 * Holds a cell's contents at a row and column: a value object, plus a formula kept as text, as
 * encoded bytes or both. getValueType classifies the value by its runtime type code, and getNumber
 * and getValue read the value according to that class.
 */
package com.belvovio.signature.internal.biff.records;

class CellValue {
    Record record;
    int row;
    short column;
    int index;
    Object value;
    boolean isShared;
    String formulaText;
    byte[] formulaBytes;
    short flags;

    CellValue(Record record) {
        // Index starts at -1; this constructor leaves row and column at 0.
        this.index = -1;
        this.record = record;
    }

    CellValue(Record record, int row, int column) {
        this.index = -1;
        this.record = record;
        this.row = row;
        // Column is stored as a short, so values above 32767 become negative.
        this.column = (short)column;
    }

    String getCellReference() {
        return CellUtils.cellIndexToName(this.row, this.column);
    }

    void setCellReference(String reference) {
        int initialRow = 0;
        int initialColumn = 0;
        // One-element arrays act as out parameters that cellNameToIndex fills; both stay 0 if it
        // writes nothing.
        int[] rowOut = new int[]{initialRow};
        int[] columnOut = new int[]{initialColumn};
        CellUtils.cellNameToIndex(reference, rowOut, columnOut);
        int parsedRow = rowOut[0];
        int parsedColumn = columnOut[0];
        this.row = parsedRow;
        this.column = (short)parsedColumn;
    }

    int getValueType() {
        if (this.value == null) {
            // A null value is class 3, checked first so getClass is never called on null.
            return 3;
        } else {
            Object current = this.value;
            switch(TypeCodes.typeCodeOf(((Object)current).getClass())) {
                case 3:
                    return 0;
                // Codes 9 and 14 give class 4, which getNumber reads as a Double.
                case 9:
                case 14:
                    return 4;
                case 16:
                    return 1;
                case 18:
                    // A type-18 value is cast to String; error strings give class 2, other strings
                    // class 5.
                    if (BiffConfig.isErrorValue((String)current)) {
                        return 2;
                    }

                    return 5;
                default:
                    // Rich text also counts as class 5; any other type is class 6.
                    return current instanceof RichTextValue ? 5 : 6;
            }
        }
    }

    double getNumber() {
        // Only classes 1 and 4 are numeric: a date-time is converted to a double, and any other
        // class throws FillException with code 6.
        switch(this.getValueType()) {
            case 1:
                return CellUtils.dateTimeToDouble((DateTimeSource)this.value, false);
            case 4:
                return (Double)this.value;
            default:
                throw new FillException(6, "This cell does not contain numberic value.");
        }
    }

    public Object getValue() {
        if (this.value == null) {
            return this.value;
        } else {
            Object current = this.value;
            switch(TypeCodes.typeCodeOf(((Object)current).getClass())) {
                default:
                    // Rich text is unwrapped to its plain text; every other non-null value is
                    // returned as stored.
                    return current instanceof RichTextValue ? ((RichTextValue)current).text : current;
            }
        }
    }

    boolean hasFormula() {
        return this.formulaText != null || this.formulaBytes != null;
    }

    Object getRawValue() {
        return this.value;
    }

    boolean isEmpty() {
        return false;
    }

    String getFormula() {
        return this.formulaText;
    }

    void setFormula(String formula) {
        this.formulaText = formula;
    }
}
