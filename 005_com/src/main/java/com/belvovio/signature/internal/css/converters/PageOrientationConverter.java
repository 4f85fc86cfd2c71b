/*
 * Converts PageOrientation values to and from the keywords "auto", "landscape" and "portrait".
 * format switches on the enum's getIndex(); parse finds the normalized token's position in the
 * keyword table, stores the matching value in value[0] and returns true. Unknown input throws
 * InvalidValueException.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.common.rendering.html.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.common.rendering.html.internal.styles.PageOrientation;
import com.belvovio.signature.internal.common.rendering.html.internal.utils.KeywordIndex;

class PageOrientationConverter extends EnumConverter2<PageOrientation> {
    /**
     * Same order as format's cases, so a keyword's position equals the getIndex() that format
     * writes as that keyword.
     */
    private static final KeywordIndex keywords = new KeywordIndex("auto", "landscape", "portrait");

    @Override
    public String format(PageOrientation value) {
        final String result;
        switch (value.getIndex()) {
            case 0: {
                result = "auto";
                break;
            }
            case 1: {
                result = "landscape";
                break;
            }
            case 2: {
                result = "portrait";
                break;
            }
            default: {
                throw new InvalidValueException("value");
            }
        }
        return result;
    }

    @Override
    public boolean parse(String token, PageOrientation[] value) {
        boolean result = true;
        switch (keywords.indexOf(StringHelper.normalize(token))) {
            case 0: {
                value[0] = PageOrientation.AUTO;
                break;
            }
            case 1: {
                value[0] = PageOrientation.LANDSCAPE;
                break;
            }
            case 2: {
                value[0] = PageOrientation.PORTRAIT;
                break;
            }
            default: {
                throw new InvalidValueException("value");
            }
        }
        return result;
    }
}
