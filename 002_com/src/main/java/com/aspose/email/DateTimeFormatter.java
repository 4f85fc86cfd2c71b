/*
 * Renders a DateTime as text from a format string, in the manner of the standard and custom date
 * patterns. format picks the pattern. A one-letter pattern goes through expandStandardPattern to
 * become a full pattern, and formatWithLocale then walks that pattern one specifier at a time.
 * Names, separators and the calendar come from the current culture's DateFormatInfo. The UTC
 * offset used by 'z' and 'K' is either the given sourceOffset or, when that is TimeSpan.MinValue,
 * looked up from the JVM default time zone. Every malformed pattern ends in a FormatException.
 */
package com.aspose.email;

import com.aspose.email.internal.core.CharClassifier;
import com.aspose.email.internal.core.IntFormatter;
import com.aspose.email.internal.core.MathUtil;
import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.core.TimeZoneHelper;
import com.aspose.email.internal.globalization.DateFormatInfo;
import com.aspose.email.internal.globalization.GregorianCalendar;
import com.aspose.email.internal.globalization.InvariantCulture;
import com.aspose.email.internal.runtime.ObjectConverter;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.IFormatProvider;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.exceptions.FormatException;

import java.util.TimeZone;

class DateTimeFormatter {
    /**
     * The one message shared by every FormatException this class throws.
     */
    private static final String formatExceptionMessage = StringDecoder.decode(new byte[]{});

    /**
     * Builds the pattern to use and delegates to formatWithLocale. The DateTime and offset are
     * passed as clones, so the callees can overwrite their copies freely.
     */
    static String format(DateTime input, String format, TimeSpan sourceOffset) {
        DateFormatInfo formatInfo = InvariantCulture.getCurrentCulture().getDateTimeFormat();
        String actualFormat;

        // With no format, a MinValue offset gives an empty pattern and so an empty result. Any
        // other offset gives short date, a space, long time and a decoded suffix.
        if (StringHelper.isNullOrEmpty(format)) {
            actualFormat = TimeSpan.op_Equality(sourceOffset, TimeSpan.MinValue) ? "" : StringHelper.concat(new String[]{formatInfo.getShortDatePattern(), " ",
                    formatInfo.getLongTimePattern(), StringDecoder.decode(new byte[]{})});
        } else {
            actualFormat = format;
        }

        // a single character is a standard format specifier
        if (actualFormat.length() == 1) {
            actualFormat = expandStandardPattern(actualFormat, formatInfo, sourceOffset.Clone());
        }

        return formatWithLocale(input.Clone(), actualFormat, formatInfo, sourceOffset.Clone());
    }

    /**
     * Writes value zero-padded to the run width, with the width capped at 2. For example, "mmmm"
     * with minute 5 prints the same as "mm": two digits.
     */
    private static void appendPadded(TextBuilder output, int value, int requestedWidth) {
        int effectiveWidth = requestedWidth > 2 ? 2 : requestedWidth;
        output.append(IntFormatter.format(value, StringHelper.concat(new String[]{"", IntFormatter.toString(effectiveWidth)})));
    }

    /**
     * Returns the length of the run of expected starting at startIndex, counting the first
     * character without checking it. For example, "yyyy-MM" from 0 with 'y' gives 4.
     */
    private static int countRun(String value, int startIndex, char expected) {
        int limit = value.length();
        int position = startIndex + 1;

        while (position < limit && value.charAt(position) == expected) {
            position++;
        }

        return position - startIndex;
    }

    /**
     * Scans the pattern left to right. Each case consumes its whole run of repeated letters,
     * quoted text or escape, so index always moves past what was handled. Letters that are not
     * specifiers, and other symbols, are copied through unchanged.
     */
    private static String formatWithLocale(DateTime input, String format, DateFormatInfo formatInfo, TimeSpan sourceOffset) {
        TextBuilder output = new TextBuilder();
        // Starts true and is cleared as soon as a year, month or day part is written. 'z' passes
        // it on, so an offset asked for before any date part can use the current moment's offset.
        boolean emitLocalOffset = true;
        // Indexed by fraction width minus one, for widths 1 to 7.
        String[] fractionPatterns = new String[]{"0", "00", StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})};

        for (int index = 0; index < format.length(); ) {
            char current = format.charAt(index);

            switch (current) {
                case ':':
                    output.append(formatInfo.getTimeSeparator());
                    index++;
                    break;
                case '/':
                    output.append(formatInfo.getDateSeparator());
                    index++;
                    break;
                // Both quote kinds hand off to appendQuoted, which returns how many characters it
                // consumed, closing quote included.
                case '\'':
                case '"':
                    TextBuilder quoted = new TextBuilder();
                    index += appendQuoted(format, index, quoted);
                    output.append((Object)quoted);
                    break;
                // "%x" formats x as a one-letter custom pattern. The recursive call skips
                // expandStandardPattern, so "%d" gives the day number, not the short date. A
                // trailing '%' or "%%" throws.
                case '%':
                    int nested = index >= format.length() - 1 ? -1 : format.charAt(index + 1);

                    if (nested < 0 || nested == '%') {
                        throw new FormatException(formatExceptionMessage);
                    }

                    output.append(formatWithLocale(input.Clone(), CharClassifier.toString((char)nested, (IFormatProvider)InvariantCulture.getInvariantCulture()), formatInfo, sourceOffset.Clone()));
                    index += 2;
                    break;
                // A backslash emits the next character literally. A backslash at the end throws.
                case '\\':
                    nested = index >= format.length() - 1 ? -1 : format.charAt(index + 1);

                    if (nested < 0) {
                        throw new FormatException(formatExceptionMessage);
                    }

                    output.appendChar(nested);
                    index += 2;
                    break;
                case 'y':
                    int year = formatInfo.getCalendar().getYear(input.Clone());
                    int width = countRun(format, index, current);

                    if (width <= 2) {
                        // One or two 'y' give the two-digit year, for example 2024 gives 24.
                        // Longer runs pad the full year to the run width.
                        appendPadded(output, year % 100, width);
                    } else {
                        output.append(IntFormatter.format(year, StringHelper.concat(new String[]{"", IntFormatter.toString(width)}), InvariantCulture.getInvariantCulture()));
                    }

                    emitLocalOffset = false;
                    index += width;
                    break;
                case 'M':
                    width = countRun(format, index, current);
                    int month = formatInfo.getCalendar().getMonth(input.Clone());

                    // One or two 'M' give the month number, three give the abbreviated name, and
                    // four or more give the full name.
                    if (width <= 2) {
                        appendPadded(output, month, width);
                    } else if (width == 3) {
                        output.append(formatInfo.getAbbreviatedMonthName(month));
                    } else {
                        output.append(formatInfo.getMonthName(month));
                    }

                    emitLocalOffset = false;
                    index += width;
                    break;
                case 'm':
                    width = countRun(format, index, current);
                    appendPadded(output, input.getMinute(), width);
                    index += width;
                    break;
                case 'F':
                case 'f':
                    width = countRun(format, index, current);

                    // Widths above 7 throw, because ticks hold only seven fractional digits.
                    if (width > 7) {
                        throw new FormatException(formatExceptionMessage);
                    }

                    // Takes the sub-second ticks and drops the low digits. For example, sub-second
                    // ticks of 1234567 with "fff" give 1234567 / 10^4 = 123.
                    long fraction = (long)(input.getTicks() % 10000000L / MathUtil.pow((double)10, 7 - width));

                    if (current == 'f') {
                        output.append(IntFormatter.format((int)fraction, fractionPatterns[width - 1], InvariantCulture.getInvariantCulture()));
                    } else {
                        int used = width;

                        // 'F' drops trailing zeros
                        while (used > 0 && fraction % 10L == 0L) {
                            fraction /= 10L;
                            used--;
                        }

                        if (used > 0) {
                            output.append(IntFormatter.format((int)fraction, fractionPatterns[used - 1], InvariantCulture.getInvariantCulture()));
                        } else if (output.length() > 0 && output.charAt(output.length() - 1) == '.') {
                            output.remove(output.length() - 1, 1);
                        }
                    }

                    index += width;
                    break;
                case 'd':
                    width = countRun(format, index, current);

                    // One or two 'd' give the day of month. Three give the abbreviated weekday,
                    // and four or more the full weekday.
                    if (width <= 2) {
                        appendPadded(output, formatInfo.getCalendar().getDayOfMonth(input.Clone()), width);
                    } else {
                        int dayOfWeek = formatInfo.getCalendar().getDayOfWeek(input.Clone());
                        output.append(width == 3 ? formatInfo.getAbbreviatedDayName(dayOfWeek) : formatInfo.getDayName(dayOfWeek));
                    }

                    emitLocalOffset = false;
                    index += width;
                    break;
                case 'h':
                    width = countRun(format, index, current);
                    int hour12 = input.getHour() % 12;

                    // Hours 0 and 12 both print as 12 on the 12-hour clock.
                    if (hour12 == 0) {
                        hour12 = 12;
                    }

                    appendPadded(output, hour12, width);
                    index += width;
                    break;
                case 'H':
                    width = countRun(format, index, current);
                    appendPadded(output, input.getHour(), width);
                    index += width;
                    break;
                case 't':
                    width = countRun(format, index, current);

                    // A single 't' writes only the first character of the AM or PM designator, or
                    // nothing if the designator is empty. Longer runs write the whole designator.
                    if (width == 1) {
                        if (input.getHour() < 12) {
                            if (formatInfo.getAMDesignator().length() >= 1) {
                                output.append(formatInfo.getAMDesignator().charAt(0));
                            }
                        } else if (formatInfo.getPMDesignator().length() >= 1) {
                            output.append(formatInfo.getPMDesignator().charAt(0));
                        }
                    } else {
                        output.append(input.getHour() < 12 ? formatInfo.getAMDesignator() : formatInfo.getPMDesignator());
                    }

                    index += width;
                    break;
                case 's':
                    width = countRun(format, index, current);
                    appendPadded(output, input.getSecond(), width);
                    index += width;
                    break;
                // 'K' is handled one character at a time, so "KK" writes the offset twice.
                case 'K':
                    appendIsoOffset(input.Clone(), sourceOffset.Clone(), output);
                    index++;
                    break;
                case 'z':
                    width = countRun(format, index, current);
                    appendOffset(input.Clone(), sourceOffset.Clone(), width, emitLocalOffset, output);
                    index += width;
                    break;
                case 'g':
                    width = countRun(format, index, current);
                    // The whole run, of any length, writes the era name once.
                    output.append(formatInfo.getEraName(formatInfo.getCalendar().getEra(input.Clone())));
                    index += width;
                    break;
                default:
                    output.append(current);
                    index++;
            }
        }

        return output.toString();
    }

    /**
     * Writes a signed offset for 'z'. With a MinValue offset, the JVM default zone supplies it.
     * When omitDate is true and the value is under one day of ticks, the current moment is used
     * for the lookup. Otherwise the input is used, after kind 1 is re-specified as kind 2. The
     * derived offset and any negation are written into the clone the caller passed, not into the
     * original.
     */
    private static void appendOffset(DateTime input, TimeSpan sourceOffset, int width, boolean omitDate, TextBuilder output) {
        if (TimeSpan.op_Equality(sourceOffset, TimeSpan.MinValue)) {
            if (omitDate && input.getTicks() < 864000000000L) {
                TimeZoneHelper.getUtcOffset(TimeZone.getDefault(), DateTime.getNow().Clone()).CloneTo(sourceOffset);
            } else {
                if (input.getKind() == 1L) {
                    DateTime.specifyKind(input.Clone(), 2L).CloneTo(input);
                }

                TimeZoneHelper.getUtcOffset(TimeZone.getDefault(), input.Clone()).CloneTo(sourceOffset);
            }
        }

        if (TimeSpan.op_GreaterThanOrEqual(sourceOffset, TimeSpan.Zero)) {
            output.append('+');
        } else {
            // The sign is written first and the offset is made positive, so the hours and minutes
            // print without a second sign.
            output.append('-');
            sourceOffset.negate().CloneTo(sourceOffset);
        }

        // Width 1 or less and width 2 use different hour formats. A minutes part is added only
        // from width 3.
        if (width <= 1) {
            output.appendFormat(InvariantCulture.getInvariantCulture(), StringDecoder.decode(new byte[]{}), sourceOffset.getHours());
        } else {
            output.appendFormat(InvariantCulture.getInvariantCulture(), StringDecoder.decode(new byte[]{}), sourceOffset.getHours());

            if (width >= 3) {
                output.appendFormat(InvariantCulture.getInvariantCulture(), StringDecoder.decode(new byte[]{}), sourceOffset.getMinutes());
            }
        }
    }

    /**
     * Writes the offset for 'K'. If no offset was given, kind 1 writes an empty string and stops.
     * Kind 2 takes its offset from the default zone, and every other kind writes nothing. Hours
     * and minutes then go through one format call after the sign.
     */
    private static void appendIsoOffset(DateTime input, TimeSpan sourceOffset, TextBuilder output) {
        if (TimeSpan.op_Equality(sourceOffset, TimeSpan.MinValue)) {
            switch ((int)input.getKind()) {
                case 1:
                    output.append("");
                    return;
                case 2:
                    TimeZoneHelper.getUtcOffset(TimeZone.getDefault(), input.Clone()).CloneTo(sourceOffset);
                    break;
                default:
                    return;
            }
        }

        if (TimeSpan.op_GreaterThanOrEqual(sourceOffset, TimeSpan.Zero)) {
            output.append('+');
        } else {
            output.append('-');
            sourceOffset.negate().CloneTo(sourceOffset);
        }

        output.appendFormat(InvariantCulture.getInvariantCulture(), StringDecoder.decode(new byte[]{}), sourceOffset.getHours(), sourceOffset.getMinutes());
    }

    /**
     * Maps a one-letter standard specifier to a full pattern from formatInfo. Composite cases join
     * two patterns with a space; for example, 'g' gives short date, a space and short time.
     * Letters not listed throw.
     */
    private static String expandStandardPattern(String format, DateFormatInfo formatInfo, TimeSpan sourceOffset) {
        switch (format.charAt(0)) {
            case 'T':
                return formatInfo.getLongTimePattern();
            case 'G':
                return StringHelper.concat(new String[]{formatInfo.getShortDatePattern(), " ", formatInfo.getLongTimePattern()});
            case 's':
                return formatInfo.getSortableDateTimePattern();
            case 'Y':
            case 'y':
                return formatInfo.getYearMonthPattern();
            case 'u':
                return formatInfo.getUniversalSortableDateTimePattern();
            case 'U':
                // 'U' refuses an explicit offset. It reads the pattern from a deep clone switched
                // to a Gregorian calendar when needed, so the culture's own DateFormatInfo is left
                // unchanged.
                if (TimeSpan.op_Inequality(sourceOffset, TimeSpan.MinValue)) {
                    throw new FormatException(formatExceptionMessage);
                }

                DateFormatInfo clone = (DateFormatInfo)formatInfo.deepClone();

                if (ObjectHelper.getType(clone.getCalendar()) != ObjectConverter.typeOf(GregorianCalendar.class)) {
                    clone.setCalendar(new GregorianCalendar());
                }

                return clone.getFullDateTimePattern();
            case 'R':
            case 'r':
                return formatInfo.getRFC1123Pattern();
            case 'F':
                return formatInfo.getFullDateTimePattern();
            case 'D':
                return formatInfo.getLongDatePattern();
            case 'M':
            case 'm':
                return formatInfo.getMonthDayPattern();
            case 'd':
                return formatInfo.getShortDatePattern();
            case 'f':
                return StringHelper.concat(new String[]{formatInfo.getLongDatePattern(), " ", formatInfo.getShortTimePattern()});
            case 'O':
            case 'o':
                return StringDecoder.decode(new byte[]{});
            case 'g':
                return StringHelper.concat(new String[]{formatInfo.getShortDatePattern(), " ", formatInfo.getShortTimePattern()});
            case 't':
                return formatInfo.getShortTimePattern();
            default:
                throw new FormatException(formatExceptionMessage);
        }
    }

    /**
     * Copies the text between the opening quote at startIndex and the next matching quote, with
     * backslash escaping one character. Returns the characters consumed; for example, 'ab' gives
     * 4. An unclosed quote, or a backslash as the last character, throws.
     */
    private static int appendQuoted(String input, int startIndex, TextBuilder output) {
        int limit = input.length();
        int index = startIndex;
        char delimiter = input.charAt(index++);
        boolean closed = false;

        while (index < limit) {
            char current = input.charAt(index++);

            if (current == delimiter) {
                closed = true;
                break;
            }

            if (current == '\\') {
                if (index >= limit) {
                    throw new FormatException(formatExceptionMessage);
                }

                output.append(input.charAt(index++));
            } else {
                output.append(current);
            }
        }

        if (!closed) {
            throw new FormatException(formatExceptionMessage);
        }

        return index - startIndex;
    }
}
