/*
 * Converts speech-rate keywords between CSS text and SpeechRate values in both directions.
 * tryParse finds the normalized text in a fixed keyword list and stores the matching constant, and
 * toCss turns a value's numeric code back into its keyword. Unknown input throws
 * InvalidValueException either way instead of failing quietly.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.libs.rendering.css.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.libs.rendering.css.internal.collections.KeywordIndex;
import com.belvovio.signature.internal.libs.rendering.css.internal.values.SpeechRate;
import com.belvovio.signature.internal.libs.rendering.css.internal.environment.StringHelper;

class SpeechRateConverter extends EnumConverter2<SpeechRate> {


    /**
     * tryParse uses each keyword's position in this list as its key, so inserting or reordering
     * entries changes which constant each case assigns.
     */
    private final static KeywordIndex keywords = new KeywordIndex("x-slow", "slow",
            "medium", "fast", "x-fast", "faster", "slower");

    /**
     * Converts the specified value to corresponding CSS styling.
     *
     * @param value the value.
     * @return string for corresponding CSS style.
     */
    @Override
    public String toCss(SpeechRate value) {
        // Switches on getValue() codes 0 to 6, for example code 3 gives "fast". This lines up with
        // tryParse only while each constant's code equals its keyword's list position.
        switch (value.getValue()) {
            case 0:
                return "x-slow";
            case 1:
                return "slow";
            case 2:
                return "medium";
            case 3:
                return "fast";
            case 4:
                return "x-fast";
            case 5:
                return "faster";
            case 6:
                return "slower";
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
    public boolean tryParse(String text, SpeechRate[] result) {
        // Only result[0] is written, so callers must pass an array of length at least one. For
        // example, "fast" is found at index 3 and FAST is stored.
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = SpeechRate.X_SLOW;
                return true;
            case 1:
                result[0] = SpeechRate.SLOW;
                return true;
            case 2:
                result[0] = SpeechRate.MEDIUM;
                return true;
            case 3:
                result[0] = SpeechRate.FAST;
                return true;
            case 4:
                result[0] = SpeechRate.X_FAST;
                return true;
            case 5:
                result[0] = SpeechRate.FASTER;
                return true;
            case 6:
                result[0] = SpeechRate.SLOWER;
                return true;
            default:
                // Every unmatched index lands here, so this method never returns false.
                throw new InvalidValueException("token");
        }
    }
}
