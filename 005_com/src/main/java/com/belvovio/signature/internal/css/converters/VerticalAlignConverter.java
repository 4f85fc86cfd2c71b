/*
 * Converts VerticalAlign values to and from eight keywords. format picks a word by the number from
 * getValue. tryParse normalizes the text with StringHelper.normalize, finds its position in the
 * keyword list and stores the constant for that position in result[0]. The two switches use
 * different orders, so each must be edited against its own numbering.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.css.engine.drawing.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.css.engine.drawing.internal.lookup.KeywordIndex;
import com.belvovio.signature.internal.css.engine.drawing.internal.values.VerticalAlign;

class VerticalAlignConverter extends EnumConverter2<VerticalAlign> {
    /**
     * tryParse follows this order: baseline, middle, sub, super, text-top, text-bottom, top,
     * bottom.
     */
    private static final KeywordIndex keywords = new KeywordIndex("baseline", "middle", "sub", "super", "text-top", "text-bottom", "top", "bottom");

    @Override
    public String format(VerticalAlign value) {
        // Value numbers run baseline, sub, super, top, text-top, middle, bottom, text-bottom. For
        // example, value 5 gives "middle", while "middle" is list position 1.
        switch (value.getValue()) {
            case 0:
                return "baseline";
            case 1:
                return "sub";
            case 2:
                return "super";
            case 3:
                return "top";
            case 4:
                return "text-top";
            case 5:
                return "middle";
            case 6:
                return "bottom";
            case 7:
                return "text-bottom";
            default:
                // Numbers outside 0 to 7 throw InvalidValueException.
                throw new InvalidValueException("value");
        }
    }

    @Override
    public boolean tryParse(String text, VerticalAlign[] result) {
        // For example, position 5 ("text-bottom") sets VerticalAlign.TEXT_BOTTOM and position 6
        // ("top") sets VerticalAlign.TOP.
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = VerticalAlign.BASELINE;
                return true;
            case 1:
                result[0] = VerticalAlign.MIDDLE;
                return true;
            case 2:
                result[0] = VerticalAlign.SUB;
                return true;
            case 3:
                result[0] = VerticalAlign.SUPER;
                return true;
            case 4:
                result[0] = VerticalAlign.TEXT_TOP;
                return true;
            case 5:
                result[0] = VerticalAlign.TEXT_BOTTOM;
                return true;
            case 6:
                result[0] = VerticalAlign.TOP;
                return true;
            case 7:
                result[0] = VerticalAlign.BOTTOM;
                return true;
            default:
                throw new InvalidValueException("value");
        }
    }

}
