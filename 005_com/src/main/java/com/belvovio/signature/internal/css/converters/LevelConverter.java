/*
 * Converts the five Level values to and from the keywords "x-low" through "x-high". format
 * switches on the enum's getIndex(); parse looks up the normalized token in the keyword table and
 * stores the match in value[0]. Both directions throw InvalidValueException on anything they do
 * not know.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.common.rendering.html.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.common.rendering.html.internal.styles.Level;
import com.belvovio.signature.internal.common.rendering.html.internal.utils.KeywordIndex;

class LevelConverter extends EnumConverter2<Level> {
    /**
     * Listed in the same order as format's cases, so a keyword's position equals the getIndex()
     * that format turns into that keyword.
     */
    private static final KeywordIndex keywords = new KeywordIndex("x-low", "low", "medium", "high", "x-high");

    @Override
    public String format(Level value) {
        final String result;
        switch (value.getIndex()) {
            case 0: {
                result = "x-low";
                break;
            }
            case 1: {
                result = "low";
                break;
            }
            case 2: {
                result = "medium";
                break;
            }
            case 3: {
                result = "high";
                break;
            }
            case 4: {
                result = "x-high";
                break;
            }
            default: {
                throw new InvalidValueException("value");
            }
        }
        return result;
    }

    @Override
    public boolean parse(String token, Level[] value) {
        boolean result = true;
        switch (keywords.indexOf(StringHelper.normalize(token))) {
            case 0: {
                value[0] = Level.X_LOW;
                break;
            }
            case 1: {
                value[0] = Level.LOW;
                break;
            }
            case 2: {
                value[0] = Level.MEDIUM;
                break;
            }
            case 3: {
                value[0] = Level.HIGH;
                break;
            }
            case 4: {
                value[0] = Level.X_HIGH;
                break;
            }
            default: {
                throw new InvalidValueException("token");
            }
        }
        return result;
    }
}
