/*
 * Defines integer codes for recurrence pattern kinds and registers them with the shared Enum
 * registry so each value has a name. The class cannot be instantiated, so callers pass and compare
 * the plain int constants.
 */
package com.aspose.email;

public final class MapiCalendarRecurrencePatternType extends com.aspose.email.system.Enum {

    private MapiCalendarRecurrencePatternType() {
    }

    public static final int Day = 0;
    public static final int Week = 1;
    public static final int Month = 2;
    /**
     * The values do not follow declaration order: MonthEnd is 4 and MonthNth is 3, so code must
     * compare against the constants rather than rely on position.
     */
    public static final int MonthEnd = 4;
    public static final int MonthNth = 3;
    public static final int HjMonth = 10;
    public static final int HjMonthNth = 11;
    public static final int HjMonthEnd = 12;

    static {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MapiCalendarRecurrencePatternType.class, Integer.class) {
            {
                addConstant(TextDecoder.decode(new byte[]{}), Day);
                addConstant(TextDecoder.decode(new byte[]{}), Week);
                addConstant(TextDecoder.decode(new byte[]{}), Month);
                addConstant(TextDecoder.decode(new byte[]{}), MonthEnd);
                addConstant(TextDecoder.decode(new byte[]{}), MonthNth);
                addConstant(TextDecoder.decode(new byte[]{}), HjMonth);
                addConstant(TextDecoder.decode(new byte[]{}), HjMonthNth);
                addConstant(TextDecoder.decode(new byte[]{}), HjMonthEnd);
            }
        });
    }
}
