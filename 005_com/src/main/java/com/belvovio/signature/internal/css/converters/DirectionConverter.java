/*
 * Converts the direction property between Direction constants and the keywords "ltr" and "rtl".
 * format reads the integer code and parse reads the normalized keyword's list position. In both, 0
 * means ltr and 1 means rtl, and anything else throws InvalidValueException.
 */
package com.belvovio.signature.internal.css.converters;

class DirectionConverter
    extends EnumConverter2<com.belvovio.signature.internal.html.css.drawing.internal.values.Direction>
{
    /**
     * "ltr" at position 0 and "rtl" at position 1. parse's case labels rely on this order.
     */
    private static final com.belvovio.signature.internal.html.css.drawing.internal.collections.KeywordIndex keywords =
        new com.belvovio.signature.internal.html.css.drawing.internal.collections.KeywordIndex("ltr",
                                                                                                "rtl");

    @Override
    public String format(com.belvovio.signature.internal.html.css.drawing.internal.values.Direction
                             value)
    {
        // Code 0 gives "ltr" and code 1 gives "rtl". A null value throws NullPointerException at
        // getValue.
        switch (value.getValue())
        {
            case 0:
                return "ltr";
            case 1:
                return "rtl";
        }
        throw new com.belvovio.signature.internal.html.css.drawing.internal.Exceptions.InvalidValueException("value");
    }

    @Override
    public boolean parse(String keyword,
                         com.belvovio.signature.internal.html.css.drawing.internal.values.Direction[] result)
    {
        // For example, "rtl" is position 1 and stores RTL in result[0]. The array must have at
        // least one slot.
        switch (DirectionConverter.keywords.indexOf(com.belvovio.signature.internal.environment.StringHelper.normalize(keyword)))
        {
            case 0:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Direction.LTR;
                return true;
            case 1:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Direction.RTL;
                return true;
        }
        // Reached for any other position, so parse either stores a constant and returns true or
        // throws.
        throw new com.belvovio.signature.internal.html.css.drawing.internal.Exceptions.InvalidValueException("value");
    }
}
