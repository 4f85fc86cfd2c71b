package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.libs.rendering.css.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.libs.rendering.css.internal.collections.KeywordIndex;
import com.belvovio.signature.internal.libs.rendering.css.internal.values.TableLayout;
import com.belvovio.signature.internal.libs.rendering.css.internal.environment.StringHelper;

/**
 * Converter for table-layout keywords.
 */
class TableLayoutConverter extends EnumConverter2<TableLayout> {

    /**
     * tryParse maps index 0, "auto", to AUTO and index 1, "fixed", to FIXED.
     */
    private final static KeywordIndex keywords = new KeywordIndex("auto", "fixed");

    /**
     * Converts the specified value to corresponding CSS styling.
     *
     * @param value the value.
     * @return string for corresponding CSS style.
     */
    @Override
    public String toCss(TableLayout value) {
        // Printing keys on getValue(), independent of keyword position. Only 0 and 1 print; other
        // values throw.
        switch (value.getValue()) {
            case 0:
                return "fixed";
            case 1:
                return "auto";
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
    public boolean tryParse(String text, TableLayout[] result) {
        // Unknown text throws, so false is never returned.
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = TableLayout.AUTO;
                return true;
            case 1:
                result[0] = TableLayout.FIXED;
                return true;
            default:
                throw new InvalidValueException("value");
        }
    }
}
