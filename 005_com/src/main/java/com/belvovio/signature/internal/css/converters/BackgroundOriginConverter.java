/*
 * Converts BackgroundOrigin values to and from the CSS keywords "content-box", "padding-box" and
 * "border-box"; toKeyword reads the getValue() code and fromKeyword the keyword's table position,
 * with InvalidValueException for anything unmatched.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.vendor.engine.css.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.vendor.engine.css.internal.lookup.KeywordIndex;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.vendor.engine.css.internal.values.BackgroundOrigin;

/**
 * Provides the conversions between the BackgroundOrigin type and it's representation in CSS as well.
 */
class BackgroundOriginConverter extends EnumConverter2<BackgroundOrigin>
{
    /**
     * Starts with "content-box", so position 0 yields CONTENT_BOX in fromKeyword and code 0 yields
     * "content-box" in toKeyword; keep both switches in step if this order changes.
     */
    private static final KeywordIndex keywords = new KeywordIndex("content-box", "padding-box", "border-box");

    @Override
    public String toKeyword(BackgroundOrigin value)
    {
        switch (value.getValue()) {
            case 0:
                return "content-box";

            case 1:
                return "padding-box";

            case 2:
                return "border-box";
        }
        throw new InvalidValueException("value");
    }

    /**
     * Sets result[0] and returns true on a match; an unknown keyword throws.
     */
    @Override
    public boolean fromKeyword(String keyword, BackgroundOrigin[]result)
    {
        switch (keywords.indexOf(StringHelper.normalize(keyword))) {
            case 0:
                result[0] = BackgroundOrigin.CONTENT_BOX;
                return true;

            case 1:
                result[0] = BackgroundOrigin.PADDING_BOX;
                return true;

            case 2:
                result[0] = BackgroundOrigin.BORDER_BOX;
                return true;
        }

        throw new InvalidValueException("value");
    }

}
