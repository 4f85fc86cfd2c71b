/*
 * Defines the two bit-flag codes used in time zone rule flags and registers them as a flagged
 * enum.
 */
package com.aspose.email;

public final class MapiCalendarTimeZoneFlags extends com.aspose.email.system.Enum {

    private MapiCalendarTimeZoneFlags() {
    }

    public static final int TZRULE_FLAG_RECUR_CURRENT_TZREG = 0x0001;
    /**
     * Each constant is a single bit, so a rule's flags may hold both: 0x0001 | 0x0002 gives 3.
     */
    public static final int TZRULE_FLAG_EFFECTIVE_TZREG = 0x0002;

    static {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(MapiCalendarTimeZoneFlags.class, Integer.class) {
            {
                addConstant(TextDecoder.decode(new byte[]{}), TZRULE_FLAG_RECUR_CURRENT_TZREG);
                addConstant(TextDecoder.decode(new byte[]{}), TZRULE_FLAG_EFFECTIVE_TZREG);
            }
        });
    }
}
