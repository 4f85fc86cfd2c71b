/*
 * Translates between BeforeEdgeBaseline constants and their six CSS keywords. format switches on
 * the constant's integer code to pick a string, and parse normalizes the input and uses its
 * position in the static keyword list to choose the constant it writes into result[0]. Codes or
 * positions outside 0 to 5 raise InvalidValueException, so a completed parse always returns true.
 */
package com.belvovio.signature.internal.css.converters;

class BeforeEdgeBaselineConverter
    extends EnumConverter2<com.belvovio.signature.internal.html.css.drawing.internal.values.BeforeEdgeBaseline>
{
    /**
     * Six keywords whose order is what parse's case labels rely on: position 0 is "before-edge",
     * position 5 is "mathematical". The list is shared by all instances.
     */
    private static final com.belvovio.signature.internal.html.css.drawing.internal.collections.KeywordIndex keywords =
        new com.belvovio.signature.internal.html.css.drawing.internal.collections.KeywordIndex("before-edge",
                                                                                                "text-before-edge",
                                                                                                "central",
                                                                                                "middle",
                                                                                                "hanging",
                                                                                                "mathematical");

    @Override
    public String format(com.belvovio.signature.internal.html.css.drawing.internal.values.BeforeEdgeBaseline value)
    {
        // Integer code to keyword. A code of 2 returns "central". A null value throws
        // NullPointerException on the getValue call.
        switch (value.getValue())
        {
            case 0:
                return "before-edge";
            case 1:
                return "text-before-edge";
            case 2:
                return "central";
            case 3:
                return "middle";
            case 4:
                return "hanging";
            case 5:
                return "mathematical";
        }
        // Any code other than 0 to 5 ends here with the "value" argument.
        throw new com.belvovio.signature.internal.html.css.drawing.internal.Exceptions.InvalidValueException("value");
    }

    @Override
    public boolean parse(String keyword,
                         com.belvovio.signature.internal.html.css.drawing.internal.values.BeforeEdgeBaseline[] result)
    {
        // Looks up the normalized keyword's position. For example, "hanging" is position 4 and
        // stores HANGING in slot 0 of the caller's array, which must have at least one element.
        switch (BeforeEdgeBaselineConverter.keywords.indexOf(com.belvovio.signature.internal.environment.StringHelper.normalize(keyword)))
        {
            case 0:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.BeforeEdgeBaseline.BEFORE_EDGE;
                return true;
            case 1:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.BeforeEdgeBaseline.TEXT_BEFORE_EDGE;
                return true;
            case 2:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.BeforeEdgeBaseline.CENTRAL;
                return true;
            case 3:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.BeforeEdgeBaseline.MIDDLE;
                return true;
            case 4:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.BeforeEdgeBaseline.HANGING;
                return true;
            case 5:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.BeforeEdgeBaseline.MATHEMATICAL;
                return true;
        }
        // An unmatched position, including one for a keyword not in the list, throws instead of
        // returning false.
        throw new com.belvovio.signature.internal.html.css.drawing.internal.Exceptions.InvalidValueException("value");
    }
}
