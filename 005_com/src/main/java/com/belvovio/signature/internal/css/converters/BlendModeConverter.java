/*
 * Converts between the BlendMode values MIX and REPEAT and the keywords "mix" and "repeat". format
 * switches on the enum's getIndex(); parse normalizes the token with StringHelper, looks up its
 * position in the keyword table and stores the matching value in value[0].
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.common.rendering.html.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.common.rendering.html.internal.graphics.blending.BlendMode;
import com.belvovio.signature.internal.common.rendering.html.internal.utils.KeywordIndex;

class BlendModeConverter extends EnumConverter2<BlendMode> {
    /**
     * The position of each keyword is the case number in parse, so reordering this list changes
     * which value a keyword yields.
     */
    private static final KeywordIndex keywords = new KeywordIndex("mix", "repeat");

    @Override
    public String format(BlendMode value) {
        final String result;
        switch (value.getIndex()) {
            case 0: {
                result = "mix";
                break;
            }
            case 1: {
                result = "repeat";
                break;
            }
            default: {
                throw new InvalidValueException("value");
            }
        }
        return result;
    }

    @Override
    public boolean parse(String token, BlendMode[] value) {
        boolean result = true;
        switch (keywords.indexOf(StringHelper.normalize(token))) {
            case 0: {
                value[0] = BlendMode.MIX;
                break;
            }
            case 1: {
                value[0] = BlendMode.REPEAT;
                break;
            }
            default: {
                throw new InvalidValueException("token");
            }
        }
        return result;
    }
}
