package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.libs.rendering.css.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.libs.rendering.css.internal.collections.KeywordIndex;
import com.belvovio.signature.internal.libs.rendering.css.internal.values.SpeakPunctuation;
import com.belvovio.signature.internal.libs.rendering.css.internal.environment.StringHelper;

/**
 * Converter for speak-punctuation keywords.
 */
class SpeakPunctuationConverter extends EnumConverter2<SpeakPunctuation> {

    /**
     * Index 0 is "code" and index 1 is "none", matching the tryParse cases.
     */
    private final static KeywordIndex keywords = new KeywordIndex("code", "none");

    /**
     * Converts the specified value to corresponding CSS styling.
     *
     * @param value the value.
     * @return string for corresponding CSS style.
     */
    @Override
    public String toCss(SpeakPunctuation value) {
        // This uses the same order as the list, and values other than 0 and 1 throw.
        switch (value.getValue()) {
            case 0:
                return "code";
            case 1:
                return "none";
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
    public boolean tryParse(String text, SpeakPunctuation[] result) {
        // Unknown text throws instead of returning false. Only result[0] is written, and only on a
        // match.
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = SpeakPunctuation.CODE;
                return true;
            case 1:
                result[0] = SpeakPunctuation.NONE;
                return true;
            default:
                throw new InvalidValueException("token");
        }
    }
}
