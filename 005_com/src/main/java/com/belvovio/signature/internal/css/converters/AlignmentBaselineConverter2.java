/*
 * Converts alignment-baseline values between AlignmentBaseline2 constants and CSS keyword text, in
 * both directions. format reads the constant's integer code and returns the matching keyword.
 * parse normalizes the input, finds its position in the shared static keyword list, and stores the
 * matching constant in the caller's one-slot array. Both directions end in an
 * InvalidValueException for anything they do not recognize, so parse either returns true or throws
 * and never returns false.
 */
package com.belvovio.signature.internal.css.converters;

class AlignmentBaselineConverter2
    extends EnumConverter2<com.belvovio.signature.internal.html.css.drawing.internal.values.AlignmentBaseline2>
{
    /**
     * Eight keywords in a fixed order, built once and shared by every instance. parse's case
     * labels are positions in this list, so inserting or reordering entries changes which constant
     * each keyword produces.
     */
    private static final com.belvovio.signature.internal.html.css.drawing.internal.collections.KeywordIndex keywords =
        new com.belvovio.signature.internal.html.css.drawing.internal.collections.KeywordIndex("central",
                                                                                                "middle",
                                                                                                "after-edge",
                                                                                                "text-after-edge",
                                                                                                "ideographic",
                                                                                                "alphabetic",
                                                                                                "hanging",
                                                                                                "mathematical");

    @Override
    public String format(com.belvovio.signature.internal.html.css.drawing.internal.values.AlignmentBaseline2 value)
    {
        // Dispatches on the constant's integer code, 0 through 7. A null value fails here with a
        // NullPointerException before any keyword is chosen. Example: a code of 3 returns
        // "text-after-edge".
        switch (value.getValue())
        {
            case 0:
                return "central";
            case 1:
                return "middle";
            case 2:
                return "after-edge";
            case 3:
                return "text-after-edge";
            case 4:
                return "ideographic";
            case 5:
                return "alphabetic";
            case 6:
                return "hanging";
            case 7:
                return "mathematical";
        }
        // Reached for any code outside 0 to 7, so a constant with an unmapped code cannot be
        // formatted.
        throw new com.belvovio.signature.internal.html.css.drawing.internal.Exceptions.InvalidValueException("value");
    }

    @Override
    public boolean parse(String keyword,
                         com.belvovio.signature.internal.html.css.drawing.internal.values.AlignmentBaseline2[] result)
    {
        // The keyword goes through StringHelper.normalize before the lookup, so the index reflects
        // the normalized text. For instance, "middle" sits at position 1 and stores MIDDLE.
        switch (AlignmentBaselineConverter2.keywords.indexOf(com.belvovio.signature.internal.environment.StringHelper.normalize(keyword)))
        {
            case 0:
                // The result array is an out-parameter and only slot 0 is written. An empty array
                // throws ArrayIndexOutOfBoundsException here instead of producing a result.
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.AlignmentBaseline2.CENTRAL;
                return true;
            case 1:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.AlignmentBaseline2.MIDDLE;
                return true;
            case 2:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.AlignmentBaseline2.AFTER_EDGE;
                return true;
            case 3:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.AlignmentBaseline2.TEXT_AFTER_EDGE;
                return true;
            case 4:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.AlignmentBaseline2.IDEOGRAPHIC;
                return true;
            case 5:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.AlignmentBaseline2.ALPHABETIC;
                return true;
            case 6:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.AlignmentBaseline2.HANGING;
                return true;
            case 7:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.AlignmentBaseline2.MATHEMATICAL;
                return true;
        }
        // Any index without a case lands here, so an unrecognized keyword raises an exception
        // rather than making parse return false.
        throw new com.belvovio.signature.internal.html.css.drawing.internal.Exceptions.InvalidValueException("value");
    }
}
