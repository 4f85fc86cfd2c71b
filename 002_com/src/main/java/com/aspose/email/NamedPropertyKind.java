package com.aspose.email;

/**
 Specifies kind of named property.
 */
public final class NamedPropertyKind extends com.aspose.email.system.Enum {
    /**
     Kind of property specified by a numeric identifier.
     */
    public static final int Numerical = 0;
    /**
     Kind of property specified by a string identifier.
     */
    public static final int String = 1;

    static {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(NamedPropertyKind.class, Integer.class) {
            {
                addConstant(zbnx.a(new byte[]{}), 0L);
                addConstant(zbnx.a(new byte[]{}), 1L);
            }
        });
    }
}
