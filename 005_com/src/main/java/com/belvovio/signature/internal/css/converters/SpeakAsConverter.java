package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.libs.rendering.css.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.libs.rendering.css.internal.collections.KeywordIndex;
import com.belvovio.signature.internal.libs.rendering.css.internal.values.SpeakAs;
import com.belvovio.signature.internal.libs.rendering.css.internal.environment.StringHelper;

/**
 * Converter for speak-as keywords.
 */
class SpeakAsConverter  extends EnumConverter2<SpeakAs> {
    /**
     * The five positions 0 to 4 are the tryParse case labels, so inserting a keyword shifts every
     * later case.
     */
    private final static KeywordIndex keywords = new KeywordIndex("normal", "spell-out",
            "digits", "literal-punctuation", "no-punctuation");

    /**
     * Converts the specified value to corresponding CSS styling.
     *
     * @param value the value.
     * @return string for corresponding CSS style.
     */
    @Override
    public String toCss(SpeakAs value) {
        // Printing order matches the list, so getValue() 3 gives "literal-punctuation". Values
        // outside 0 to 4 throw.
        switch (value.getValue()) {
            case 0:
                return "normal";
            case 1:
                return "spell-out";
            case 2:
                return "digits";
            case 3:
                return "literal-punctuation";
            case 4:
                return "no-punctuation";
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
    public boolean tryParse(String text, SpeakAs[] result) {
        // result[0] is written only on a match. No match throws InvalidValueException, so the
        // boolean is always true.
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = SpeakAs.NORMAL;
                return true;
            case 1:
                result[0] = SpeakAs.SPELL_OUT;
                return true;
            case 2:
                result[0] = SpeakAs.DIGITS;
                return true;
            case 3:
                result[0] = SpeakAs.LITERAL_PUNCTUATION;
                return true;
            case 4:
                result[0] = SpeakAs.NO_PUNCTUATION;
                return true;
            default:
                throw new InvalidValueException("token");
        }
    }
}
