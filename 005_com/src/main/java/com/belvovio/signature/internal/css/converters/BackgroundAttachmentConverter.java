/*
 * Maps BackgroundAttachment codes 0 and 1 to the CSS keywords "scroll" and "fixed", and parses
 * those keywords back into SCROLL or FIXED, throwing InvalidValueException for anything else.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.vendor.engine.css.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.vendor.engine.css.internal.lookup.KeywordIndex;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.vendor.engine.css.internal.values.BackgroundAttachment;

/**
 * Provides the conversions between the BackgroundAttachment type and it's representation in CSS as well.
 */
class BackgroundAttachmentConverter extends EnumConverter2<BackgroundAttachment>
{
    /**
     * Positions here are the case labels in fromKeyword: "scroll" is 0 and "fixed" is 1.
     */
    private static final KeywordIndex keywords = new KeywordIndex("scroll", "fixed");

    @Override
    public String toKeyword(BackgroundAttachment value)
    {
        switch (value.getValue()) {
            case 0:
                return "scroll";
            case 1:
                return "fixed";

        }
        throw new InvalidValueException("value");
    }

    /**
     * Stores the match in result[0] and returns true; the keyword is normalized before lookup, and
     * an unmatched one throws instead of returning false.
     */
    @Override
    public boolean fromKeyword(String keyword, BackgroundAttachment[]result)
    {
        switch (keywords.indexOf(StringHelper.normalize(keyword))) {
            case 0:
                result[0] = BackgroundAttachment.SCROLL;
                return true;


            case 1:
                result[0] = BackgroundAttachment.FIXED;
                return true;
        }

        throw new InvalidValueException("value");
    }
}
