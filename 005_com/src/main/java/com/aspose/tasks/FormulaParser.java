/*
 * Reads calendar rows. readProperties walks the column keys, fills a new ProjectCalendar and
 * writes calendar-wide settings into the shared ProjectData. One column holds formula text that is
 * parsed twice. parseSegments uses extractArguments and splitArguments to turn parenthesised
 * groups into Calendar2 working days with time pairs. parseFormulaSection splits the text on 'd'
 * and builds each exception with parseFunction. Times of day come from extractAfter, which copies
 * up to five characters starting two past an 's' or 'f' marker and splits them at ':' into hours
 * and minutes.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.lookup.KeywordIndex;
import com.aspose.tasks.private_.decimal.CharClassifier;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.IntParser;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.encoding.TextBuilder;

import java.util.Iterator;

class FormulaParser {
    /**
     * The position of each entry is the case number it selects in readProperties.
     */
    private static final KeywordIndex keywordIndex = new KeywordIndex(
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{})
    );
    private ObjectList<String> keys;
    private ProjectData context;
    /**
     * Replaced on every readProperties call. Case 1 stores this same instance in the context, so
     * columns read after it still change the stored calendar.
     */
    private ProjectCalendar result;

    FormulaParser(ProjectData context, ObjectList<String> keys) {

        this.context = context;
        this.keys = keys;
    }

    /**
     * Leaves keys and context null. The text helpers read neither field, so they work on such an
     * instance.
     */
    FormulaParser() {
    }

    // Splits the text into consecutive parenthesised groups, at most seven.
    static ObjectList<String> splitArguments(String text) {
        ObjectList<String> parts = new ObjectList<String>();
        // i0 walks the whole text and i1 is the bracket depth. A group ends as soon as the depth
        // is zero after a character is appended, so a character outside brackets becomes a group
        // of its own. For example, "(a(b))(c)x" yields "(a(b))", "(c)" and "x".
        int i0 = 0;
        while (i0 != text.length()) {
            TextBuilder builder = new TextBuilder();
            int i1 = 0;
            boolean inGroup = true;
            while (inGroup && i0 != text.length()) {
                if (text.charAt(i0) == '(') {
                    i1++;
                }

                if (text.charAt(i0) == ')') {
                    i1--;
                }

                builder.appendChar(text.charAt(i0));
                i0++;
                if (i1 == 0) {
                    inGroup = false;
                }
            }

            parts.append(
                    builder.toString());
            // Any text after the seventh group is dropped.
            if (parts.size() == 7) {
                break;
            }
        }

        return parts;
    }

    ObjectList<String> extractArguments(String text) {
        // Removes every occurrence of one marker, then looks for two more. The start is moved 12
        // characters past the first marker and the end 5 characters before the second. The section
        // must be longer than 2 characters; its first and last characters are removed before it is
        // split. Any other case yields an empty list.
        text = StringHelper.replace(text, StringDecoder.decode(new byte[]{}),
                StringHelper.empty);
        int i0 = StringHelper.indexOfComparisonAll(text,
                StringDecoder.decode(new byte[]{}), (short) 4);
        int i1 = StringHelper.indexOfComparisonAll(text,
                StringDecoder.decode(new byte[]{}), (short) 4);
        if (i0 != -1 && i1 != -1) {
            i0 += 12;
            i1 -= 5;
            if (i1 - i0 > 2) {
                String section = StringHelper.removeRange(
                        StringHelper.substring(text, i0, i1 - i0), 0, 1);
                return splitArguments(StringHelper.removeRange(section,
                        section.length() - 1, 1));
            }
        }
        return new ObjectList<String>();
    }


    DateValue parseDate(String text) {
        TextBuilder builder = new TextBuilder();
        // Skips the first character and copies up to the first ')'. For "(2)" the day text is "2",
        // which gives 1899-12-30 plus 2 days, that is 1900-01-01. Empty or unparsable text yields
        // a default DateValue.
        int i0 = 1;
        if (!StringHelper.isNullOrEmpty(text)) {
            while (text.charAt(i0) != ')') {
                builder.appendChar(text.charAt(i0));
                i0++;
            }


            String dayText = builder.toString();
            // day numbers count from 1899-12-30
            DateValue baseDate = new DateValue(1899, 12,
                    30);
            int[] days = {0};
            boolean parsed = IntParser.tryParse(dayText, days);
            if (parsed) {
                return baseDate.addDays(days[0]);
            }
        }

        return new DateValue();
    }

    DateValue parseStartPair(String text) {
        // For "s=08:30" the five characters after the '=' are "08:30", giving 8 hours and 30
        // minutes on the date 1/1/1. Both parts must parse, otherwise a default DateValue is
        // returned.
        String time = extractAfter(text, 's');
        if (!StringHelper.isNullOrEmpty(time) &&
                StringHelper.indexOfChar(time, ':') != -1) {
            String minutesText = StringHelper.splitOn(time, ':')[1];
            String hoursText = StringHelper.splitOn(time, ':')[0];
            int[] minutes = {0};
            int[] hours = {0};
            boolean parsed = IntParser.tryParse(minutesText, minutes)
                    && IntParser.tryParse(hoursText, hours);
            if (parsed) {
                return new DateValue(1, 1, 1, hours[0], minutes[0], 0);
            }
        }
        return new DateValue();
    }

    String extractBracketed(String text) {
        TextBuilder builder = new TextBuilder();
        int i0 = 0;
        int i1 = 0;
        boolean inGroup = true;
        while (inGroup && i1 != text.length()) {
            if (text.charAt(i1) == '(') {
                i0++;
            }

            if (text.charAt(i1) == ')') {
                i0--;
            }

            builder.appendChar(text.charAt(i1));
            i1++;
            if (i0 == 0) {
                inGroup = false;
            }
        }

        return builder.toString();
    }

    String extractAfter(String text, char marker) {
        TextBuilder builder = new TextBuilder();
        // Returns an empty string when the marker is absent. Otherwise it copies at most five
        // characters, starting two positions after the first occurrence of the marker.
        int i0 = StringHelper.indexOfChar(text, marker);
        int i1 = i0;
        int i2 = 0;
        if (i0 != -1) {
            i0 += 2;
            while (i2 != 5 && i1 + i2 + 1 < text.length()) {
                builder.appendChar(text.charAt(i0));
                i2++;
                i0++;
            }

        }

        return builder.toString();
    }


    Calendar2 addFormulaEntries(Calendar2 obj, String formula) {
        // Only formulas longer than 10 characters are read, starting at offset 8. Each group
        // becomes one exception pair of start and finish times on the day.
        if (formula.length() > 10) {
            String segment = StringHelper.substring(formula, 8,
                    formula.length() - 10);
            Iterator iterator = splitArguments(segment).getEnumerator();
            while (iterator.hasNext()) {
                segment = (String) iterator.next();
                VectorPair pair = new VectorPair();
                pair.addToLeft(parseStartPair(segment).toDate());
                pair.addToRight(parseFinishPair(segment).toDate());

                obj.getExceptions().add(pair);
            }
        }
        return obj;
    }

    DateValue parseFinishPair(String text) {
        String time = extractAfter(text, 'f');
        if (!StringHelper.isNullOrEmpty(time) &&
                StringHelper.indexOfChar(time, ':') != -1) {
            String minutesText = StringHelper.splitOn(time, ':')[1];
            String hoursText = StringHelper.splitOn(time, ':')[0];
            int[] minutes = {0};
            int[] hours = {0};
            boolean parsed = IntParser.tryParse(minutesText, minutes)
                    && IntParser.tryParse(hoursText, hours);
            if (parsed) {
                return new DateValue(1, 1, 1, hours[0], minutes[0], 0);
            }
        }

        return new DateValue();
    }

    ProjectCalendar readProperties(RowParser row) {
        // Every call starts a fresh calendar, so nothing carries over from the previous row.
        this.result = new ProjectCalendar();
        for (int i = 1; i < this.keys.size(); i++) {

            switch (keywordIndex.indexOf(this.keys.getAt(i))) {
                case 0:
                    this.result.setUid(row.getLengthAt(i));
                    break;
                case 1:
                    // The calendar becomes the project calendar only when this flag cell is set.
                    if (row.isEnabledAt(i)) {
                        this.context.set(FieldKeys.calendarKey, result);
                    }

                    break;
                case 2:
                    this.result.setName(row.getStringAt(i));
                    break;
                case 3:
                    // The parent is built from the numeric cell only when the cell's text is
                    // non-empty.
                    if (!StringHelper.isNullOrEmpty(row.getStringAt(i))) {
                        this.result.setParent(new ProjectCalendar(
                                row.getLengthAt(i)));
                    }

                    break;
                case 4:
                    this.context.set(FieldKeys.calendarDateKey,
                            row.getRectAt(i).toDate());
                    break;
                case 5:
                    this.context.set(FieldKeys.minutesPerDayKey,
                            row.getShortAt(i));
                    break;
                case 6:
                    this.context.set(FieldKeys.minutesPerWeekKey,
                            row.getShortAt(i));
                    break;
                case 7:
                    // The fallback is the minutes-per-day value in the context at this moment. It
                    // reflects a minutes-per-day column only if that column comes earlier in the
                    // keys.
                    this.context.set(FieldKeys.minutesPerMonthKey,
                            Integer.valueOf(row.getIntOrDefault(i, this.context.get(FieldKeys.minutesPerDayKey).intValue())));
                    break;
                case 8:
                    // The same text is read twice: first for the working days, then for the
                    // exceptions.
                    this.parseSegments(this.result, row.getStringAt(i));
                    this.parseFormulaSection(this.result, row.getStringAt(i));
                    break;

            }
        }

        return this.result;
    }

    Recurrence parseFunction(String text) {
        // The date comes from parseDate. The balanced group starting at the first '(' is then
        // split into subgroups, and each subgroup becomes a start/finish pair. No pairs are added
        // when the group equals the fixed decoded string.
        Recurrence recurrence = new Recurrence();
        if (!StringHelper.isNullOrEmpty(text)) {
            recurrence.setDate(parseDate(text).toDate());

            int i1 = StringHelper.indexOfChar(text, '(');
            if (i1 != -1) {
                String group =
                        StringHelper.removeRange(text, 0, i1);
                group = extractBracketed(group);
                ObjectList<String> parts = splitArguments(group);
                if (!StringDecoder.decode(new byte[]{}
                ).equals(group)) {
                    int i0 = 0;
                    while (i0 < parts.size()) {
                        VectorPair pair = new VectorPair();
                        pair.addToLeft(parseStartPair(
                                parts.getAt(i0)).toDate());
                        pair.addToRight(parseFinishPair(
                                parts.getAt(i0)).toDate());

                        recurrence.getExtendedAttributes().add(pair);
                        i0++;
                    }
                }
            }
        }

        return recurrence;
    }

    void parseFormulaSection(ProjectCalendar obj, String calendar) {
        if (!StringHelper.isNullOrEmpty(calendar)) {
            int i0 = StringHelper.indexOfComparisonAll(
                    calendar, StringDecoder.decode(new byte[]{}), (short)
                            4);
            if (i0 != -1) {
                // The kept text begins 12 characters after the marker and has its tail trimmed. It
                // is then split on 'd'. The part before the first 'd' is skipped, and each later
                // part becomes one exception.
                i0 += 12;
                calendar = StringHelper.substring(calendar, i0,
                        calendar.length() - i0 - 3);
                if (StringHelper.indexOfChar(calendar, 'd') != -1) {
                    String[] parts = StringHelper.split(calendar, 'd');

                    int i1 = 1;
                    while (i1 < parts.length) {
                        obj.getExceptions().addException(parseFunction(parts[i1]));

                        i1++;
                    }
                }
            }
        }
    }

    void parseSegments(ProjectCalendar obj, String value) {
        if (!StringHelper.isNullOrEmpty(value)) {


            Iterator iterator = extractArguments(value).getEnumerator();
            while (iterator.hasNext()) {
                value = (String) iterator.next();
                // the fifth character holds the day number
                int[] dayNumber = {0};
                // Only one digit is read, so day numbers range from 0 to 9. A value above 0 sets
                // the base-calendar flag, and 0 clears it.
                boolean parsed = value.length() > 4 && IntParser.tryParse(
                        CharClassifier.charToString(value.charAt(4)), dayNumber);
                if (parsed) {
                    Calendar2 day = new Calendar2(dayNumber[0]);
                    day.setBaseCalendar(dayNumber[0] > 0);

                    obj.getWorkingDays().add(this.addFormulaEntries(day, value));
                }
            }
        }
    }

}
