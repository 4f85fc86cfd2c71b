/*
 * Converts FontSizeRelative values to and from the keywords "smaller" and "larger". parse
 * normalizes the token, stores the match in value[0] and returns true; format switches on
 * getIndex().
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.common.rendering.html.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.common.rendering.html.internal.styles.FontSizeRelative;
import com.belvovio.signature.internal.common.rendering.html.internal.utils.KeywordIndex;

class FontSizeRelativeConverter extends EnumConverter2<FontSizeRelative> {
    /**
     * Position 0 is "smaller" and position 1 is "larger"; parse's case numbers refer to these
     * positions.
     */
    private final static KeywordIndex keywords = new KeywordIndex("smaller", "larger");

    @Override
    public String format(FontSizeRelative value) {
        final String result;
        switch (value.getIndex()) {
            case 0: {
                result = "larger";
                break;
            }
            case 1: {
                result = "smaller";
                break;
            }
            default: {
                throw new InvalidValueException("value");
            }
        }
        return result;
    }

    @Override
    public boolean parse(String token, FontSizeRelative[] value) {
        // Returns straight from each case; any other token throws rather than returning false.
        switch (keywords.indexOf(StringHelper.normalize(token))) {
            case 0: {
                value[0] = FontSizeRelative.SMALLER;
                return true;
            }
            case 1: {
                value[0] = FontSizeRelative.LARGER;
                return true;
            }
            default: {
                throw new InvalidValueException("token");
            }
        }
    }
}
