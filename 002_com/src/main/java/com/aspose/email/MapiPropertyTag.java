/*
 * Declares a set of named constants that cannot be instantiated and lives only in the library's
 * enum runtime, with Integer as its underlying type. The registration runs once, when the class is
 * initialised. The static block builds an anonymous SimpleEnum whose instance initializer adds
 * each name with its value and then hands the whole set to Enum.register. Lookups by name or value
 * therefore go through that runtime rather than through fields of this class.
 */
package com.aspose.email;

/**
 * <p>
 * Specifies MAPI property tags used in Transport Neutral Encapsulation Format (TNEF).
 * </p>
 */
final class MapiPropertyTag extends com.aspose.email.system.Enum
{
    // Registers the named tag constants with the enum runtime.
    static
    {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MapiPropertyTag.class, Integer.class)
        {
            {
                // Thirty constants are added in this order; each value is passed as a long, and
                // every one fits in an int.
                addConstant(zbnx.a(new byte[]{}), 561158L);
                addConstant(zbnx.a(new byte[]{}), 430087L);
                addConstant(zbnx.a(new byte[]{}), 491528L);
                addConstant(zbnx.a(new byte[]{}), 32768L);
                addConstant(zbnx.a(new byte[]{}), 98308L);
                addConstant(zbnx.a(new byte[]{}), 229381L);
                addConstant(zbnx.a(new byte[]{}), 229382L);
                addConstant(zbnx.a(new byte[]{}), 425991L);
                addConstant(zbnx.a(new byte[]{}), 98313L);
                addConstant(zbnx.a(new byte[]{}), 163852L);
                addConstant(zbnx.a(new byte[]{}), 294925L);
                addConstant(zbnx.a(new byte[]{}), 229408L);
                addConstant(zbnx.a(new byte[]{}), 430083L);
                addConstant(zbnx.a(new byte[]{}), 430084L);
                addConstant(zbnx.a(new byte[]{}), 460288L);
                addConstant(zbnx.a(new byte[]{}), 393216L);
                addConstant(zbnx.a(new byte[]{}), 393217L);
                addConstant(zbnx.a(new byte[]{}), 393728L);
                addConstant(zbnx.a(new byte[]{}), 196614L);
                addConstant(zbnx.a(new byte[]{}), 196615L);
                addConstant(zbnx.a(new byte[]{}), 327688L);
                addConstant(zbnx.a(new byte[]{}), 262153L);
                addConstant(zbnx.a(new byte[]{}), 425999L);
                addConstant(zbnx.a(new byte[]{}), 98320L);
                addConstant(zbnx.a(new byte[]{}), 426001L);
                addConstant(zbnx.a(new byte[]{}), 229394L);
                addConstant(zbnx.a(new byte[]{}), 229395L);
                addConstant(zbnx.a(new byte[]{}), 430081L);
                addConstant(zbnx.a(new byte[]{}), 430082L);
                addConstant(zbnx.a(new byte[]{}), 430085L);
            }
        });
    }

    /**
     * The private constructor keeps callers from creating instances.
     */
    private MapiPropertyTag()
    {
    }
}
