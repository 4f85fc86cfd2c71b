/*
 * Converts TextOrientation values to and from six keywords: mixed, upright, sideways-right,
 * sideways-left, sideways and use-glyph-orientation. format maps getValue numbers 0 to 5 to those
 * words in list order. tryParse normalizes the text with StringHelper.normalize and maps its
 * KeywordIndex position to the constant at the same number. Text or values outside the six throw
 * InvalidValueException.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.css.engine.drawing.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.css.engine.drawing.internal.lookup.KeywordIndex;
import com.belvovio.signature.internal.css.engine.drawing.internal.values.TextOrientation;

class TextOrientationConverter extends EnumConverter2<TextOrientation> {
    /**
     * "sideways" sits at position 4, after both "sideways-right" and "sideways-left". tryParse's
     * case 4 relies on that position.
     */
    private static final KeywordIndex keywords = new KeywordIndex("mixed", "upright", "sideways-right", "sideways-left", "sideways", "use-glyph-orientation");

    @Override
    public String format(TextOrientation value) {
        switch (value.getValue()) {
            case 0:
                return "mixed";
            case 1:
                return "upright";
            case 2:
                return "sideways-right";
            case 3:
                return "sideways-left";
            case 4:
                return "sideways";
            case 5:
                return "use-glyph-orientation";
            default:
                throw new InvalidValueException("value");
        }
    }

    /**
     * For example, a lookup position of 5 stores TextOrientation.USE_GLYPH_ORIENTATION in
     * result[0] and returns true.
     */
    @Override
    public boolean tryParse(String text, TextOrientation[] result) {
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = TextOrientation.MIXED;
                return true;
            case 1:
                result[0] = TextOrientation.UPRIGHT;
                return true;
            case 2:
                result[0] = TextOrientation.SIDEWAYS_RIGHT;
                return true;
            case 3:
                result[0] = TextOrientation.SIDEWAYS_LEFT;
                return true;
            case 4:
                result[0] = TextOrientation.SIDEWAYS;
                return true;
            case 5:
                result[0] = TextOrientation.USE_GLYPH_ORIENTATION;
                return true;
            // Every position without a case throws InvalidValueException; no path returns false.
            default:
                throw new InvalidValueException("value");
        }
    }

}
