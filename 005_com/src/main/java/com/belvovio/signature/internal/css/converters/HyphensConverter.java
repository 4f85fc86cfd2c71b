/*
 * Converts Hyphens values to and from none, manual and auto. format maps the value's index to a
 * keyword, and parse maps the normalized text's table position back to a constant, both in the
 * same 0 to 2 order.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.css.drawing.core.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.css.drawing.core.internal.keywords.KeywordIndex;
import com.belvovio.signature.internal.css.drawing.core.internal.values.Hyphens;

class HyphensConverter extends EnumConverter2<Hyphens> {
    /**
     * Table position drives parse, so "auto" at position 2 becomes Hyphens.AUTO.
     */
    private static final KeywordIndex keywords = new KeywordIndex("none", "manual", "auto");

    @Override
    public String format(Hyphens value) {
        switch (value.getIndex()) {
            case 0:
                return "none";
            case 1:
                return "manual";
            case 2:
                return "auto";
            default:
                throw new InvalidValueException("value");
        }
    }

    @Override
    public boolean parse(String value, Hyphens[] result) {
        // The caller's array must have at least one element. Any position other than 0 to 2
        // throws.
        switch (keywords.indexOf(StringHelper.normalize(value))) {
            case 0:
                result[0] = Hyphens.NONE;
                return true;

            case 1:
                result[0] = Hyphens.MANUAL;
                return true;

            case 2:
                result[0] = Hyphens.AUTO;
                return true;
            default:
                throw new InvalidValueException("value");
        }
    }

}
