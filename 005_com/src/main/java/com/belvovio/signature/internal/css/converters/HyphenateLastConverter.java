/*
 * Converts HyphenateLast values to and from five keywords: none, first, last, force-end and
 * allow-end. format switches on the value's index and parse on the normalized keyword's position
 * in the static table. Both switches list the keywords in the same 0 to 4 order.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.css.drawing.core.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.css.drawing.core.internal.keywords.KeywordIndex;
import com.belvovio.signature.internal.css.drawing.core.internal.values.HyphenateLast;

class HyphenateLastConverter extends EnumConverter2<HyphenateLast> {
    /**
     * Adding a keyword means appending it here and adding a matching case to both switches at the
     * same position.
     */
    private static final KeywordIndex keywords = new KeywordIndex("none", "first", "last", "force-end", "allow-end");

    @Override
    public String format(HyphenateLast value) {
        // A null value fails at getIndex with a NullPointerException before the switch is reached.
        switch (value.getIndex()) {
            case 0:
                return "none";
            case 1:
                return "first";
            case 2:
                return "last";
            case 3:
                return "force-end";
            case 4:
                return "allow-end";
            default:
                throw new InvalidValueException("value");
        }
    }

    @Override
    public boolean parse(String value, HyphenateLast[] result) {
        // Only result[0] is assigned. "force-end" is position 3 and yields FORCE_END, and
        // unmatched text throws InvalidValueException instead of returning false.
        switch (keywords.indexOf(StringHelper.normalize(value))) {
            case 0:
                result[0] = HyphenateLast.NONE;
                return true;

            case 1:
                result[0] = HyphenateLast.FIRST;
                return true;

            case 2:
                result[0] = HyphenateLast.LAST;
                return true;

            case 3:
                result[0] = HyphenateLast.FORCE_END;
                return true;


            case 4:
                result[0] = HyphenateLast.ALLOW_END;
                return true;
            default:
                throw new InvalidValueException("value");
        }
    }

}
