package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.libs.rendering.css.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.libs.rendering.css.internal.collections.KeywordIndex;
import com.belvovio.signature.internal.libs.rendering.css.internal.values.SpeakNumeral;
import com.belvovio.signature.internal.libs.rendering.css.internal.environment.StringHelper;

/**
 * Converter between speak-numeral keywords and SpeakNumeral.
 */
class SpeakNumeralConverter extends EnumConverter2<SpeakNumeral> {

    /**
     * tryParse maps index 0 to CONTINUOUS and index 1 to DIGITS.
     */
    private final static KeywordIndex keywords = new KeywordIndex("continuous", "digits");

    /**
     * Converts the specified value to corresponding CSS styling.
     *
     * @param value the value.
     * @return string for corresponding CSS style.
     */
    @Override
    public String toCss(SpeakNumeral value) {
        // Printing keys on getValue(), not on keyword position. Only 0 and 1 are accepted; other
        // values throw.
        switch (value.getValue()) {
            case 0:
                return "digits";
            case 1:
                return "continuous";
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
    public boolean tryParse(String text, SpeakNumeral[] result) {
        // A miss throws InvalidValueException, so the method only ever returns true.
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = SpeakNumeral.CONTINUOUS;
                return true;
            case 1:
                result[0] = SpeakNumeral.DIGITS;
                return true;
            default:
                throw new InvalidValueException("token");
        }
    }
}
