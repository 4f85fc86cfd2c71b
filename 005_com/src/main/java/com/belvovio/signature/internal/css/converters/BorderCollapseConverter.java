/*
 * Translates BorderCollapse codes 0 and 1 to "collapse" and "separate", and parses those keywords
 * back into COLLAPSE or SEPARATE after normalizing them; unmatched input in either direction
 * raises InvalidValueException.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.vendor.engine.css.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.vendor.engine.css.internal.lookup.KeywordIndex;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.vendor.engine.css.internal.values.BorderCollapse;

/**
 * Provides the conversions between the BorderCollapse type and it's representation in CSS as well.
 */
class BorderCollapseConverter extends EnumConverter2<BorderCollapse>
{
    /**
     * A keyword's index here is the case label used by fromKeyword.
     */
    private static final KeywordIndex keywords = new KeywordIndex("collapse", "separate");

    @Override
    public String toKeyword(BorderCollapse value)
    {
        switch (value.getValue()) {
            case 0:
                return "collapse";

            case 1:
                return "separate";
        }

        // Any code other than 0 or 1 ends here.
        throw new InvalidValueException("value");
    }

    /**
     * Only result[0] is written, so the caller's array needs at least one slot; the method returns
     * true or throws.
     */
    @Override
    public boolean fromKeyword(String keyword, BorderCollapse[]result)
    {
        switch (keywords.indexOf(StringHelper.normalize(keyword))) {
            case 0:
                result[0] = BorderCollapse.COLLAPSE;
                return true;

            case 1:
                result[0] = BorderCollapse.SEPARATE;
                return true;
        }

        throw new InvalidValueException("value");
    }
}
