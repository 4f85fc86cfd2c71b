/*
 * Turns a DateTime into text by walking a pattern string one position at a time, appending to a
 * per-instance StringBuilder. The static format entry picks a calendar-specific field formatter
 * from calendarType, or a JapaneseEraFormatter when flag 17 is present, and then runs
 * formatPattern. Each position first tries the AM/PM tokens, then dispatches on the pattern
 * letter. Each handler returns how many pattern characters it consumed. The protected format*
 * methods are hooks that a subclass can override to change single fields.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.common.DateTime;
import com.belvovio.signature.internal.common.NumberFormatter;
import com.belvovio.signature.internal.common.StringChecks;
import com.belvovio.signature.internal.pdf.StringHelper;

class DatePatternFormatter {
    protected DateTime date;
    /**
     * Produces the numeric fields D, M, Y, d, y, H, S, h, m and s through formatField.
     */
    private DateFieldFormatter calendarFormatter;
    /**
     * Shared buffer reused by every call; formatPattern empties it first, so one instance must not
     * format two patterns at once.
     */
    private StringBuilder output = new StringBuilder();

    /**
     * Defaults to the OrdinalDayFormatter used for calendar types 0, 3 and 4.
     */
    protected DatePatternFormatter(DateTime date) {
        this(date, new OrdinalDayFormatter());
    }

    private DatePatternFormatter(DateTime date, DateFieldFormatter calendarFormatter) {
        this.date = date;
        this.calendarFormatter = calendarFormatter;
    }

    static String format(String pattern, DateTime date, int flags, int calendarType) {
        DateFieldFormatter fieldFormatter;
        // Calendar types 3 and 4 share the default formatter; any value outside 0 to 4 throws
        // before formatting starts.
        switch (calendarType) {
            case 0:
                fieldFormatter = new OrdinalDayFormatter();
                break;
            case 1:
                fieldFormatter = new SaudiHijriFormatter();
                break;
            case 2:
                fieldFormatter = new HebrewCalendarFormatter();
                break;
            case 3:
            case 4:
                fieldFormatter = new OrdinalDayFormatter();
                break;
            default:
                throw new IllegalArgumentException("Parameter name: calendarType");
        }
        DatePatternFormatter formatter;
        // When flag 17 is set, the era formatter is used and the chosen field formatter is
        // discarded.
        return (formatter = Adapters.hasFlag(flags, 17) ? new JapaneseEraFormatter(date) : new DatePatternFormatter(date, fieldFormatter)).formatPattern(pattern);
    }

    protected String formatYear(int width) {
        String s = Integer.toString(date.getYear());

        // Only single-digit years get a leading zero when width is 2. Year 7 with "ee" gives "07",
        // and year 2024 stays "2024" at any width.
        if (width > 1 && date.getYear() < 10)
            return "0" + s;
        else
            return s;
    }

    protected String formatYearFourDigits(int width) {
        // Width is ignored; the year is always formatted to four digits.
        return NumberFormatter.formatDigits(date.getYear(), 4);
    }

    protected String formatWeekCode() {
        return "w";
    }

    protected String formatWeekday() {
        // Day-of-week 0 yields a fixed character; every other day is formatted as a number.
        return date.getDayOfWeek() == 0 ? "日" : NumberFormatter.formatNumber(date.getDayOfWeek());
    }

    protected String formatDayPeriodName(int width) {
        // Echoes the letter back 'a' width times, so "aaa" outputs "aaa".
        return StringHelper.repeat('a', width);
    }

    protected String formatAmPm() {
        return getAmPmMarker(date);
    }

    private String formatPattern(String pattern) {
        int step;
        boolean inQuote = false;
        output.setLength(0);

        for (int pos = 0; pos < pattern.length(); pos += step) {
            char c = pattern.charAt(pos);
            // Defaults to one character; handlers that consume repeats overwrite it.
            step = 1;

            // single quotes enclose literal text
            if (c == '\'')
                inQuote = !inQuote;
            else if (inQuote)
                output.append(c);
            else {
                // The upper-cased remainder lets the AM/PM tokens match in any case. For example,
                // "a/p" matches "A/P" here before the lowercase 'a' handler is reached.
                String format = pattern.substring(pos).toUpperCase();
                // Plain tokens are tried before localized ones, and the first matching token wins.
                boolean amPmIsFound = (step = matchToken(format, new String[]{"AM/PM", "PM/AM", "A/P", "P/A", "TT"}, false)) > 0;
                if (!amPmIsFound)
                    step = matchToken(format, new String[]{"JAM/JPM", "JPM/JAM", "AMPM", "PMAM"}, true);

                boolean fieldFound;
                // matchToken returned 0, so step must be reset to 1, or pos += step would not
                // advance and the loop would never end.
                if (!(fieldFound = step > 0)) {
                    step = 1;
                    // Dispatches on the original, case-sensitive character, so 'H' and 'h' or 'G'
                    // and 'g' are separate fields.
                    switch (c = pattern.charAt(pos)) {
                        // Single-letter fields such as 'A' consume one character, so "AA" writes
                        // the day twice.
                        case 'A':
                            appendNumeral(date.getDay());
                            break;
                        case 'C':
                            appendNumeral(date.getSecond());
                            break;
                        case 'D':
                        case 'M':
                        case 'Y':
                        case 'd':
                        case 'y':
                            // Date fields take up to 4 repeats. "yyyyy" passes count 4 and then
                            // handles the last 'y' alone.
                            step = formatNumericField(pattern, pos, 4);
                            break;
                        case 'E':
                            step = countRepeats(pattern, pos, 2);
                            // Up to two 'E' are consumed, but the width does not change the
                            // output.
                            String s4 = formatYearFourDigits(step);
                            Adapters.append(output, s4);
                            break;
                        case 'G':
                            step = countRepeats(pattern, pos, 2);
                            // The count is shifted up by one: "G" gives the abbreviated era and
                            // "GG" gives the full era.
                            s4 = formatEraName(1 + step);
                            Adapters.append(output, s4);
                            break;
                        case 'H':
                        case 'S':
                        case 'h':
                        case 'm':
                        case 's':
                            // Time fields take at most 2 repeats, so "hhh" is split into "hh" and
                            // "h".
                            step = formatNumericField(pattern, pos, 2);
                            break;
                        case 'I':
                            appendNumeral(date.getMinute());
                            break;
                        case 'O':
                            appendNumeral(date.getMonth());
                            break;
                        case 'R':
                            step = countRepeats(pattern, pos, 2);
                            // "RR" writes the AM/PM marker and then the 12-hour value. For hour 15
                            // that is the afternoon marker followed by "3", while "R" writes the
                            // 24-hour value.
                            appendPeriodIfNeeded(step);
                            String s;
                            if (step == 1)
                                s = NumberFormatter.formatNumber(date.getHour());
                            else
                                s = Integer.toString(to12Hour(date.getHour()));

                            Adapters.append(output, s);
                            break;
                        case 'W':
                            s = formatWeekday();
                            Adapters.append(output, s);
                            break;
                        case 'a':
                            step = countRepeats(pattern, pos, 3);
                            s = formatDayPeriodName(step);
                            Adapters.append(output, s);
                            break;
                        case 'e':
                            step = countRepeats(pattern, pos, 2);
                            s = formatYear(step);
                            Adapters.append(output, s);
                            break;
                        case 'g':
                            step = countRepeats(pattern, pos, 3);
                            s = formatEraName(step);
                            Adapters.append(output, s);
                            break;
                        case 'n':
                            step = countRepeats(pattern, pos, 2);
                            s = JapaneseEraFormatter.formatEraYear(step, date);
                            Adapters.append(output, s);
                            break;
                        case 'r':
                            step = countRepeats(pattern, pos, 2);
                            appendPeriodIfNeeded(step);
                            // 'r' always writes the 12-hour value; "rr" also puts the marker
                            // before it.
                            appendNumeral(to12Hour(date.getHour()));
                            break;
                        case 'w':
                            s = formatWeekCode();
                            Adapters.append(output, s);
                            break;
                        default:
                            // Unknown characters, including digits and punctuation, are copied as
                            // they are.
                            output.append(c);
                    }
                }
            }
        }
        return output.toString();
    }

    private String formatEraName(int count) {
        String s;
        switch (count) {
            case 1:
                s = JapaneseEraFormatter.formatEraNarrow(date);
                break;
            case 2:
                s = JapaneseEraFormatter.formatEraAbbreviated(date);
                break;
            case 3:
                s = JapaneseEraFormatter.formatEraFull(date);
                break;
            default:
                // Counts outside 1 to 3 produce an empty string.
                s = "";
        }

        return s;
    }

    private int formatNumericField(String format, int pos, int maxCount) {
        int cnt = countRepeats(format, pos, maxCount);
        // The whole pattern and the position are passed along, so the field formatter can look at
        // the surrounding characters.
        String s = calendarFormatter.formatField(date, format.charAt(pos), cnt, format, pos);
        Adapters.append(output, s);
        // The consumed count becomes the loop step.
        return cnt;
    }

    // Returns the length of the matched AM/PM token, or 0, and appends the marker on a match.
    private int matchToken(String text, String[] tokens, boolean localized) {
        int result = 0;
        for (String token : tokens) {
            StringChecks.check(token);
            if (text.startsWith(token)) {
                result = token.length();
                break;
            }
        }

        boolean isTokenFound;
        if (isTokenFound = result > 0) {
            String am_pm_marker;

            // Localized tokens use the overridable formatAmPm hook; plain tokens use the
            // DateTime's own "tt" formatting.
            am_pm_marker = localized ? formatAmPm() : date.toString("tt");
            Adapters.append(output, am_pm_marker);
        }

        return result;
    }

    private static int countRepeats(String s, int pos, int max) {
        char c = s.charAt(pos);

        int i;
        int pos2;
        // Counts consecutive equal characters from pos, capped by max and the end of the string;
        // the result is always at least 1. For "yyyyy" with max 4, it returns 4.
        for (i = 1, pos2 = pos + 1; i < max && pos2 < s.length() && s.charAt(pos2) == c; i++, pos2++) ;
        return i;
    }

    private void appendNumeral(int value) {
        Adapters.append(output, NumberFormatter.formatNumber(value));
    }

    private static int to12Hour(int hour24) {
        int tmp;
        // Hours 0 and 12 both map to 12, and 13 maps to 1.
        return (tmp = hour24 % 12) != 0 ? tmp : 12;
    }

    private void appendPeriodIfNeeded(int count) {
        if (count > 1)
            Adapters.append(output, getAmPmMarker(date));
    }

    private static String getAmPmMarker(DateTime date) {
        // Noon (hour 12) already counts as afternoon, so it gets the second marker.
        if (date.getHour() < 12)
            return "上午";
        else
            return "下午";
    }
}
