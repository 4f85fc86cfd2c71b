/*
 * Converts RunningPosition values to and from the keywords "start", "first" and "last". format
 * switches on the enum's getIndex(); parse finds the normalized token's position in the keyword
 * table and stores the matching value in value[0]. Unknown input throws InvalidValueException in
 * both directions.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.common.rendering.html.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.common.rendering.html.internal.styles.RunningPosition;
import com.belvovio.signature.internal.common.rendering.html.internal.utils.KeywordIndex;

class RunningPositionConverter extends EnumConverter2<RunningPosition> {
    /**
     * Same order as format's cases, so a keyword's position equals the getIndex() format writes as
     * that keyword.
     */
    private final static KeywordIndex keywords = new KeywordIndex("start", "first", "last");

    @Override
    public String format(RunningPosition value) {
        final String result;
        switch (value.getIndex()) {
            case 0: {
                result = "start";
                break;
            }
            case 1: {
                result = "first";
                break;
            }
            case 2: {
                result = "last";
                break;
            }
            default: {
                throw new InvalidValueException("value");
            }
        }
        return result;
    }

    @Override
    public boolean parse(String token, RunningPosition[] value) {
        boolean result = true;
        switch (keywords.indexOf(StringHelper.normalize(token))) {
            case 0: {
                value[0] = RunningPosition.START;
                break;
            }
            case 1: {
                value[0] = RunningPosition.FIRST;
                break;
            }
            case 2: {
                value[0] = RunningPosition.LAST;
                break;
            }
            default: {
                throw new InvalidValueException("token");
            }
        }
        return result;
    }
}
