package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.libs.rendering.css.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.libs.rendering.css.internal.collections.KeywordIndex;
import com.belvovio.signature.internal.libs.rendering.css.internal.values.SpeakCapital;
import com.belvovio.signature.internal.libs.rendering.css.internal.environment.StringHelper;

/**
 * Converter for the three speak-capital keywords.
 */
class SpeakCapitalConverter extends EnumConverter2<SpeakCapital> {

    /**
     * tryParse cases 0 to 2 follow this order.
     */
    private final static KeywordIndex keywords = new KeywordIndex("none", "normal", "spell-out");

    /**
     * Converts the specified value to corresponding CSS styling.
     *
     * @param value the value.
     * @return string for corresponding CSS style.
     */
    @Override
    public String toCss(SpeakCapital value) {
        // Printing uses the same order, so getValue() 2 gives "spell-out". Values outside 0 to 2
        // throw.
        switch (value.getValue()) {
            case 0:
                return "none";
            case 1:
                return "normal";
            case 2:
                return "spell-out";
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
    public boolean tryParse(String text, SpeakCapital[] result) {
        // The text is normalized and then matched by position. A miss throws rather than returning
        // false.
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = SpeakCapital.NONE;
                return true;
            case 1:
                result[0] = SpeakCapital.NORMAL;
                return true;
            case 2:
                result[0] = SpeakCapital.SPELL_OUT;
                return true;
            default:
                throw new InvalidValueException("token");
        }
    }
}
