/*
 * Formats the era parts of a date. It finds the last of four ascending boundary dates that the
 * date is on or after, then uses that index to pick an era string, an era letter or the year
 * within the era. Day-of-week names and the AM/PM designator come from fixed strings. Other width
 * settings fall back to the base formatter.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.DateValue;
import com.belvovio.signature.internal.pdf.NumberText;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class JapaneseEraFormatter extends CalendarFormatterBase {
    /**
     * Must stay in ascending order. Era i starts on eraBoundaries[i], and dates before the first
     * entry belong to no era (index -1).
     */
    private static DateValue[] eraBoundaries = new DateValue[]{new DateValue(1868, 1, 1), new DateValue(1912, 7, 30), new DateValue(1926, 12, 25), new DateValue(1989, 1, 8)};


    JapaneseEraFormatter(DateValue date) {
        super(date);
    }

    /**
     * Dates before the first boundary give index -1, so pickString returns "".
     */
    static String getEraName(DateValue date) {
        return pickString(new String[]{"\u660e\u6cbb", "\u5927\u6b63", "\u662d\u548c", "\u5e73\u6210"}, getEraIndex(date));
    }

    static String getEraInitial(DateValue date) {
        String eraName = getEraName(date);
        // Takes the first character of the era string; an empty result is passed through
        // unchanged.
        return StringHelper2.isNotNullOrEmpty(eraName) ? eraName.substring(0, 1) : eraName;
    }

    static String getEraLetter(DateValue date) {
        return pickString(new String[]{"M", "T", "S", "H"}, getEraIndex(date));
    }

    /**
     * Example: 1990-05-01 falls in index 3, so the era year is 1990-1989+1 = 2. Width 2 gives "02"
     * and width 1 gives "2". Years count by calendar year, so 1989-01-07 is in index 2 with year
     * 64. Dates before the first boundary return "".
     */
    static String formatEraYear(int i, DateValue value) {
        String text = "";
        if (DateValue.isLessOrEqual(eraBoundaries[0], value)) {
            int eraYear = getEraYear(value);
            text = Integer.toString(eraYear);
            if (i > 1 && eraYear < 10) {
                text = "0" + text;
            }
        }
        return text;
    }

    @Override
    protected final String formatYearOfEra(int i) {
        return formatEraYear(i, this.date);
    }

    @Override
    protected final String formatYearOfEraAsText(int i) {
        // Widths of 1 or less spell out the era year with NumberText, and return "" before the
        // first boundary; wider formats go to the base class.
        return i > 1 ? super.formatYearOfEraAsText(i) : (DateValue.isLessOrEqual(eraBoundaries[0], this.date) ? NumberText.toNumberText(getEraYear(this.date)) : "");
    }

    @Override
    protected final String formatAbbreviatedDayName() {
        return getDayOfWeekName(this.date);
    }

    @Override
    protected final String formatFullDayName() {
        return getDayOfWeekName(this.date);
    }

    @Override
    protected final String formatDayOfWeek(int i) {
        // Width 3 uses the single-character day name; every other width goes to the base class.
        return 3 == i ? getDayOfWeekName(this.date) : super.formatDayOfWeek(i);
    }

    @Override
    protected final String formatAmPmDesignator() {
        return this.date.getHour() < 12 ? "\u5348\u524d" : "\u5348\u5f8c";
    }

    private static String pickString(String[] strings, int i) {
        // Out-of-range indexes, including -1, give "" instead of an exception.
        return i >= 0 && i < 4 ? strings[i] : "";
    }

    /**
     * Counts the boundaries the date is on or after and stops at the first later one. Example:
     * 1926-12-24 gives 1 and 1926-12-25 gives 2.
     */
    private static int getEraIndex(DateValue value) {
        int num = -1;
        DateValue prev = DateValue.MIN_VALUE;
        DateValue[] arr = eraBoundaries;

        for (int i = 0, length = arr.length; i < length; ++i) {
            DateValue boundary = arr[i];

            DateValue.isLess(prev, boundary);
            prev = boundary;

            if (!DateValue.isGreaterOrEqual(value, boundary)) {
                break;
            }

            ++num;
        }

        return num;
    }

    private static int getEraYear(DateValue value) {
        int eraIndex = getEraIndex(value);
        if (eraIndex >= 0 && eraIndex < eraBoundaries.length) {
            DateValue dateValue = eraBoundaries[eraIndex];
            return value.getYear() - dateValue.getYear() + 1;
        } else {
            // Callers here check the first boundary before calling, so they never reach this
            // throw.
            throw new IllegalArgumentException("Japanese Era is not defined for the given date.\r\nParameter name: date\r\nParameter value: " + value);
        }
    }

    private static String getDayOfWeekName(DateValue value) {
        // Maps getDayOfWeek values 0 to 6 to seven fixed strings; any other value gives "".
        switch (value.getDayOfWeek()) {
            case 0:
                return "\u65e5";
            case 1:
                return "\u6708";
            case 2:
                return "\u706b";
            case 3:
                return "\u6c34";
            case 4:
                return "\u6728";
            case 5:
                return "\u91d1";
            case 6:
                return "\u571f";
            default:
                return "";
        }
    }
}
