/*
 * Registers the two metafile version constants with Integer as the value type.
 */
package com.belvovio.signature.internal.c.a.s.i.gdi.constants;

import com.belvovio.signature.internal.c.a.s.ms.System.Enum;

/**
 * Metafile versions
 */
public final class MetafileVersion extends Enum
{
    static
    {
        Enum.register(new Enum.PlainEnumInfo(MetafileVersion.class, Integer.class)
        {
            {
                // 256 and 768 are 0x0100 and 0x0300, whose digits match the suffixes 100 and 300
                // in the names.
                addConstant("METAVERSION100", 256L);
                addConstant("METAVERSION300", 768L);
            }
        });
    }

    private MetafileVersion()
    {
    }
}
