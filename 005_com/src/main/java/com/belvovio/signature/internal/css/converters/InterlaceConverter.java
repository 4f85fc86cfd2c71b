/*
 * Converts InterlaceMode to and from two keywords. Value 0 and list position 0 both mean
 * interlace, and 1 means progressive. tryParse runs the text through StringHelper.normalize before
 * the KeywordIndex lookup and puts its pick in result[0].
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.css.engine.drawing.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.css.engine.drawing.internal.imaging.InterlaceMode;
import com.belvovio.signature.internal.css.engine.drawing.internal.lookup.KeywordIndex;

class InterlaceConverter extends EnumConverter2<InterlaceMode> {
    private static final KeywordIndex keywords = new KeywordIndex("interlace", "progressive");

    @Override
    public String format(InterlaceMode value) {
        switch (value.getValue()) {
            case 0:
                return "interlace";
            case 1:
                return "progressive";
            // Value numbers other than 0 and 1 throw InvalidValueException.
            default:
                throw new InvalidValueException("value");
        }
    }

    @Override
    public boolean tryParse(String text, InterlaceMode[] result) {
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = InterlaceMode.INTERLACE;
                return true;
            case 1:
                result[0] = InterlaceMode.PROGRESSIVE;
                return true;
            // Any lookup position other than 0 or 1 throws InvalidValueException, so this method
            // returns only true.
            default:
                throw new InvalidValueException("value");
        }
    }

}
