/*
 * Converts UnicodeBidi values to and from normal, embed and bidi-override. format maps getValue
 * numbers 0 to 2 to those words. tryParse normalizes the text with StringHelper.normalize and maps
 * its KeywordIndex position to the constant at the same number, so both switches share one order.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.css.engine.drawing.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.css.engine.drawing.internal.lookup.KeywordIndex;
import com.belvovio.signature.internal.css.engine.drawing.internal.values.UnicodeBidi;

class UnicodeBidiConverter extends EnumConverter2<UnicodeBidi> {
    private static final KeywordIndex keywords = new KeywordIndex("normal", "embed", "bidi-override");

    @Override
    public String format(UnicodeBidi value) {
        switch (value.getValue()) {
            case 0:
                return "normal";
            case 1:
                return "embed";
            case 2:
                return "bidi-override";
            default:
                // Numbers outside 0 to 2 throw InvalidValueException with the message "value".
                throw new InvalidValueException("value");
        }
    }

    /**
     * For example, position 2 stores UnicodeBidi.BIDI_OVERRIDE in result[0] and returns true.
     */
    @Override
    public boolean tryParse(String text, UnicodeBidi[] result) {
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = UnicodeBidi.NORMAL;
                return true;
            case 1:
                result[0] = UnicodeBidi.EMBED;
                return true;
            case 2:
                result[0] = UnicodeBidi.BIDI_OVERRIDE;
                return true;
            default:
                // Unmatched text throws with the message "token" rather than "value".
                throw new InvalidValueException("token");
        }
    }

}
