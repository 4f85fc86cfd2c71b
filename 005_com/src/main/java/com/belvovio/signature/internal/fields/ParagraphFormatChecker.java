/*
 * Reports whether a paragraph carries formatting beyond accepted defaults. It checks attributes in
 * a fixed order and returns true at the first one outside its allowed values, and false only when
 * every check passes.
 */
package com.belvovio.signature.internal.fields;

public class ParagraphFormatChecker
{
    

    static boolean hasCustomFormatting(ParagraphElement para)
    {
        int leftIndent = (int)para.fetchParaAttr(1292);
        if (leftIndent > 0)
            return true;

        int rightIndent = (int)para.fetchParaAttr(1290);
        // Both 0 and 1 count as default here.
        if (rightIndent != 0 && rightIndent != 1)
            return true;

        int justification = (int)para.fetchParaAttr(1320);
        // Any value other than 2 counts as custom.
        if (justification != 2)
            return true;

        leftIndent = (int)para.fetchParaAttr(1302);
        if (leftIndent > 0)
            return true;

        rightIndent = (int)para.fetchParaAttr(1300);
        // Both 0 and -1 count as default.
        if (rightIndent != 0 && rightIndent != -1)
            return true;

        justification = (int)para.fetchParaAttr(1330);
        if (justification != 0 && justification != 1)
            return true;

        // The attribute must be a non-null RuleValuePair, or this cast or the next call fails.
        RuleValuePair pair = (RuleValuePair)para.fetchParaAttr(1430);
        if (pair.getValue() > 0)
            return true;

        int baseStyle = (int)para.fetchParaAttr(1310);
        if (baseStyle > 0)
            return true;

        int startIndent = (int)para.fetchParaAttr(1340);
        int hangingIndent = (int)para.fetchParaAttr(1440);
        // A nonzero value in either attribute counts as custom.
        if (startIndent != 0 || hangingIndent != 0)
            return true;

        return false;
    }
}
