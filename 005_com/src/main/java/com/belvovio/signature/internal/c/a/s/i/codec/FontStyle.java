/*
 * Registers FontStyle as an Integer-backed flag enum with Regular as 0 and Bold, Italic, Underline
 * and Strikeout as the distinct bits 1, 2, 4 and 8.
 */
package com.belvovio.signature.internal.c.a.s.i.codec;

import com.belvovio.signature.internal.core.runtime.support.ms.System.Enum;

public final class FontStyle extends Enum
{
    static 
    {
        Enum.register(new Enum.FlagEnumInfo(FontStyle.class, Integer.class){

            
            {
                addConstant("Bold", 1L);
                addConstant("Italic", 2L);
                addConstant("Regular", 0L);
                addConstant("Strikeout", 8L);
                addConstant("Underline", 4L);
            }
        });
    }
}
