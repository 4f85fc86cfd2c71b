/*
 * Converts the display property between Display constants and twenty-four CSS keywords. format
 * switches on the constant's integer code, and parse switches on the normalized keyword's position
 * in the static keyword list. The two numberings are kept separately: in the list, "grid" and
 * "inline-grid" come before "none", while format uses 21 for "none" and 22 and 23 for the grid
 * keywords. Each switch must therefore be checked against its own source when values are added.
 * Unmatched input in either direction throws InvalidValueException.
 */
package com.belvovio.signature.internal.css.converters;

class DisplayConverter
    extends EnumConverter2<com.belvovio.signature.internal.html.css.drawing.internal.values.Display>
{
    /**
     * Twenty-four keywords at positions 0 to 23. "grid" is 21, "inline-grid" is 22 and "none" is
     * 23. parse's case labels follow these positions, so reordering this list changes what each
     * keyword parses to.
     */
    private static final com.belvovio.signature.internal.html.css.drawing.internal.collections.KeywordIndex keywords =
        new com.belvovio.signature.internal.html.css.drawing.internal.collections.KeywordIndex("inline",
                                                                                                "block",
                                                                                                "list-item",
                                                                                                "inline-block",
                                                                                                "run-in",
                                                                                                "compact",
                                                                                                "table",
                                                                                                "inline-table",
                                                                                                "table-row-group",
                                                                                                "table-header-group",
                                                                                                "table-footer-group",
                                                                                                "table-row",
                                                                                                "table-column-group",
                                                                                                "table-column",
                                                                                                "table-cell",
                                                                                                "table-caption",
                                                                                                "ruby",
                                                                                                "ruby-base",
                                                                                                "ruby-text",
                                                                                                "ruby-base-group",
                                                                                                "ruby-text-group",
                                                                                                "grid",
                                                                                                "inline-grid",
                                                                                                "none");

    @Override
    public String format(com.belvovio.signature.internal.html.css.drawing.internal.values.Display
                             value)
    {
        // Integer code to keyword, 0 through 23. Codes 0 to 20 follow the same sequence as the
        // keyword list. For example, code 14 returns "table-cell".
        switch (value.getValue())
        {
            case 0:
                return "inline";
            case 1:
                return "block";
            case 2:
                return "list-item";
            case 3:
                return "inline-block";
            case 4:
                return "run-in";
            case 5:
                return "compact";
            case 6:
                return "table";
            case 7:
                return "inline-table";
            case 8:
                return "table-row-group";
            case 9:
                return "table-header-group";
            case 10:
                return "table-footer-group";
            case 11:
                return "table-row";
            case 12:
                return "table-column-group";
            case 13:
                return "table-column";
            case 14:
                return "table-cell";
            case 15:
                return "table-caption";
            case 16:
                return "ruby";
            case 17:
                return "ruby-base";
            case 18:
                return "ruby-text";
            case 19:
                return "ruby-base-group";
            case 20:
                return "ruby-text-group";
            // Here the code order diverges from the keyword list: code 21 returns "none", code 22
            // "grid" and code 23 "inline-grid".
            case 21:
                return "none";
            case 22:
                return "grid";
            case 23:
                return "inline-grid";
        }
        // Any code outside 0 to 23, or a null value failing at getValue earlier, stops format
        // without a result.
        throw new com.belvovio.signature.internal.html.css.drawing.internal.Exceptions.InvalidValueException("value");
    }

    @Override
    public boolean parse(String keyword,
                         com.belvovio.signature.internal.html.css.drawing.internal.values.Display[] result)
    {
        // The keyword is normalized, then located by position in keywords. For example,
        // "table-cell" is position 14 and stores TABLE_CELL, and "ruby-text-group" is position 20
        // and stores RUBY_TEXT_GROUP.
        switch (DisplayConverter.keywords.indexOf(com.belvovio.signature.internal.environment.StringHelper.normalize(keyword)))
        {
            case 0:
                // Only slot 0 of the caller's array is written. An empty array throws
                // ArrayIndexOutOfBoundsException here.
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Display.INLINE;
                return true;
            case 1:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Display.BLOCK;
                return true;
            case 2:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Display.LIST_ITEM;
                return true;
            case 3:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Display.INLINE_BLOCK;
                return true;
            case 4:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Display.RUN_IN;
                return true;
            case 5:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Display.COMPACT;
                return true;
            case 6:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Display.TABLE;
                return true;
            case 7:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Display.INLINE_TABLE;
                return true;
            case 8:
                // Positions 8 to 15 are the table-part keywords, from table-row-group through
                // table-caption, in list order.
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Display.TABLE_ROW_GROUP;
                return true;
            case 9:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Display.TABLE_HEADER_GROUP;
                return true;
            case 10:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Display.TABLE_FOOTER_GROUP;
                return true;
            case 11:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Display.TABLE_ROW;
                return true;
            case 12:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Display.TABLE_COLUMN_GROUP;
                return true;
            case 13:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Display.TABLE_COLUMN;
                return true;
            case 14:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Display.TABLE_CELL;
                return true;
            case 15:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Display.TABLE_CAPTION;
                return true;
            case 16:
                // Positions 16 to 20 are the ruby keywords, again in list order.
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Display.RUBY;
                return true;
            case 17:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Display.RUBY_BASE;
                return true;
            case 18:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Display.RUBY_TEXT;
                return true;
            case 19:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Display.RUBY_BASE_GROUP;
                return true;
            case 20:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Display.RUBY_TEXT_GROUP;
                return true;
            case 21:
                // Positions 21 and 22 match "grid" and "inline-grid" in the keyword list.
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Display.GRID;
                return true;
            case 22:
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Display.INLINE_GRID;
                return true;
            case 23:
                // Position 23 is the last entry in the list, "none".
                result[0] = com.belvovio.signature.internal.html.css.drawing.internal.values.Display.NONE;
                return true;
        }
        // Positions without a case throw with "token", so parse has no false-returning path.
        throw new com.belvovio.signature.internal.html.css.drawing.internal.Exceptions.InvalidValueException("token");
    }
}
