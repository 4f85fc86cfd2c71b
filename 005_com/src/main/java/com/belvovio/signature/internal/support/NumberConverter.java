/*
 * Parses and formats numbers using the current culture's conventions.
 */
package com.belvovio.signature.internal.support;

import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.core.platform.shared.ms.System.DoubleUtil;
import com.belvovio.signature.internal.core.platform.shared.ms.System.Int32Helper;

public class NumberConverter {
    public static double parseDoubleOrZero(String str) {
        double value = parseDouble(str);
        // Text that cannot be parsed yields 0 instead of NaN.
        return DoubleUtil.isNaN(value) ? 0 : value;
    }

    public static double parseDouble(String str) {
        double[] temp = new double[]{0};

        // temp receives the parsed value as an out-parameter. A failed parse returns NaN, so
        // callers can tell it apart from a genuine 0.
        double result = (DoubleUtil.tryParseStyle(str, 167, Culture.getCurrentCulture(), temp)) ? temp[0] : Double.NaN;
        double v = temp[0];
        return result;
    }

    public static String intToString(int value) {
        // The digits are formatted for the current culture, so the output can vary between
        // cultures.
        return Int32Helper.intToStringWithProvider(value, Culture.getCurrentCulture());
    }
}
