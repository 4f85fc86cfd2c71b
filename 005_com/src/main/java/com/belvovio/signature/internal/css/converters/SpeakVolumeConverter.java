/*
 * Converts SpeakVolume values to and from six keywords, running from silent through x-soft, soft,
 * medium and loud to x-loud. format switches on the value's index and parse on the normalized
 * text's position in the keyword table, and both follow the same 0 to 5 order.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.css.drawing.core.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.css.drawing.core.internal.keywords.KeywordIndex;
import com.belvovio.signature.internal.css.drawing.core.internal.values.SpeakVolume;

class SpeakVolumeConverter extends EnumConverter2<SpeakVolume> {
    /**
     * This order must stay aligned with the cases in parse, which assign constants purely by
     * position.
     */
    private static final KeywordIndex keywords = new KeywordIndex("silent", "x-soft", "soft", "medium", "loud", "x-loud");

    @Override
    public String format(SpeakVolume value) {
        // Index 4 yields "loud". Indices above 5 or below 0 throw.
        switch (value.getIndex()) {
            case 0:
                return "silent";
            case 1:
                return "x-soft";
            case 2:
                return "soft";
            case 3:
                return "medium";
            case 4:
                return "loud";
            case 5:
                return "x-loud";
            default:
                throw new InvalidValueException("value");
        }
    }

    @Override
    public boolean parse(String value, SpeakVolume[] result) {
        // "x-soft" is position 1 and gives X_SOFT. Anything unmatched throws
        // InvalidValueException, and result needs at least one element.
        switch (keywords.indexOf(StringHelper.normalize(value))) {
            case 0:
                result[0] = SpeakVolume.SILENT;
                return true;
            case 1:
                result[0] = SpeakVolume.X_SOFT;
                return true;
            case 2:
                result[0] = SpeakVolume.SOFT;
                return true;
            case 3:
                result[0] = SpeakVolume.MEDIUM;
                return true;
            case 4:
                result[0] = SpeakVolume.LOUD;
                return true;
            case 5:
                result[0] = SpeakVolume.X_LOUD;
                return true;
            default:
                throw new InvalidValueException("value");
        }
    }
}
