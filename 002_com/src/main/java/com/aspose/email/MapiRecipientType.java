package com.aspose.email;

/**
 * Specifies the recipient type.
 */

public final class MapiRecipientType extends com.aspose.email.system.Enum {
    private MapiRecipientType() {
    }

    /**
     * Indicates the recipient is the primary message recipient. In COM Mapi this is the MAPI_TO address.
     */

    public static final int MAPI_TO = 0x00000001;

    /**
     * Indicates the recipient is a copied recipient. In COM Mapi this is the MAPI_CC address.
     */

    public static final int MAPI_CC = 0x00000002;

    /**
     * Indicates the recipient is a blind carbon copy recipient. In COM Mapi this is the MAPI_BCC address.
     */

    public static final int MAPI_BCC = 0x00000003;

    /**
     * <p>
     * Indicates the recipient has already received the message, typically used in message forwarding and resending operations. The nonreceiving message
     * recipients should be marked with the MAPI_P1 bit mask so that they receive the message.
     * </p>
     */

    public static final int MAPI_P1 = 0x10000000;

    /**
     * <p>
     * Indicates that the recipient has already received the message.
     * </p>
     */

    public static final int MAPI_SUBMITTED = -2147483648;

    /**
     * Indicates unknown recipient type.
     */

    public static final int Unknown = -1;

    static {
        com.aspose.email.system.Enum.register(new SimpleEnum(MapiRecipientType.class, Integer.class) {
            {
                addConstant(StringDecoder.decode(new byte[]{}), 3L);
                addConstant(StringDecoder.decode(new byte[]{}), 2L);
                addConstant(StringDecoder.decode(new byte[]{}), 268435456L);
                addConstant(StringDecoder.decode(new byte[]{}), -2147483648L);
                addConstant(StringDecoder.decode(new byte[]{}), 1L);
                addConstant(StringDecoder.decode(new byte[]{}), -1L);
            }
        });
    }
}
