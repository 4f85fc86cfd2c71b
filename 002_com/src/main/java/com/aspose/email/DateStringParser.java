/*
 * Turns date strings into DateTime values plus a UTC offset. parseDate tries one strict regular
 * expression and falls back to tryParseDateLoose, which tries up to four other expressions in turn
 * and then general date parsing. Each matched expression has its own group numbering, held in
 * local index variables. tryParseDate wraps parseDate and reports failure as false instead of
 * throwing. Results are returned through one-element arrays that callers preallocate, as parseDate
 * does for its fallback call.
 */
package com.aspose.email;

import com.aspose.email.internal.core.IntFormatter;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.globalization.InvariantCulture;
import com.aspose.email.internal.regex.Match;
import com.aspose.email.internal.regex.Regex;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.exceptions.FormatException;

/**
 * <p>This class is used to parse date strings.</p>
 */
class DateStringParser
{

    /**
     * Searched in order by parseMonth, so the array position plus one is the month number.
     */
    private final static String[] MONTH_NAMES =
    {
            zbnx.a(new byte[]{}), zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}), zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}), zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}), zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}), zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}), zbnx.a(new byte[]{})
    };

    /**
     * <p>This method parses a date string.</p>
     *
     * @param text Text to get the date from.
     * @param date [Out] the date parsed.
     * @param offset [Out] the UTC offset parsed from the date.
     * @return True if date parsed, otherwise False.
     */
    public static boolean tryParseDate(String text, DateTime[] date, TimeSpan[] offset)
    {
        try
        {
            //use the stricter version of the method first
            parseDate(text, offset).CloneTo(date[0]);
            return true;
        }
        catch (RuntimeException e1)
        {
            // On any failure both outputs are reset, so callers get a zero offset and
            // DateTime.MinValue together with false.
            TimeSpan.Zero.CloneTo(offset[0]);
            DateTime.MinValue.CloneTo(date[0]);
            return false;
        }
    }

    /**
     * <p>This method parses a date string with relaxed conditions.</p>
     *
     * @param text Text to get the date from.
     * @param date [Out] the date parsed.
     * @param offset [Out] the UTC offset parsed from the date.
     * @return True if date parsed, otherwise False.
     */
    public static boolean tryParseDateLoose(String text, DateTime[] date, TimeSpan[] offset)
    {
        // The offset is reset first so that patterns without an offset group leave it at zero.
        TimeSpan.Zero.CloneTo(offset[0]);

        // now try known formats
        Match match = null;
        // Group indices for the first pattern; each fallback pattern below reassigns all of them
        // to its own numbering.
        int day = 4;
        int name = 10;
        int numeric = 9;
        int year = 14;
        int hour = 16;
        int minute = 17;
        int second = 19;
        int offsetPart = 23;
        match = Regex.matchPattern(text, StringHelper.concat(new String[]{}));
        if (!match.isSuccess())
        {
            match = Regex.matchPattern(text,
                    zbnx.a(new byte[]{}) + TimeZoneUtil.offsetPattern() + zbnx.a(new byte[]{}));
            name = 5;
            numeric = 4;
            day = 6;
            year = 16;
            hour = 7;
            minute = 8;
            second = 10;
            offsetPart = 14;
        }
        if (!match.isSuccess())
        {
            match = Regex.matchPattern(text, zbnx.a(new byte[]{}));
            name = 3;
            // A value of -1 stands for a group this pattern does not have.
            numeric = -1;
            day = 4;
            year = 14;
            hour = 5;
            minute = 6;
            second = 8;
            offsetPart = -1;
        }
        if (!match.isSuccess())
        {
            match = Regex.matchPattern(text,
                    zbnx.a(new byte[]{}) + TimeZoneUtil.offsetPattern() + zbnx.a(new byte[]{}));
            name = 1;
            numeric = -1;
            day = 2;
            year = 8;
            hour = 3;
            minute = 4;
            second = 6;
            offsetPart = 7;
        }
        // When no pattern matches, non-empty text is tried with exact formats under an invariant
        // culture and then with general parsing. Only a FormatException from general parsing is
        // swallowed. On these paths the offset stays zero.
        if (!match.isSuccess())
        {
            if (!StringHelper.isNullOrEmpty(text))
            {
                if (DateTime.tryParseExact(text, new String[]{},
                        new InvariantCulture(zbnx.a(new byte[]{})),
                        0, date))
                {
                    return true;
                }
                try
                {
                    DateTime.parse(text).CloneTo(date[0]);
                    return true;
                }
                catch (FormatException e) //NOPMD
                {
                    // do nothing
                }
            }
            DateTime.MinValue.CloneTo(date[0]);
            return false;
        }

        try
        {
            // Years below 1000 are expanded: values 0 to 49 land in the 2000s and the rest in the
            // 1900s, so "07" gives 2007 and "98" gives 1998.
            int y = IntFormatter.parse(match.groups().get(year).getValue());
            // expand two-digit years
            if (y < 1000)
            {
                if (y < 50)
                {
                    y += 2000;
                }
                else
                {
                    y += 1900;
                }
            }
            // Month and day default to 1 when their groups did not match.
            int d = 1;
            int m = 1;
            if (match.groups().get(name).isSuccess())
            {
                m = parseMonth(match.groups().get(name).getValue());
            }
            // This check runs after the month-name check, so a numeric month overrides a month
            // name when both groups matched.
            if (match.groups().get(numeric).isSuccess())
            {
                m = IntFormatter.parse(match.groups().get(numeric).getValue());
            }
            if (match.groups().get(day).isSuccess())
            {
                d = IntFormatter.parse(match.groups().get(day).getValue());
            }
            int h = 0;
            int mi = 0;
            int s = 0;
            if (match.groups().get(hour).isSuccess())
            {
                h = IntFormatter.parse(match.groups().get(hour).getValue());
            }
            if (match.groups().get(minute).isSuccess())
            {
                mi = IntFormatter.parse(match.groups().get(minute).getValue());
            }
            if (match.groups().get(second).isSuccess())
            {
                s = IntFormatter.parse(match.groups().get(second).getValue());
            }
            int ms = 0;
            if (match.groups().get(offsetPart).isSuccess())
            {
                TimeZoneUtil.parseOffset(match.groups().get(offsetPart).getValue()).CloneTo(offset[0]);
            }
            //could not find offset so use offset part as zero
            DateTime.op_Subtraction(
                    new DateTime(y, m, d, h, mi, s, ms, 1L), offset[0]).CloneTo(date[0]);
            return true;
        }
        catch (RuntimeException e2)
        {
            DateTime.MinValue.CloneTo(date[0]);
            return false;
        }
    }

    /**
     * <p>Parses the date.</p>
     *
     * @param dateStr A <see cref="String"/> representing a date.
     * @param offset [Out] Contains the UTC offset parsed from a date.
     * @return <see cref="DateTime"/> object with parsed date/time.
     */
    public static DateTime parseDate(String dateStr, TimeSpan[] offset)
    {
        // The offset is reset before anything can throw, so callers never see a stale value.
        TimeSpan.Zero.CloneTo(offset[0]);
        if (StringHelper.isNullOrEmpty(dateStr))
        {
            throw new FormatException(zbnx.a(new byte[]{}));
        }

        // Group numbers within the strict expression assembled below.
        int day = 4;
        int name = 8;
        int numeric = 1;
        int year = 12;
        int hour = 14;
        int minute = 16;
        int second = 18;
        int offsetPart = 19;

        // The expression is joined from fixed pieces plus the shared offset pattern, then closed
        // with two parentheses.
        String regularExpression = StringHelper.concat(new String[]{zbnx.a(new byte[]{}),
                zbnx.a(new byte[]{}),
                zbnx.a(new byte[]{}),
                zbnx.a(new byte[]{}),
                zbnx.a(new byte[]{})
                        + TimeZoneUtil.offsetPattern() + "))"});

        // parse it
        Match match = new Regex(regularExpression).match(dateStr);
        // On no match the loose parser gets the same offset array, so the offset it finds is what
        // callers see; if it also fails, a FormatException is thrown.
        if (!match.isSuccess())
        {
            //try to parse with a loose function
            DateTime[] dt = new DateTime[]{new DateTime()};
            if (DateStringParser.tryParseDateLoose(dateStr, dt,
                    offset))
            {
                return dt[0];
            }

            throw new FormatException(zbnx.a(new byte[]{}));
        }

        try
        {
            int y = IntFormatter.parse(match.groups().get(year).getValue());
            // expand two-digit years
            if (y < 1000)
            {
                if (y < 50)
                {
                    y += 2000;
                }
                else
                {
                    y += 1900;
                }
            }
            int d = 1;
            int m = 1;

            // The month name is parsed without a success check; parseMonth throws for a missing or
            // unknown name, and the catch below rewraps that error.
            m = parseMonth(match.groups().get(name).getValue());
            if (match.groups().get(day).isSuccess())
            {
                d = IntFormatter.parse(match.groups().get(day).getValue());
            }

            int h = 0;
            int mi = 0;
            int s = 0;
            if (match.groups().get(hour).isSuccess())
            {
                h = IntFormatter.parse(match.groups().get(hour).getValue());
            }
            if (match.groups().get(minute).isSuccess())
            {
                mi = IntFormatter.parse(match.groups().get(minute).getValue());
            }
            if (match.groups().get(second).isSuccess())
            {
                s = IntFormatter.parse(match.groups().get(second).getValue());
            }
            int ms = 0;
            if (match.groups().get(offsetPart).isSuccess())
            {
                TimeZoneUtil.parseOffset(match.groups().get(offsetPart).getValue()).CloneTo(offset[0]);
            }
            return DateTime.op_Subtraction(
                    new DateTime(y, m, d, h, mi, s, ms, 1L), offset[0]);
        }
        catch (RuntimeException e)
        {
            // Any runtime error while building the date is rethrown as a FormatException that
            // carries the original as its cause.
            throw new FormatException(zbnx.a(new byte[]{}), e);
        }
    }


    /**
     * Linear search of the twelve names; returns the 1-based month of the first match, or throws a
     * FormatException when none match.
     */
    private static int parseMonth(String month)
    {
        for (int n = 0; n < 12; n++)
        {
            if (StringHelper.textEquals(month, DateStringParser.MONTH_NAMES[n]))
            {
                return n + 1;
            }
        }

        throw new FormatException(zbnx.a(new byte[]{}));
    }

}
