package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.libs.rendering.css.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.libs.rendering.css.internal.collections.KeywordIndex;
import com.belvovio.signature.internal.libs.rendering.css.internal.values.BackgroundRepeat;
import com.belvovio.signature.internal.libs.rendering.css.internal.environment.StringHelper;

/**
 * Maps background-repeat keywords to BackgroundRepeat values and back. tryParse works from a
 * keyword's position in keywords, while toCss works from getValue().
 */
class BackgroundRepeatConverter extends EnumConverter2<BackgroundRepeat> {

    /**
     * The case labels in tryParse are positions in this list, so reordering or inserting a keyword
     * means renumbering those cases.
     */
    private final static KeywordIndex keywords = new KeywordIndex("repeat", "repeat-x", "repeat-y", "no-repeat");

    /**
     * Converts the specified value to corresponding CSS styling.
     *
     * @param value the value.
     * @return string for corresponding CSS style.
     */
    @Override
    public String toCss(BackgroundRepeat value) {
        // Any getValue() outside 0 to 3 throws InvalidValueException instead of returning a
        // string.
        switch (value.getValue()) {
            case 0:
                return "repeat-x";
            case 1:
                return "repeat-y";
            case 2:
                return "repeat";
            case 3:
                return "no-repeat";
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
    public boolean tryParse(String text, BackgroundRepeat[] result) {
        // The text is normalized before lookup. An unmatched keyword throws, so this never returns
        // false and leaves result[0] untouched.
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = BackgroundRepeat.REPEAT;
                return true;
            case 1:
                result[0] = BackgroundRepeat.REPEAT_X;
                return true;
            case 2:
                result[0] = BackgroundRepeat.REPEAT_Y;
                return true;
            case 3:
                result[0] = BackgroundRepeat.NO_REPEAT;
                return true;
            default:
                throw new InvalidValueException("token");
        }
    }
}
