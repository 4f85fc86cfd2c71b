/*
 * Converts Ruby values to and from the two keywords exclude-ruby and include-ruby. format uses the
 * value's index and parse uses the normalized keyword's table position, and both put exclude
 * first.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.css.drawing.core.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.css.drawing.core.internal.keywords.KeywordIndex;
import com.belvovio.signature.internal.css.drawing.core.internal.values.Ruby;

class RubyConverter extends EnumConverter2<Ruby> {
    private static final KeywordIndex keywords = new KeywordIndex("exclude-ruby", "include-ruby");

    @Override
    public String format(Ruby value) {
        // Only indices 0 and 1 produce text; any other index throws.
        switch (value.getIndex()) {
            case 0:
                return "exclude-ruby";
            case 1:
                return "include-ruby";
            default:
                throw new InvalidValueException("value");
        }
    }

    @Override
    public boolean parse(String value, Ruby[] result) {
        // Text matching neither keyword throws, so any return from here is true with result[0]
        // set.
        switch (keywords.indexOf(StringHelper.normalize(value))) {
            case 0:
                result[0] = Ruby.EXCLUDE_RUBY;
                return true;
            case 1:
                result[0] = Ruby.INCLUDE_RUBY;
                return true;
            default:
                throw new InvalidValueException("token");
        }
    }
}
