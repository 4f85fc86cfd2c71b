/*
 * Converts ContentPosition values to and from "left", "right", "top", "bottom" and "center".
 * toKeyword switches on getValue() codes in that order, while fromKeyword switches on positions in
 * an alphabetical keyword table, so the same number names different keywords in the two methods;
 * unmatched input throws InvalidValueException.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.vendor.engine.css.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.vendor.engine.css.internal.lookup.KeywordIndex;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.vendor.engine.css.internal.values.ContentPosition;

/**
 * Provides the conversions between the ContentPosition type and it's representation in CSS as well.
 */
class ContentPositionConverter extends EnumConverter2<ContentPosition>
{
    /**
     * Alphabetical order: bottom 0, center 1, left 2, right 3, top 4; fromKeyword's labels depend
     * on it.
     */
    private static final KeywordIndex keywords =
            new KeywordIndex("bottom", "center", "left", "right", "top");

    @Override
    public String toKeyword(ContentPosition value)
    {
        switch (value.getValue()) {
            case 0:
                return "left";

            case 1:
                return "right";
            case 2:
                return "top";
            case 3:
                return "bottom";

            case 4:
                return "center";
        }

        throw new InvalidValueException("value");
    }

    /**
     * E.g. "top" is at position 4 and sets result[0] to TOP, while code 4 in toKeyword means
     * "center". Returns true or throws.
     */
    @Override
    public boolean fromKeyword(String keyword, ContentPosition[]result)
    {
        switch (keywords.indexOf(StringHelper.normalize(keyword))) {
            case 0:
                result[0] = ContentPosition.BOTTOM;
                return true;

            case 1:
                result[0] = ContentPosition.CENTER;
                return true;

            case 2:
                result[0] = ContentPosition.LEFT;
                return true;

            case 3:
                result[0] = ContentPosition.RIGHT;
                return true;

            case 4:
                result[0] = ContentPosition.TOP;
                return true;
        }

        throw new InvalidValueException("value");
    }
}
