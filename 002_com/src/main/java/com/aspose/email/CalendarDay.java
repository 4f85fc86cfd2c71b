/*
 * Lists day codes as int constants: 0 for none, 1 to 7 for Monday through Sunday, then 8 to 10 for
 * Day, WeekDay and WeekendDay. The class cannot be instantiated, and its static block registers
 * the same eleven values with the Enum registry when the class loads.
 */
package com.aspose.email;

/**
 *  enum class for days of a week
 */

public final class CalendarDay extends com.aspose.email.system.Enum
{
    /**
     * Private so the class serves only as a holder of constants.
     */
    private CalendarDay()
    {
    }

    /** None
     */
    public static final int None = 0;

    /** Monday
     */
    public static final int Monday = 1;

    /** Tuesday
     */
    public static final int Tuesday = 2;

    /** Wednesday
     */
    public static final int Wednesday = 3;

    /** Thursday
     */
    public static final int Thursday = 4;

    /** Friday
     */
    public static final int Friday = 5;

    /** Saturday
     */
    public static final int Saturday = 6;

    /** Sunday
     */
    public static final int Sunday = 7;

    /** Day
     */
    public static final int Day = 8;

    /** Week day
     */
    public static final int WeekDay = 9;

    /** Weekend day
     */
    public static final int WeekendDay = 10;


    static
    {
        // Registers with Integer as the underlying type; each entry passes a literal from 0 to 10
        // in field order rather than the field itself, so a changed field value must be mirrored
        // here.
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(CalendarDay.class, Integer.class)
        {
            {
                addConstant(StringDecoder.decode(new byte[] {}), 0);
                addConstant(StringDecoder.decode(new byte[] {}), 1);
                addConstant(StringDecoder.decode(new byte[] {}), 2);
                addConstant(StringDecoder.decode(new byte[] {}), 3);
                addConstant(StringDecoder.decode(new byte[] {}), 4);
                addConstant(StringDecoder.decode(new byte[] {}), 5);
                addConstant(StringDecoder.decode(new byte[] {}), 6);
                addConstant(StringDecoder.decode(new byte[] {}), 7);
                addConstant(StringDecoder.decode(new byte[] {}), 8);
                addConstant(StringDecoder.decode(new byte[] {}), 9);
                addConstant(StringDecoder.decode(new byte[] {}), 10);
            }
        });
    }
}
