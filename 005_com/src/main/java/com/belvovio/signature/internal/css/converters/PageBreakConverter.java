/*
 * Converts PageBreak values to and from the keywords "always", "auto", "avoid", "left" and
 * "right". format switches on the enum's getIndex(); parse finds the normalized token's position
 * in the keyword table and stores the matching value in value[0]. Unknown input throws
 * InvalidValueException in both directions.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.common.rendering.html.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.common.rendering.html.internal.styles.PageBreak;
import com.belvovio.signature.internal.common.rendering.html.internal.utils.KeywordIndex;

class PageBreakConverter extends EnumConverter2<PageBreak> {
    /**
     * Alphabetical order, so positions 0 and 1 ("always", "auto") are swapped relative to format's
     * cases 0 and 1 ("auto", "always"); parse maps by these positions.
     */
    private static final KeywordIndex keywords = new KeywordIndex("always", "auto", "avoid", "left", "right");

    @Override
    public String format(PageBreak value) {
        final String result;
        switch (value.getIndex()) {
            case 0: {
                result = "auto";
                break;
            }
            case 1: {
                result = "always";
                break;
            }
            case 2: {
                result = "avoid";
                break;
            }
            case 3: {
                result = "left";
                break;
            }
            case 4: {
                result = "right";
                break;
            }
            default: {
                throw new InvalidValueException("value");
            }
        }
        return result;
    }

    @Override
    public boolean parse(String token, PageBreak[] value) {
        boolean result = true;
        switch (keywords.indexOf(StringHelper.normalize(token))) {
            case 0: {
                value[0] = PageBreak.ALWAYS;
                break;
            }
            case 1: {
                value[0] = PageBreak.AUTO;
                break;
            }
            case 2: {
                value[0] = PageBreak.AVOID;
                break;
            }
            case 3: {
                value[0] = PageBreak.LEFT;
                break;
            }
            case 4: {
                value[0] = PageBreak.RIGHT;
                break;
            }
            default: {
                throw new InvalidValueException("value");
            }
        }
        return result;
    }
}
