/*
 * Converts AutoSize values to and from the keywords auto, font-size, text-size and max-size.
 * format switches on getValue. tryParse normalizes the text with StringHelper.normalize, then
 * switches on its KeywordIndex position. Both switches put the four keywords at numbers 0 to 3 in
 * the same order.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.css.engine.drawing.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.css.engine.drawing.internal.lookup.KeywordIndex;
import com.belvovio.signature.internal.css.engine.drawing.internal.values.AutoSize;

class AutoSizeConverter extends EnumConverter2<AutoSize> {
    private static final KeywordIndex keywords = new KeywordIndex("auto", "font-size", "text-size", "max-size");

    @Override
    public String format(AutoSize value) {
        switch (value.getValue()) {
            case 0:
                return "auto";
            case 1:
                return "font-size";
            case 2:
                return "text-size";
            case 3:
                return "max-size";
            default:
                throw new InvalidValueException("value");
        }
    }

    /**
     * For example, if normalize yields "text-size", that is list position 2, so result[0] becomes
     * AutoSize.TEXT_SIZE and the method returns true.
     */
    @Override
    public boolean tryParse(String text, AutoSize[] result) {
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = AutoSize.AUTO;
                return true;
            case 1:
                result[0] = AutoSize.FONT_SIZE;
                return true;
            case 2:
                result[0] = AutoSize.TEXT_SIZE;
                return true;
            case 3:
                result[0] = AutoSize.MAX_SIZE;
                return true;
            // A word that is not in the list lands here and throws InvalidValueException; tryParse
            // returns true on every other path.
            default:
                throw new InvalidValueException("value");
        }
    }


}
