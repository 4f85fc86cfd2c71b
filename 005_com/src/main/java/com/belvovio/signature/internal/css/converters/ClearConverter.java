/*
 * Maps the clear property between Clear constants and the keywords both, left, none and right.
 * format switches on the constant's integer code, while parse switches on the keyword's position
 * in an alphabetically ordered list. Those two numberings are separate, so each switch must be
 * read against its own source.
 */
package com.belvovio.signature.internal.css.converters;

class ClearConverter
    extends EnumConverter2<com.belvovio.signature.internal.html.css.drawing.internal.values.Clear>
{
    /**
     * Alphabetical order: both=0, left=1, none=2, right=3. parse's case labels follow these
     * positions, not format's integer codes.
     */
    private static final com.belvovio.signature.internal.html.css.drawing.internal.collections.KeywordIndex keywords =
        new com.belvovio.signature.internal.html.css.drawing.internal.collections.KeywordIndex("both",
                                                                                                "left",
                                                                                                "none",
                                                                                                "right");

    @Override
    public String format(com.belvovio.signature.internal.html.css.drawing.internal.values.Clear value)
    {
        // Integer code to keyword: 0 left, 1 right, 2 both, 3 none. For example, a code of 2
        // returns "both".
        switch (value.getValue())
        {
            case 0:
                return "left";
            case 1:
                return "right";
            case 2:
                return "both";
            case 3:
                return "none";
        }
        throw new com.belvovio.signature.internal.html.css.drawing.internal.Exceptions.InvalidValueException("value");
    }

    @Override
    public boolean parse(String keyword,
                         com.belvovio.signature.internal.html.css.drawing.internal.values.Clear[] result)
    {
        // Normalized keyword to list position. "none" is position 2 and stores Clear.NONE in
        // result[0].
        switch (ClearConverter.keywords.indexOf(com.belvovio.signature.internal.environment.StringHelper.normalize(keyword)))
        {
            case 0:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Clear.BOTH;
                return true;
            case 1:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Clear.LEFT;
                return true;
            case 2:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Clear.NONE;
                return true;
            case 3:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Clear.RIGHT;
                return true;
        }
        // Positions without a case throw, so parse never reports failure through its boolean.
        throw new com.belvovio.signature.internal.html.css.drawing.internal.Exceptions.InvalidValueException("value");
    }
}
