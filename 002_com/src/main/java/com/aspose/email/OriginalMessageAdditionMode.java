package com.aspose.email;

public final class OriginalMessageAdditionMode extends com.aspose.email.system.Enum{
    /** No action will be taken. */
    public static final int None = 0;

    /** The original message will be attached to the reply */
    public static final int Attachment = 1;

    /** The original message will be added to the reply as a text part. */
    public static final int Textpart = 2;

    static {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(OriginalMessageAdditionMode.class, Integer.class) {{
                addConstant(zbnx.a(new byte[]{}), 0L);
                addConstant(zbnx.a(new byte[]{}), 1L);
                addConstant(zbnx.a(new byte[]{}), 2L);
            }});
    }
    private OriginalMessageAdditionMode() { }

}
