/*
 * Registers four named Integer constants for this type in the Enum registry, numbered 0 through 3
 * with NotDefined as 0; the private constructor blocks instances.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.ms.System.Enum;

public final class ChildSelectionKind
    extends Enum
{
    static
    {
        Enum.register(new Enum.PlainEnumInfo(ChildSelectionKind.class, Integer.class)
        {
            {
                addConstant("NotDefined", 0);
                addConstant("crSelf", 1);
                addConstant("crCh", 2);
                addConstant("crDes", 3);
            }
        });
    }

    private ChildSelectionKind()
    {
    }
}
