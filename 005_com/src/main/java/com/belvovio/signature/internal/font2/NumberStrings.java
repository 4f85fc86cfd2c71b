/*
 * Static helpers for reading numbers from font text. isNumberStart tests whether a number begins
 * at a byte index. parseDouble converts text to a double after mapping both '.' and ',' to the
 * current culture's decimal separator.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.core.api.shared.impl.types.TypeHelper;
import com.belvovio.signature.internal.core.api.shared.ms.System.DoubleUtil;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;

class NumberStrings {
    /**
     * A minus sign counts only when another byte follows it and that byte is a digit, so a minus
     * as the last byte returns false.
     */
    public static boolean isNumberStart(byte[] data, int index) {
        if (TypeHelper.toChar(data[index], 6) == '-') {
            if (index + 1 <= data.length - 1) {
                return isDigit(data[index + 1]);
            }
            return false;
        }
        return isDigit(data[index]);
    }

    public static String normalizeDecimal(String value) {
        value = StringUtils.replaceString(value, ".", Culture.getCurrent().getNumberFormat().getNumberDecimalSeparator());
        return StringUtils.replaceString(value, ",", Culture.getCurrent().getNumberFormat().getNumberDecimalSeparator());
    }

    public static double parseDouble(String value) {
        // Seeded with the most negative finite double, which is the value returned if the parse
        // leaves the slot unchanged.
        double[] number = { -1.7976931348623157E308 };
        DoubleUtil.tryParseStyle(NumberStrings.normalizeDecimal((value.toString())), 0x000000A7, Culture.getCurrent(), number);
        return number[0];
    }

    private static boolean isDigit(byte b) {
        String c = Encoding.getASCII().getString(new byte[] { b });
        double[] d = { 0 };
        boolean vd = DoubleUtil.tryParseDouble(c, d);
        double v = d[0];
        return vd;
    }
}
