/*
 * Converts VerticalAlign values to and from the keywords "baseline", "sub" and "super"; codes 0 to
 * 2 in toKeyword and table positions 0 to 2 in fromKeyword follow the same order, and any other
 * number throws InvalidValueException.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.vendor.engine.css.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.vendor.engine.css.internal.lookup.KeywordIndex;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.vendor.engine.css.internal.values.VerticalAlign;

/**
 * Provides the conversions between the VerticalAlign type and it's representation in CSS as well.
 */
class VerticalAlignConverter2 extends EnumConverter2<VerticalAlign>
{
    /**
     * Positions 0, 1 and 2 here are the case labels fromKeyword uses.
     */
    private static final KeywordIndex keywords = new KeywordIndex("baseline", "sub", "super");

    @Override
    public String toKeyword(VerticalAlign value)
    {
        switch (value.getValue()) {
            case 0:
                return "baseline";

            case 1:
                return "sub";

            case 2:
                return "super";
        }

        throw new InvalidValueException("value");
    }

    /**
     * E.g. "sub" is found at position 1 and sets result[0] to SUB; the result array needs at least
     * one element, and an unmatched keyword throws.
     */
    @Override
    public boolean fromKeyword(String keyword, VerticalAlign[]result)
    {
        switch (keywords.indexOf(StringHelper.normalize(keyword))) {
            case 0:
                result[0] = VerticalAlign.BASELINE;
                return true;

            case 1:
                result[0] = VerticalAlign.SUB;
                return true;

            case 2:
                result[0] = VerticalAlign.SUPER;
                return true;
        }

        throw new InvalidValueException("token");
    }
}
