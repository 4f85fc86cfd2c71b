/*
 * Converts State values to and from auto, normal, active, inactive and disabled. format turns the
 * value's index into its keyword and parse finds the normalized text in the keyword table, both
 * using the same 0 to 4 order.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.css.drawing.core.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.css.drawing.core.internal.keywords.KeywordIndex;
import com.belvovio.signature.internal.css.drawing.core.internal.values.State;

public class StateConverter extends EnumConverter2<State> {
    /**
     * parse relies on these positions, so "inactive" at position 3 becomes State.INACTIVE.
     */
    private static final KeywordIndex keywords = new KeywordIndex("auto", "normal", "active", "inactive", "disabled");

    @Override
    public String format(State value) {
        // A value whose index lies outside 0 to 4 throws InvalidValueException.
        switch (value.getIndex()) {
            case 0:
                return "auto";
            case 1:
                return "normal";
            case 2:
                return "active";
            case 3:
                return "inactive";
            case 4:
                return "disabled";
            default:
                throw new InvalidValueException("value");
        }
    }

    @Override
    public boolean parse(String value, State[] result) {
        // Only the first slot of result is written, so the array must be non-empty. Unknown text
        // throws rather than returning false.
        switch (keywords.indexOf(StringHelper.normalize(value))) {
            case 0:
                result[0] = State.AUTO;
                return true;

            case 1:
                result[0] = State.NORMAL;
                return true;

            case 2:
                result[0] = State.ACTIVE;
                return true;

            case 3:
                result[0] = State.INACTIVE;
                return true;

            case 4:
                result[0] = State.DISABLED;
                return true;
            default:
                throw new InvalidValueException("value");
        }
    }

}
