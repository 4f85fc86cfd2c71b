/*
 * Converts FontWeight values to and from the keywords normal, bold, bolder and lighter. format
 * picks the keyword from the value's index. parse finds the normalized text's position in the
 * keyword table and stores the matching constant.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.css.drawing.core.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.css.drawing.core.internal.keywords.KeywordIndex;
import com.belvovio.signature.internal.css.drawing.core.internal.values.FontWeight;

class FontWeightConverter extends EnumConverter2<FontWeight> {
    /**
     * The table starts with "bold", so parse's case numbers follow this order rather than the
     * FontWeight indices that format switches on.
     */
    private static final KeywordIndex keywords = new KeywordIndex("bold", "bolder", "lighter", "normal");

    @Override
    public String format(FontWeight value) {
        // Here index 0 is "normal" and 1 is "bold", which differs from the keyword table
        // positions, so the two switches must be kept matched separately when a weight is added.
        switch (value.getIndex()) {
            case 0:
                return "normal";
            case 1:
                return "bold";
            case 2:
                return "bolder";
            case 3:
                return "lighter";
            default:
                throw new InvalidValueException("value");
        }
    }

    @Override
    public boolean parse(String value, FontWeight[] result) {
        // "bolder" sits at position 1 and becomes FontWeight.BOLDER. Anything unmatched throws.
        switch (keywords.indexOf(StringHelper.normalize(value))) {
            case 0:
                result[0] = FontWeight.BOLD;
                return true;
            case 1:
                result[0] = FontWeight.BOLDER;
                return true;
            case 2:
                result[0] = FontWeight.LIGHTER;
                return true;
            case 3:
                result[0] = FontWeight.NORMAL;
                return true;
            default:
                throw new InvalidValueException("token");
        }
    }
}
