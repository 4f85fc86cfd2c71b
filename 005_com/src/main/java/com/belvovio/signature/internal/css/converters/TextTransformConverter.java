/*
 * Converts TextTransform values to and from keyword text. format picks its string by the number
 * from getValue. tryParse normalizes the text with StringHelper.normalize, finds its position in
 * the keyword list and stores the matching constant in result[0]. The two switches number their
 * words differently: format goes by value number, tryParse by list position.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.css.engine.drawing.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.css.engine.drawing.internal.lookup.KeywordIndex;
import com.belvovio.signature.internal.css.engine.drawing.internal.values.TextTransform;

class TextTransformConverter extends EnumConverter2<TextTransform> {
    /**
     * tryParse's case numbers are positions in this list. For example, "lowercase" is position 1
     * and "uppercase" is position 3.
     */
    private static final KeywordIndex keywords = new KeywordIndex("capitalize", "lowercase", "none", "uppercase", "full-width");

    @Override
    public String format(TextTransform value) {
        // Value 1 returns "Uppercase" and value 2 returns "Lowercase", in the value numbering.
        switch (value.getValue()) {
            case 0:
                return "Capitalize";
            case 1:
                return "Uppercase";
            case 2:
                return "Lowercase";
            case 3:
                return "None";
            case 4:
                return "full-width";
            default:
                throw new InvalidValueException("value");
        }
    }

    @Override
    public boolean tryParse(String text, TextTransform[] result) {
        // For example, list position 3 ("uppercase") sets TextTransform.UPPERCASE, and position 4
        // ("full-width") sets TextTransform.FULL_WIDTH.
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = TextTransform.CAPITALIZE;
                return true;
            case 1:
                result[0] = TextTransform.LOWERCASE;
                return true;
            case 2:
                result[0] = TextTransform.NONE;
                return true;
            case 3:
                result[0] = TextTransform.UPPERCASE;
                return true;
            case 4:
                result[0] = TextTransform.FULL_WIDTH;
                return true;
            default:
                throw new InvalidValueException("value");
        }
    }

}
