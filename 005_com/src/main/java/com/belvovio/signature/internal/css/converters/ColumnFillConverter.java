/*
 * Converts column-fill between ColumnFill constants and the two keywords "balance" and "auto".
 * format maps integer code 0 or 1 to text, and parse maps the normalized keyword's list position
 * back to a constant written into result[0]. Anything else raises InvalidValueException.
 */
package com.belvovio.signature.internal.css.converters;

class ColumnFillConverter
    extends EnumConverter2<com.belvovio.signature.internal.html.css.drawing.internal.values.ColumnFill>
{
    /**
     * Position 0 is "balance" and position 1 is "auto", matching the case labels in parse.
     */
    private static final com.belvovio.signature.internal.html.css.drawing.internal.collections.KeywordIndex keywords =
        new com.belvovio.signature.internal.html.css.drawing.internal.collections.KeywordIndex("balance",
                                                                                                "auto");

    @Override
    public String format(com.belvovio.signature.internal.html.css.drawing.internal.values.ColumnFill value)
    {
        // Code 1 returns "auto". Any other code outside 0 and 1 falls through to the throw.
        switch (value.getValue())
        {
            case 0:
                return "balance";
            case 1:
                return "auto";
        }
        throw new com.belvovio.signature.internal.html.css.drawing.internal.Exceptions.InvalidValueException("value");
    }

    @Override
    public boolean parse(String keyword,
                         com.belvovio.signature.internal.html.css.drawing.internal.values.ColumnFill[] result)
    {
        // For example, "balance" is position 0 and sets BALANCE. The caller's array needs at least
        // one slot.
        switch (ColumnFillConverter.keywords.indexOf(com.belvovio.signature.internal.environment.StringHelper.normalize(keyword)))
        {
            case 0:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.ColumnFill.BALANCE;
                return true;
            case 1:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.ColumnFill.AUTO;
                return true;
        }
        // This throw passes "token" rather than "value"; it is reached for any unmatched position.
        throw new com.belvovio.signature.internal.html.css.drawing.internal.Exceptions.InvalidValueException("token");
    }
}
