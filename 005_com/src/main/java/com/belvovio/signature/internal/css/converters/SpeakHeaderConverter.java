package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.libs.rendering.css.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.libs.rendering.css.internal.collections.KeywordIndex;
import com.belvovio.signature.internal.libs.rendering.css.internal.values.SpeakHeader;
import com.belvovio.signature.internal.libs.rendering.css.internal.environment.StringHelper;

/**
 * Two-keyword converter for speak-header.
 */
class SpeakHeaderConverter extends EnumConverter2<SpeakHeader> {

    /**
     * Index 0 is "once" and index 1 is "always", and the tryParse cases depend on that.
     */
    private final static KeywordIndex keywords = new KeywordIndex("once", "always");

    /**
     * Converts the specified value to corresponding CSS styling.
     *
     * @param value the value.
     * @return string for corresponding CSS style.
     */
    @Override
    public String toCss(SpeakHeader value) {
        // Only 0 and 1 print; other values throw.
        switch (value.getValue()) {
            case 0:
                return "once";
            case 1:
                return "always";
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
    public boolean tryParse(String text, SpeakHeader[] result) {
        // This never returns false: unknown text throws and leaves result[0] as it was.
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = SpeakHeader.ONCE;
                return true;
            case 1:
                result[0] = SpeakHeader.ALWAYS;
                return true;
            default:
                throw new InvalidValueException("token");
        }
    }
}
