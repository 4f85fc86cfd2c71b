/*
 * Converts BackgroundClip values to and from the keywords "border-box", "padding-box" and
 * "content-box"; toKeyword switches on getValue() and fromKeyword on the keyword's position in a
 * lookup table, and both throw InvalidValueException when nothing matches.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.vendor.engine.css.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.vendor.engine.css.internal.lookup.KeywordIndex;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.vendor.engine.css.internal.values.BackgroundClip;

/**
 * Provides the conversions between the BackgroundClip type and it's representation in CSS as well.
 */
class BackgroundClipConverter extends EnumConverter2<BackgroundClip>
{
    /**
     * Order matters: fromKeyword's cases 0, 1 and 2 assume border-box, padding-box and content-box
     * in that sequence.
     */
    private static final KeywordIndex keywords = new KeywordIndex("border-box", "padding-box", "content-box");

    @Override
    public String toKeyword(BackgroundClip value)
    {
        switch (value.getValue()) {
            case 0:
                return "border-box";

            case 1:
                return "padding-box";

            case 2:
                return "content-box";

        }
        throw new InvalidValueException("value");
    }

    /**
     * Needs a result array of length at least one; e.g. "padding-box" is normalized, found at
     * position 1, and sets result[0] to PADDING_BOX.
     */
    @Override
    public boolean fromKeyword(String keyword, BackgroundClip[]result)
    {
        switch (keywords.indexOf(StringHelper.normalize(keyword))) {
            case 0:
                result[0] = BackgroundClip.BORDER_BOX;
                return true;

            case 1:
                result[0] = BackgroundClip.PADDING_BOX;
                return true;

            case 2:
                result[0] = BackgroundClip.CONTENT_BOX;
                return true;
        }

        throw new InvalidValueException("value");

    }
}
