/*
 * Converts EmptyCells constants to and from the keywords "none" and "all". format uses the integer
 * code and parse uses the normalized keyword's list position. In both, 0 is none and 1 is all, and
 * any other number throws InvalidValueException.
 */
package com.belvovio.signature.internal.css.converters;

class EmptyCellsConverter
    extends EnumConverter2<com.belvovio.signature.internal.html.css.drawing.internal.values.EmptyCells>
{
    /**
     * "none" at position 0 and "all" at position 1, which are the positions parse switches on.
     */
    private static final com.belvovio.signature.internal.html.css.drawing.internal.collections.KeywordIndex keywords =
        new com.belvovio.signature.internal.html.css.drawing.internal.collections.KeywordIndex("none", "all");

    @Override
    public String format(com.belvovio.signature.internal.html.css.drawing.internal.values.EmptyCells value)
    {
        // Code 1 returns "all". A null value throws NullPointerException at getValue.
        switch (value.getValue())
        {
            case 0:
                return "none";
            case 1:
                return "all";
        }
        throw new com.belvovio.signature.internal.html.css.drawing.internal.Exceptions.InvalidValueException("value");
    }

    @Override
    public boolean parse(String keyword,
                         com.belvovio.signature.internal.html.css.drawing.internal.values.EmptyCells[] result)
    {
        // For example, "all" is position 1 and stores ALL in result[0].
        switch (EmptyCellsConverter.keywords.indexOf(com.belvovio.signature.internal.environment.StringHelper.normalize(keyword)))
        {
            case 0:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.EmptyCells.NONE;
                return true;
            case 1:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.EmptyCells.ALL;
                return true;
        }
        // Any other position throws with "token" instead of returning false.
        throw new com.belvovio.signature.internal.html.css.drawing.internal.Exceptions.InvalidValueException("token");
    }
}
