/*
 * Converts ItemRecord values to and from the timing keywords linear, ease, ease-in, ease-out,
 * ease-in-out and cubic-bezier. format maps getValue numbers 0 to 5 to those words. tryParse
 * passes the text through StringHelper.normalize, looks up its KeywordIndex position and stores
 * the ItemRecord constant at the same number. Both switches follow the list order.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.css.engine.drawing.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.css.engine.drawing.internal.lookup.KeywordIndex;
import com.belvovio.signature.internal.css.engine.drawing.internal.values.ItemRecord;

class TimingFunctionConverter extends EnumConverter2<ItemRecord> {
    /**
     * Each tryParse case number is a position in this list; reordering it remaps the constants.
     */
    private static final KeywordIndex keywords = new KeywordIndex("linear", "ease", "ease-in", "ease-out", "ease-in-out", "cubic-bezier");

    @Override
    public String format(ItemRecord value) {
        switch (value.getValue()) {
            case 0:
                return "linear";
            case 1:
                return "ease";
            case 2:
                return "ease-in";
            case 3:
                return "ease-out";
            case 4:
                return "ease-in-out";
            case 5:
                return "cubic-bezier";
            default:
                // Value numbers outside 0 to 5 throw InvalidValueException with the message
                // "value".
                throw new InvalidValueException("value");
        }
    }

    /**
     * For example, position 4 ("ease-in-out") stores ItemRecord.EASE_IN_OUT in result[0] and
     * returns true.
     */
    @Override
    public boolean tryParse(String text, ItemRecord[] result) {
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = ItemRecord.LINEAR;
                return true;
            case 1:
                result[0] = ItemRecord.EASE;
                return true;
            case 2:
                result[0] = ItemRecord.EASE_IN;
                return true;
            case 3:
                result[0] = ItemRecord.EASE_OUT;
                return true;
            case 4:
                result[0] = ItemRecord.EASE_IN_OUT;
                return true;
            case 5:
                result[0] = ItemRecord.CUBIC_BEZIER;
                return true;
            default:
                // Unmatched text throws InvalidValueException with the message "token", unlike the
                // "value" message used by format.
                throw new InvalidValueException("token");
        }
    }

}
