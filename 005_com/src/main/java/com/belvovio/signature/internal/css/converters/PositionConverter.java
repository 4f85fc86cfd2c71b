/*
 * Converts Position values to and from the keywords "absolute", "fixed", "relative" and "static".
 * format switches on the enum's getIndex(); parse finds the normalized token's position in the
 * keyword table, stores the matching value in value[0] and returns true. Unknown input throws
 * InvalidValueException.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.common.rendering.html.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.common.rendering.html.internal.styles.Position;
import com.belvovio.signature.internal.common.rendering.html.internal.utils.KeywordIndex;

class PositionConverter extends EnumConverter2<Position> {
    /**
     * Alphabetical order, so these positions do not match format's case order (static, relative,
     * absolute, fixed); parse maps by position here.
     */
    private static final KeywordIndex keywords = new KeywordIndex("absolute", "fixed", "relative", "static");

    @Override
    public String format(Position value) {
        final String result;
        switch (value.getIndex()) {
            case 0: {
                result = "static";
                break;
            }
            case 1: {
                result = "relative";
                break;
            }
            case 2: {
                result = "absolute";
                break;
            }
            case 3: {
                result = "fixed";
                break;
            }
            default: {
                throw new InvalidValueException("value");
            }
        }
        return result;
    }

    @Override
    public boolean parse(String token, Position[] value) {
        boolean result = true;
        switch (keywords.indexOf(StringHelper.normalize(token))) {
            case 0: {
                value[0] = Position.ABSOLUTE;
                break;
            }
            case 1: {
                value[0] = Position.FIXED;
                break;
            }
            case 2: {
                value[0] = Position.RELATIVE;
                break;
            }
            case 3: {
                value[0] = Position.STATIC;
                break;
            }
            default: {
                throw new InvalidValueException("value");
            }
        }
        return result;
    }
}
