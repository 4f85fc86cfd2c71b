/*
 * Converts ArrowShape values to and from keyword text. format takes the number from getValue and
 * returns its keyword. tryParse passes the text through StringHelper.normalize, finds its position
 * in the static KeywordIndex and stores the matching ArrowShape constant in result[0]. The two
 * switches use separate numberings: format follows the value numbers, while tryParse follows the
 * alphabetical order of the keyword list.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.css.engine.drawing.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.css.engine.drawing.internal.lookup.KeywordIndex;
import com.belvovio.signature.internal.css.engine.drawing.internal.values.ArrowShape;

class ArrowShapeConverter extends EnumConverter2<ArrowShape> {
    /**
     * Holds eight keywords in alphabetical order. Each case number in tryParse is a position in
     * this list, so inserting or reordering a word changes which constant that case sets.
     */
    private static final KeywordIndex keywords = new KeywordIndex("circle", "dot", "double-circle", "filled", "none", "open", "sesame", "triangle");

    @Override
    public String format(ArrowShape value) {
        // Value 4 gives "circle" here, while "circle" is position 0 in the keyword list. This
        // switch must not be kept in step with the list's order.
        switch (value.getValue()) {
            case 0:
                return "none";
            case 1:
                return "filled";
            case 2:
                return "open";
            case 3:
                return "dot";
            case 4:
                return "circle";
            case 5:
                return "double-circle";
            case 6:
                return "triangle";
            case 7:
                return "sesame";
            default:
                // Any value number outside 0 to 7 throws InvalidValueException instead of
                // returning text.
                throw new InvalidValueException("value");
        }
    }

    /**
     * result is a one-slot out-parameter. Every path that returns sets result[0] and returns true,
     * and a position with no case reaches default and throws.
     */
    @Override
    public boolean tryParse(String text, ArrowShape[] result) {
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = ArrowShape.CIRCLE;
                return true;
            case 1:
                result[0] = ArrowShape.DOT;
                return true;
            case 2:
                result[0] = ArrowShape.DOUBLE_CIRCLE;
                return true;
            case 3:
                result[0] = ArrowShape.FILLED;
                return true;
            case 4:
                result[0] = ArrowShape.NONE;
                return true;
            case 5:
                result[0] = ArrowShape.OPEN;
                return true;
            case 6:
                result[0] = ArrowShape.SESAME;
                return true;
            case 7:
                result[0] = ArrowShape.TRIANGLE;
                return true;
            default:
                throw new InvalidValueException("value");
        }
    }

}
