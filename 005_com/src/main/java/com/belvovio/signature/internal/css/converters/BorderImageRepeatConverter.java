/*
 * Converts BorderImageRepeat values to and from the keywords "stretch", "repeat", "round" and
 * "space"; codes 0 to 3 from getValue() and positions 0 to 3 in the lookup table follow that same
 * order, and anything outside that range throws InvalidValueException.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.vendor.engine.css.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.vendor.engine.css.internal.lookup.KeywordIndex;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.vendor.engine.css.internal.values.BorderImageRepeat;

/**
 * Provides the conversions between the BorderImageRepeat type and it's representation in CSS as well.
 */
class BorderImageRepeatConverter extends EnumConverter2<BorderImageRepeat>
{
    /**
     * Reordering this list changes which constant fromKeyword picks, e.g. "round" at position 2
     * gives ROUND.
     */
    private static final KeywordIndex keywords = new KeywordIndex("stretch", "repeat", "round", "space");

    @Override
    public String toKeyword(BorderImageRepeat value)
    {
        switch (value.getValue()) {
            case 0:
                return "stretch";

            case 1:
                return "repeat";

            case 2:
                return "round";

            case 3:
                return "space";
        }

        throw new InvalidValueException("value");
    }

    /**
     * Normalizes the keyword, looks up its position and fills result[0]; returns true on a match
     * and throws otherwise.
     */
    @Override
    public boolean fromKeyword(String keyword, BorderImageRepeat[]result)
    {
        switch (keywords.indexOf(StringHelper.normalize(keyword))) {
            case 0:
                result[0] = BorderImageRepeat.STRETCH;
                return true;

            case 1:
                result[0] = BorderImageRepeat.REPEAT;
                return true;

            case 2:
                result[0] = BorderImageRepeat.ROUND;
                return true;

            case 3:
                result[0] = BorderImageRepeat.SPACE;
                return true;
        }

        // Also reached when indexOf gives a position outside 0 to 3.
        throw new InvalidValueException("value");
    }
}
