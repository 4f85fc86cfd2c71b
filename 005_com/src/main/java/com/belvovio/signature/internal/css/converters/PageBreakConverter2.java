/*
 * Converts PageBreak values to and from nine CSS keywords, from "auto" to "avoid-column". The
 * getValue() codes in toKeyword and the positions in the keyword table used by fromKeyword run in
 * the same order, 0 to 8, and either method throws InvalidValueException when its number falls
 * outside that range.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.vendor.engine.css.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.vendor.engine.css.internal.lookup.KeywordIndex;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.vendor.engine.css.internal.values.PageBreak;

/**
 * Provides the conversions between the PageBreak type and it's representation in CSS as well.
 */
class PageBreakConverter2 extends EnumConverter2<PageBreak>
{
    /**
     * fromKeyword's case labels are positions in this list, so inserting a keyword shifts every
     * later mapping.
     */
    private static final KeywordIndex keywords =
            new KeywordIndex("auto", "always", "avoid", "left", "right", "page", "column", "avoid-page", "avoid-column");

    @Override
    public String toKeyword(PageBreak value)
    {
        // E.g. code 7 returns "avoid-page".
        switch (value.getValue()) {
            case 0:
                return "auto";

            case 1:
                return "always";

            case 2:
                return "avoid";

            case 3:
                return "left";

            case 4:
                return "right";

            case 5:
                return "page";

            case 6:
                return "column";

            case 7:
                return "avoid-page";

            case 8:
                return "avoid-column";

        }
        throw new InvalidValueException("value");
    }

    /**
     * Normalizes the keyword and finds its position: "avoid-column" is 8 and sets result[0] to
     * AVOID_COLUMN. Writes only result[0], returns true on a match and throws for an unlisted
     * keyword.
     */
    @Override
    public boolean fromKeyword(String keyword, PageBreak[]result)
    {
        switch (keywords.indexOf(StringHelper.normalize(keyword))) {
            case 0:
                result[0] = PageBreak.AUTO;
                return true;

            case 1:
                result[0] = PageBreak.ALWAYS;
                return true;
            case 2:
                result[0] = PageBreak.AVOID;
                return true;

            case 3:
                result[0] = PageBreak.LEFT;
                return true;

            case 4:
                result[0] = PageBreak.RIGHT;
                return true;

            case 5:
                result[0] = PageBreak.PAGE;
                return true;

            case 6:
                result[0] = PageBreak.COLUMN;
                return true;

            case 7:
                result[0] = PageBreak.AVOID_PAGE;
                return true;

            case 8:
                result[0] = PageBreak.AVOID_COLUMN;
                return true;
        }

        // Reached for any position outside 0 to 8.
        throw new InvalidValueException("value");
    }

}
