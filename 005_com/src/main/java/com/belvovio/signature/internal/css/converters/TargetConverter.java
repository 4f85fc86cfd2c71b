package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.libs.rendering.css.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.libs.rendering.css.internal.collections.KeywordIndex;
import com.belvovio.signature.internal.libs.rendering.css.internal.values.Target2;
import com.belvovio.signature.internal.libs.rendering.css.internal.environment.StringHelper;

/**
 * Converter between target keywords and Target2.
 */
class TargetConverter extends EnumConverter2<Target2> {

    /**
     * The five positions here are the tryParse case labels, with "modal" at index 4.
     */
    private final static KeywordIndex keywords = new KeywordIndex("current", "root", "parent", "new", "modal");

    /**
     * Converts the specified value to corresponding CSS styling.
     *
     * @param value the value.
     * @return string for corresponding CSS style.
     */
    @Override
    public String toCss(Target2 value) {
        // This uses the same order as the list, so getValue() 2 prints "parent". Values outside 0
        // to 4 throw.
        switch (value.getValue()) {
            case 0:
                return "current";
            case 1:
                return "root";
            case 2:
                return "parent";
            case 3:
                return "new";
            case 4:
                return "modal";
            default:
                throw new InvalidValueException("value");
        }
    }

    /**
     * Try parse this instance.
     *
     * @param text   the text.
     * @param result the result
     * @return true if the text was a known keyword; unknown text throws.
     */
    @Override
    public boolean tryParse(String text, Target2[] result) {
        // Input is normalized before lookup. Only result[0] is written, and a miss throws instead
        // of returning false.
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = Target2.CURRENT;
                return true;
            case 1:
                result[0] = Target2.ROOT;
                return true;
            case 2:
                result[0] = Target2.PARENT;
                return true;
            case 3:
                result[0] = Target2.NEW;
                return true;
            case 4:
                result[0] = Target2.MODAL;
                return true;
            default:
                throw new InvalidValueException("value");
        }
    }
}
