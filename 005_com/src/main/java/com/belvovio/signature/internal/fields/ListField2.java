/*
 * Reads a list field's name, level and starting number, turning the \l and \s switch texts into
 * numbers through parseNumber. ShapeUtils locates its result range.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

public class ListField2 extends Field2 implements SwitchTypeProvider {
    private static final ElementNameTable switchNames = new ElementNameTable("\\l", "\\s");

    @Override
    final BarcodeResult getResultRange() throws Exception {
        return ShapeUtils.resultRangeOf(this);
    }

    public String getListName() {
        return this.getState().getNameAt(0);
    }

    public boolean hasListName() {
        return this.getState().hasNameAt(0);
    }

    public String getListLevel() {
        return this.getState().getSwitchValue("\\l");
    }

    final int getZeroBasedListLevel() {
        int listLevelNum = parseNumber(this.getListLevel());
        // A level of "3" becomes 2. Both 0 and the -1 failure value pass through unchanged.
        return listLevelNum <= 0 ? listLevelNum : listLevelNum - 1;
    }

    public String getStartingNumber() {
        return this.getState().getSwitchValue("\\s");
    }

    final int getClampedStartNumber() {
        int result;
        // Drops trailing digits until the value has at most four digits: 123456 becomes 12345,
        // then 1234. A -1 failure value is returned as is.
        for (result = parseNumber(this.getStartingNumber()); result > 9999; result /= 10) {
            ;
        }

        return result;
    }

    /**
     * @deprecated
     */
    @Override
    @Deprecated
    public int getSwitchType(String name) {
        switch (switchNames.indexOf(name)) {
            default:
                return 0;
            case 0:
            case 1:
                return 2;
        }
    }

    private static int parseNumber(String text) {
        // Only the leading run of digits is parsed, so "12abc" gives 12. Text that is null or
        // empty, starts with a non-digit, or has digits that tryParseInt rejects with
        // Integer.MIN_VALUE gives -1.
        if (!StringHelper.isNullOrEmpty(text) && Character.isDigit(text.charAt(0))) {
            int number = NumberFormatter.tryParseInt(StringHelper2.leadingDigits(text));
            return number != Integer.MIN_VALUE ? number : -1;
        } else {
            return -1;
        }
    }
}
