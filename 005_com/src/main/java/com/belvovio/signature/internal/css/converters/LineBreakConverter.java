/*
 * Converts LineBreak values to and from auto, loose, normal and strict. format turns the value's
 * index into its keyword, and parse finds the normalized input's position in the static keyword
 * table and stores the matching constant.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.css.drawing.core.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.css.drawing.core.internal.keywords.KeywordIndex;
import com.belvovio.signature.internal.css.drawing.core.internal.values.LineBreak;

class LineBreakConverter extends EnumConverter2<LineBreak> {
    /**
     * This table uses the same order as the format switch, so position and index agree for all
     * four keywords.
     */
    private static final KeywordIndex keywords = new KeywordIndex("auto", "loose", "normal", "strict");

    @Override
    public String format(LineBreak value) {
        // Indices outside 0 to 3 throw rather than falling back to a keyword.
        switch (value.getIndex()) {
            case 0:
                return "auto";
            case 1:
                return "loose";
            case 2:
                return "normal";
            case 3:
                return "strict";
            default:
                throw new InvalidValueException("value");
        }
    }

    @Override
    public boolean parse(String value, LineBreak[] result) {
        // "strict" maps to position 3 and LineBreak.STRICT. Only result[0] is written, and unknown
        // text throws.
        switch (keywords.indexOf(StringHelper.normalize(value))) {
            case 0:
                result[0] = LineBreak.AUTO;
                return true;
            case 1:
                result[0] = LineBreak.LOOSE;
                return true;
            case 2:
                result[0] = LineBreak.NORMAL;
                return true;
            case 3:
                result[0] = LineBreak.STRICT;
                return true;
            default:
                throw new InvalidValueException("value");
        }
    }
}
