/*
 * Classifies the switches a number-format field accepts into two types.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

public class NumberFormatField extends Field2 implements SwitchTypeProvider
{
    private static final ElementNameTable switchNames = new ElementNameTable("\\h", "\\o", "\\b", "\\c", "\\d", "\\f", "\\l", "\\s", "\\t");

    public NumberFormatField()
    {
    }

    @Override
    @Deprecated
    public int getSwitchType(String name)
    {
        // \h and \o, at indexes 0 and 1, return 1, and the other seven return 2. Unknown names
        // return 0. Reordering the table would change these results.
        switch (switchNames.indexOf(name))
        {
        case 0:
        case 1:
            return 1;
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
        case 8:
            return 2;
        default:
            return 0;
        }
    }
}
