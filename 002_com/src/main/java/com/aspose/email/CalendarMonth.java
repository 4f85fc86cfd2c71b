/*
 * Lists month codes as int constants, 0 for none and 1 to 12 for January through December, so
 * values match calendar month numbers. A private constructor blocks instances, and a static block
 * registers the thirteen values with the Enum registry when the class loads.
 */
package com.aspose.email;

/**
 *  enum class for months of a year
 */

public final class CalendarMonth extends com.aspose.email.system.Enum
{
    /**
     * Private so the class serves only as a holder of constants.
     */
    private CalendarMonth()
    {
    }

    /** None
     */
    public static final int None = 0;

    /** January
     */
    public static final int January = 1;

    /** February
     */
    public static final int February = 2;

    /** March
     */
    public static final int March = 3;

    /** April
     */
    public static final int April = 4;

    /** May
     */
    public static final int May = 5;

    /** June
     */
    public static final int June = 6;

    /** July
     */
    public static final int July = 7;

    /** August
     */
    public static final int August = 8;

    /** September
     */
    public static final int September = 9;

    /** October
     */
    public static final int October = 10;

    /** Novemeber
     */
    public static final int Novemeber = 11;

    /** December
     */
    public static final int December = 12;


    static
    {
        // Registers with Integer as the underlying type; the entries pass literal numbers 0 to 12
        // in field order rather than the fields, so a changed field value must be mirrored here by
        // hand.
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(CalendarMonth.class, Integer.class)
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
                addConstant(StringDecoder.decode(new byte[] {}), 11);
                addConstant(StringDecoder.decode(new byte[] {}), 12);
            }
        });
    }
}
