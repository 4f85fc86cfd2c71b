package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.libs.rendering.css.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.libs.rendering.css.internal.collections.KeywordIndex;
import com.belvovio.signature.internal.libs.rendering.css.internal.values.RubyPosition;
import com.belvovio.signature.internal.libs.rendering.css.internal.environment.StringHelper;

/**
 * Converter for ruby position keywords.
 */
class RubyPositionConverter extends EnumConverter2<RubyPosition> {
    /**
     * tryParse depends on this order: "inter-character" is index 2 and maps to INTER_CHARACTER.
     */
    private final static KeywordIndex keywords = new KeywordIndex("before", "after",
            "inter-character", "inline");

    /**
     * Converts the specified value to corresponding CSS styling.
     *
     * @param value the value.
     * @return string for corresponding CSS style.
     */
    @Override
    public String toCss(RubyPosition value) {
        // The number order matches keywords, so 3 prints "inline". Anything outside 0 to 3 throws.
        switch (value.getValue()) {
            case 0:
                return "before";
            case 1:
                return "after";
            case 2:
                return "inter-character";
            case 3:
                return "inline";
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
    public boolean tryParse(String text, RubyPosition[] result) {
        // Input is normalized before lookup. Only the four listed keywords succeed; everything
        // else throws instead of returning false.
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = RubyPosition.BEFORE;
                return true;
            case 1:
                result[0] = RubyPosition.AFTER;
                return true;
            case 2:
                result[0] = RubyPosition.INTER_CHARACTER;
                return true;
            case 3:
                result[0] = RubyPosition.INLINE;
                return true;
            default:
                throw new InvalidValueException("token");
        }
    }
}
