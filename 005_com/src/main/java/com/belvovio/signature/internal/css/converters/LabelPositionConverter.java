/*
 * Converts LabelPosition values to and from the keywords auto, alphabetic, below, left and right.
 * format maps getValue numbers 0 to 4 to those words. tryParse normalizes the text with
 * StringHelper.normalize and maps its KeywordIndex position to a constant. The list order and the
 * value order match here, so number n means the same word in both switches.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.css.engine.drawing.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.css.engine.drawing.internal.lookup.KeywordIndex;
import com.belvovio.signature.internal.css.engine.drawing.internal.values.LabelPosition;

class LabelPositionConverter extends EnumConverter2<LabelPosition> {
    /**
     * The case numbers in tryParse depend on this exact order; moving a word remaps it.
     */
    private static final KeywordIndex keywords = new KeywordIndex("auto", "alphabetic", "below", "left", "right");

    @Override
    public String format(LabelPosition value) {
        switch (value.getValue()) {
            case 0:
                return "auto";
            case 1:
                return "alphabetic";
            case 2:
                return "below";
            case 3:
                return "left";
            case 4:
                return "right";
            default:
                throw new InvalidValueException("value");
        }
    }

    @Override
    public boolean tryParse(String text, LabelPosition[] result) {
        // For example, position 3 is "left", so result[0] becomes LabelPosition.LEFT and the
        // method returns true.
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = LabelPosition.AUTO;
                return true;
            case 1:
                result[0] = LabelPosition.ALPHABETIC;
                return true;
            case 2:
                result[0] = LabelPosition.BELOW;
                return true;
            case 3:
                result[0] = LabelPosition.LEFT;
                return true;
            case 4:
                result[0] = LabelPosition.RIGHT;
                return true;
            // A position with no case throws InvalidValueException instead of returning false.
            default:
                throw new InvalidValueException("value");
        }
    }

}
