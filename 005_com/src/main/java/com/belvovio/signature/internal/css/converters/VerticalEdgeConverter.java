/*
 * Converts VerticalEdge constants to and from the keywords "top" and "bottom". format switches on
 * the integer code, where 0 is top, and parse switches on keyword list position, where 0 is
 * bottom. Each numbering applies only to its own switch. Unknown input in either direction throws
 * InvalidValueException.
 */
package com.belvovio.signature.internal.css.converters;

class VerticalEdgeConverter
    extends EnumConverter2<com.belvovio.signature.internal.html.css.drawing.internal.values.VerticalEdge>
{
    /**
     * "bottom" is position 0 and "top" is position 1. parse's case labels follow this list, not
     * format's codes.
     */
    private static final com.belvovio.signature.internal.html.css.drawing.internal.collections.KeywordIndex keywords =
        new com.belvovio.signature.internal.html.css.drawing.internal.collections.KeywordIndex("bottom",
                                                                                                "top");

    @Override
    public String format(com.belvovio.signature.internal.html.css.drawing.internal.values.VerticalEdge value)
    {
        // Code 0 returns "top" and code 1 returns "bottom". Any other code throws below.
        switch (value.getValue())
        {
            case 0:
                return "top";
            case 1:
                return "bottom";
        }
        throw new com.belvovio.signature.internal.html.css.drawing.internal.Exceptions.InvalidValueException("value");
    }

    @Override
    public boolean parse(String keyword,
                         com.belvovio.signature.internal.html.css.drawing.internal.values.VerticalEdge[] result)
    {
        // For example, "top" is position 1 in keywords and stores TOP. "bottom" is position 0 and
        // stores BOTTOM.
        switch (VerticalEdgeConverter.keywords.indexOf(com.belvovio.signature.internal.environment.StringHelper.normalize(keyword)))
        {
            case 0:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.VerticalEdge.BOTTOM;
                return true;
            case 1:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.VerticalEdge.TOP;
                return true;
        }
        // Unmatched positions throw, so parse returns true on every path that completes.
        throw new com.belvovio.signature.internal.html.css.drawing.internal.Exceptions.InvalidValueException("value");
    }
}
