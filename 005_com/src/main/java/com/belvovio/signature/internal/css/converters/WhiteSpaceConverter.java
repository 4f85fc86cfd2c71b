/*
 * Converts WhiteSpace values to and from collapse, preserve and preserve-breaks. format maps
 * getValue numbers 0 to 2 to those words. tryParse maps the KeywordIndex position of the
 * normalized text to the constant at the same number, so both switches share the list's order.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.css.engine.drawing.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.css.engine.drawing.internal.lookup.KeywordIndex;
import com.belvovio.signature.internal.css.engine.drawing.internal.values.WhiteSpace;

class WhiteSpaceConverter extends EnumConverter2<WhiteSpace> {
    /**
     * Adding a keyword here requires a matching case in both switches, or the new word reaches
     * default and throws.
     */
    private static final KeywordIndex keywords = new KeywordIndex("collapse", "preserve", "preserve-breaks");

    @Override
    public String format(WhiteSpace value) {
        switch (value.getValue()) {
            case 0:
                return "collapse";
            case 1:
                return "preserve";
            case 2:
                return "preserve-breaks";
            default:
                throw new InvalidValueException("value");
        }
    }

    @Override
    public boolean tryParse(String text, WhiteSpace[] result) {
        // For example, position 2 ("preserve-breaks") stores WhiteSpace.PRESERVE_BREAKS in
        // result[0] and returns true.
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = WhiteSpace.COLLAPSE;
                return true;
            case 1:
                result[0] = WhiteSpace.PRESERVE;
                return true;
            case 2:
                result[0] = WhiteSpace.PRESERVE_BREAKS;
                return true;
            // Any position without a case throws InvalidValueException, so tryParse returns only
            // true.
            default:
                throw new InvalidValueException("value");
        }
    }

}
