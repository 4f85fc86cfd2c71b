/*
 * Holds static two-way tables between RTF control words and integer codes for cell and table-style
 * vertical alignment, text direction, shading patterns, conditional styles and borders. The static
 * block fills every table once, when the class loads. The lookup methods turn a name into its
 * code, and the name methods turn a code back into a word. Cell (\cl...) and table-style (\ts...)
 * tables use the same codes, so a stored code can be written in either form by choosing the
 * isStyle flag.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.crypto.StringIntMap;

final class RtfLookupTables
{
    /**
     * The \clvertal and \tsvertal words with suffixes t, c and b map to 0, 1 and 2 in both
     * alignment tables.
     */
    private static StringIntMap vertAlignCells = new StringIntMap();
    private static StringIntMap vertAlignStyles = new StringIntMap();
    private static StringIntMap textDirections = new StringIntMap();
    private static StringIntMap cellShadingCodes = new StringIntMap();
    private static StringIntMap styleShadingCodes = new StringIntMap();

    private static StringIntMap conditionalStyles = new StringIntMap();

    private static StringIntMap cellBorderCodes = new StringIntMap();
    private static StringIntMap styleBorderCodes = new StringIntMap();

    static
    {
        vertAlignCells.add("\\clvertalt", 0);
        vertAlignCells.add("\\clvertalc", 1);
        vertAlignCells.add("\\clvertalb", 2);

        vertAlignStyles.add("\\tsvertalt", 0);
        vertAlignStyles.add("\\tsvertalc", 1);
        vertAlignStyles.add("\\tsvertalb", 2);

        // These codes do not follow the order of the list: \cltxbtlr is 3 and \cltxtbrl is 1, so a
        // code must not be read as a position in this table.
        textDirections.add("\\cltxlrtb", 0);
        textDirections.add("\\cltxbtlr", 3);
        textDirections.add("\\cltxtbrl", 1);
        textDirections.add("\\cltxlrtbv", 4);
        textDirections.add("\\cltxtbrlv", 5);

        // The plain patterns take codes 20 to 25, and the \clbgdk... variants below take 14 to 19;
        // the style table repeats the same numbering.
        cellShadingCodes.add("\\clbghoriz", 20);
        cellShadingCodes.add("\\clbgvert", 21);
        cellShadingCodes.add("\\clbgfdiag", 22);
        cellShadingCodes.add("\\clbgbdiag", 23);
        cellShadingCodes.add("\\clbgcross", 24);
        cellShadingCodes.add("\\clbgdcross", 25);

        cellShadingCodes.add("\\clbgdkhor", 14);
        cellShadingCodes.add("\\clbgdkvert", 15);
        cellShadingCodes.add("\\clbgdkfdiag", 16);
        cellShadingCodes.add("\\clbgdkbdiag", 17);
        cellShadingCodes.add("\\clbgdkcross", 18);
        cellShadingCodes.add("\\clbgdkdcross", 19);

        styleShadingCodes.add("\\tsbghoriz", 20);
        styleShadingCodes.add("\\tsbgvert", 21);
        styleShadingCodes.add("\\tsbgfdiag", 22);
        styleShadingCodes.add("\\tsbgbdiag", 23);
        styleShadingCodes.add("\\tsbgcross", 24);
        styleShadingCodes.add("\\tsbgdcross", 25);

        styleShadingCodes.add("\\tsbgdkhor", 14);
        styleShadingCodes.add("\\tsbgdkvert", 15);
        styleShadingCodes.add("\\tsbgdkfdiag", 16);
        styleShadingCodes.add("\\tsbgdkbdiag", 17);
        styleShadingCodes.add("\\tsbgdkcross", 18);
        styleShadingCodes.add("\\tsbgdkdcross", 19);

        // The band, first/last and corner styles are numbered 1 to 12 in the order they are added.
        conditionalStyles.add("\\tscbandhorzodd", 1);
        conditionalStyles.add("\\tscbandvertodd", 2);
        conditionalStyles.add("\\tscbandhorzeven", 3);
        conditionalStyles.add("\\tscbandverteven", 4);

        conditionalStyles.add("\\tscfirstcol", 5);
        conditionalStyles.add("\\tscfirstrow", 6);
        conditionalStyles.add("\\tsclastcol", 7);
        conditionalStyles.add("\\tsclastrow", 8);

        conditionalStyles.add("\\tscnecell", 9);
        conditionalStyles.add("\\tscnwcell", 10);
        conditionalStyles.add("\\tscsecell", 11);
        conditionalStyles.add("\\tscswcell", 12);

        conditionalStyles.add("", 0);


        // These codes are the same attribute keys that TableCellHandler passes to collectElements;
        // for example, \clbrdrl and \tsbrdrl both use 3120. \tsbrdrh (3200) and \tsbrdrv (3210)
        // have no cell counterpart.
        cellBorderCodes.add("\\clbrdrl", 3120);
        cellBorderCodes.add("\\clbrdrr", 3140);
        cellBorderCodes.add("\\clbrdrt", 3110);
        cellBorderCodes.add("\\clbrdrb", 3130);
        cellBorderCodes.add("\\cldgll", 3160);
        cellBorderCodes.add("\\cldglu", 3150);

        styleBorderCodes.add("\\tsbrdrl", 3120);
        styleBorderCodes.add("\\tsbrdrr", 3140);
        styleBorderCodes.add("\\tsbrdrt", 3110);
        styleBorderCodes.add("\\tsbrdrb", 3130);
        styleBorderCodes.add("\\tsbrdrdgr", 3160);
        styleBorderCodes.add("\\tsbrdrdgl", 3150);
        styleBorderCodes.add("\\tsbrdrh", 3200);
        styleBorderCodes.add("\\tsbrdrv", 3210);
    }


    /**
     * Callers treat Integer.MIN_VALUE as no match, and TableCellHandler tries the cell table
     * before the style table.
     */
    static int lookupVertAlign(String name, boolean isStyle)
    {
        if (isStyle)
        {
            return vertAlignStyles.lookup(name);
        }
        return vertAlignCells.lookup(name);
    }

    static String nameVertAlign(int code, boolean isStyle)
    {
        if (isStyle)
        {
            return vertAlignStyles.reverseLookup(code);
        }
        return vertAlignCells.reverseLookup(code);
    }

    static int lookupTextDirection(String name)
    {
        return textDirections.lookup(name);
    }

    static String nameTextDirection(int code)
    {
        return textDirections.reverseLookup(code);
    }

    static String nameCellShading(int code, boolean isStyle)
    {
        if (isStyle)
        {
            return styleShadingCodes.reverseLookup(code);
        }
        return cellShadingCodes.reverseLookup(code);
    }

    static String nameConditionalStyle(int code)
    {
        return conditionalStyles.getValue(code);
    }

    /**
     * This uses the same isStyle choice as nameVertAlign. Codes 3200 and 3210 have an entry only
     * in the style table, so they resolve only when isStyle is true.
     */
    static String nameCellBorder(int code, boolean isStyle)
    {
        if (isStyle)
        {
            return styleBorderCodes.reverseLookup(code);
        }
        return cellBorderCodes.reverseLookup(code);
    }
}
