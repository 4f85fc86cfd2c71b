/*
 * Registers a three-constant enum, NotDefined, aNone and aSum with values 0, 1 and 2 and an
 * Integer underlying type, in the library's enum registry.
 */
package com.belvovio.signature.internal.odf.text;

public final class SummaryType extends com.belvovio.signature.internal.embedded.office.slides.ms.System.Enum
{
    /**
     * Private so the type is used only through its registered constants.
     */
    private SummaryType() {
    }
    static
    {
        register(new PlainEnumInfo(SummaryType.class,
            Integer.class)
        {{
                addConstant("NotDefined", 0L);
                addConstant("aNone", 1L);
                addConstant("aSum", 2L);
            }});
    }
}
