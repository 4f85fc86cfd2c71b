/*
 * Converts SpeakGender values to and from male, female and child. format maps the value's index to
 * a keyword and parse maps the normalized text's position in the keyword table to a constant. The
 * two switches use different orderings.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.css.drawing.core.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.css.drawing.core.internal.keywords.KeywordIndex;
import com.belvovio.signature.internal.css.drawing.core.internal.values.SpeakGender;

class SpeakGenderConverter extends EnumConverter2<SpeakGender> {
    /**
     * This table is alphabetical, so "child" is position 0 for parse even though format treats
     * index 0 as "male".
     */
    private static final KeywordIndex keywords = new KeywordIndex("child", "female", "male");

    @Override
    public String format(SpeakGender value) {
        switch (value.getIndex()) {
            case 0:
                return "male";
            case 1:
                return "female";
            case 2:
                return "child";
            default:
                throw new InvalidValueException("value");
        }
    }

    @Override
    public boolean parse(String value, SpeakGender[] result) {
        // "male" is found at position 2 and stored as SpeakGender.MALE. Unknown text throws.
        switch (keywords.indexOf(StringHelper.normalize(value))) {
            case 0:
                result[0] = SpeakGender.CHILD;
                return true;
            case 1:
                result[0] = SpeakGender.FEMALE;
                return true;
            case 2:
                result[0] = SpeakGender.MALE;
                return true;
            default:
                throw new InvalidValueException("token");
        }
    }
}
