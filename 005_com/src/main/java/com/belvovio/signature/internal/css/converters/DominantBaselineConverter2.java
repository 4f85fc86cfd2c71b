/*
 * Converts dominant-baseline values between DominantBaseline2 constants and twelve CSS keywords.
 * format maps the constant's integer code to a keyword, and parse maps a normalized keyword's
 * position in the shared list back to a constant stored in result[0]. Both use the same order,
 * auto through text-before-edge, and reject anything outside 0 to 11 with InvalidValueException.
 */
package com.belvovio.signature.internal.css.converters;

class DominantBaselineConverter2
    extends EnumConverter2<com.belvovio.signature.internal.html.css.drawing.internal.values.DominantBaseline2>
{
    /**
     * Twelve keywords at positions 0 to 11. The first four, auto, use-script, no-change and
     * reset-size, are followed by the named baselines. parse's case labels assume this order.
     */
    private static final com.belvovio.signature.internal.html.css.drawing.internal.collections.KeywordIndex keywords =
        new com.belvovio.signature.internal.html.css.drawing.internal.collections.KeywordIndex("auto",
                                                                                                "use-script",
                                                                                                "no-change",
                                                                                                "reset-size",
                                                                                                "alphabetic",
                                                                                                "hanging",
                                                                                                "ideographic",
                                                                                                "mathematical",
                                                                                                "central",
                                                                                                "middle",
                                                                                                "text-after-edge",
                                                                                                "text-before-edge");

    @Override
    public String format(com.belvovio.signature.internal.html.css.drawing.internal.values.DominantBaseline2 value)
    {
        // Integer code to keyword. Code 8 returns "central" and code 11 returns
        // "text-before-edge". A null value throws NullPointerException before the switch is
        // entered.
        switch (value.getValue())
        {
            case 0:
                return "auto";
            case 1:
                return "use-script";
            case 2:
                return "no-change";
            case 3:
                return "reset-size";
            case 4:
                // Codes 4 to 11 cover the named baselines, in the same order as the keyword list.
                return "alphabetic";
            case 5:
                return "hanging";
            case 6:
                return "ideographic";
            case 7:
                return "mathematical";
            case 8:
                return "central";
            case 9:
                return "middle";
            case 10:
                return "text-after-edge";
            case 11:
                return "text-before-edge";
        }
        // Any code outside 0 to 11 is rejected with the "value" argument.
        throw new com.belvovio.signature.internal.html.css.drawing.internal.Exceptions.InvalidValueException("value");
    }

    @Override
    public boolean parse(String keyword,
                         com.belvovio.signature.internal.html.css.drawing.internal.values.DominantBaseline2[] result)
    {
        // The keyword is normalized, then located in keywords. For example, "no-change" is
        // position 2 and stores NO_CHANGE, and "middle" is position 9 and stores MIDDLE.
        switch (DominantBaselineConverter2.keywords.indexOf(com.belvovio.signature.internal.environment.StringHelper.normalize(keyword)))
        {
            case 0:
                // Writes only slot 0 of the caller's array. An empty array throws
                // ArrayIndexOutOfBoundsException here.
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.DominantBaseline2.AUTO;
                return true;
            case 1:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.DominantBaseline2.USE_SCRIPT;
                return true;
            case 2:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.DominantBaseline2.NO_CHANGE;
                return true;
            case 3:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.DominantBaseline2.RESET_SIZE;
                return true;
            case 4:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.DominantBaseline2.ALPHABETIC;
                return true;
            case 5:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.DominantBaseline2.HANGING;
                return true;
            case 6:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.DominantBaseline2.IDEOGRAPHIC;
                return true;
            case 7:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.DominantBaseline2.MATHEMATICAL;
                return true;
            case 8:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.DominantBaseline2.CENTRAL;
                return true;
            case 9:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.DominantBaseline2.MIDDLE;
                return true;
            case 10:
                // Positions 10 and 11 are the two text-edge baselines, after "middle" in the list.
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.DominantBaseline2.TEXT_AFTER_EDGE;
                return true;
            case 11:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.DominantBaseline2.TEXT_BEFORE_EDGE;
                return true;
        }
        // An unmatched position throws with "token", so a keyword missing from the list never
        // produces a false return.
        throw new com.belvovio.signature.internal.html.css.drawing.internal.Exceptions.InvalidValueException("token");
    }
}
