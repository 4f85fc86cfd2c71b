/*
 * Maps an integer code to a text-decoration keyword, with codes 1 to 4 naming the individual
 * decorations.
 */
package com.belvovio.signature.internal.core.engine.svg.impl.attributes;

import com.belvovio.signature.internal.core.engine.svg.impl.lookup.NameTable;

public class TextDecoration
{
    private static final NameTable values = new NameTable("underline", "overline", "line-through", "blink");
    
    public static String nameOf(int value)
    {
        switch (value)
        {
            case 1:
                return "underline";
            case 2:
                return "overline";
            case 3:
                return "line-through";
            case 4:
                return "blink";
            // Codes outside 1 to 4, such as 0 or 5, produce none, which has no case of its own.
            default:
                return "none";
        }
    }
}
