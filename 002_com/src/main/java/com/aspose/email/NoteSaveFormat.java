/*
 * Declares a single note save format, Msg with value 0, registered as a simple enum; the private
 * constructor prevents instantiation.
 */
package com.aspose.email;

public final class NoteSaveFormat extends com.aspose.email.system.Enum {
    /**
     Save note as MSG file format.
     */
    public static final int Msg = 0;

    static {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(NoteSaveFormat.class, Integer.class) {
            {
                addConstant(zbnx.a(new byte[]{}), 0L);
            }
        });
    }

    private NoteSaveFormat() {
    }
}
