package com.aspose.email;

/**
 * Represents the sensitivity level of message.
 */

public final class MapiSensitivity extends com.aspose.email.system.Enum {
    private MapiSensitivity() {
    }

    /**
     * Indicates no sensitivity.
     */

    public static final int None = 0;

    /**
     * Indicates personal sensitivity.
     */

    public static final int Personal = 1;

    /**
     * Indicates private sensitivity.
     */

    public static final int Private = 2;

    /**
     * Indicates company confidential sensitivity.
     */

    public static final int CompanyConfidential = 3;

    static {
        com.aspose.email.system.Enum.register(new SimpleEnum(MapiSensitivity.class, Integer.class) {
            {
                addConstant(StringDecoder.decode(new byte[]{}), 0L);
                addConstant(StringDecoder.decode(new byte[]{}), 1L);
                addConstant(StringDecoder.decode(new byte[]{}), 2L);
                addConstant(StringDecoder.decode(new byte[]{}), 3L);
            }
        });
    }
}
