/*
 * Converts the eight PageSize values to and from paper-size keywords. format switches on the
 * enum's getIndex(); parse looks up the normalized token in the keyword table and stores the
 * matching value in value[0]. Unknown input throws InvalidValueException in both directions.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.common.rendering.html.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.common.rendering.html.internal.styles.PageSize;
import com.belvovio.signature.internal.common.rendering.html.internal.utils.KeywordIndex;

class PageSizeConverter extends EnumConverter2<PageSize> {
    /**
     * Same order as format's cases, A5 through ledger, so a keyword's position equals the
     * getIndex() format writes as that keyword; the A and B entries here are lower-case.
     */
    private static final KeywordIndex keywords =
            new KeywordIndex("a5", "a4", "a3", "b5", "b4", "letter", "legal", "ledger");

    @Override
    public String format(PageSize value) {
        final String result;
        switch (value.getIndex()) {
            case 0: {
                result = "A5";
                break;
            }
            case 1: {
                result = "A4";
                break;
            }
            case 2: {
                result = "A3";
                break;
            }
            case 3: {
                result = "B5";
                break;
            }
            case 4: {
                result = "B4";
                break;
            }
            case 5: {
                result = "letter";
                break;
            }
            case 6: {
                result = "legal";
                break;
            }
            case 7: {
                result = "ledger";
                break;
            }
            default: {
                throw new InvalidValueException("value");
            }
        }
        return result;
    }

    @Override
    public boolean parse(String token, PageSize[] value) {
        boolean result = true;
        switch (keywords.indexOf(StringHelper.normalize(token))) {
            case 0: {
                value[0] = PageSize.A5;
                break;
            }
            case 1: {
                value[0] = PageSize.A4;
                break;
            }
            case 2: {
                value[0] = PageSize.A3;
                break;
            }
            case 3: {
                value[0] = PageSize.B5;
                break;
            }
            case 4: {
                value[0] = PageSize.B4;
                break;
            }
            case 5: {
                value[0] = PageSize.LETTER;
                break;
            }
            case 6: {
                value[0] = PageSize.LEGAL;
                break;
            }
            case 7: {
                value[0] = PageSize.LEDGER;
                break;
            }
            default: {
                throw new InvalidValueException("value");
            }
        }
        return result;
    }
}
