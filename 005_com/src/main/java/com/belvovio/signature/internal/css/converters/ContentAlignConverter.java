package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.libs.rendering.css.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.libs.rendering.css.internal.collections.KeywordIndex;
import com.belvovio.signature.internal.libs.rendering.css.internal.values.ContentAlign;
import com.belvovio.signature.internal.libs.rendering.css.internal.environment.StringHelper;

/**
 * Converter for the content alignment keywords auto, start, end and none.
 */
class ContentAlignConverter extends EnumConverter2<ContentAlign> {
    /**
     * Positions here are the tryParse case labels, so "none" must stay at index 3.
     */
    private final static KeywordIndex keywords = new KeywordIndex("auto", "start", "end", "none");

    /**
     * Converts the specified value to corresponding CSS styling.
     *
     * @param value the value.
     * @return string for corresponding CSS style.
     */
    @Override
    public String toCss(ContentAlign value) {
        // Printing follows the same 0 to 3 order, and any other value throws.
        switch (value.getValue()) {
            case 0:
                return "auto";
            case 1:
                return "start";
            case 2:
                return "end";
            case 3:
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
    public boolean tryParse(String text, ContentAlign[] result) {

        // This always returns true or throws, so callers never get false for bad input. result
        // needs a length of at least one.
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = ContentAlign.AUTO;
                return true;
            case 1:
                result[0] = ContentAlign.START;
                return true;
            case 2:
                result[0] = ContentAlign.END;
                return true;
            case 3:
                result[0] = ContentAlign.NONE;
                return true;
            default:
                throw new InvalidValueException("token");
        }
    }
}
