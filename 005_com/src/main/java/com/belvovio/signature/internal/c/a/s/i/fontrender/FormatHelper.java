/*
 * Formats dates, integers and floating-point values and parses doubles, always passing the
 * invariant culture so that output and parsing do not vary with the default locale.
 */
package com.belvovio.signature.internal.c.a.s.i.fontrender;

import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.c.a.s.ms.System.DateTime;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtil;
import com.belvovio.signature.internal.c.a.s.ms.System.Int32Helper;

/**
 * Culture-independent formatting and parsing helpers.
 */
public class FormatHelper {

    public static String formatIsoDateTime(DateTime dt) {
        return dt.toString("yyyy-MM-ddTHH:mm:ssZ", Culture.getInvariant());
    }

    public static String formatCompactDateTime(DateTime dt) {
        return dt.toString("yyyyMMddHHmmssZ", Culture.getInvariant());
    }

    public static double parseDoubleOrZero(String s) {
        double v = parseDouble(s);
        // A string that parseDouble cannot read comes back as NaN, and that NaN is turned into 0.0
        // here.
        return DoubleUtil.isNaN(v) ? 0.0 : v;
    }

    public static double parseDouble(String s) {
        // The one-element array serves as the out parameter that tryParseStyle fills when parsing
        // succeeds.
        double[] result = new double[1];
        boolean ok = DoubleUtil.tryParseStyle(s, 167,
                Culture.getInvariant(), result);
        // A failed parse returns Double.NaN instead of throwing, so callers test the result with
        // isNaN.
        return ok ? result[0] : Double.NaN;
    }

    public static String formatInt(int v) {
        return Int32Helper.intToStringWithProvider(v, Culture.getInvariant());
    }

    public static String formatIntPadded(int v) {
        return Int32Helper.intToStringWithFormatAndProvider(v, "D10", Culture.getInvariant());
    }

    public static String formatHex4(int v) {
        return Int32Helper.intToStringWithFormatAndProvider(v, "X4", Culture.getInvariant());
    }

    public static String formatHex8(int v) {
        return Int32Helper.intToStringWithFormatAndProvider(v, "X8", Culture.getInvariant());
    }

    public static String formatDouble(double v) {
        return DoubleUtil.toStringWithFormatAndProvider(v, "0.#########", Culture.getInvariant());
    }

    public static String formatFloat(float v) {
        // This pattern has one fewer '#' than formatFloatPrecise and formatDouble, and the float
        // is widened to double before it is formatted.
        return DoubleUtil.toStringWithFormatAndProvider(v, "0.########", Culture.getInvariant());
    }

    public static String formatFloatPrecise(float v) {
        return DoubleUtil.toStringWithFormatAndProvider(v, "0.#########", Culture.getInvariant());
    }
}
