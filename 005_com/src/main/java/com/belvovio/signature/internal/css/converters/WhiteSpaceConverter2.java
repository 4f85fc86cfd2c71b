/*
 * Converts WhiteSpace values to and from normal, pre, nowrap, pre-wrap and pre-line. format picks
 * the keyword from the value's index and parse stores the constant for the normalized text's
 * position in the keyword table, both in the same 0 to 4 order.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.css.drawing.core.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.css.drawing.core.internal.keywords.KeywordIndex;
import com.belvovio.signature.internal.css.drawing.core.internal.values.WhiteSpace;

class WhiteSpaceConverter2 extends EnumConverter2<WhiteSpace> {
    /**
     * Appending a keyword here needs matching cases added at the same number in both format and
     * parse.
     */
    private static final KeywordIndex keywords = new KeywordIndex("normal", "pre", "nowrap", "pre-wrap", "pre-line");

    @Override
    public String format(WhiteSpace value) {
        // Index 2 yields "nowrap". Any index outside 0 to 4 throws.
        switch (value.getIndex()) {
            case 0:
                return "normal";
            case 1:
                return "pre";
            case 2:
                return "nowrap";
            case 3:
                return "pre-wrap";
            case 4:
                return "pre-line";
            default:
                throw new InvalidValueException("value");
        }
    }

    @Override
    public boolean parse(String value, WhiteSpace[] result) {
        // "pre-line" is position 4 and becomes PRE_LINE. Unknown input throws, and result must
        // have at least one element.
        switch (keywords.indexOf(StringHelper.normalize(value))) {
            case 0:
                result[0] = WhiteSpace.NORMAL;
                return true;
            case 1:
                result[0] = WhiteSpace.PRE;
                return true;
            case 2:
                result[0] = WhiteSpace.NOWRAP;
                return true;
            case 3:
                result[0] = WhiteSpace.PRE_WRAP;
                return true;
            case 4:
                result[0] = WhiteSpace.PRE_LINE;
                return true;
            default:
                throw new InvalidValueException("value");
        }
    }
}
