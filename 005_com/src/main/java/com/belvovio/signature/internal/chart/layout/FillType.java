/*
 * Registers the byte-backed fill type codes with the enum registry when the class loads, from
 * NotDefined at -1 to Group at 5. The private constructor means the class only serves as a
 * registration key.
 */
package com.belvovio.signature.internal.chart.layout;

public final class FillType extends com.belvovio.signature.internal.chart.layout.ms.System.Enum
{
    static
    {
        com.belvovio.signature.internal.chart.layout.ms.System.Enum.register(new com.belvovio.signature.internal.chart.layout.ms.System.Enum.PlainEnumInfo(FillType.class, Byte.class)
        {{
            addConstant("NotDefined", -1L);
            addConstant("NoFill", 0L);
            addConstant("Solid", 1L);
            addConstant("Gradient", 2L);
            addConstant("Pattern", 3L);
            addConstant("Picture", 4L);
            addConstant("Group", 5L);
        }});
    }

    private FillType()
    { }
}
