package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.libs.rendering.css.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.libs.rendering.css.internal.collections.KeywordIndex;
import com.belvovio.signature.internal.libs.rendering.css.internal.values.Resize;
import com.belvovio.signature.internal.libs.rendering.css.internal.environment.StringHelper;

/**
 * Converts resize keywords to and from Resize. The toCss numbers follow the same order as the
 * keyword list.
 */
class ResizeConverter extends EnumConverter2<Resize> {

    /**
     * Positions 0 to 3 here are the case labels used by tryParse.
     */
    private final static KeywordIndex keywords = new KeywordIndex("none", "both", "horizontal", "vertical");


    /**
     * Converts the specified value to corresponding CSS styling.
     *
     * @param value the value.
     * @return string for corresponding CSS style.
     */
    @Override
    public String toCss(Resize value) {
        // Values outside 0 to 3 throw instead of printing.
        switch (value.getValue()) {
            case 0:
                return "none";
            case 1:
                return "both";
            case 2:
                return "horizontal";
            case 3:
                return "vertical";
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
    public boolean tryParse(String text, Resize[] result) {
        // Unknown text throws rather than returning false. The result array needs at least one
        // slot, and only slot 0 is written.
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = Resize.NONE;
                return true;
            case 1:
                result[0] = Resize.BOTH;
                return true;
            case 2:
                result[0] = Resize.HORIZONTAL;
                return true;
            case 3:
                result[0] = Resize.VERTICAL;
                return true;
            default:
                throw new InvalidValueException("value");
        }
    }
}
