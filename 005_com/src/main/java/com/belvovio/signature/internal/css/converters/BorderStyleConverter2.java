/*
 * Converts BorderStyle values to and from CSS keywords. toKeyword switches on the getValue() code,
 * ordered none, hidden, dotted, dashed, solid, double, groove, ridge, inset, outset; fromKeyword
 * switches on the keyword's position in an alphabetical lookup table, so the two sets of case
 * numbers mean different things. Unmatched input in either direction throws InvalidValueException.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.vendor.engine.css.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.vendor.engine.css.internal.lookup.KeywordIndex;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.vendor.engine.css.internal.values.BorderStyle;

/**
 * Provides the conversions between the BorderStyle type and it's representation in CSS as well.
 */
class BorderStyleConverter2 extends EnumConverter2<BorderStyle>
{
    /**
     * Sorted alphabetically, not by code; fromKeyword's labels follow this list, so "dashed" is
     * position 0 while code 0 in toKeyword is "none".
     */
    private static final KeywordIndex keywords = new KeywordIndex("dashed",
            "dotted",
            "double",
            "groove",
            "hidden",
            "inset",
            "none",
            "outset",
            "ridge", "solid");

    /**
     * Case labels are getValue() codes, e.g. code 4 returns "solid"; codes outside 0 to 9 throw.
     */
    @Override
    public String toKeyword(BorderStyle value)
    {
        switch (value.getValue()) {
            case 0:
                return "none";
            case 1:
                return "hidden";
            case 2:
                return "dotted";
            case 3:
                return "dashed";

            case 4:
                return "solid";

            case 5:
                return "double";

            case 6:
                return "groove";

            case 7:
                return "ridge";

            case 8:
                return "inset";

            case 9:
                return "outset";
        }

        throw new InvalidValueException("value");
    }

    /**
     * Case labels are positions in keywords, not codes: "none" is normalized, found at position 6,
     * and sets result[0] to NONE. Returns true on a match and throws otherwise, so result needs at
     * least one element.
     */
    @Override
    public boolean fromKeyword(String keyword, BorderStyle[]result)
    {
        switch (keywords.indexOf(StringHelper.normalize(keyword))) {
            case 0:
                result[0] = BorderStyle.DASHED;
                return true;

            case 1:
                result[0] = BorderStyle.DOTTED;
                return true;

            case 2:
                result[0] = BorderStyle.DOUBLE;
                return true;

            case 3:
                result[0] = BorderStyle.GROOVE;
                return true;

            case 4:
                result[0] = BorderStyle.HIDDEN;
                return true;

            case 5:
                result[0] = BorderStyle.INSET;
                return true;

            case 6:
                result[0] = BorderStyle.NONE;
                return true;

            case 7:
                result[0] = BorderStyle.OUTSET;
                return true;

            case 8:
                result[0] = BorderStyle.RIDGE;
                return true;

            case 9:
                result[0] = BorderStyle.SOLID;
                return true;
        }

        throw new InvalidValueException("value");
    }
}
