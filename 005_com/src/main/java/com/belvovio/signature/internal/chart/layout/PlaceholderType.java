/*
 * Registers three integer constants, Placeholder 0, HFPlaceholder 1 and NewPlaceholder 2, that
 * name the source codes PlaceholderInfo stores; the private constructor prevents instances.
 */
package com.belvovio.signature.internal.chart.layout;

final class PlaceholderType extends com.belvovio.signature.internal.core.office.slides.ms.System.Enum
{
    private PlaceholderType()
    {
    }

    static
    {
        register(new com.belvovio.signature.internal.core.office.slides.ms.System.Enum.PlainEnumInfo(PlaceholderType.class, Integer.class) {
            {
                addConstant("Placeholder", 0L);
                addConstant("HFPlaceholder", 1L);
                addConstant("NewPlaceholder", 2L);
            }
        });
    }
}
