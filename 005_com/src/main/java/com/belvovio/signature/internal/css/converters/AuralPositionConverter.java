/*
 * Converts between AuralPosition values and their CSS keywords. toKeyword maps the getValue() code
 * to a keyword, and fromKeyword normalizes a keyword, finds its position in a fixed table and
 * stores the matching constant in the caller's one-slot array; both throw InvalidValueException
 * outside the eleven known entries.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.vendor.engine.css.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.vendor.engine.css.internal.lookup.KeywordIndex;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.vendor.engine.css.internal.values.AuralPosition;

/**
 * Provides the conversions between the AuralPosition type and it's representation in CSS as well.
 */
class AuralPositionConverter extends EnumConverter2<AuralPosition>
{
    /**
     * A keyword's position here (0 for "left-side" up to 10 for "rightwards") is the case label
     * fromKeyword uses, so inserting or reordering entries shifts the later mappings.
     */
    private static final KeywordIndex keywords = new KeywordIndex("left-side",
            "far-left",
            "left",
            "center-left",
            "center",
            "center-right",
            "right",
            "far-right",
            "right-side",
            "leftwards",
            "rightwards");

    /**
     * Codes 0 to 10 follow the same order as the keywords table, e.g. code 3 gives "center-left";
     * a null value fails with NullPointerException at getValue().
     */
    @Override
    public String toKeyword(AuralPosition value)
    {
        switch (value.getValue()) {
            case 0:
                return "left-side";

            case 1:
                return "far-left";

            case 2:
                return "left";

            case 3:
                return "center-left";

            case 4:
                return "center";

            case 5:
                return "center-right";

            case 6:
                return "right";

            case 7:
                return "far-right";

            case 8:
                return "right-side";

            case 9:
                return "leftwards";

            case 10:
                return "rightwards";
        }

        throw new InvalidValueException("value");
    }

    /**
     * Only result[0] is written, so the array needs at least one slot; e.g. "far-right" is found
     * at position 7 and yields FAR_RIGHT.
     */
    @Override
    public boolean fromKeyword(String keyword, AuralPosition[]result)
    {
        switch (keywords.indexOf(StringHelper.normalize(keyword))) {
            case 0:
                result[0] = AuralPosition.LEFT_SIDE;
                return true;

            case 1:
                result[0] = AuralPosition.FAR_LEFT;
                return true;

            case 2:
                result[0] = AuralPosition.LEFT;
                return true;

            case 3:
                result[0] = AuralPosition.CENTER_LEFT;
                return true;

            case 4:
                result[0] = AuralPosition.CENTER;
                return true;

            case 5:
                result[0] = AuralPosition.CENTER_RIGHT;
                return true;

            case 6:
                result[0] = AuralPosition.RIGHT;
                return true;

            case 7:
                result[0] = AuralPosition.FAR_RIGHT;
                return true;

            case 8:
                result[0] = AuralPosition.RIGHT_SIDE;
                return true;

            case 9:
                result[0] = AuralPosition.LEFTWARDS;
                return true;

            case 10:
                result[0] = AuralPosition.RIGHTWARDS;
                return true;
        }

        // Any other position ends here with the message "token", so the method returns true or
        // throws and never returns false.
        throw new InvalidValueException("token");
    }
}
