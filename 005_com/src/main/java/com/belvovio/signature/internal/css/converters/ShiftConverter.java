/*
 * Converts Shift values to and from consider-shifts and disregard-shifts. format picks the keyword
 * from the value's index, and parse maps the normalized text's position in the two-entry keyword
 * table to a constant.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.css.drawing.core.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.css.drawing.core.internal.keywords.KeywordIndex;
import com.belvovio.signature.internal.css.drawing.core.internal.values.Shift;

class ShiftConverter extends EnumConverter2<Shift> {
    /**
     * Position 0 is consider-shifts, matching index 0 in format, and position 1 is
     * disregard-shifts, matching index 1.
     */
    private static final KeywordIndex keywords = new KeywordIndex("consider-shifts", "disregard-shifts");

    @Override
    public String format(Shift value) {
        switch (value.getIndex()) {
            case 0:
                return "consider-shifts";
            case 1:
                return "disregard-shifts";
            default:
                throw new InvalidValueException("value");
        }
    }

    @Override
    public boolean parse(String value, Shift[] result) {
        // Only result[0] changes, so the array needs at least one element. Unmatched input throws
        // InvalidValueException rather than returning false.
        switch (keywords.indexOf(StringHelper.normalize(value))) {
            case 0:
                result[0] = Shift.CONSIDER_SHIFTS;
                return true;
            case 1:
                result[0] = Shift.DISREGARD_SHIFTS;
                return true;
            default:
                throw new InvalidValueException("token");
        }
    }
}
