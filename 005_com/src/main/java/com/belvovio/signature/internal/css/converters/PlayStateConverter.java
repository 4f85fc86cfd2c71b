/*
 * Maps PlayState codes 0 and 1 to "running" and "paused", and parses those normalized keywords
 * back into RUNNING or PAUSED, throwing InvalidValueException for anything else.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.vendor.engine.css.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.vendor.engine.css.internal.lookup.KeywordIndex;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.vendor.engine.css.internal.values.PlayState;

/**
 * Provides the conversions between the PlayState type and it's representation in CSS as well.
 */
class PlayStateConverter extends EnumConverter2<PlayState>
{
    /**
     * Positions here drive fromKeyword: "running" is 0 and "paused" is 1.
     */
    private static final KeywordIndex keywords = new KeywordIndex("running", "paused");

    @Override
    public String toKeyword(PlayState value)
    {
        switch (value.getValue()) {
            case 0:
                return "running";

            case 1:
                return "paused";
        }

        // Any code other than 0 or 1 lands here.
        throw new InvalidValueException("value");
    }

    /**
     * Sets result[0] and returns true on a match; an unknown keyword throws with the message
     * "token" rather than returning false.
     */
    @Override
    public boolean fromKeyword(String keyword, PlayState[]result)
    {
        switch (keywords.indexOf(StringHelper.normalize(keyword))) {
            case 0:
                result[0] = PlayState.RUNNING;
                return true;

            case 1:
                result[0] = PlayState.PAUSED;
                return true;
        }

        throw new InvalidValueException("token");
    }
}
