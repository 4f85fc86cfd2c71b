package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.MidpointMode;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.RegexReplacer;
import com.belvovio.signature.internal.pdf.Rounding;
import com.belvovio.signature.internal.pdf.StringHelper2;

/**
 * Converts between Office percent notation and plain values.
 */
final class UnitConverter2 {
    /**
     * Accepts an optional minus sign, digits, an optional fraction and a trailing percent sign,
     * for example "-12.5%".
     */
    private static RegexReplacer percentPattern = new RegexReplacer("-?[0-9]+(\\.[0-9]+)?%", 0);

    private static boolean isPercentString(String text) {
        if (StringHelper2.isNotEmpty(text) && percentPattern.isMatch(text)) return true;

        return false;
    }

    /**
     * Determines whether a string is a percentage and returns the value
     * if it is, converting from Office percent notation (%age expressed
     * in thousandths of a %).
     *
     * @param text     Text to convert
     * @param fallback Value to use if text cannot be converted
     * @return Value as a double
     */
    static double parseValue(String text, double fallback, CompatibilityOptions compat) {
        double fallbackCopy = fallback;
        String strCopy = text;
        if (isPercentString(strCopy)) {
            if (compat != null) compat.ensureLevelAtLeastOne();
            if (!isPercentString(strCopy)) {
                return fallbackCopy;
            }

            // Drops the trailing percent sign before parsing.
            return NumberFormatter.parseDouble(strCopy.substring(0, 0 + (strCopy.length() - 1))) / 100;
        }

        double th = NumberFormatter.tryParseDouble(text);
        if (!Double.isNaN(th)) {
            double round = th;
            return round / 100000;
        }

        return fallback;
    }

    static double parseOrZero(String text, CompatibilityOptions compat) {
        return parseValue(text, 0, compat);
    }

    /**
     * Formats a value as percent or regular value, depending on the percent
     * flag, converting to Office percent notation (%age x 1000).
     *
     * @param value   value to convert
     * @param percent convert to % if true
     * @return formatted string value
     */
    static String formatValue(double value, boolean percent) {
        if (percent) {
            return NumberFormatter.formatNumber(value * 100) + "%";
        }

        double round = value * 100000;
        return NumberFormatter.formatRounded(round, 0);
    }

    /**
     * Converts a value in thousandths of a percent into a fraction.
     *
     * @param value value to convert
     * @return value divided by 100000
     */
    static double fromEmu(double value) {
        return value / 100000;
    }

    /**
     * Converts a fraction into a value in thousandths of a percent.
     *
     * @param value value to convert
     * @return value multiplied by 100000
     */
    static double toEmu(double value) {
        return value * 100000;
    }

    /**
     * Divides a value by 100 and rounds it to an integer.
     *
     * @param value value to convert
     * @return the rounded value
     */
    static int toRoundedUnit(double value) {
        double round = value * 10;
        return MathHelper.roundToInt(round / 1000);
    }

    /**
     * Multiplies a value by 100.
     *
     * @param value value to convert
     * @return the converted value
     */
    static double fromRoundedUnit(double value) {
        // The inverse scale of toRoundedUnit, so 12 becomes 1200.
        return value * 1000 / 10;
    }

    /**
     * Rounds to five decimal places.
     *
     * @param value value to be round
     * @return rounded value
     */
    static double roundToFive(double value) {
        double round = value;
        return Rounding.round(round, 5, MidpointMode.STANDARD);
    }
}
