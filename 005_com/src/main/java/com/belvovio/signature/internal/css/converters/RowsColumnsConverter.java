/*
 * Converts RowsColumns values to and from none, rows and columns. format uses the value's index
 * and parse uses the normalized keyword's position in the table, both ordered 0 none, 1 rows, 2
 * columns.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.css.drawing.core.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.css.drawing.core.internal.keywords.KeywordIndex;
import com.belvovio.signature.internal.css.drawing.core.internal.values.RowsColumns;

class RowsColumnsConverter extends EnumConverter2<RowsColumns> {
    private static final KeywordIndex keywords = new KeywordIndex("none", "rows", "columns");

    @Override
    public String format(RowsColumns value) {
        // Any index other than 0 to 2 throws InvalidValueException.
        switch (value.getIndex()) {
            case 0:
                return "none";
            case 1:
                return "rows";
            case 2:
                return "columns";
            default:
                throw new InvalidValueException("value");
        }
    }

    @Override
    public boolean parse(String value, RowsColumns[] result) {
        // "columns" sits at position 2 and becomes COLUMNS in result[0]. Other text throws, and
        // the array must hold at least one slot.
        switch (keywords.indexOf(StringHelper.normalize(value))) {
            case 0:
                result[0] = RowsColumns.NONE;
                return true;
            case 1:
                result[0] = RowsColumns.ROWS;
                return true;
            case 2:
                result[0] = RowsColumns.COLUMNS;
                return true;
            default:
                throw new InvalidValueException("token");
        }
    }
}
