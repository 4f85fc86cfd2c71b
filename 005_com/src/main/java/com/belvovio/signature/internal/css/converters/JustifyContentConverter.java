/*
 * Converts JustifyContent values to and from flex-start, flex-end, center, space-between and
 * space-around. format switches on the value's index and parse on where the normalized text sits
 * in the keyword table, and the two share one 0 to 4 ordering.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.css.drawing.core.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.css.drawing.core.internal.keywords.KeywordIndex;
import com.belvovio.signature.internal.css.drawing.core.internal.values.JustifyContent;

class JustifyContentConverter extends EnumConverter2<JustifyContent> {
    /**
     * parse reads meaning from position only, so inserting a keyword mid-list shifts every later
     * case by one.
     */
    private static final KeywordIndex keywords = new KeywordIndex("flex-start", "flex-end", "center", "space-between", "space-around");

    @Override
    public String format(JustifyContent value) {
        // Index 3 yields "space-between". An index outside 0 to 4 throws InvalidValueException.
        switch (value.getIndex()) {
            case 0:
                return "flex-start";
            case 1:
                return "flex-end";
            case 2:
                return "center";
            case 3:
                return "space-between";
            case 4:
                return "space-around";
            default:
                throw new InvalidValueException("value");
        }
    }

    @Override
    public boolean parse(String value, JustifyContent[] result) {
        // For "space-around" the lookup yields 4 and SPACE_AROUND goes into result[0]. Unknown
        // text throws, so this method only ever returns true.
        switch (keywords.indexOf(StringHelper.normalize(value))) {
            case 0:
                result[0] = JustifyContent.FLEX_START;
                return true;
            case 1:
                result[0] = JustifyContent.FLEX_END;
                return true;
            case 2:
                result[0] = JustifyContent.CENTER;
                return true;
            case 3:
                result[0] = JustifyContent.SPACE_BETWEEN;
                return true;
            case 4:
                result[0] = JustifyContent.SPACE_AROUND;
                return true;
            default:
                throw new InvalidValueException("value");
        }
    }
}
