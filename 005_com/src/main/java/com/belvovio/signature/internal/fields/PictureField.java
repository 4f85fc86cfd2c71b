/*
 * Classifies the switches a picture field accepts; every listed switch has type 2.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

public class PictureField extends Field2 implements SwitchTypeProvider
{
    private static final ElementNameTable switchNames = new ElementNameTable("\\a", "\\b", "\\d", "\\h", "\\p", "\\r", "\\t", "\\u");

    public PictureField()
    {
    }

    @Override
    @Deprecated
    public int getSwitchType(String name)
    {
        // All eight listed switches return type 2, and names outside the table return 0.
        switch (switchNames.indexOf(name))
        {
        case 0:
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
            return 2;
        default:
            return 0;
        }
    }
}
