/*
 * Converts the cursor property between Cursor constants and eighteen CSS keywords. format turns
 * the constant's integer code into its keyword. parse normalizes the input text, finds its
 * position in the shared keyword list, and stores the constant for that position in the caller's
 * single-element result array. Both methods follow the same order, auto through url, and both
 * throw InvalidValueException for anything outside 0 to 17. parse therefore returns true on every
 * path that completes.
 */
package com.belvovio.signature.internal.css.converters;

class CursorConverter
    extends EnumConverter2<com.belvovio.signature.internal.html.css.drawing.internal.values.Cursor>
{
    /**
     * Eighteen keywords, positions 0 to 17. "url" is an entry like any other, and this class does
     * nothing with text that follows it. parse's case labels depend on this order, so adding a
     * cursor means appending here and adding a matching case in both switches.
     */
    private static final com.belvovio.signature.internal.html.css.drawing.internal.collections.KeywordIndex keywords =
        new com.belvovio.signature.internal.html.css.drawing.internal.collections.KeywordIndex("auto",
                                                                                                "crosshair",
                                                                                                "default",
                                                                                                "pointer",
                                                                                                "move",
                                                                                                "e-resize",
                                                                                                "ne-resize",
                                                                                                "nw-resize",
                                                                                                "n-resize",
                                                                                                "se-resize",
                                                                                                "sw-resize",
                                                                                                "s-resize",
                                                                                                "w-resize",
                                                                                                "text",
                                                                                                "wait",
                                                                                                "progress",
                                                                                                "help",
                                                                                                "url");

    @Override
    public String format(com.belvovio.signature.internal.html.css.drawing.internal.values.Cursor value)
    {
        // Integer code to keyword. A code of 9 returns "se-resize", and 17 returns "url". A null
        // value throws NullPointerException on getValue.
        switch (value.getValue())
        {
            // The resize directions run e, ne, nw, n, se, sw, s, w as codes 5 to 12. This differs
            // from compass order, so consult this switch instead of assuming a pattern.
            case 0:
                return "auto";
            case 1:
                return "crosshair";
            case 2:
                return "default";
            case 3:
                return "pointer";
            case 4:
                return "move";
            case 5:
                return "e-resize";
            case 6:
                return "ne-resize";
            case 7:
                return "nw-resize";
            case 8:
                return "n-resize";
            case 9:
                return "se-resize";
            case 10:
                return "sw-resize";
            case 11:
                return "s-resize";
            case 12:
                return "w-resize";
            case 13:
                return "text";
            case 14:
                return "wait";
            case 15:
                return "progress";
            case 16:
                return "help";
            case 17:
                return "url";
        }
        // Codes outside 0 to 17 land here with the "value" argument.
        throw new com.belvovio.signature.internal.html.css.drawing.internal.Exceptions.InvalidValueException("value");
    }

    @Override
    public boolean parse(String keyword,
                         com.belvovio.signature.internal.html.css.drawing.internal.values.Cursor[] result)
    {
        // Normalizes the keyword and switches on its list position. For example, "pointer" is
        // position 3 and stores POINTER, while "progress" is position 15 and stores PROGRESS.
        switch (CursorConverter.keywords.indexOf(com.belvovio.signature.internal.environment.StringHelper.normalize(keyword)))
        {
            case 0:
                // Only result[0] is written. An empty array throws ArrayIndexOutOfBoundsException
                // at this assignment.
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Cursor.AUTO;
                return true;
            case 1:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Cursor.CROSSHAIR;
                return true;
            case 2:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Cursor.DEFAULT;
                return true;
            case 3:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Cursor.POINTER;
                return true;
            case 4:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Cursor.MOVE;
                return true;
            case 5:
                // Positions 5 to 12 cover the eight resize cursors, in the same order as the
                // keyword list.
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Cursor.E_RESIZE;
                return true;
            case 6:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Cursor.NE_RESIZE;
                return true;
            case 7:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Cursor.NW_RESIZE;
                return true;
            case 8:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Cursor.N_RESIZE;
                return true;
            case 9:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Cursor.SE_RESIZE;
                return true;
            case 10:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Cursor.SW_RESIZE;
                return true;
            case 11:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Cursor.S_RESIZE;
                return true;
            case 12:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Cursor.W_RESIZE;
                return true;
            case 13:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Cursor.TEXT;
                return true;
            case 14:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Cursor.WAIT;
                return true;
            case 15:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Cursor.PROGRESS;
                return true;
            case 16:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Cursor.HELP;
                return true;
            case 17:
                // "url" at position 17 produces the URL constant and nothing more.
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Cursor.URL;
                return true;
        }
        // Any position without a case throws with "token", so an unknown cursor keyword is an
        // exception rather than a false return.
        throw new com.belvovio.signature.internal.html.css.drawing.internal.Exceptions.InvalidValueException("token");
    }
}
