/*
 * Turns date header text into a DateTime plus a separate time zone offset. Both public methods
 * first reset the offset slot to TimeSpan.DEFAULT and match the input against regular expressions.
 * They then build the date from numbered groups, using 1 for a missing day and 0 for missing time
 * parts, and shift it by the parsed zone through DateTime.applyOffset. parse uses its own pattern
 * and falls back to tryParseInto, which in turn falls back to DateTime.parse. Month names and zone
 * names are resolved through the shared monthNames array and zoneTable.
 */
package com.aspose.email;

import com.aspose.email.array.DateTime;
import com.aspose.email.array.TimeSpan;
import com.aspose.email.exceptions.InvalidFormatException;
import com.aspose.email.internal.lookup.StringSwitchMap;
import com.aspose.email.internal.regex.Match;
import com.aspose.email.internal.regex.Regex;
import com.aspose.email.internal.text2.IntHelper;
import com.aspose.email.internal.text2.StringUtil;

class DateHeaderParser {
    /**
     * Twelve entries in calendar order; parseMonth returns the array index plus one.
     */
    private static final String[] monthNames = {
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{})
    };
    /**
     * Lookup of the named zones handled by parseTimeZone; a name's index in this map selects its
     * hour offset.
     */
    private static final StringSwitchMap zoneTable;

    /**
     * Tries to parse a date-time string.
     *
     * @param s             the string to parse.
     * @param localDateTime receives the parsed date time, or the minimum value on failure.
     * @param timeZoneInfo  receives the parsed time zone offset.
     * @return true if s was successfully parsed; otherwise, false.
     */
    public static boolean tryParseInto(String s, DateTime[] localDateTime, TimeSpan[] timeZoneInfo) {
        // Reset first so that every return path, including the DateTime.parse fallback and all
        // failures, leaves a defined offset in the out slot.
        TimeSpan.DEFAULT.copyTo(timeZoneInfo[0]);

        int monthNameGroup = 10;
        int one = 1;
        int dayGroup = 4;
        int monthNumberGroup = 9;
        int yearGroup = 14;
        int hourGroup = 16;
        int minuteGroup = 17;
        int secondGroup = 19;
        int zoneGroup = 23;

        Match match = Regex.matchPattern(
                s,
                StringUtil.concatAll(new String[]{})
        );

        // The second pattern is tried only when the first fails, and both are read with the same
        // group numbers below.
        if (!match.isSuccess()) {
            match = Regex.matchPattern(s, StringDecryptor.decrypt(new byte[]{}));
        }

        if (!match.isSuccess()) {

            // Only non-empty text reaches the general DateTime.parse fallback; on that path the
            // zone offset stays at its default.
            if (!StringUtil.isNullOrEmpty(s)) {
                try {
                    DateTime date = DateTime.parse(s);
                    date.copyTo(localDateTime[0]);
                    return true;
                } catch (InvalidFormatException e) {
                    DateTime.MIN_VALUE.copyTo(localDateTime[0]);
                    return false;
                }
            } else {
                DateTime.MIN_VALUE.copyTo(localDateTime[0]);
                return false;
            }
        }

        try {
            // Two- and three-digit years are widened: below 50 adds 2000 and 50 to 999 adds 1900,
            // so 7 becomes 2007, 99 becomes 1999 and 150 becomes 2050. Years of 1000 or more stay
            // as written.
            int year = IntHelper.parseInt(match.getGroups().get(14).getValue());
            if (year < 1000) {
                if (year < 50) {
                    year += 2000;
                } else {
                    year += 1900;
                }
            }

            // A captured month name in group 10 is resolved first, and a captured numeric month in
            // group 9 then overrides it; with neither, the month is 1.
            int month = match.getGroups().get(10).isSuccess() ? parseMonth(match.getGroups().get(10).getValue()) : one;
            if (match.getGroups().get(9).isSuccess()) {
                month  = IntHelper.parseInt(match.getGroups().get(9).getValue());
            }

            int day = match.getGroups().get(4).isSuccess() ? IntHelper.parseInt(match.getGroups().get(4).getValue()) : one;
            int hour = match.getGroups().get(16).isSuccess() ? IntHelper.parseInt(match.getGroups().get(16).getValue()) : 0;
            int minute = match.getGroups().get(17).isSuccess() ? IntHelper.parseInt(match.getGroups().get(17).getValue()) : 0;
            int second = match.getGroups().get(19).isSuccess() ? IntHelper.parseInt(match.getGroups().get(19).getValue()) : 0;

            // Without a zone group the offset keeps its default value.
            if (match.getGroups().get(23).isSuccess()) {
                parseTimeZone(match.getGroups().get(23).getValue()).copyTo(timeZoneInfo[0]);
            }

            DateTime tempDate = new DateTime(year, month, day, hour, minute, second, 0, 1L);
            DateTime.applyOffset(tempDate, timeZoneInfo[0]).copyTo(localDateTime[0]);

            return true;
        } catch (RuntimeException e) {
            DateTime.MIN_VALUE.copyTo(localDateTime[0]);
            return false;
        }
    }

    /**
     * Strict variant of tryParseInto: returns the date shifted by the parsed zone, and throws
     * InvalidFormatException where tryParseInto would return false. Null or empty input is
     * rejected at once.
     */
    public static DateTime parse(String s, TimeSpan[] timeZoneInfo) {
        TimeSpan.DEFAULT.copyTo(timeZoneInfo[0]);

        if (StringUtil.isNullOrEmpty(s)) {
            throw new InvalidFormatException(StringDecryptor.decrypt(new byte[]{}));
        }

        int one = 1;
        int dayGroup = 4;
        int monthGroup = 8;
        int yearGroup = 12;
        int hourGroup = 14;
        int minuteGroup = 15;
        int secondGroup = 17;
        int zoneGroup = 18;

        Match match = new Regex(
                StringUtil.concatAll(new String[]{})
        ).match(s);

        // Input that does not match this method's pattern is handed to tryParseInto with a local
        // out array. The copy back to localDate gives the caller the parsed value, and that call
        // also fills the zone slot.
        if (!match.isSuccess()) {
            DateTime localDate = new DateTime();
            DateTime[] localOutDate = new DateTime[]{localDate};
            boolean resultBoolean = tryParseInto(s, localOutDate, timeZoneInfo);
            localOutDate[0].copyTo(localDate);

            if (resultBoolean) {
                return localDate;
            } else {
                throw new InvalidFormatException(StringDecryptor.decrypt(new byte[]{}));
            }
        }

        try {
            int year = IntHelper.parseInt(match.getGroups().get(12).getValue());
            if (year < 1000) {
                if (year < 50) {
                    year += 2000;
                } else {
                    year += 1900;
                }
            }

            // Unlike tryParseInto, this path always takes the month as a name from group 8. If the
            // name is not in monthNames, parseMonth throws and the error is wrapped below.
            int month = parseMonth(match.getGroups().get(8).getValue());

            int day = match.getGroups().get(4).isSuccess() ? IntHelper.parseInt(match.getGroups().get(4).getValue()) : 1;
            int hour = match.getGroups().get(14).isSuccess() ? IntHelper.parseInt(match.getGroups().get(14).getValue()) : 0;
            int minute = match.getGroups().get(15).isSuccess() ? IntHelper.parseInt(match.getGroups().get(15).getValue()) : 0;
            int second = match.getGroups().get(17).isSuccess() ? IntHelper.parseInt(match.getGroups().get(17).getValue()) : 0;
            int millisecond = 0;

            if (match.getGroups().get(18).isSuccess()) {
                parseTimeZone(match.getGroups().get(18).getValue()).copyTo(timeZoneInfo[0]);
            }

            DateTime tempDate = new DateTime(year, month, day, hour, minute, second, millisecond, 1L);
            return DateTime.applyOffset(tempDate, timeZoneInfo[0]);
        } catch (RuntimeException e) {
            // Wraps the cause so the original failure stays reachable from the thrown exception.
            throw new InvalidFormatException(StringDecryptor.decrypt(new byte[]{}), e);
        }
    }

    /**
     * Compares the text exactly against the twelve names through StringUtil.equals; unmatched text
     * throws InvalidFormatException.
     */
    private static int parseMonth(String value) {
        for (int i = 0; i < 12; i++) {
            if (StringUtil.equals(value, monthNames[i])) {
                return i + 1;
            }
        }

        throw new InvalidFormatException(StringDecryptor.decrypt(new byte[]{}));
    }

    /**
     * Converts a zone token to an offset. Empty text gives the default, a known name gives whole
     * hours from the switch, and anything else is treated as a numeric offset made of a sign, two
     * hour digits and two minute digits.
     */
    private static TimeSpan parseTimeZone(String value) {
        if (StringUtil.equals(value, StringUtil.Empty)) {
            return TimeSpan.DEFAULT.copy();
        }

        int offset;
        // Indexes 0 to 2 map to 0 hours, 3 to -4, 4 and 5 to -5, 6 and 7 to -6, 8 and 9 to -7, 10
        // to -8 and 11 to +9.
        switch (zoneTable.indexOf(value)) {
            case 0:
            case 1:
            case 2:
                offset = 0;
                break;
            case 3:
                offset = -4;
                break;
            case 4:
            case 5:
                offset = -5;
                break;
            case 6:
            case 7:
                offset = -6;
                break;
            case 8:
            case 9:
                offset = -7;
                break;
            case 10:
                offset = -8;
                break;
            case 11:
                offset = 9;
                break;
            default:
                // With a leading plus, the sign is dropped and the two-character pieces at
                // positions 1 and 3 are joined with a separator, so "+0530" yields "05" and "30".
                // Other text keeps its sign and gets the separator inserted before the last two
                // characters, so "-0500" becomes "-05", separator, "00".
                if (value.charAt(0) == '+') {
                    return TimeSpan.parse(StringUtil.concatAll(
                            StringUtil.substring(value, 1, 2),
                            StringDecryptor.decrypt(new byte[]{}),
                            StringUtil.substring(value, 3, 2)));
                } else {
                    return TimeSpan.parse(StringUtil.insertString(
                            value,
                            value.length() - 2,
                            StringDecryptor.decrypt(new byte[]{})));
                }
        }

        // Named zones always give whole hours, e.g. index 11 gives TimeSpan.fromHours(9).
        return TimeSpan.fromHours(offset);
    }

    static {
        zoneTable = new StringSwitchMap(
                StringDecryptor.decrypt(new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}),
                StringDecryptor.decrypt(new byte[]{})
        );

    }
}
