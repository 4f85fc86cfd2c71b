/*
 * Maps text-align keywords to TextAlign values and back. tryParse finds the normalized text's
 * position in a fixed list of seven keywords and stores the matching constant, while toCss
 * switches on the value's numeric code to pick the keyword string. Both directions throw
 * InvalidValueException for anything outside the seven known cases.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.libs.rendering.css.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.libs.rendering.css.internal.collections.KeywordIndex;
import com.belvovio.signature.internal.libs.rendering.css.internal.values.TextAlign;
import com.belvovio.signature.internal.libs.rendering.css.internal.environment.StringHelper;

class TextAlignConverter extends EnumConverter2<TextAlign> {

    /**
     * tryParse's cases follow this order, so a new keyword must be appended here and given
     * matching cases in both switches.
     */
    private final static KeywordIndex keywords = new KeywordIndex("auto", "left", "center", "right",
            "distribute-letter", "distribute-space", "line-edge");

    /**
     * Converts the specified value to corresponding CSS styling.
     *
     * @param value the value.
     * @return string for corresponding CSS style.
     */
    @Override
    public String toCss(TextAlign value) {
        // Codes 0 to 6 follow the keyword list order, so code 4 yields "distribute-letter". Any
        // other code throws.
        switch (value.getValue()) {
            case 0:
                return "auto";
            case 1:
                return "left";
            case 2:
                return "center";
            case 3:
                return "right";
            case 4:
                return "distribute-letter";
            case 5:
                return "distribute-space";
            case 6:
                return "line-edge";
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
    public boolean tryParse(String text, TextAlign[] result) {
        // Lookup runs on the result of StringHelper.normalize, not on the raw input, and the
        // matched constant is written to result[0] only.
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = TextAlign.AUTO;
                return true;
            case 1:
                result[0] = TextAlign.LEFT;
                return true;
            case 2:
                result[0] = TextAlign.CENTER;
                return true;
            case 3:
                result[0] = TextAlign.RIGHT;
                return true;
            case 4:
                result[0] = TextAlign.DISTRIBUTE_LETTER;
                return true;
            case 5:
                result[0] = TextAlign.DISTRIBUTE_SPACE;
                return true;
            case 6:
                result[0] = TextAlign.LINE_EDGE;
                return true;
            default:
                // Unknown keywords throw instead of returning false, so returning true is the only
                // normal exit.
                throw new InvalidValueException("token");
        }
    }
}
