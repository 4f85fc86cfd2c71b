/*
 * Converts BorderWidth values to and from "thin", "medium" and "thick"; toKeyword switches on
 * getValue() codes and fromKeyword on positions in an alphabetical keyword table, so the two
 * switches number the keywords differently.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.vendor.engine.css.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.vendor.engine.css.internal.lookup.KeywordIndex;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.vendor.engine.css.internal.values.BorderWidth;

/**
 * Provides the conversions between the BorderWidth type and it's representation in CSS as well.
 */
class BorderWidthConverter extends EnumConverter2<BorderWidth>
{
    /**
     * Alphabetical: "medium" is 0, "thick" 1 and "thin" 2, whereas toKeyword maps code 0 to
     * "thin".
     */
    private static final KeywordIndex keywords = new KeywordIndex("medium", "thick", "thin");

    @Override
    public String toKeyword(BorderWidth value)
    {
        switch (value.getValue()) {
            case 0:
                return "thin";

            case 1:
                return "medium";

            case 2:
                return "thick";
        }

        // Reached for codes outside 0 to 2.
        throw new InvalidValueException("value");

    }

    /**
     * E.g. "thin" is found at position 2 and sets result[0] to THIN; unmatched keywords throw.
     */
    @Override
    public boolean fromKeyword(String keyword, BorderWidth[]result)
    {
        switch (keywords.indexOf(StringHelper.normalize(keyword))) {
            case 0:
                result[0] = BorderWidth.MEDIUM;
                return true;

            case 1:
                result[0] = BorderWidth.THICK;
                return true;

            case 2:
                result[0] = BorderWidth.THIN;
                return true;
        }

        throw new InvalidValueException("value");
    }
}
