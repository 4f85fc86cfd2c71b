/*
 * Maps OpenClose codes 0 and 1 to "open" and "closed", and parses those keywords, after
 * StringHelper.normalize, back into OPEN or CLOSED; anything else throws InvalidValueException.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.vendor.engine.css.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.vendor.engine.css.internal.lookup.KeywordIndex;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.vendor.engine.css.internal.values.OpenClose;

/**
 * Provides the conversions between the OpenClose type and it's representation in CSS as well.
 */
class OpenCloseConverter extends EnumConverter2<OpenClose>
{
    /**
     * Index 0 is "open" and 1 is "closed", matching fromKeyword's case labels.
     */
    private static final KeywordIndex keywords = new KeywordIndex("open", "closed");

    @Override
    public String toKeyword(OpenClose value)
    {
        switch (value.getValue()) {
            case 0:
                return "open";

            case 1:
                return "closed";
        }

        throw new InvalidValueException("value");
    }

    /**
     * Fills result[0], so the array needs at least one slot; it returns true on a match and never
     * returns false.
     */
    @Override
    public boolean fromKeyword(String keyword, OpenClose[]result)
    {
        switch (keywords.indexOf(StringHelper.normalize(keyword))) {
            case 0:
                result[0] = OpenClose.OPEN;
                return true;

            case 1:
                result[0] = OpenClose.CLOSED;
                return true;
        }

        throw new InvalidValueException("value");
    }
}
