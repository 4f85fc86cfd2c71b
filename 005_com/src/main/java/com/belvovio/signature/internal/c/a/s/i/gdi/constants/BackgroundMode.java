/*
 * Registers two background mode constants with Integer as their value type: Transparent as 1 and
 * Opaque as 2. The private constructor prevents instances.
 */
package com.belvovio.signature.internal.c.a.s.i.gdi.constants;

import com.belvovio.signature.internal.c.a.s.ms.System.Enum;

public final class BackgroundMode extends Enum
{
    static
    {
        Enum.register(new Enum.PlainEnumInfo(BackgroundMode.class, Integer.class)
        {
            {
                addConstant("Transparent", 1L);
                addConstant("Opaque", 2L);
            }
        });
    }

    private BackgroundMode()
    {
    }
}
