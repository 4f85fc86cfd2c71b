/*
 * Converts TransformStyle values to and from two keywords. Value 0 and list position 0 both mean
 * flat, and 1 means preserve-3d. tryParse normalizes the text with StringHelper.normalize before
 * the KeywordIndex lookup and stores the constant in result[0].
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.css.engine.drawing.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.css.engine.drawing.internal.lookup.KeywordIndex;
import com.belvovio.signature.internal.css.engine.drawing.internal.values.TransformStyle;

class TransformStyleConverter extends EnumConverter2<TransformStyle> {
    private static final KeywordIndex keywords = new KeywordIndex("flat", "preserve-3d");

    @Override
    public String format(TransformStyle value) {
        switch (value.getValue()) {
            case 0:
                return "flat";
            case 1:
                return "preserve-3d";
            // Any value number besides 0 and 1 throws InvalidValueException.
            default:
                throw new InvalidValueException("value");
        }
    }

    @Override
    public boolean tryParse(String text, TransformStyle[] result) {
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = TransformStyle.FLAT;
                return true;
            case 1:
                result[0] = TransformStyle.PRESERVE_3D;
                return true;
            // Any lookup position besides 0 and 1 throws, so tryParse returns only true.
            default:
                throw new InvalidValueException("value");
        }
    }

}
