package com.aspose.email;

/**
 * Represents recipient track status.
 */

public final class MapiRecipientTrackStatus extends com.aspose.email.system.Enum {
    private MapiRecipientTrackStatus() {
    }

    /**
     * Track status is none.
     */

    public static final int None = 0;

    /**
     * Track status is tentative.
     */

    public static final int Tentative = 1;
    /**
     * Track status is accepted.
     */

    public static final int Accepted = 2;

    /**
     * Track status is declined.
     */

    public static final int Declined = 3;

    static {
        com.aspose.email.system.Enum.register(new SimpleEnum(MapiRecipientTrackStatus.class, Integer.class) {
            {
                addConstant(StringDecoder.decode(new byte[]{}), 0L);
                addConstant(StringDecoder.decode(new byte[]{}), 1L);
                addConstant(StringDecoder.decode(new byte[]{}), 2L);
                addConstant(StringDecoder.decode(new byte[]{}), 3L);
            }
        });
    }
}
