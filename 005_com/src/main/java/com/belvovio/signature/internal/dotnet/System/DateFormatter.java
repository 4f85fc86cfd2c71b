/*
 * Turns a date-time into text, driven either by a one-letter standard specifier or by a custom
 * pattern. The two formatSpecifier variants expand a letter into a full pattern taken from
 * DateTimeFormatInfo and report two flags through one-element boolean arrays. formatDateTime walks
 * a custom pattern from left to right: countRepeats groups runs of the same letter, appendQuoted
 * copies literal text, and appendPadded writes zero-padded numbers. Day, month, year and era come
 * from the calendar in the format info, while hour, minute and second are read straight from the
 * DateTime.
 */
package com.belvovio.signature.internal.dotnet.System;

import com.belvovio.signature.internal.common.platform.dotnet.ex.FormatException;
import com.belvovio.signature.internal.text.collation.DateTimeFormatInfo;

import java.util.TimeZone;

/**
 * Date formatter.
 */
public class DateFormatter {
    /**
     * Counts the number of contiguous format specifiers.
     *
     * @param format    Format string.
     * @param pos       Current position.
     * @param formatter Specifier character.
     * @return Count of repeated specifiers.
     */
    public static int countRepeats(String format, int pos, char formatter) {
        // Scanning starts one past pos because the character at pos is taken as the first match,
        // so the result is always at least 1.
        int count = pos + 1;
        int num = format.length();

        // Count repeating tokens
        while (count < num && format.charAt(count) == formatter)
            count++;

        // Example: for "yyyy-MM" with pos 0 and 'y', the scan stops at index 4 and the method
        // returns 4.
        return count - pos;
    }

    /**
     * Appends a padded value.
     *
     * @param builder StringBuilder to output to.
     * @param val     Value to append (must be positive).
     * @param count   Pad to.
     */
    public static void appendPadded(StringBuilder builder, int val, int count) {
        // Sixteen slots hold any non-negative int, which has at most 10 digits, plus padding; a
        // pad count that needs more than 16 characters in total runs off the front of the array.
        char[] charArray = new char[16];
        int pos = 16;
        // The do-while writes at least one digit, so a value of 0 yields "0" rather than an empty
        // string.
        do {
            charArray[--pos] = (char) (val % 10 + '0');
            val /= 10;
            count--;
        } while (val > 0);

        // count has already been reduced once for each digit, so only the missing width is filled:
        // 7 with count 3 gives "007", while 1234 with count 2 stays "1234" and is never cut.
        while (count-- > 0)
            charArray[--pos] = '0';

        builder.append(new String(charArray, pos, 16 - pos));
    }

    /**
     * Appends quoted text.
     *
     * @param format  Format string.
     * @param pos     Current position.
     * @param builder StringBuilder to output to.
     * @return Number of characters consumed.
     */
    public static int appendQuoted(String format, int pos, StringBuilder builder) {
        int length = format.length();
        int beginPos = pos;
        // The opening quote character decides which character closes the run, so a double quote
        // inside single quotes is copied as text.
        char quoteChar = format.charAt(pos++);

        // Append verbatim
        while (pos < length) {
            char c = format.charAt(pos++);

            // Quote mark
            if (c == quoteChar)
                return pos - beginPos;

            // A backslash escapes the next character
            if (c == '\\') {
                // A backslash as the last character has nothing to escape, so the quote can never
                // close.
                if (pos >= length)
                    throw new FormatException("Un-ended quote");

                // Append literal
                builder.append(format.charAt(pos++));
            } else
                builder.append(c);
        }

        throw new FormatException("Un-ended quote");
    }

    /**
     * Formats the given specifier.
     *
     * @param c                Specifier.
     * @param dateTimeFormat   Format information.
     * @param useGmtMarkerOut  GMT marker out.
     * @param useMicrosoftOut  Microsoft's roundtrip out.
     * @return Pre-formatted string.
     */
    public static String formatSpecifier(char c, DateTimeFormatInfo dateTimeFormat, boolean[] useGmtMarkerOut, boolean[] useMicrosoftOut) {
        // Same as the five-argument form with invariantCulture set to false.
        return formatSpecifier(c, dateTimeFormat, useGmtMarkerOut, useMicrosoftOut, false);
    }

    public static String formatSpecifier(char c, DateTimeFormatInfo dateTimeFormat, boolean[] useGmtMarkerOut, boolean[] useMicrosoftOut, boolean invariantCulture) {
        // Both flags are cleared first so that a value left from an earlier call never leaks
        // through; each array must have at least one element.
        useGmtMarkerOut[0] = false;
        useMicrosoftOut[0] = false;
        String format;
        switch (c) {
            case 'D': {
                format = dateTimeFormat.getShortDatePattern();
                break;
            }
            case 'F': {
                format = dateTimeFormat.getFullDateTimePattern();
                break;
            }
            case 'G': {
                // 'G' joins the long date and long time patterns with a single space between them.
                format = StringUtils.concatAll(dateTimeFormat.getLongDatePattern(),
                        " ",
                        dateTimeFormat.getLongTimePattern());
                break;
            }
            case 'M':
            case 'm': {
                format = dateTimeFormat.getMonthDayPattern();
                break;
            }
            case 'O':
            case 'o': {
                format = dateTimeFormat.getRoundtripPattern();
                // The round-trip, RFC1123, sortable and universal sortable patterns are the cases
                // that raise useMicrosoftOut.
                useMicrosoftOut[0] = true;
                break;
            }
            case 'R':
            case 'r': {
                format = dateTimeFormat.getRfc1123Pattern();
                // For 'r' and 'u' the GMT flag is raised only under the invariant culture.
                if (invariantCulture)
                    useGmtMarkerOut[0] = true;
                useMicrosoftOut[0] = true;
                break;
            }
            case 'T': {
                format = dateTimeFormat.getLongTimePattern();
                break;
            }
            case 'U': {
                // With the invariant culture, 'U' returns null in the same way as an unknown
                // letter; callers must handle a null pattern.
                if (invariantCulture) {
                    format = null;
                    break;
                }

                // Without the invariant culture, 'U' reuses the full date-time pattern and always
                // raises the GMT flag.
                format = dateTimeFormat.getFullDateTimePattern();
                useGmtMarkerOut[0] = true;
                break;
            }
            case 'Y':
            case 'y': {
                format = dateTimeFormat.getYearMonthPattern();
                break;
            }
            case 'd': {
                format = dateTimeFormat.getLongDatePattern();
                break;
            }
            case 'f': {
                format = StringUtils.concatAll(dateTimeFormat.getShortDatePattern(),
                        " ",
                        dateTimeFormat.getShortTimePattern());
                break;
            }
            case 'g': {
                format = StringUtils.concatAll(dateTimeFormat.getLongDatePattern(),
                        " ",
                        dateTimeFormat.getShortTimePattern());
                break;
            }
            case 's': {
                format = dateTimeFormat.getSortableDateTimePattern();
                useMicrosoftOut[0] = true;
                break;
            }
            case 't': {
                format = dateTimeFormat.getShortTimePattern();
                break;
            }
            case 'u': {
                format = dateTimeFormat.getUniversalSortablePattern();
                if (invariantCulture)
                    useGmtMarkerOut[0] = true;
                useMicrosoftOut[0] = true;
                break;
            }
            default: {
                // Any letter not listed, including lower-case letters such as 'a', returns null
                // with both flags left false.
                format = null;
                break;
            }
        }

        return format;
    }

    /**
     * Formats the given specifier.
     *
     * @param c                Specifier.
     * @param dateTimeFormat   Format information.
     * @param useGmtMarkerOut  GMT marker out.
     * @param useMicrosoftOut  Microsoft's roundtrip out.
     * @param invariantCulture Use invariant culture.
     * @return Pre-formatted string.
     */
    public static String formatSpecifierAlt(
            char c,
            DateTimeFormatInfo dateTimeFormat,
            boolean[] useGmtMarkerOut,
            boolean[] useMicrosoftOut,
            boolean invariantCulture) {
        // Same mapping as formatSpecifier except for 'F' and 'U', which are built from the short
        // date and long time patterns instead of the full date-time pattern.
        useGmtMarkerOut[0] = false;
        useMicrosoftOut[0] = false;
        String format;
        switch (c) {
            case 'D': {
                format = dateTimeFormat.getShortDatePattern();
                break;
            }
            case 'F': {
                format = StringUtils.concatAll(dateTimeFormat.getShortDatePattern(),
                        " ",
                        dateTimeFormat.getLongTimePattern());
                break;
            }
            case 'G': {
                format = StringUtils.concatAll(dateTimeFormat.getLongDatePattern(),
                        " ",
                        dateTimeFormat.getLongTimePattern());
                break;
            }
            case 'M':
            case 'm': {
                format = dateTimeFormat.getMonthDayPattern();
                break;
            }
            case 'O':
            case 'o': {
                format = dateTimeFormat.getRoundtripPattern();
                useMicrosoftOut[0] = true;
                break;
            }
            case 'R':
            case 'r': {
                format = dateTimeFormat.getRfc1123Pattern();
                if (invariantCulture) useGmtMarkerOut[0] = true;
                useMicrosoftOut[0] = true;
                break;
            }
            case 'T': {
                format = dateTimeFormat.getLongTimePattern();
                break;
            }
            case 'U': {
                if (invariantCulture) {
                    format = null;
                    break;
                }

                // The GMT flag is raised just as in formatSpecifier, even though the pattern
                // differs from that method's version.
                format = StringUtils.concatAll(dateTimeFormat.getShortDatePattern()
                        , " ", dateTimeFormat.getLongTimePattern());
                useGmtMarkerOut[0] = true;
                break;
            }
            case 'Y':
            case 'y': {
                format = dateTimeFormat.getYearMonthPattern();
                break;
            }
            case 'd': {
                format = dateTimeFormat.getLongDatePattern();
                break;
            }
            case 'f': {
                format = StringUtils.concatAll(dateTimeFormat.getShortDatePattern(),
                        " ",
                        dateTimeFormat.getShortTimePattern());
                break;
            }
            case 'g': {
                format = StringUtils.concatAll(dateTimeFormat.getLongDatePattern(),
                        " ",
                        dateTimeFormat.getShortTimePattern());
                break;
            }
            case 's': {
                format = dateTimeFormat.getSortableDateTimePattern();
                useMicrosoftOut[0] = true;
                break;
            }
            case 't': {
                format = dateTimeFormat.getShortTimePattern();
                break;
            }
            case 'u': {
                format = dateTimeFormat.getUniversalSortablePattern();
                if (invariantCulture) useGmtMarkerOut[0] = true;
                useMicrosoftOut[0] = true;
                break;
            }
            default: {
                format = null;
                break;
            }
        }

        return format;
    }

    /**
     * Format date and time according to specified pattern.
     *
     * @param dateTime       Date and time.
     * @param fmt            Pattern by which date and time must be formatted.
     * @param dateTimeFormat Format information.
     * @return Pattern formatted date and time.
     */
    public static String formatDateTime(DateTime dateTime, String fmt, DateTimeFormatInfo dateTimeFormat) {
        // No explicit offset is passed, so the 'z' and 'K' specifiers fall back to the default
        // time zone or to the value's kind.
        return formatDateTime(dateTime.getDateTime(), null, fmt, dateTimeFormat);
    }

    public static String formatDateTime(DateTime dateTime, TimeSpan utcOffset, String fmt, DateTimeFormatInfo dateTimeFormat) {
        StringBuilder builder = new StringBuilder(fmt.length() + 10);
        // Every case must move i forward itself; a case that leaves i unchanged would make this
        // loop run forever.
        for (int i = 0; i < fmt.length(); ) {
            boolean showFraction = false;
            char c = fmt.charAt(i);
            switch (c) {
                case '\'':
                case '"': {
                    // Append verbatim
                    i += DateFormatter.appendQuoted(fmt, i, builder);
                    break;
                }
                case '%': {
                    // Skipping the '%' lets the next character be formatted as its own run, e.g.
                    // "%d" gives the day with no padding.
                    i++;
                    if (i >= fmt.length())
                        throw new FormatException("% at end of date time string");
                    if (fmt.charAt(i) == '%')
                        throw new FormatException("%% in date string");
                    // otherwise skip it and format the next character on its own
                    break;
                }
                case '\\': {
                    i++;
                    if (i >= fmt.length())
                        throw new FormatException("\\ at end of date time string");

                    // Append verbatim
                    builder.append(fmt.charAt(i));
                    i++;
                    break;
                }
                case 'F':
                case 'f': {
                    if (c == 'F')
                        showFraction = true;

                    // Find no. of repeats
                    int count = countRepeats(fmt, i, c);

                    // Is it too long?
                    if (count > 7)
                        throw new FormatException("Invalid Format String");

                    // Example: with a tick remainder of 1234567 and "fff", the division by 10^4
                    // leaves 123, which is written as "123".
                    long fractionOfSecond = dateTime.getTicks() % 10000000L;
                    fractionOfSecond /= (long) Math.pow(10, 7 - count);
                    int num = builder.length();

                    // Format fraction of a second
                    appendPadded(builder, (int) fractionOfSecond, count);
                    // 'F' trims trailing zeros, but only among the digits just written: a
                    // remainder of 1200000 with "FFF" gives "120" and then "12".
                    if (showFraction) {
                        // Remove trailing zeroes
                        while (builder.length() > num && builder.charAt(builder.length() - 1) == '0')
                            builder.setLength(builder.length() - 1);

                        // If the fraction is zero and a '.' comes just before it, the dot goes
                        // too, so "ss.FFF" at exactly 5 seconds gives "05".
                        if (fractionOfSecond == 0 && (num > 0) && (builder.charAt(num - 1) == '.'))
                            builder.setLength(builder.length() - 1);
                    }
                    i += count;
                    break;
                }
                case ':': {
                    i++;
                    builder.append(dateTimeFormat.getTimeSeparator());
                    break;
                }
                case '/': {
                    i++;
                    builder.append(dateTimeFormat.getDateSeparator());
                    break;
                }
                default: {
                    // Find no. of repeats
                    int count = countRepeats(fmt, i, c);
                    switch (c) {
                        case 'd': {
                            // Day of month or week
                            if (count <= 2)
                                DateFormatter.appendPadded(builder, dateTimeFormat.getCalendar().getDayOfMonth(dateTime.getDateTime()), count == 1 ? 1 : 2);
                            else if (count == 3)
                                builder.append(dateTimeFormat.getAbbreviatedDayName(dateTimeFormat.getCalendar().getDayOfWeek(dateTime.getDateTime())));
                            else
                                builder.append(dateTimeFormat.getDayName(dateTimeFormat.getCalendar().getDayOfWeek(dateTime.getDateTime())));
                            break;
                        }
                        case 'M': {
                            // Month
                            int month = dateTimeFormat.getCalendar().getMonth(dateTime.getDateTime());
                            if (count <= 2)
                                appendPadded(builder, month, count);
                            else if (count == 3)
                                builder.append(dateTimeFormat.getAbbreviatedMonthName(month));
                            else {
                                // Use genitive month names when the format also contains a day specifier
                                if (hasDayToken(fmt)
                                    && dateTimeFormat.getMonthGenitiveNamesCopy() != null
                                    && dateTimeFormat.getMonthGenitiveNamesCopy().length > 0)
                                    builder.append(dateTimeFormat.getMonthGenitiveNamesCopy()[month - 1]);
                                else
                                    builder.append(dateTimeFormat.getMonthName(month));
                            }
                            break;
                        }
                        case 'y': {
                            // Year
                            if (count <= 2)
                                appendPadded(builder, dateTimeFormat.getCalendar().getYear(dateTime.getDateTime()) % 100, count);
                            else
                                appendPadded(builder, dateTimeFormat.getCalendar().getYear(dateTime.getDateTime()), count);
                            break;
                        }
                        case 'h': {
                            // A 12-hour clock: hours 0 and 12 both print as 12, and hour 13 prints
                            // as 1.
                            int num = dateTime.getHour() % 12;
                            if (num == 0)
                                num = 12;

                            appendPadded(builder, num, count == 1 ? 1 : 2);
                            break;
                        }
                        case 'H': {
                            appendPadded(builder, dateTime.getHour(), count == 1 ? 1 : 2);
                            break;
                        }
                        case 'm': {
                            appendPadded(builder, dateTime.getMinute(), count == 1 ? 1 : 2);
                            break;
                        }
                        case 's': {
                            appendPadded(builder, dateTime.getSecond(), count == 1 ? 1 : 2);
                            break;
                        }
                        case 'E':
                            // Full day name
                            if (count == 4)
                                builder.append(dateTimeFormat.getDayName(dateTimeFormat.getCalendar().getDayOfWeek(dateTime.getDateTime())));
                            break;
                        case 'a': {
                            // The full AM or PM designator is written whatever the run length.
                            builder.append(dateTime.getHour() < 12
                                    ? dateTimeFormat.getAmDesignator()
                                    : dateTimeFormat.getPmDesignator());
                            break;
                        }
                        case 't': {
                            String designator = dateTime.getHour() < 12
                                    ? dateTimeFormat.getAmDesignator()
                                    : dateTimeFormat.getPmDesignator();

                            // A single 't' writes only the first character of the designator, and
                            // an empty designator writes nothing.
                            if (count == 1) {
                                if (designator.length() >= 1)
                                    builder.append(designator.charAt(0));
                            } else
                                builder.append(designator);
                            break;
                        }
                        case 'z': {
                            // An explicit offset wins; otherwise the default zone's offset at this
                            // instant is used. A zero offset gets '+'.
                            TimeSpan offset = utcOffset != null
                                    ? utcOffset
                                    : TimeZoneHelper.forDateTime(TimeZone.getDefault(), dateTime.getDateTime()).getUtcOffset();
                            if (offset.getTicks() >= 0)
                                builder.append('+');
                            else
                                builder.append('-');

                            // "z" gives unpadded hours, "zz" two-digit hours, and three or more
                            // give hh:mm, so an offset of -5:30 with "zzz" becomes "-05:30";
                            // absolute values are used so the sign appears only once.
                            switch (count) {
                                case 1: {
                                    builder.append(Math.abs(offset.getHours()));
                                    break;
                                }
                                case 2: {
                                    builder.append(Int32Helper.intToStringWithFormat(Math.abs(offset.getHours()), "D2"));
                                    break;
                                }
                                default: {
                                    builder.append(Int32Helper.intToStringWithFormat(Math.abs(offset.getHours()), "D2"));
                                    builder.append(':');
                                    builder.append(Int32Helper.intToStringWithFormat(Math.abs(offset.getMinutes()), "D2"));
                                    break;
                                }
                            }
                            break;
                        }
                        case 'K': {
                            // An explicit offset or a kind of 2 writes "+hh:mm" or "-hh:mm", a
                            // kind of 1 writes "Z", and any other kind writes nothing.
                            if ((utcOffset != null || (dateTime.getKind() == 2L))) {
                                TimeSpan offset = utcOffset != null ? utcOffset : TimeZoneHelper.forDateTime(TimeZone.getDefault(), dateTime.getDateTime()).getUtcOffset();
                                if (offset.getTicks() >= 0)
                                    builder.append('+');
                                else
                                    builder.append('-');

                                builder.append(Int32Helper.intToStringWithFormat(Math.abs(offset.getHours()), "D2"));
                                builder.append(':');
                                builder.append(Int32Helper.intToStringWithFormat(Math.abs(offset.getMinutes()), "D2"));
                            } else if ((dateTime.getKind() == 1L)) {
                                builder.append('Z');
                            }
                            // Forcing count to 1 handles each K on its own, so "KK" writes the
                            // offset twice.
                            count = 1;
                            break;
                        }
                        case 'g': {
                            builder.append(dateTimeFormat.getEraName(dateTimeFormat.getCalendar().getEra(dateTime.getDateTime())));
                            break;
                        }
                        default: {
                            // Not a known specifier? Just append.
                            builder.append(c);
                            // An unknown character is written once and consumed alone, so a run
                            // such as "--" goes through one character at a time.
                            count = 1;
                            break;
                        }
                    }

                    i += count;
                    break;
                }
            }
        }

        return builder.toString();
    }

    /**
     * Only single quotes toggle quoting, so a 'd' inside double quotes or after a backslash still
     * counts; "d MMMM" returns true, and "'day' MMMM" returns false.
     */
    private static boolean hasDayToken(String format) {
        boolean result = false;
        boolean inQuote = false;
        char[] formatArray = StringUtils.toCharArray(format);
        //  Look for d that is not enclosed in quote marks
        for (char ch : formatArray) {
            if (ch == '\'')
                inQuote = !inQuote;
            if (ch == 'd' && !inQuote) {
                result = true;
                break;
            }
        }
        return result;
    }
}
