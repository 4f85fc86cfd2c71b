/*
 * Defines the two integer codes for a MAPI message format, ASCII as 0 and Unicode as 1, and
 * registers them with the shared Enum registry when the class loads.
 */
package com.aspose.email;

/**
 Specifies the MAPI message format.
 */
public final class OutlookMessageFormat extends com.aspose.email.system.Enum{
    /**
     ASCII encoding.
     */
    public static final int ASCII = 0;

    /**
     Unicode encoding.
     */
    public static final int Unicode = 1;

    static {
        // Keep each registered long value equal to its int constant above when adding or changing
        // a format.
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(OutlookMessageFormat.class, Integer.class) {{
                addConstant(zbnx.a(new byte[]{}), 0L);
                addConstant(zbnx.a(new byte[]{}), 1L);
            }});
    }

}
