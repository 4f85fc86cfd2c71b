package com.aspose.email;

/**
 * 
 * Specifies an action performed by a Recipient MTA as listed in the Action field of DSN.
 */
public final class DSNAction extends com.aspose.email.system.Enum {
    /**
     * No action.
     */
    public static final int None = 0x0000;
    /**
     * Delayed action.
     */
    public static final int Delayed = 0x0001;
    /**
     * Delivered action.
     */
    public static final int Delivered = 0x0002;
    /**
     * Expanded action.
     */
    public static final int Expanded = 0x0003;
    /**
     * Failed action.
     */
    public static final int Failed = 0x0004;
    /**
     * Relayed action.
     */
    public static final int Relayed = 0x0005;

    static {
        com.aspose.email.system.Enum.register(new FlaggedEnum(DSNAction.class, Integer.class) {
            {
                addConstant(StringDecoder.decode(new byte[] {}), Long.valueOf(0));
                addConstant(StringDecoder.decode(new byte[] {}), Long.valueOf(1));
                addConstant(StringDecoder.decode(new byte[] {}), Long.valueOf(2));
                addConstant(StringDecoder.decode(new byte[] {}), Long.valueOf(3));
                addConstant(StringDecoder.decode(new byte[] {}), Long.valueOf(4));
                addConstant(StringDecoder.decode(new byte[] {}), Long.valueOf(5));
            }
        }
                                    );
    }
    private DSNAction() {
    }
}
