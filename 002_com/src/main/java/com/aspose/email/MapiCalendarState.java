/*
 * Defines bit-flag codes for calendar states and registers them as a flagged enum, so the values
 * can be combined.
 */
package com.aspose.email;

public final class MapiCalendarState extends com.aspose.email.system.Enum {

    private MapiCalendarState() {
    }

    public static final int Meeting = 1;
    public static final int Received = 2;
    /**
     * Canceled is 4 rather than 3, so each constant stays a single bit; for example, Meeting
     * combined with Canceled gives 5.
     */
    public static final int Canceled = 4;

    static {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(MapiCalendarState.class, Integer.class) {
            {
                addConstant(TextDecoder.decode(new byte[]{}), Meeting);
                addConstant(TextDecoder.decode(new byte[]{}), Received);
                addConstant(TextDecoder.decode(new byte[]{}), Canceled);
            }
        });
    }
}
