package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.libs.rendering.css.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.libs.rendering.css.internal.collections.KeywordIndex;
import com.belvovio.signature.internal.libs.rendering.css.internal.values.Strength;
import com.belvovio.signature.internal.libs.rendering.css.internal.environment.StringHelper;

/**
 * Converter for the five-step strength keywords, weakest first.
 */
class StrengthConverter extends EnumConverter2<Strength> {
    /**
     * tryParse cases 0 to 4 rely on this order, so a new keyword needs a new case as well.
     */
    private final static KeywordIndex keywords = new KeywordIndex("x-weak", "weak",
            "medium", "strong", "x-strong");

    /**
     * Converts the specified value to corresponding CSS styling.
     *
     * @param value the value.
     * @return string for corresponding CSS style.
     */
    @Override
    public String toCss(Strength value) {
        // The case numbers mirror the keyword positions, and values outside 0 to 4 throw.
        switch (value.getValue()) {
            case 0:
                return "x-weak";
            case 1:
                return "weak";
            case 2:
                return "medium";
            case 3:
                return "strong";
            case 4:
                return "x-strong";
            default:
                throw new InvalidValueException("value");
        }
    }

    /**
     * Try parse this instance.
     *
     * @param text   the text.
     * @param result the result
     * @return true if the text was a known keyword; unknown text throws.
     */
    @Override
    public boolean tryParse(String text, Strength[] result) {
        // Normalizing first lets the text match through the keyword index. No match throws, so
        // false is never returned.
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = Strength.X_WEAK;
                return true;
            case 1:
                result[0] = Strength.WEAK;
                return true;
            case 2:
                result[0] = Strength.MEDIUM;
                return true;
            case 3:
                result[0] = Strength.STRONG;
                return true;
            case 4:
                result[0] = Strength.X_STRONG;
                return true;
            default:
                throw new InvalidValueException("token");
        }
    }

}
