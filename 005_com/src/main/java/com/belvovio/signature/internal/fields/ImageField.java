/*
 * Classifies the switches an image field accepts; every listed switch has type 2.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

public class ImageField extends Field2 implements SwitchTypeProvider
{
    private static final ElementNameTable switchNames = new ElementNameTable("\\b", "\\d", "\\h", "\\p", "\\r", "\\t", "\\u");

    public ImageField()
    {
    }

    @Override
    @Deprecated
    public int getSwitchType(String name)
    {
        // All seven listed switches return type 2, and anything else returns 0, so the order of
        // the table has no effect on the result.
        switch (switchNames.indexOf(name))
        {
        case 0:
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
            return 2;
        default:
            return 0;
        }
    }
}
