/*
 * Declares a non-instantiable enum type with two constants, valued 1 and 2, registered with the
 * library's enum runtime when the class is initialised.
 */
package com.aspose.email;

final class MapiValueKind extends com.aspose.email.system.Enum
{
    // Registers the named constants with the enum runtime.
    static
    {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MapiValueKind.class, Integer.class)
        {
            {
                addConstant(zbnx.a(new byte[]{}), 1L);
                addConstant(zbnx.a(new byte[]{}), 2L);
            }
        });
    }

    private MapiValueKind()
    {
    }
}
