/*
 * Maps Visibility codes 0 and 1 to "visible" and "hidden", and parses those normalized keywords
 * back into VISIBLE or HIDDEN; input outside those two throws InvalidValueException.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.vendor.engine.css.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.vendor.engine.css.internal.lookup.KeywordIndex;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.vendor.engine.css.internal.values.Visibility;

/**
 * Provides the conversions between the Visibility type and it's representation in CSS as well.
 */
class VisibilityConverter2 extends EnumConverter2<Visibility>
{
    /**
     * A keyword's index here is the case label in fromKeyword.
     */
    private static final KeywordIndex keywords = new KeywordIndex("visible", "hidden");

    @Override
    public String toKeyword(Visibility value)
    {
        switch (value.getValue()) {
            case 0:
                return "visible";
            case 1:
                return "hidden";
        }

        throw new InvalidValueException("value");
    }

    /**
     * Writes the match into result[0] and returns true; an unmatched keyword throws rather than
     * returning false.
     */
    @Override
    public boolean fromKeyword(String keyword, Visibility[]result)
    {
        switch (keywords.indexOf(StringHelper.normalize(keyword))) {
            case 0:
                result[0] = Visibility.VISIBLE;
                return true;

            case 1:
                result[0] = Visibility.HIDDEN;
                return true;
        }

        // Reached for any position other than 0 or 1.
        throw new InvalidValueException("value");
    }
}
