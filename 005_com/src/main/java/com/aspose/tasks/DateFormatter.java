/*
 * Renders a DateValue as text for a numeric date-format code and supplies the quarter number used
 * by the date functions. formatPart picks a pattern for each code and formats the value with the
 * given culture. Codes 18 and 19 instead fill a composite template with a week number and a
 * one-based day of week. Whatever the case produces is appended to a fixed leading string.
 * quarterOf is also called by DateDiffFunction and DatePartFunction.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.calendar.Culture;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.StringHelper;

class DateFormatter
{
    private static final String[] formatNames = new String[]{ByteUtil.decode(new byte[] {}),
                                                             ByteUtil.decode(new byte[] {}),
                                                             ByteUtil.decode(new byte[] {}),
                                                             ByteUtil.decode(new byte[] {}),
                                                             ByteUtil.decode(new byte[] {}),
                                                             ByteUtil.decode(new byte[] {}),
                                                             ByteUtil.decode(new byte[] {}),
                                                             ByteUtil.decode(new byte[] {}),
                                                             ByteUtil.decode(new byte[] {}),
                                                             ByteUtil.decode(new byte[] {}),
                                                             ByteUtil.decode(new byte[] {}),
                                                             ByteUtil.decode(new byte[] {})};

    public static String formatPart(DateValue value, int dateFormat, Culture culture)
    {
        // Starting from StringHelper.empty means an unmatched code falls through the default case
        // and still returns just the leading string instead of failing.
        String formatted = StringHelper.empty;
        // Handled codes are 0 to 20 and 256; each selects its own pattern, and all but 18 and 19
        // go straight through value.format with the caller's culture.
        switch (dateFormat)
        {
            case 0:
                formatted = value.format(
                    ByteUtil.decode(new byte[] {}),
                    culture);
                break;
            case 1:
                formatted = value.format(ByteUtil.decode(new byte[] {}), culture);
                break;
            case 2:
                formatted = value.format(ByteUtil.decode(new byte[] {}), culture);
                break;
            case 3:
                formatted = value.format(ByteUtil.decode(new byte[] {}), culture);
                break;
            case 4:
                formatted = value.format(ByteUtil.decode(new byte[] {}), culture);
                break;
            case 5:
                formatted = value.format(ByteUtil.decode(new byte[] {}), culture);
                break;
            case 6:
                formatted = value.format(ByteUtil.decode(new byte[] {}), culture);
                break;
            case 7:
                formatted = value.format(ByteUtil.decode(new byte[] {}), culture);
                break;
            case 8:
                formatted = value.format(ByteUtil.decode(new byte[] {}), culture);
                break;
            case 9:
                formatted = value.format(ByteUtil.decode(new byte[] {}), culture);
                break;
            case 10:
                formatted = value.format(
                    ByteUtil.decode(new byte[] {}),
                    culture);
                break;
            case 11:
                formatted = value.format(ByteUtil.decode(new byte[] {}), culture);
                break;
            case 12:
                formatted = value.format(ByteUtil.decode(new byte[] {}), culture);
                break;
            case 13:
                formatted = value.format(ByteUtil.decode(new byte[] {}), culture);
                break;
            case 14:
                formatted = value.format(ByteUtil.decode(new byte[] {}), culture);
                break;
            case 15:
                formatted = value.format(ByteUtil.decode(new byte[] {}), culture);
                break;
            case 16:
                formatted = value.format(ByteUtil.decode(new byte[] {}), culture);
                break;
            case 17:
                formatted = value.format(ByteUtil.decode(new byte[] {}), culture);
                break;
            case 18:
                // Code 18 fills a template with two numbers: the week index from dayOfWeekIndex
                // and getDayOfWeek() plus one, so a getDayOfWeek of 0 is shown as 1.
                formatted = StringHelper.format(ByteUtil.decode(new byte[] {}), new Object[] {
                    com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(Integer.valueOf(dayOfWeekIndex(value.copy()))),
                    com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(Integer.valueOf(value.getDayOfWeek() + 1))});
                break;
            case 19:
                // Code 19 passes the same two numbers as code 18, plus a third argument: the value
                // formatted with its own pattern and the caller's culture.
                formatted = StringHelper.format(ByteUtil.decode(new byte[] {}), new Object[] {
                    com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(Integer.valueOf(dayOfWeekIndex(value.copy()))),
                    com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(Integer.valueOf(value.getDayOfWeek() + 1)),
                    value.format(ByteUtil.decode(new byte[] {}), culture)});
                break;
            case 20:
                formatted = value.format(ByteUtil.decode(new byte[] {}), culture);
                break;

            // Code 256 lies outside the 0 to 20 range but is handled like the plain pattern cases.
            case 256:
                formatted = value.format(ByteUtil.decode(new byte[] {}), culture);
                break;
            default:
                break;
        }

        // The decoded leading string and the formatted part are joined in that order.
        return StringHelper.concatStrings(
            new String[]{ByteUtil.decode(new byte[] {}), formatted});
    }

    /**
     * Maps months 1 to 12 onto quarters 1 to 4 by integer division: month 8 gives (7 / 3) + 1 = 3,
     * and month 12 gives (11 / 3) + 1 = 4.
     */
    public static int quarterOf(DateValue value)
    {
        return ((value.getMonth() - 1) / 3) + 1;
    }

    /**
     * Returns a week-of-year number from the current culture's calendar, with 0 for both extra
     * arguments, not from the culture passed to formatPart.
     */
    private static int dayOfWeekIndex(DateValue value)
    {
        return Culture.getCurrent().getCalendar().getWeekOfYear(value.copy(), 0, 0);
    }
}
