/*
 * Converts a RecurrenceNode into a CalendarRecurrence holding one RecurrenceRule. convert stores
 * the node and a new rule in fields and then runs three steps in order: createRecurrence reads the
 * start date and the child date lists, applyRange sets the end type with a count or an until date,
 * and applyPattern dispatches on the node name to set frequency, interval and the by-month or
 * by-day lists. Every lookup goes through keys, whose index ranges serve the separate switches.
 */
package com.aspose.email;

import com.aspose.email.internal.calendar.ChildNode;
import com.aspose.email.internal.calendar.RecurrenceNode;
import com.aspose.email.internal.common.BinaryEncoder;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.globalization.InvariantCulture;
import com.aspose.email.internal.runtime.LookupTable;
import com.aspose.email.system.DateTime;

class RecurrencePatternConverter {
    private RecurrenceRule rule;
    private RecurrenceNode node;

    RecurrencePatternConverter() {
    }

    /**
     * The rule and node fields are replaced at the start of each call, so calls on one instance
     * must not overlap.
     */
    final CalendarRecurrence convert(RecurrenceNode node) {
        ArgumentGuard.notNull(node, StringExtensions.decode(new byte[]{}));
        this.rule = new RecurrenceRule();
        this.node = node;
        CalendarRecurrence recurrence = this.createRecurrence();
        this.applyRange();
        this.applyPattern();
        // The rule is attached only after the range and the pattern have filled it in.
        recurrence.getRRules().add(this.rule);
        return recurrence;
    }

    private void applyPattern() {
        // The lower-cased node name selects the pattern by its index in keys: indexes 0 to 7
        // choose a setter, index 8 is recognised but always throws, and any other result throws
        // with the name inserted into the message.
        switch (keys.indexOf(StringHelper.toLowerInvariant(this.node.getName()))) {
            case 0:
                this.applyDaily();
                break;
            case 1:
                this.applyWeekly();
                break;
            case 2:
                this.applyMonthly();
                break;
            case 3:
                this.applyMonthlyNth();
                break;
            case 4:
                this.applyMonthlyByDayType();
                break;
            case 5:
                this.applyYearly();
                break;
            case 6:
                this.applyYearlyNth();
                break;
            case 7:
                this.applyYearlyByDayType();
                break;
            case 8:
                throw new AsposeException(StringExtensions.decode(new byte[]{}));
            default:
                throw new AsposeException(StringHelper.format(StringExtensions.decode(new byte[]{}),
                        new Object[]{this.node.getName()}));
        }
    }

    private CalendarRecurrence createRecurrence() {
        CalendarRecurrence recurrence = new CalendarRecurrence();
        // The start date comes from a single property; each date parsed in this method is cloned
        // before it is stored.
        recurrence.initStartDate(parseDate(this.node.getProperties().get(StringExtensions.decode(new byte[]{})).getValue()).Clone());
        for (ChildNode child : (Iterable<ChildNode>) this.node.getChildren(StringExtensions.decode(new byte[]{}))) {
            recurrence.getExDates().addItem(parseDate(child.getProperties().get(StringExtensions.decode(new byte[]{})).getValue()).Clone());
        }
        // Each child in this second group adds a date to ExDates and another to RDates, each read
        // through its own property lookup.
        for (ChildNode child : (Iterable<ChildNode>) this.node.getChildren(StringExtensions.decode(new byte[]{}))) {
            recurrence.getExDates().addItem(parseDate(child.getProperties().get(StringExtensions.decode(new byte[]{})).getValue()).Clone());
            recurrence.getRDates().addItem(parseDate(child.getProperties().get(StringExtensions.decode(new byte[]{})).getValue()).Clone());
        }
        return recurrence;
    }

    private void addByMonth() {
        this.rule.getByMonth().add(BinaryEncoder.toInt32(this.node.getProperties().get(StringExtensions.decode(new byte[]{})).getValue()));
    }

    private void addByMonthDay() {
        this.rule.getByMonthDay().add(BinaryEncoder.toInt32(this.node.getProperties().get(StringExtensions.decode(new byte[]{})).getValue()));
    }

    private void addByDayOfWeek() {
        // The ordinal defaults to 0 when the value is not at indexes 9 to 13. Indexes 9 to 12 map
        // to 1 to 4 and index 13 maps to -1, so a value at index 11 gives ByDay(3, day).
        int ordinal = 0;
        // Unlike the other lookups, this value is matched as given, without lower-casing.
        switch (keys.indexOf(this.node.getProperties().get(StringExtensions.decode(new byte[]{})).getValue())) {
            case 9:
                ordinal = 1;
                break;
            case 10:
                ordinal = 2;
                break;
            case 11:
                ordinal = 3;
                break;
            case 12:
                ordinal = 4;
                break;
            case 13:
                ordinal = -1;
                break;
            default:
                break;
        }
        this.rule.getByDay().add(new ByDay(ordinal, parseDayOfWeek(this.node.getProperties().get(StringExtensions.decode(new byte[]{})).getValue())));
    }

    private void addByDayType() {
        // The four checks are independent, so several can fire. The first adds day values 1 to 5,
        // the second adds 6 and 0, and the last two add set positions 1 and -1.
        if (StringExtensions.decode(new byte[]{}).equals(this.node.getProperties().get(StringExtensions.decode(new byte[]{})).getValue())) {
            this.rule.getByDay().add(new ByDay(0, 1));
            this.rule.getByDay().add(new ByDay(0, 2));
            this.rule.getByDay().add(new ByDay(0, 3));
            this.rule.getByDay().add(new ByDay(0, 4));
            this.rule.getByDay().add(new ByDay(0, 5));
        }
        if (StringExtensions.decode(new byte[]{}).equals(this.node.getProperties().get(StringExtensions.decode(new byte[]{})).getValue())) {
            this.rule.getByDay().add(new ByDay(0, 6));
            this.rule.getByDay().add(new ByDay(0, 0));
        }
        if (StringExtensions.decode(new byte[]{}).equals(this.node.getProperties().get(StringExtensions.decode(new byte[]{})).getValue())) {
            this.rule.getBySetPos().add(1);
        }
        if (StringExtensions.decode(new byte[]{}).equals(this.node.getProperties().get(StringExtensions.decode(new byte[]{})).getValue())) {
            this.rule.getBySetPos().add(-1);
        }
    }

    private void applyDaily() {
        // Frequency 4 with the interval parsed by BinaryEncoder.toInt32; no by-day or by-month
        // lists are added.
        this.rule.setFrequency(4);
        this.rule.setInterval(BinaryEncoder.toInt32(this.node.getProperties().get(StringExtensions.decode(new byte[]{})).getValue()));
    }

    private void applyWeekly() {
        // Frequency 5 with week start 0; the days come from child texts through addWeekDays.
        this.rule.setFrequency(5);
        this.rule.setWeekStart(0);
        this.rule.setInterval(BinaryEncoder.toInt32(this.node.getProperties().get(StringExtensions.decode(new byte[]{})).getValue()));
        this.addWeekDays();
    }

    private void applyMonthly() {
        // The monthly setters share frequency 6 and differ only in their by-list: a month day
        // here, an ordinal weekday next, and a day type after that.
        this.rule.setFrequency(6);
        this.rule.setInterval(BinaryEncoder.toInt32(this.node.getProperties().get(StringExtensions.decode(new byte[]{})).getValue()));
        this.addByMonthDay();
    }

    private void applyMonthlyNth() {
        this.rule.setFrequency(6);
        this.rule.setInterval(BinaryEncoder.toInt32(this.node.getProperties().get(StringExtensions.decode(new byte[]{})).getValue()));
        this.addByDayOfWeek();
    }

    private void applyMonthlyByDayType() {
        this.rule.setFrequency(6);
        this.rule.setInterval(BinaryEncoder.toInt32(this.node.getProperties().get(StringExtensions.decode(new byte[]{})).getValue()));
        this.addByDayType();
    }

    private void applyYearly() {
        // Frequency 7 with both a month and a month day, so each yearly occurrence is pinned to
        // one date.
        this.rule.setFrequency(7);
        this.rule.setInterval(BinaryEncoder.toInt32(this.node.getProperties().get(StringExtensions.decode(new byte[]{})).getValue()));
        this.addByMonth();
        this.addByMonthDay();
    }

    private void applyYearlyNth() {
        // This case uses frequency 6 rather than 7 and scales the interval to months: an interval
        // of 2 becomes 24, while 1 is left as is.
        this.rule.setFrequency(6);
        this.rule.setInterval(BinaryEncoder.toInt32(this.node.getProperties().get(StringExtensions.decode(new byte[]{})).getValue()));
        if (this.rule.getInterval() > 1)
            this.rule.setInterval(this.rule.getInterval() * 12);
        this.addByMonth();
        this.addByDayOfWeek();
    }

    private void applyYearlyByDayType() {
        // Frequency 7 with a month, plus whatever addByDayType selects.
        this.rule.setFrequency(7);
        this.rule.setInterval(BinaryEncoder.toInt32(this.node.getProperties().get(StringExtensions.decode(new byte[]{})).getValue()));
        this.addByMonth();
        this.addByDayType();
    }

    private void applyRange() {
        // End type 2 then reads a count, 1 reads an until date, and 0 reads nothing more.
        this.rule.setEndType(parseEndType(this.node.getProperties().get(StringExtensions.decode(new byte[]{})).getValue()));
        if (this.rule.getEndType() == 2)
            this.rule.setCount(BinaryEncoder.toInt32(this.node.getProperties().get(StringExtensions.decode(new byte[]{})).getValue()));
        if (this.rule.getEndType() == 1)
            this.rule.setUntilDateTime(parseDate(this.node.getProperties().get(StringExtensions.decode(new byte[]{})).getValue()).Clone());
    }

    private void addWeekDays() {
        // Each child's text becomes a ByDay with ordinal 0; parseDayOfWeek throws on unknown text.
        for (ChildNode child : (Iterable<ChildNode>) this.node.getChildren(StringExtensions.decode(new byte[]{}))) {
            this.rule.getByDay().add(new ByDay(0, parseDayOfWeek(child.getText())));
        }
    }

    static DateTime parseDate(String value) {
        // A null value is rejected by the guard, and only the first ten characters are parsed,
        // with the invariant culture; anything after them is ignored.
        ArgumentGuard.notNull(value, StringExtensions.decode(new byte[]{}));
        return DateTime.parse(StringHelper.substring(value, 0, 10), InvariantCulture.getInstance());
    }

    private static int parseEndType(String value) {
        // Indexes 14, 15 and 16 map to end types 0, 1 and 2; any other text throws with the value
        // in the message.
        switch (keys.indexOf(StringHelper.toLowerInvariant(value))) {
            case 14:
                return 0;
            case 15:
                return 1;
            case 16:
                return 2;
            default:
                throw new AsposeException(StringHelper.format(StringExtensions.decode(new byte[]{}), new Object[]{value}));
        }
    }

    private static int parseDayOfWeek(String value) {
        // Indexes 17 to 22 map to 1 to 6 and index 23 maps to 0; any other text throws.
        switch (keys.indexOf(StringHelper.toLowerInvariant(value))) {
            case 17:
                return 1;
            case 18:
                return 2;
            case 19:
                return 3;
            case 20:
                return 4;
            case 21:
                return 5;
            case 22:
                return 6;
            case 23:
                return 0;
            default:
                throw new AsposeException(StringHelper.format(StringExtensions.decode(new byte[]{}), new Object[]{value}));
        }
    }

    // Keywords matched by their index in the switches above.
    private static final LookupTable keys = new LookupTable(StringExtensions.decode(new byte[]{}),
            StringExtensions.decode(new byte[]{}),
            StringExtensions.decode(new byte[]{}),
            StringExtensions.decode(new byte[]{}),
            StringExtensions.decode(new byte[]{}),
            StringExtensions.decode(new byte[]{}),
            StringExtensions.decode(new byte[]{}),
            StringExtensions.decode(new byte[]{}),
            StringExtensions.decode(new byte[]{}),
            StringExtensions.decode(new byte[]{}), StringExtensions.decode(new byte[]{}),
            StringExtensions.decode(new byte[]{}), StringExtensions.decode(new byte[]{}),
            StringExtensions.decode(new byte[]{}), StringExtensions.decode(new byte[]{}),
            StringExtensions.decode(new byte[]{}),
            StringExtensions.decode(new byte[]{}),
            StringExtensions.decode(new byte[]{}), StringExtensions.decode(new byte[]{}),
            StringExtensions.decode(new byte[]{}),
            StringExtensions.decode(new byte[]{}), StringExtensions.decode(new byte[]{}),
            StringExtensions.decode(new byte[]{}), StringExtensions.decode(new byte[]{}));
}
