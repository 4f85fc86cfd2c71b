/*
 * Converts ContentAlign2 values to and from the four keywords start, end, center and stretch.
 * format switches on the value's own index. parse looks up the normalized text in the static
 * keyword table and maps the position it finds to a constant.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.css.drawing.core.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.css.drawing.core.internal.keywords.KeywordIndex;
import com.belvovio.signature.internal.css.drawing.core.internal.values.ContentAlign2;

class ContentAlignConverter2 extends EnumConverter2<ContentAlign2> {
    /**
     * parse switches on position in this table, so reordering the keywords changes which constant
     * each case produces.
     */
    private static final KeywordIndex keywords = new KeywordIndex("start", "end", "center", "stretch");

    @Override
    public String format(ContentAlign2 value) {
        // Index 2 yields "center". Any index outside 0 to 3 throws instead of returning a default.
        switch (value.getIndex()) {
            case 0:
                return "start";
            case 1:
                return "end";
            case 2:
                return "center";
            case 3:
                return "stretch";
            default:
                throw new InvalidValueException("value");
        }
    }

    @Override
    public boolean parse(String value, ContentAlign2[] result) {
        // Only result[0] is written, so the caller must pass an array of at least one element. An
        // unknown keyword throws rather than returning false.
        switch (keywords.indexOf(StringHelper.normalize(value))) {
            case 0:
                result[0] = ContentAlign2.START;
                return true;
            case 1:
                result[0] = ContentAlign2.END;
                return true;
            case 2:
                result[0] = ContentAlign2.CENTER;
                return true;
            case 3:
                result[0] = ContentAlign2.STRETCH;
                return true;
            default:
                throw new InvalidValueException("token");
        }
    }
}
