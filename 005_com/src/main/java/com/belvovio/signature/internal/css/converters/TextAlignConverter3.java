/*
 * Converts TextAlign2 values to and from left, center, right, leftwards and rightwards. format
 * maps the value's index to a keyword and parse maps the normalized text's position in the keyword
 * table to a constant, both in the same 0 to 4 order.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.css.drawing.core.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.css.drawing.core.internal.keywords.KeywordIndex;
import com.belvovio.signature.internal.css.drawing.core.internal.values.TextAlign2;

class TextAlignConverter3 extends EnumConverter2<TextAlign2> {
    /**
     * Each position here pairs with the parse case of the same number, so reordering entries
     * changes what each keyword yields.
     */
    private static final KeywordIndex keywords = new KeywordIndex("left", "center", "right", "leftwards", "rightwards");

    @Override
    public String format(TextAlign2 value) {
        // Index 3 yields "leftwards". An out-of-range index throws.
        switch (value.getIndex()) {
            case 0:
                return "left";
            case 1:
                return "center";
            case 2:
                return "right";
            case 3:
                return "leftwards";
            case 4:
                return "rightwards";
            default:
                throw new InvalidValueException("value");
        }
    }

    @Override
    public boolean parse(String value, TextAlign2[] result) {
        // "rightwards" gives position 4 and puts RIGHTWARDS in result[0]. Unmatched text throws.
        switch (keywords.indexOf(StringHelper.normalize(value))) {
            case 0:
                result[0] = TextAlign2.LEFT;
                return true;
            case 1:
                result[0] = TextAlign2.CENTER;
                return true;
            case 2:
                result[0] = TextAlign2.RIGHT;
                return true;
            case 3:
                result[0] = TextAlign2.LEFTWARDS;
                return true;
            case 4:
                result[0] = TextAlign2.RIGHTWARDS;
                return true;
            default:
                throw new InvalidValueException("value");
        }
    }
}
