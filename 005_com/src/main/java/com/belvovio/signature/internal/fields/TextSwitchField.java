/*
 * Classifies the switches a text field accepts into two types.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

public class TextSwitchField extends Field2 implements SwitchTypeProvider
{
    private static final ElementNameTable switchNames = new ElementNameTable("\\n", "\\t", "\\y", "\\l", "\\f", "\\s", "\\p", "\\v", "\\m");

    public TextSwitchField()
    {
    }

    @Override
    @Deprecated
    public int getSwitchType(String name)
    {
        // \n, \t and \y return 1, while \l, \f, \s, \p, \v and \m return 2. Unknown names return
        // 0. Example: \p sits at index 6 and so returns 2.
        switch (switchNames.indexOf(name))
        {
            case 0:
            case 1:
            case 2:
                return 1;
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
