/*
 * Converts Visibility values to and from visible, hidden and collapse. format picks a word by the
 * number from getValue. tryParse normalizes the text with StringHelper.normalize and uses its
 * position in the alphabetical keyword list. The orders are reversed between the two switches:
 * value 0 is "visible", but "visible" is list position 2.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.css.engine.drawing.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.css.engine.drawing.internal.lookup.KeywordIndex;
import com.belvovio.signature.internal.css.engine.drawing.internal.values.Visibility;

class VisibilityConverter extends EnumConverter2<Visibility> {
    /**
     * tryParse's case numbers depend on this alphabetical order.
     */
    private static final KeywordIndex keywords = new KeywordIndex("collapse", "hidden", "visible");

    @Override
    public String format(Visibility value) {
        switch (value.getValue()) {
            case 0:
                return "visible";
            case 1:
                return "hidden";
            case 2:
                return "collapse";
            default:
                throw new InvalidValueException("value");
        }
    }

    @Override
    public boolean tryParse(String text, Visibility[] result) {
        // For example, position 0 ("collapse") stores Visibility.COLLAPSE. Text not in the list
        // reaches default and throws InvalidValueException.
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = Visibility.COLLAPSE;
                return true;
            case 1:
                result[0] = Visibility.HIDDEN;
                return true;
            case 2:
                result[0] = Visibility.VISIBLE;
                return true;
            default:
                throw new InvalidValueException("value");
        }
    }

}
