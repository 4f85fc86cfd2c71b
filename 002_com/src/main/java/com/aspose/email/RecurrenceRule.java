/*
 * Holds a recurrence rule (frequency code, interval, week start, end condition and nine filter
 * lists), reads it from and writes it to text made of a colon, then ';'-separated name=value
 * parts, builds a readable description, and expands it into dates. Expansion starts in
 * getOccurrences. It validates the rule, stores the series start and the requested range in the
 * cursor, rangeStart and rangeEnd fields, and seeds the first occurrence through collectDates. It
 * then runs the per-frequency expand method from the series start when a count is set, and again
 * from the range start. Each expand method walks interval-spaced periods, fans each period out
 * through the expandByX helpers, and merges the results through addBySetPos and addCandidate,
 * while isDone stops the walk. All helpers read the shared cursor and range fields, so
 * getOccurrences must set them before any expansion, and every call overwrites them.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.BinaryEncoder;
import com.aspose.email.internal.b.DayOfWeekName;
import com.aspose.email.internal.b.IntFormatter;
import com.aspose.email.internal.b.ObjectHelper;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.internal.kz.StringSwitchMap;
import com.aspose.email.internal.m.CultureCalendar;
import com.aspose.email.internal.m.InvariantCulture;
import com.aspose.email.system.Array;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.FormatException;

import java.util.Date;

public class RecurrenceRule {
    /**
     * Day-of-week code in the 0..6 range used by getDayName and parseWeekStart; 1 is the default,
     * and toRuleText leaves the week start out of the text when it equals 1.
     */
    private int weekStart = 1;
    /**
     * Frequency code: 1 through 7 select stepping by seconds, minutes, hours, days, weeks, months
     * or years in the expand methods; 4 (daily) is the default.
     */
    private int frequency = 4;
    /**
     * Starts at DateTime.MaxValue so an until check against an unset value passes every date;
     * setUntilDateTime writes into this instance through CloneTo rather than replacing it.
     */
    private DateTime until = DateTime.MaxValue.Clone();
    /**
     * Zero means no count limit; getOccurrences skips its counting pass when this is 0, and
     * setCount only accepts positive values.
     */
    private int count = 0;
    private int interval = 1;
    /**
     * End condition read by isDone: 2 stops after count occurrences, 1 stops after the until date,
     * 0 never stops; any other value makes isDone report done at once.
     */
    private int endType = 0;
    /**
     * The nine filter lists stay null until their getter first runs, and each getter then creates
     * an empty list with that list's bounds. An empty list means the filter does not restrict
     * anything.
     */
    private ByNumberCollection bySecond;
    private ByNumberCollection byMinute;
    private ByNumberCollection byHour;
    private ByNumberCollection byMonth;
    private ByNumberCollection bySetPos;
    private ByDayCollection byDay;
    private ByNumberCollection byMonthDay;
    private ByNumberCollection byYearDay;
    private ByNumberCollection byWeekNo;
    /**
     * When endDate is non-null, isBeforeUntil compares against it instead of until, combining a
     * candidate's date with startDate's time of day. startDate must therefore also be set whenever
     * endDate is.
     */
    DateTime startDate;
    DateTime endDate;
    /**
     * Series start during expansion: getOccurrences copies the start time here, collectDates moves
     * it to midnight of that day while seeding, and alignStart, addCandidate, addBySetPos and
     * expandByWeekNo all read it.
     */
    private DateTime cursor = new DateTime();
    /**
     * Inclusive range bounds, set by getOccurrences; isInRange tests both, and isDone treats any
     * date after rangeEnd as the end of expansion.
     */
    private DateTime rangeStart = new DateTime();
    private DateTime rangeEnd = new DateTime();

    /**
     * Rebuilt on every call from the current settings; nothing is cached.
     */
    public final String getFriendlyText() {
        return buildFriendlyText();
    }

    public final int getWeekStart() {
        return weekStart;
    }

    /**
     * The value is not checked; a code outside 0..6 (other than the default 1) makes toRuleText
     * throw, because getDayName rejects it.
     */
    public final void setWeekStart(int value) {
        weekStart = value;
    }

    public final int getFrequency() {
        return frequency;
    }

    /**
     * The value is not checked. A code outside 1..7 makes getFrequencyName throw, makes
     * getOccurrences skip both expansion switches, and sends matchesFrequency to the full matches
     * check.
     */
    public final void setFrequency(int value) {
        frequency = value;
    }

    public final int getInterval() {
        return interval;
    }

    /**
     * Only positive values are kept, because alignStart divides by the interval and the expand
     * loops step by it; zero or a negative value throws and leaves the old interval in place.
     */
    public final void setInterval(int value) {
        if (value > 0) {
            interval = value;
        } else {
            throw new AsposeException(StringHelper.format(TextDecoder.decode(new byte[]{}),
                    new Object[]{}));
        }
    }

    public final int getEndType() {
        return endType;
    }

    /**
     * Changes only the end type; count and until keep their values, so a rule can hold both while
     * only the active one is used by isDone and written by toRuleText.
     */
    public final void setEndType(int value) {
        endType = value;
    }

    public final int getCount() {
        return count;
    }

    /**
     * A valid count also switches the end type to 2, so the last of setCount and setUntil wins;
     * zero or negative input throws and changes nothing.
     */
    public final void setCount(int value) {
        if (value > 0) {
            count = value;
            setEndType(2);
        } else {
            throw new AsposeException(StringHelper.format(TextDecoder.decode(new byte[]{}),
                    new Object[]{}));
        }
    }

    /**
     * Converts the internal DateTime to java.util.Date; when no until was set, the result comes
     * from DateTime.MaxValue.
     */
    public final Date getUntil() {
        return DateTime.toJava(getUntilDateTime());

    }

    DateTime getUntilDateTime() {
        return until;
    }

    public final void setUntil(Date value) {
        setUntilDateTime(DateTime.fromJava(value));
    }

    /**
     * Writes into the existing until field and switches the end type to 1; any count set earlier
     * stays stored but is no longer used to stop expansion.
     */
    void setUntilDateTime(DateTime value) {
        value.CloneTo(until);
        setEndType(1);
    }

    /**
     * Seconds and minutes lists use bounds 0..59 and hours 0..23, all created with the flag false.
     * The set-position, month-day, year-day and week-number lists are created with true, and their
     * matchers also accept positions counted back from the end.
     */
    public final ByNumberCollection getBySecond() {
        if (bySecond == null) {
            bySecond = new ByNumberCollection(0, 59, false);
        }
        return bySecond;
    }

    public final ByNumberCollection getByMinute() {
        if (byMinute == null) {
            byMinute = new ByNumberCollection(0, 59, false);
        }
        return byMinute;
    }

    public final ByNumberCollection getByHour() {
        if (byHour == null) {
            byHour = new ByNumberCollection(0, 23, false);
        }
        return byHour;
    }

    public final ByNumberCollection getByMonth() {
        if (byMonth == null) {
            byMonth = new ByNumberCollection(1, 12, false);
        }
        return byMonth;
    }

    public final ByDayCollection getByDay() {
        if (byDay == null) {
            byDay = new ByDayCollection();
        }
        return byDay;
    }

    public final ByNumberCollection getBySetPos() {
        if (bySetPos == null) {
            // Bounds 1..366; the positions are later turned into indexes inside each period's
            // sorted candidate list by addBySetPos.
            bySetPos = new ByNumberCollection(1, 366, true);
        }
        return bySetPos;
    }

    public final ByNumberCollection getByMonthDay() {
        if (byMonthDay == null) {
            // Bounds 1..31; matchesMonthDay also accepts the negative form, where -1 is the last
            // day of the month.
            byMonthDay = new ByNumberCollection(1, 31, true);
        }
        return byMonthDay;
    }

    public final ByNumberCollection getByYearDay() {
        if (byYearDay == null) {
            byYearDay = new ByNumberCollection(1, 366, true);
        }
        return byYearDay;
    }

    public final ByNumberCollection getByWeekNo() {
        if (byWeekNo == null) {
            byWeekNo = new ByNumberCollection(1, 53, true);
        }
        return byWeekNo;
    }

    /**
     * Returns the occurrences that fall inside [start, end], sorted. maxOccurrences bounds how
     * many dates the main expansion pass collects: each expand loop keeps running while the list
     * size is at most this number. The helpers keep state in the cursor and range fields, so this
     * method must set them before any expansion runs.
     */
    final DateCollection getOccurrences(DateTime startTime, DateTime start, DateTime end, int maxOccurrences) {
        validate();
        startTime.CloneTo(cursor);
        start.CloneTo(rangeStart);
        end.CloneTo(rangeEnd);
        DateCollection candidates = new DateCollection();
        // Seeds candidates with the first occurrence on or after the later of startTime and start,
        // so the series start is present even when the filters would not produce it.
        collectDates(startTime.Clone(), start.Clone(), candidates);
        // Expansion begins at the later of the series start and the range start. A range that
        // opens before the series does not move the start earlier.
        DateTime actualStartTime = (DateTime.op_GreaterThan(cursor, rangeStart) ? cursor : rangeStart).Clone();
        // With interval above 1, the start is snapped back onto the series grid. Example, daily
        // with interval 3: series start on day 1, range start on day 8; 7 days / 3 * 3 = 6, so
        // expansion starts on day 7, which is on the grid.
        if (getInterval() > 1) {
            alignStart(actualStartTime.Clone()).CloneTo(actualStartTime);
        }
        // Restores the series time of day. Example: series at 09:00 and range starting at 00:00 on
        // day 5 gives a start of day 5 at 09:00, so generated dates keep the series time.
        if (TimeSpan.op_Inequality(cursor.getTimeOfDay(), actualStartTime.getTimeOfDay())) {
            actualStartTime.getDate().add(startTime.getTimeOfDay().Clone()).CloneTo(actualStartTime);
        }

        // When a count is set, this pass expands from the series start itself, so occurrences
        // before the range still count toward the limit. With end type 2, the later pass then sees
        // the list already at the count, and isDone stops it.
        if (getCount() != 0) {
            switch (getFrequency()) {

                case 1: {
                    DateCollection[] tempVar = {candidates};
                    expandSecondly(tempVar, cursor.Clone(), getCount());
                    candidates = tempVar[0];
                }
                break;
                case 2: {
                    DateCollection[] tempVar2 = {candidates};
                    expandMinutely(tempVar2, cursor.Clone(), getCount());
                    candidates = tempVar2[0];
                }
                break;
                case 3: {
                    DateCollection[] tempVar3 = {candidates};
                    expandHourly(tempVar3, cursor.Clone(), getCount());
                    candidates = tempVar3[0];
                }
                break;
                case 4: {
                    DateCollection[] tempVar4 = {candidates};
                    expandDaily(tempVar4, cursor.Clone(), getCount());
                    candidates = tempVar4[0];
                }
                break;
                case 5: {
                    DateCollection[] tempVar5 = {candidates};
                    expandWeekly(tempVar5, cursor.Clone(), getCount());
                    candidates = tempVar5[0];
                }
                break;
                case 6: {
                    DateCollection[] tempVar6 = {candidates};
                    expandMonthly(tempVar6, cursor.Clone(), getCount());
                    candidates = tempVar6[0];
                }
                break;
                case 7: {
                    DateCollection[] tempVar7 = {candidates};
                    expandYearly(tempVar7, cursor.Clone(), getCount());
                    candidates = tempVar7[0];
                    break;
                }
                default:
                    break;
            }
            candidates.sort();
            // If even the last counted occurrence falls before the range start, the series has
            // ended before the range, so nothing can be returned.
            if (candidates.size() > 0 && DateTime.op_LessThan(candidates.get_Item(candidates.size() - 1), rangeStart)) {
                return new DateCollection();
            }
        }
        // Main pass from the aligned start. Candidates from the seeding and counting passes are
        // kept, and the containsItem checks in the add helpers stop duplicates.
        switch (getFrequency()) {

            case 1: {
                DateCollection[] tempVar10 = {candidates};
                expandSecondly(tempVar10, actualStartTime.Clone(), maxOccurrences);
                candidates = tempVar10[0];
            }
            break;
            case 2: {
                DateCollection[] tempVar11 = {candidates};
                expandMinutely(tempVar11, actualStartTime.Clone(), maxOccurrences);
                candidates = tempVar11[0];
            }
            break;
            case 3: {
                DateCollection[] tempVar12 = {candidates};
                expandHourly(tempVar12, actualStartTime.Clone(), maxOccurrences);
                candidates = tempVar12[0];
            }
            break;
            case 4: {
                DateCollection[] tempVar13 = {candidates};
                expandDaily(tempVar13, actualStartTime.Clone(), maxOccurrences);
                candidates = tempVar13[0];
            }
            break;
            case 5: {
                DateCollection[] tempVar14 = {candidates};
                expandWeekly(tempVar14, actualStartTime.Clone(), maxOccurrences);
                candidates = tempVar14[0];
            }
            break;
            case 6: {
                DateCollection[] tempVar15 = {candidates};
                expandMonthly(tempVar15, actualStartTime.Clone(), maxOccurrences);
                candidates = tempVar15[0];
            }
            break;
            case 7: {
                DateCollection[] tempVar16 = {candidates};
                expandYearly(tempVar16, actualStartTime.Clone(), maxOccurrences);
                candidates = tempVar16[0];
                break;
            }
            default:
                break;
        }
        // Only here are candidates cut to the requested range; apart from the set-position path,
        // the expand helpers add dates outside it.
        DateCollection filtered = new DateCollection();
        for (DateTime candidate : candidates) {
            if (isInRange(candidate.Clone())) {
                filtered.addItem(candidate.Clone());
            }
        }
        filtered.sort();
        return filtered;
    }

    /**
     * Adds the first occurrence to dates unless isDone already holds at cursor. The finally block
     * restores cursor to the full start time, even if an expansion throws.
     */
    private void collectDates(DateTime startTime, DateTime start, DateCollection dates) {
        if (!isDone(cursor.Clone(), dates.size())) {
            // While seeding, cursor sits at midnight of the start day, so addCandidate's cursor
            // check accepts candidates on that day that fall earlier than the start time.
            startTime.getDate().CloneTo(cursor);
            try {
                // Alternates earlier than this date are dropped, so the seeded date never falls
                // before the series start or the range start.
                DateTime candidateDate = DateTime.op_GreaterThan(start, startTime) ? start.Clone() : startTime.Clone();
                // For weekly or monthly rules with days of the week, and yearly rules with month
                // days, the start itself may not match. These cases run one expansion; with a
                // limit of 1 the loop continues while it holds at most one date, so it stops after
                // two or more.
                if ((getFrequency() == 5 || getFrequency() == 6) && getByDay().size() > 0) {
                    DateCollection alternates = new DateCollection();
                    if (getFrequency() == 5) {
                        DateCollection[] tempVar17 = {alternates};
                        expandWeekly(tempVar17, startTime.Clone(), 1);
                        alternates = tempVar17[0];
                    } else {
                        DateCollection[] tempVar18 = {alternates};
                        expandMonthly(tempVar18, startTime.Clone(), 1);
                        alternates = tempVar18[0];
                    }
                    for (DateTime alternate : alternates) {
                        if (DateTime.op_LessThanOrEqual(candidateDate, alternate)) {
                            dates.addItem(alternate.Clone());
                        }
                    }
                } else if (getFrequency() == 7 && getByMonthDay().size() > 0) {
                    DateCollection alternates = new DateCollection();
                    DateCollection[] tempVar21 = {alternates};
                    expandYearly(tempVar21, startTime.Clone(), 1);
                    alternates = tempVar21[0];
                    for (DateTime alternate : alternates) {
                        if (DateTime.op_LessThanOrEqual(candidateDate, alternate)) {
                            dates.addItem(alternate.Clone());
                        }
                    }
                } else {
                    // In every other case the start time itself is the first occurrence, added
                    // without checking the filters.
                    dates.addItem(startTime.Clone());
                }
            } finally {
                startTime.CloneTo(cursor);
            }
        }
    }

    /**
     * Enforces three rules before expansion, each failing with AsposeException. Week numbers need
     * frequency 7. Set positions need at least one other filter list. An nth-occurrence day entry
     * needs frequency 6 or 7. The getters used here create any missing lists as empty ones.
     */
    private void validate() {
        if (getByWeekNo().size() > 0 && getFrequency() != 7) {
            throw new AsposeException(StringHelper.format(TextDecoder.decode(new byte[]{}),
                    new Object[]{}));
        }
        if (getBySetPos().size() > 0 && getByMinute().size() == 0 && getBySecond().size() == 0 && getByHour().size() == 0 && getByDay().size() == 0 && getByMonthDay().size() == 0 && getByWeekNo().size() == 0 && getByMonth().size() == 0 && getByYearDay().size() == 0) {
            throw new AsposeException(StringHelper.format(TextDecoder.decode(new byte[]{}),
                    new Object[]{}));
        }
        if ((getFrequency() != 7 && getFrequency() != 6)) {
            for (ByDay day : getByDay()) {
                if (day.getNthOccurrence() != 0) {
                    throw new AsposeException(StringHelper.format(TextDecoder.decode(new byte[]{}),
                            new Object[]{}));
                }
            }
        }
    }

    /**
     * Each argument helper returns an empty string when its part is at its default or its list is
     * empty, so only set parts reach the text; formatByDay supplies the day list in place of a
     * number list.
     */
    final String toRuleText() {
        return StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{
                getFrequencyName(),
                getWeekStartText(),
                getCountText(),
                getUntilText(),
                getIntervalText(),
                formatNumberList(getByMonth(), TextDecoder.decode(new byte[]{})),
                formatNumberList(getByWeekNo(), TextDecoder.decode(new byte[]{})),
                formatNumberList(getByYearDay(), TextDecoder.decode(new byte[]{})),
                formatNumberList(getByMonthDay(), TextDecoder.decode(new byte[]{})),
                formatByDay(),
                formatNumberList(getByHour(), TextDecoder.decode(new byte[]{})),
                formatNumberList(getByMinute(), TextDecoder.decode(new byte[]{})),
                formatNumberList(getBySecond(), TextDecoder.decode(new byte[]{})),
                formatNumberList(getBySetPos(), TextDecoder.decode(new byte[]{})),
        });
    }

    /**
     * Returns null for null or empty input; otherwise a new rule filled by parseRule, and any
     * malformed part throws AsposeException.
     */
    static RecurrenceRule parse(String value) {
        if (StringHelper.isNullOrEmpty(value)) {
            return null;

        }
        RecurrenceRule rule = new RecurrenceRule();
        rule.parseRule(value);
        return rule;
    }

    /**
     * Only codes 1..7 have a name; any other frequency throws, so toRuleText fails for such a
     * rule.
     */
    private String getFrequencyName() {
        switch (getFrequency()) {
            case 1:
                return TextDecoder.decode(new byte[]{});
            case 2:
                return TextDecoder.decode(new byte[]{});
            case 3:
                return TextDecoder.decode(new byte[]{});
            case 4:
                return TextDecoder.decode(new byte[]{});
            case 5:
                return TextDecoder.decode(new byte[]{});
            case 6:
                return TextDecoder.decode(new byte[]{});
            case 7:
                return TextDecoder.decode(new byte[]{});
        }
        throw new AsposeException(TextDecoder.decode(new byte[]{}));
    }

    /**
     * The default week start 1 produces no text; any other code adds a prefix and the day name
     * from getDayName.
     */
    private String getWeekStartText() {
        return getWeekStart() == 1 ? "" : StringHelper.concat(new String[]{TextDecoder.decode(new byte[]{}), getDayName(getWeekStart())});
    }

    /**
     * Count text appears only while the end type is 2, so a count left over after setUntil is not
     * written.
     */
    private String getCountText() {
        return getEndType() == 2 ? StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{TextDecoder.decode(new byte[]{}), IntFormatter.format(getCount())}) : "";
    }

    private String getUntilText() {
        return getEndType() == 1 ? StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{TextDecoder.decode(new byte[]{}), getUntilDateTime().Clone()}) : "";
    }

    /**
     * The default interval 1 is left out; other values are written with IntFormatter.
     */
    private String getIntervalText() {
        return getInterval() != 1 ? StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{TextDecoder.decode(new byte[]{}), IntFormatter.format(getInterval())}) : "";
    }

    /**
     * An empty list yields an empty string, so the part is omitted. Otherwise the text starts from
     * the pieces ';', the part name and '=', and each loop pass adds one value and a ',' that is
     * empty after the last value.
     */
    private String formatNumberList(ByNumberCollection list, String name) {
        if (list.size() > 0) {
            String out = StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{
                    ";",
                    name,
                    "=",
            });
            for (int i = 0; i < list.size(); i++) {
                out = StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{
                        out,
                        IntFormatter.format(list.get_Item(i).intValue()),
                        i + 1 == list.size() ? "" : ",",
                });
            }
            return out;
        }
        return "";

    }

    /**
     * Each entry is written as its nth number (left out when 0), then its day name, then a comma
     * except after the last entry.
     */
    private String formatByDay() {
        if (getByDay().size() > 0) {
            TextBuilder str = new TextBuilder(TextDecoder.decode(new byte[]{}));
            for (int i = 0; i < getByDay().size(); ++i) {
                str.append(StringHelper.concat(new String[]{
                        getByDay().get_Item(i).getNthOccurrence() == 0 ? "" : IntFormatter.format(getByDay().get_Item(i).getNthOccurrence()),
                        (getDayName(getByDay().get_Item(i).getDayOfWeek())),
                        i + 1 == getByDay().size() ? "" : ",",
                }));
            }
            return str.toString();
        } else {
            return "";

        }
    }

    /**
     * Accepts day codes 0 through 6 only; any other value throws AsposeException.
     */
    static String getDayName(int value) {
        switch (value) {
            case 0:
                return "";
            case 1:
                return "";
            case 2:
                return "";
            case 3:
                return "";
            case 4:
                return "";
            case 5:
                return "";
            case 6:
                return "";
        }
        throw new AsposeException(TextDecoder.decode(new byte[]{}));
    }

    /**
     * Count and until in one rule are rejected. A count goes through setCount, so zero or negative
     * counts throw. An until value is parsed with HeaderTextUtil.parseInternalDate. With neither
     * part, the rule never ends.
     */
    private void parseEnd(String[] parts) {
        String count = HeaderTextUtil.findHeaderValue(parts, TextDecoder.decode(new byte[]{}));
        String until = HeaderTextUtil.findHeaderValue(parts, TextDecoder.decode(new byte[]{}));
        if (until != null && count != null) {
            throw new AsposeException(TextDecoder.decode(new byte[]{}));
        }
        if (count != null) {
            setCount(BinaryEncoder.parseInt(count));
            setEndType(2);
        } else if (until != null) {
            setUntilDateTime(HeaderTextUtil.parseInternalDate(until).Clone());
            setEndType(1);
        } else {
            setEndType(0);
        }
    }

    /**
     * The value's index in partIndexTable decides the code: indexes 0..6 give frequencies 1..7,
     * and any other value throws with the value quoted in the message.
     */
    private int parseFrequency(String[] parts) {
        String val = HeaderTextUtil.findHeaderValue(parts, TextDecoder.decode(new byte[]{}));
        switch (partIndexTable.getIndex(val)) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            default:
                throw new AsposeException(StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{
                        TextDecoder.decode(new byte[]{}),
                        val,
                        "'",
                }));
        }
    }

    /**
     * Missing or empty input gives the default code 1; table indexes 7..13 map to day codes 0..6.
     * parseByPart also uses this to read the weekday at the end of each day entry.
     */
    private int parseWeekStart(String val) {
        if (StringHelper.isNullOrEmpty(val)) {
            return 1;
        } else {
            switch (partIndexTable.getIndex(val)) {
                case 7:
                    return 0;
                case 8:
                    return 1;
                case 9:
                    return 2;
                case 10:
                    return 3;
                case 11:
                    return 4;
                case 12:
                    return 5;
                case 13:
                    return 6;
                default:
                    throw new AsposeException(StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{
                            TextDecoder.decode(new byte[]{}),
                            val,
                            "'",
                    }));
            }

        }
    }

    /**
     * The end part is read first, then frequency, interval (1 when absent, rejected by setInterval
     * when not positive) and week start, then each of the nine filter keys in turn; every entry
     * was already checked by splitRule.
     */
    private void parseRule(String value) {
        String[] parts = splitRule(value);
        parseEnd(parts);
        setFrequency(parseFrequency(parts));
        String tempVar = HeaderTextUtil.findHeaderValue(parts, TextDecoder.decode(new byte[]{}));
        setInterval(tempVar == null ? 1 : BinaryEncoder.parseInt(tempVar));
        setWeekStart(parseWeekStart(HeaderTextUtil.findHeaderValue(parts, TextDecoder.decode(new byte[]{}))));
        parseByPart(parts, TextDecoder.decode(new byte[]{}));
        parseByPart(parts, TextDecoder.decode(new byte[]{}));
        parseByPart(parts, TextDecoder.decode(new byte[]{}));
        parseByPart(parts, TextDecoder.decode(new byte[]{}));
        parseByPart(parts, TextDecoder.decode(new byte[]{}));
        parseByPart(parts, TextDecoder.decode(new byte[]{}));
        parseByPart(parts, TextDecoder.decode(new byte[]{}));
        parseByPart(parts, TextDecoder.decode(new byte[]{}));
        parseByPart(parts, TextDecoder.decode(new byte[]{}));

    }

    /**
     * The accepted part names that validatePart checks each field against; any name not in this
     * list rejects the whole rule.
     */
    private static final List<String> validPartNames = new List<>(Array.toGenericList(new String[]{}));

    /**
     * The value must contain a ':' and split on ':' into exactly two pieces, with a non-blank
     * second piece; text with a second ':' splits into three and is rejected. Every ';'-separated
     * field after the colon is validated before any is used.
     */
    private String[] splitRule(String value) {
        if (StringHelper.indexOf(value, ":", (short) 4) > -1) {
            String[] parts = StringHelper.split(value, ':');
            if ((parts.length == 2 && !"".equals(StringHelper.trim(parts[1])))) {
                String[] fields = StringHelper.split(parts[1], ';');
                String[] tempVar7 = fields;
                for (String str : tempVar7) {
                    validatePart(str);
                }
                return fields;

            } else {
                throw new AsposeException(StringHelper.format(TextDecoder.decode(new byte[]{}),
                        new Object[]{}));
            }
        } else {
            throw new AsposeException(StringHelper.format(TextDecoder.decode(new byte[]{}),
                    new Object[]{}));
        }
    }

    /**
     * A field must split on '=' into exactly two pieces with a non-empty value and a name in
     * validPartNames; each failure throws AsposeException.
     */
    private static void validatePart(String value) {
        String[] vals = StringHelper.split(value, '=');
        if (!(vals.length == 2)) {
            throw new AsposeException(StringHelper.format(TextDecoder.decode(new byte[]{}),
                    new Object[]{}));
        }
        if ("".equals(vals[1])) {
            throw new AsposeException(StringHelper.format(TextDecoder.decode(new byte[]{}),
                    new Object[]{}));
        }
        if (!validPartNames.containsItem(vals[0])) {
            throw new AsposeException(StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{
                    TextDecoder.decode(new byte[]{}),
                    StringHelper.split(value, '=')[0],
                    "'",
            }));
        }
    }


    /**
     * Absent keys leave their list untouched. Otherwise each comma-separated entry is parsed to an
     * int. For the day key, the entry's last two characters are the weekday, and the digits before
     * them are the nth number: an entry of -1 plus two letters gives -1, and two letters alone
     * give 0.
     */
    private void parseByPart(String[] parts, String key) {
        String val = HeaderTextUtil.findHeaderValue(parts, key);
        if (val == null) {
            return;
        }
        String[] values = StringHelper.split(val, ',');
        String[] parts1 = values;
        for (String str : parts1) {
            int i;
            try {
                if (!(TextDecoder.decode(new byte[]{}))
                        .equals(key)) {
                    i = BinaryEncoder.parseInt(str);
                } else {
                    // The numeric prefix of a day entry, without its two-letter weekday code.
                    String value = ("".equals(StringHelper.remove(str, str.length() - 2, 2)) ? "0" : StringHelper.remove(str, str.length() - 2, 2));
                    i = BinaryEncoder.parseInt(value);
                }
            } catch (FormatException e) {
                throw new AsposeException(StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{
                        TextDecoder.decode(new byte[]{}),
                        key,
                        "=",
                        val,
                        "'",
                }));
            }
            // The message context is built before the add, so any failure while storing the entry
            // can be reported with the key and that one entry.
            String tempVar2 = StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{
                    TextDecoder.decode(new byte[]{}),
                    key,
                    TextDecoder.decode(new byte[]{}),
                    str,
                    "'",
            });
            try {
                // Table indexes 14..22 select the nine lists. For index 22 a ByDay is built from
                // the nth number and the weekday code that parseWeekStart reads from the last two
                // characters.
                switch (partIndexTable.getIndex(key)) {

                    case 14:
                        getBySecond().add(i);
                        break;
                    case 15:
                        getByMinute().add(i);
                        break;
                    case 16:
                        getByHour().add(i);
                        break;
                    case 17:
                        getByMonth().add(i);
                        break;
                    case 18:
                        getBySetPos().add(i);
                        break;
                    case 19:
                        getByMonthDay().add(i);
                        break;
                    case 20:
                        getByYearDay().add(i);
                        break;
                    case 21:
                        getByWeekNo().add(i);
                        break;
                    case 22:
                        getByDay().add(new ByDay(i, parseWeekStart(StringHelper.substring(str, str.length() - 2))));
                        break;
                    default:
                        break;
                }
            } catch (RuntimeException xe) {
                throw new AsposeException(StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{
                        xe.getMessage(),
                        tempVar2,
                }));
            }
        }
    }

    /**
     * Without set positions, a candidate must be on or after cursor, not past the end condition,
     * match every filter and not already be present. With set positions, only the filter and
     * duplicate checks run here, because addBySetPos applies the cursor, range and end checks
     * after choosing the positions.
     */
    private void addCandidate(DateCollection[] dates, DateTime value) {
        if (getBySetPos().size() > 0) {
            if (matches(value.Clone()) && !dates[0].containsItem(value.Clone())) {
                dates[0].addItem(value.Clone());
            }
        } else if (DateTime.op_GreaterThanOrEqual(value, cursor) && !isDone(value.Clone(), dates[0].size()) && matches(value.Clone()) && !dates[0].containsItem(value.Clone())) {
            dates[0].addItem(value.Clone());
        }
    }

    /**
     * Adds when the filters for the current frequency match and the date is new; the end check is
     * skipped when set positions exist, because addBySetPos applies it after selection.
     */
    private void addIfFrequencyMatches(DateCollection[] tempVar, DateTime value2) {
        if (!(isDone(value2.Clone(), tempVar[0].size()) && getBySetPos().size() <= 0) && matchesFrequency(value2.Clone()) && !tempVar[0].containsItem(value2.Clone())) {
            tempVar[0].addItem(value2.Clone());
        }
    }

    /**
     * The finer the step, the more filters are checked. Frequency 2 checks everything but seconds,
     * 3 stops at hours, 4 at days of the week, 5 at month days, 6 at year days, and 7 checks only
     * week numbers. Frequency 1 and unknown codes check all filters.
     */
    private boolean matchesFrequency(DateTime value) {
        switch (getFrequency()) {

            case 1: {

                return matches(value.Clone());
            }

            case 2: {

                return matchesMonth(value.Clone()) && matchesWeekNo(value.Clone())
                        && matchesYearDay(value.Clone()) && matchesMonthDay(value.Clone())
                        && matchesByDay(value.Clone()) && matchesHour(value.Clone()) &&
                        matchesMinute(value.Clone());

            }

            case 3: {

                return matchesMonth(value.Clone()) && matchesWeekNo(value.Clone())
                        && matchesYearDay(value.Clone()) && matchesMonthDay(value.Clone())
                        && matchesByDay(value.Clone()) && matchesHour(value.Clone());

            }

            case 4: {

                return matchesMonth(value.Clone()) && matchesWeekNo(value.Clone())
                        && matchesYearDay(value.Clone()) && matchesMonthDay(value.Clone()) && matchesByDay(value.Clone());

            }

            case 5: {

                return matchesMonth(value.Clone()) && matchesWeekNo(value.Clone())
                        && matchesYearDay(value.Clone()) && matchesMonthDay(value.Clone());
            }

            case 6: {

                return matchesMonth(value.Clone()) && matchesWeekNo(value.Clone())
                        && matchesYearDay(value.Clone());

            }

            case 7: {

                return matchesWeekNo(value.Clone());

            }

        }
        return matches(value.Clone());
    }

    /**
     * Rounds the distance from cursor down to a whole number of intervals in the frequency's unit
     * and adds it to cursor, keeping the series time of day. A zero result returns the cursor
     * field itself, so callers copy it before use.
     */
    private DateTime alignStart(DateTime value) {

        switch (getFrequency()) {
            case 1: {

                // Seconds, minutes and hours use the matching component of the difference.
                // Example, hourly with interval 4: cursor at 08:00 and value at 15:30 give 7
                // hours, 7 / 4 * 4 = 4, so the result is 12:00.
                int seconds2 = value.subtract(cursor.Clone()).getSeconds() / getInterval() * getInterval();
                return seconds2 == 0 ? cursor : cursor.addSeconds(seconds2);
            }
            case 2: {

                int minutes = value.subtract(cursor.Clone()).getMinutes() / getInterval() * getInterval();
                return minutes == 0 ? cursor : cursor.addMinutes(minutes);

            }
            case 3: {

                int hours = value.subtract(cursor.Clone()).getHours() / getInterval() * getInterval();
                return hours == 0 ? cursor : cursor.addHours(hours);

            }
            case 4: {

                int days = value.subtract(cursor.Clone()).getDays() / getInterval() * getInterval();
                return days == 0 ? cursor : cursor.addDays(days);

            }
            case 5: {
                CultureCalendar calendar = InvariantCulture.getInstance().getCalendar();
                // The difference is converted to whole days, then integer-divided by 7 and rounded
                // down to the interval. Example: 20 days with interval 2 gives 20 / 7 = 2 weeks,
                // and 2 / 2 * 2 = 2, so two weeks are added.
                int weeks = ObjectConverter.toInt32(Double.valueOf(value.subtract(cursor.Clone()).getTotalDays()), 14) / 7 / getInterval() * getInterval();
                return weeks == 0 ? cursor : calendar.addWeeks(cursor.Clone(), weeks);

            }

            case 6: {

                // The month distance counts whole years as 12 months. Example: cursor in month 3,
                // value in month 8 of the next year gives 12 + 5 = 17; with interval 2 this rounds
                // to 16 months.
                int months = ((value.getYear() - cursor.getYear()) * 12 + value.getMonth() - cursor.getMonth()) / getInterval() * getInterval();
                return months == 0 ? cursor : cursor.addMonths(months);

            }
            case 7: {

                int years = (value.getYear() - cursor.getYear()) / getInterval() * getInterval();
                return years == 0 ? cursor : cursor.addYears(years);

            }

        }
        return cursor;

    }

    /**
     * Each step is a single candidate, so no set-position grouping applies. The loop runs while
     * the list holds at most maxLimit dates: with a limit of 3 it can stop at 4.
     */
    private void expandSecondly(DateCollection[] dates, DateTime startTime, int maxLimit) {
        while (!isDone(startTime.Clone(), dates[0].size()) && dates[0].size() <= maxLimit) {
            addCandidate(dates, startTime.Clone());
            startTime.addSeconds(getInterval()).CloneTo(startTime);
        }
    }

    /**
     * Each period is tested for the end by the start of its minute, except while the step still
     * equals cursor, so a minute that begins before the limit is still expanded. Its seconds are
     * gathered in a fresh list and merged through addBySetPos, so set positions count within one
     * minute.
     */
    private void expandMinutely(DateCollection[] tempVar3, DateTime startTime2, int limit2) {
        while (!isDone((DateTime.op_Inequality(cursor, startTime2) ? new DateTime(startTime2.getYear(), startTime2.getMonth(),
                startTime2.getDay(), startTime2.getHour(), startTime2.getMinute(), 0) : startTime2).Clone(), tempVar3[0].size()) && tempVar3[0].size() <= limit2) {
            DateCollection[] tempVar4 = {new DateCollection()};
            expandBySecond(tempVar4, startTime2.Clone());
            DateCollection seconds = tempVar4[0];
            DateCollection[] tempVar5 = {tempVar3[0]};
            addBySetPos(tempVar5, tempVar4);
            tempVar3[0] = tempVar5[0];
            DateCollection dateCollection = seconds;

            startTime2.addMinutes(getInterval()).CloneTo(startTime2);
        }
    }

    /**
     * Like expandMinutely, at hour scale: the end test uses the start of the hour, and each hour's
     * minutes and seconds form one set-position group.
     */
    private void expandHourly(DateCollection[] dates, DateTime startTime, int maxCardinality) {
        while (!isDone((DateTime.op_Inequality(cursor, startTime) ? new DateTime(startTime.getYear(), startTime.getMonth(),
                startTime.getDay(), startTime.getHour(), 0, 0) : startTime).Clone(), dates[0].size()) && dates[0].size() <= maxCardinality) {

            DateCollection dateCollection = new DateCollection();
            DateCollection[] seconds = {dateCollection};

            expandByMinute(seconds, startTime.Clone());
            dateCollection = seconds[0];

            DateCollection[] collection = {dates[0]};
            DateCollection[] second = {dateCollection};
            addBySetPos(collection, second);
            dates[0] = collection[0];
            dateCollection = second[0];

            startTime.addHours(getInterval()).CloneTo(startTime);
        }
    }

    /**
     * The end test uses midnight of each day after the first, and each day's hour, minute and
     * second expansion forms one set-position group before the step advances by interval days.
     */
    private void expandDaily(DateCollection[] tempPtr2, DateTime startTime, int maxCardinality) {

        while (!isDone((DateTime.op_Inequality(cursor, startTime) ? new DateTime(startTime.getYear(), startTime.getMonth(),
                startTime.getDay(), 0, 0, 0) : startTime).Clone(), tempPtr2[0].size()) && tempPtr2[0].size() <= maxCardinality) {
            DateCollection[] seconds = {new DateCollection()};
            expandByHour(seconds, startTime.Clone());
            DateCollection second = seconds[0];
            DateCollection[] cardinality2 = {tempPtr2[0]};
            addBySetPos(cardinality2, seconds);
            tempPtr2[0] = cardinality2[0];
            startTime.addDays(getInterval()).CloneTo(startTime);
        }
    }

    /**
     * After the first period, the end test uses the start of the week from getWeekStart. Each
     * week's day expansion is one set-position group, and the step adds interval weeks through the
     * invariant calendar.
     */
    private void expandWeekly(DateCollection[] dates, DateTime startTime, int cardinality) {
        CultureCalendar calendar = InvariantCulture.getInstance().getCalendar();
        while (!isDone((DateTime.op_Inequality(cursor, startTime) ? RecurrenceCalculator.startOfWeek(startTime.Clone(), getWeekStart()) : startTime).Clone(), dates[0].size()) && dates[0].size() <= cardinality) {
            DateCollection[] seconds = {new DateCollection()};
            expandByDay(seconds, startTime.Clone());
            DateCollection second = seconds[0];
            DateCollection[] maxCardinality2 = {dates[0]};
            addBySetPos(maxCardinality2, seconds);
            dates[0] = maxCardinality2[0];
            calendar.addWeeks(startTime.Clone(), getInterval()).CloneTo(startTime);
        }
    }

    /**
     * After the first period, the end test uses the first of the month. Each month's candidates
     * from expandByDayOfMonth form one set-position group.
     */
    private void expandMonthly(DateCollection[] dates, DateTime startTime, int maxCardinality) {
        while (!isDone((DateTime.op_Inequality(cursor, startTime) ? new DateTime(startTime.getYear(), startTime.getMonth(), 1, 0, 0, 0) : startTime).Clone(), dates[0].size()) && dates[0].size() <= maxCardinality) {
            DateCollection[] seconds = {new DateCollection()};
            expandByDayOfMonth(seconds, startTime.Clone());
            DateCollection second = seconds[0];
            DateCollection[] maxs = {dates[0]};
            addBySetPos(maxs, seconds);
            dates[0] = maxs[0];
            // Without BY-rules, skip months that lack the start day.
            int months = 0;
            // Applies only when no day, hour, minute or second lists are set. A step whose result
            // lands on a different day of the month than cursor is widened by one month at a time
            // until it matches. Example, from a 31st: a step landing on a 28th is widened until a
            // month with a 31st is reached.
            while (startTime.addMonths(getInterval() + months).getDay() != cursor.getDay() && getByMonthDay().size() == 0 && getByDay().size() == 0 && getByHour().size() == 0 && getByMinute().size() == 0 && getBySecond().size() == 0) {
                months++;
            }
            startTime.addMonths(getInterval() + months).CloneTo(startTime);
        }
    }

    private void expandYearly(DateCollection[] tempVar, DateTime startTime, int cardinality) {
        // After the first period, the end test uses January 1 of the step's year. Each year's
        // candidates from expandByYearFilters form one set-position group before the step adds
        // interval years.
        while (!isDone((DateTime.op_Inequality(cursor, startTime) ? new DateTime(startTime.getYear(), 1, 1, 0, 0, 0) : startTime).Clone(), tempVar[0].size()) && tempVar[0].size() <= cardinality) {
            DateCollection[] seconds = {new DateCollection()};
            expandByYearFilters(seconds, startTime.Clone());
            DateCollection second = seconds[0];
            DateCollection[] cardinality2 = {tempVar[0]};
            addBySetPos(cardinality2, seconds);
            tempVar[0] = cardinality2[0];

            startTime.addYears(getInterval()).CloneTo(startTime);
        }
    }

    // End type 2 limits by count, 1 by the until date, 0 never ends.
    private boolean isDone(DateTime currentDate, int cardinality) {

        // Also true for any date after rangeEnd, whatever the end type. Example: end type 2 with
        // count 5 reports done once cardinality reaches 5, and end type 1 once currentDate passes
        // the until check.
        return !((getEndType() == 2 && cardinality < getCount()) || (getEndType() == 1 && isBeforeUntil(currentDate)) || getEndType() == 0) || DateTime.op_GreaterThan(currentDate, rangeEnd);

    }

    /**
     * The until comparison includes the boundary. With endDate set, the candidate's date gets
     * startDate's time of day first, so only the day is compared against endDate.
     */
    private boolean isBeforeUntil(DateTime currentDate) {
        if (endDate != null) {
            return DateTime.op_LessThanOrEqual(DateTime.specifyKind(currentDate.getDate(), 1L).add(startDate.getTimeOfDay()), endDate);
        }
        return DateTime.op_LessThanOrEqual(currentDate, getUntilDateTime());

    }

    private boolean isInRange(DateTime currentDate) {
        return DateTime.op_GreaterThanOrEqual(currentDate, rangeStart) && DateTime.op_LessThanOrEqual(currentDate, rangeEnd);

    }

    private boolean matchesMonth(DateTime currentDate) {
        return getByMonth().size() <= 0 || getByMonth().containsItem(currentDate.getMonth());
    }

    /**
     * Accepts the week number counted from the start of the year and its negative form, weekNo -
     * weeksInYear - 1. Example: in a 52-week year, week 52 also matches -1.
     */
    private boolean matchesWeekNo(DateTime currentDate) {
        int weekNo = RecurrenceCalculator.countOccurrencesUntilNextYear(currentDate.Clone(), getWeekStart());
        return getByWeekNo().size() <= 0 || getByWeekNo().containsItem(weekNo) || getByWeekNo().containsItem(weekNo - RecurrenceCalculator.weeksInYear(currentDate.getYear(), getWeekStart()) - 1);
    }

    /**
     * Example: in a 365-day year, day 365 gives 365 - 365 - 1 = -1, so a listed -1 matches the
     * last day of the year.
     */
    private boolean matchesYearDay(DateTime currentDate) {
        CultureCalendar calendar = InvariantCulture.getInstance().getCalendar();
        return getByYearDay().size() <= 0 || getByYearDay().containsItem(calendar.getDayOfYear(currentDate.Clone())) || getByYearDay().containsItem(calendar.getDayOfYear(currentDate.Clone()) - calendar.getDaysInYear(currentDate.getYear()) - 1);

    }

    /**
     * Example: in a 30-day month, day 30 gives 30 - 30 - 1 = -1, and day 29 gives -2.
     */
    private boolean matchesMonthDay(DateTime currentDate) {
        CultureCalendar calendar = InvariantCulture.getInstance().getCalendar();
        return getByMonthDay().size() <= 0 || getByMonthDay().containsItem(currentDate.getDay()) || getByMonthDay().containsItem(currentDate.getDay() - calendar.getDaysInMonth(currentDate.getYear(), currentDate.getMonth()) - 1);

    }

    /**
     * The nth context depends on frequency. Monthly rules count within the month. Yearly rules
     * count within the month only when that month is in the month list, otherwise within the year.
     * Other frequencies pass 0 for both counts.
     */
    private boolean matchesByDay(DateTime currentDate) {
        int weeksInMonth = 0;
        int dayInMonth = 0;
        if (getFrequency() == 6) {
            weeksInMonth = RecurrenceCalculator.countWeeksInMonth(currentDate.Clone());
            dayInMonth = RecurrenceCalculator.countDayOfWeekInMonth(currentDate.Clone(), currentDate.getDayOfWeek());
        }
        if (getFrequency() == 7) {
            if (getByMonth().size() > 0 && getByMonth().containsItem(currentDate.getMonth())) {
                weeksInMonth = RecurrenceCalculator.countWeeksInMonth(currentDate.Clone());
                dayInMonth = RecurrenceCalculator.countDayOfWeekInMonth(currentDate.Clone(), currentDate.getDayOfWeek());
            } else {
                weeksInMonth = RecurrenceCalculator.countWeeksInYear(currentDate.Clone());
                dayInMonth = RecurrenceCalculator.countDayOfWeekInYear(currentDate.Clone(), currentDate.getDayOfWeek());
            }
        }
        return getByDay().size() <= 0 || getByDay().containsEquivalent(new ByDay(weeksInMonth, currentDate.getDayOfWeek()), dayInMonth);

    }

    private boolean matchesHour(DateTime currentDate) {
        return getByHour().size() <= 0 || getByHour().containsItem(currentDate.getHour());
    }

    private boolean matchesMinute(DateTime currentDate) {
        return getByMinute().size() <= 0 || getByMinute().containsItem(currentDate.getMinute());

    }

    private boolean matchesSecond(DateTime currentDate) {
        return getBySecond().size() <= 0 || getBySecond().containsItem(currentDate.getSecond());
    }

    /**
     * Checks all eight filter lists; an empty list matches any date. Frequency 1 expansion and
     * addCandidate rely on this full check.
     */
    final boolean matches(DateTime currentDate) {
        return matchesMonth(currentDate.Clone()) && matchesWeekNo(currentDate.Clone()) && matchesYearDay(currentDate.Clone()) && matchesMonthDay(currentDate.Clone()) && matchesByDay(currentDate.Clone()) && matchesHour(currentDate.Clone())
                && matchesMinute(currentDate.Clone())
                && matchesSecond(currentDate.Clone());
    }

    /**
     * Each listed second replaces only the seconds field and goes through addCandidate's full
     * filter check. With no list, the date goes through the frequency-dependent check instead.
     */
    private void expandBySecond(DateCollection[] dates, DateTime current) {
        if (getBySecond().size() > 0) {
            for (int second : getBySecond()) {
                current = new DateTime(current.getYear(), current.getMonth(), current.getDay(), current.getHour(), current.getMinute(), second);
                addCandidate(dates, current.Clone());
            }
        } else {
            addIfFrequencyMatches(dates, current.Clone());
        }
    }

    /**
     * Each listed minute replaces only the minute field before the seconds step; with no list the
     * date passes through unchanged.
     */
    private void expandByMinute(DateCollection[] dates, DateTime current) {

        if (getByMinute().size() > 0) {
            for (int minute : getByMinute()) {

                DateTime expandedCurrent = new DateTime(current.getYear(), current.getMonth(),
                        current.getDay(), current.getHour(), minute, current.getSecond());
                expandBySecond(dates, expandedCurrent);
            }
        } else {
            expandBySecond(dates, current.Clone());
        }
    }

    /**
     * Each listed hour replaces only the hour field before the minute step; with no list the date
     * passes through unchanged.
     */
    private void expandByHour(DateCollection[] dates, DateTime current) {
        if (getByHour().size() > 0) {
            for (int hour : getByHour()) {
                DateTime expandedCurrent = new DateTime(current.getYear(), current.getMonth(),
                        current.getDay(), hour, current.getMinute(), current.getSecond());
                expandByMinute(dates, expandedCurrent);
            }
        } else {
            expandByMinute(dates, current.Clone());
        }
    }

    /**
     * Moves to each listed weekday inside the same week. Step = target's offset from week start
     * minus the current day's offset. Example: current offset 2, target offset 0 gives -2 days.
     * Nth numbers are ignored here.
     */
    private void expandByDay(DateCollection[] dates, DateTime current) {
        if (getByDay().size() > 0) {
            for (ByDay day : getByDay()) {
                int step = RecurrenceCalculator.daysSinceWeekStart(day.getDayOfWeek(), getWeekStart())
                        - RecurrenceCalculator.daysSinceWeekStart(
                        current.getDayOfWeek(), getWeekStart());
                expandByHour(dates, current.addDays(step).Clone());
            }
        } else {
            expandByHour(dates, current.Clone());
        }
    }

    /**
     * Month-day candidates are gathered first. Non-yearly rules then add nth-weekday candidates;
     * yearly rules skip this, since expandByDayInYear already covers day entries. Each gathered
     * date is expanded again by hour; with none, the period start itself is expanded.
     */
    private void expandByDayOfMonth(DateCollection[] dates, DateTime current) {
        DateCollection days = new DateCollection();
        DateCollection[] daysDates = {days};
        expandByMonthDay(daysDates, current.Clone());
        days = daysDates[0];
        if (getFrequency() != 7) {
            daysDates[0] = days;
            expandByNthDay(daysDates, current.Clone());
            days = daysDates[0];
        }
        if (days.size() > 0) {
            for (DateTime dayCandidate : days) {
                DateTime dateToExpand = dayCandidate.Clone();
                expandByHour(dates, dateToExpand);
            }
        } else {
            expandByHour(dates, current.Clone());
        }
    }

    /**
     * Each listed day goes through normalizeOccurrence for the month's length, and days past the
     * end of the month are skipped. Example: 31 in a 30-day month adds nothing. The month-day
     * check is repeated for each listed day.
     */
    private void expandByMonthDay(DateCollection[] dates, DateTime current) {
        CultureCalendar calendar = InvariantCulture.getInstance().getCalendar();
        for (int day : getByMonthDay()) {
            int monthDay = RecurrenceCalculator.normalizeOccurrence(day,
                    calendar.getDaysInMonth(current.getYear(), current.getMonth()));
            if (monthDay <= calendar.getDaysInMonth(current.getYear(), current.getMonth())) {
                current = new DateTime(current.getYear(), current.getMonth(), monthDay,
                        current.getHour(), current.getMinute(), current.getSecond());
                expandByHour(dates, current.Clone());
            }
        }
    }

    /**
     * An entry with nth 0 expands every occurrence of its weekday in the month, from 1 up to that
     * weekday's count; any other entry expands only the given occurrence from getNthDayOfMonth.
     */
    private void expandByNthDay(DateCollection[] dates, DateTime current) {
        for (ByDay day : getByDay()) {
            if (day.getNthOccurrence() == 0) {
                for (int i = 1; i <= RecurrenceCalculator.countDayOfWeekInMonth(current.Clone(),
                        day.getDayOfWeek()); i++) {
                    RecurrenceCalculator.getNthDayOfMonth(current.Clone(), new ByDay(i, day.getDayOfWeek())).CloneTo(current);
                    expandByHour(dates, current.Clone());
                }
            } else {
                RecurrenceCalculator.getNthDayOfMonth(current.Clone(), day).CloneTo(current);
                expandByHour(dates, current.Clone());
            }

        }
    }

    /**
     * Candidates from the month, week-number, year-day and day-in-year lists are pooled in this
     * order, then each pooled date is expanded within its month. With no lists set, the year's
     * start date itself is expanded.
     */
    private void expandByYearFilters(DateCollection[] dates, DateTime current) {
        DateCollection days = new DateCollection();
        DateCollection[] daysDates = {days};
        expandByMonth(daysDates, current.Clone());
        days = daysDates[0];
        daysDates[0] = days;
        expandByWeekNo(daysDates, current.Clone());
        days = daysDates[0];
        daysDates[0] = days;
        expandByYearDay(daysDates, current.Clone());
        days = daysDates[0];
        daysDates[0] = days;
        expandByDayInYear(daysDates, current.Clone());
        days = daysDates[0];

        if (days.size() > 0) {
            for (DateTime date : days) {
                DateTime dateToExpand = date.Clone();

                expandByDayOfMonth(dates, dateToExpand);
            }
        } else {
            expandByDayOfMonth(dates, current.Clone());
        }
    }

    /**
     * The day is clamped to the listed month's length, and current keeps the clamped day for later
     * months. Example: from a 31st, a 30-day month gives the 30th, and the next listed month also
     * starts from the 30th.
     */
    private void expandByMonth(DateCollection[] dates, DateTime current) {
        CultureCalendar calendar = InvariantCulture.getInstance().getCalendar();
        for (int month : getByMonth()) {
            month = RecurrenceCalculator.normalizeOccurrence(month, calendar.getMonthsInYear(current.getYear()));
            int daysInMonth = calendar.getDaysInMonth(current.getYear(), month);
            int day = current.getDay() > daysInMonth ? daysInMonth : current.getDay();
            current = new DateTime(current.getYear(), month, day, current.getHour(), current.getMinute(), current.getSecond());
            if (getByMonthDay().size() > 0) {
                expandByMonthDay(dates, current.Clone());
            } else {
                addIfFrequencyMatches(dates, current.Clone());
            }
        }
    }

    /**
     * Each listed week number is resolved to the series start's weekday (from cursor) in that
     * week, keeping the period's time of day.
     */
    private void expandByWeekNo(DateCollection[] dates, DateTime current) {
        for (int i = 0; i < getByWeekNo().size(); i++) {
            DateTime week = RecurrenceCalculator.dateOfNthWeekday(current.getYear(),
                    new ByDay(getByWeekNo().get_Item(i), cursor.getDayOfWeek()),
                    getWeekStart()).Clone();
            addIfFrequencyMatches(dates,
                    new DateTime(week.getYear(), week.getMonth(),
                            week.getDay(), current.getHour(), current.getMinute(),
                            current.getSecond()).Clone());
        }
    }

    /**
     * Each listed day counts from January 1 of the period's year, so day n is January 1 plus n - 1
     * days. Example: day 60 adds 59 days.
     */
    private void expandByYearDay(DateCollection[] dates, DateTime current) {
        CultureCalendar calendar = InvariantCulture.getInstance().getCalendar();
        for (int dayOfYear : getByYearDay()) {
            new DateTime(current.getYear(), 1, 1, current.getHour(), current.getMinute(),
                    current.getSecond()).addDays(RecurrenceCalculator.normalizeOccurrence(
                    dayOfYear,
                    calendar.getDaysInYear(
                            current.getYear())) - 1).CloneTo(current);

            addIfFrequencyMatches(dates, current.Clone());
        }

    }

    /**
     * With nth 0, every occurrence of the weekday in the year is added. With nth set and no month
     * list, the nth occurrence in the year is used. With a month list, the nth occurrence in the
     * current month is kept only if that month is listed.
     */
    private void expandByDayInYear(DateCollection[] dates, DateTime current) {
        for (ByDay day : getByDay()) {
            if (day.getNthOccurrence() == 0) {
                for (int i = 1; i <= RecurrenceCalculator.countDayOfWeekInYear(current.Clone(),
                        day.getDayOfWeek()); i++) {
                    RecurrenceCalculator.getNthDayOfYear(current.Clone(), new ByDay(i, day.getDayOfWeek())).CloneTo(current);
                    addIfFrequencyMatches(dates, current.Clone());
                }
            } else {
                if (getByMonth().size() == 0) {
                    RecurrenceCalculator.getNthDayOfYear(current.Clone(), day).CloneTo(current);
                    addIfFrequencyMatches(dates, current.Clone());
                } else {
                    RecurrenceCalculator.getNthDayOfMonth(current.Clone(), day).CloneTo(current);
                    if (getByMonth().containsItem(current.getMonth())) {
                        addIfFrequencyMatches(dates, current.Clone());
                    }
                }
            }


        }
    }

    /**
     * Built in three pieces: the interval (shown only when above 1) with the frequency
     * description, the filter text from buildByPartsText, and the end clause for the active end
     * type; a final '.' is appended.
     */
    private String buildFriendlyText() {
        TextBuilder txt = new TextBuilder();
        txt.append(StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{
                interval > 1 ? IntFormatter.format(interval) : StringHelper.EMPTY,
                interval > 1 ? StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{
                        getFrequencyDescription(),
                        TextDecoder.decode(new byte[]{}),
                }) : getFrequencyDescription(),
        }));
        txt.append(buildByPartsText());
        if (getEndType() == 1) {
            txt.append(StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{
                    until.toString()
            }));
        } else if (getEndType() == 2) {
            txt.append(StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{
                    IntFormatter.format(count)
            }));
        }
        return StringHelper.concat(new String[]{
                txt.toString(),
                ".",
        });
    }

    /**
     * Unknown frequency codes give an empty description, whereas getFrequencyName throws for them.
     */
    private String getFrequencyDescription() {
        switch (frequency) {
            case 1:
                return TextDecoder.decode(new byte[]{});
            case 2:
                return TextDecoder.decode(new byte[]{});
            case 3:
                return TextDecoder.decode(new byte[]{});
            case 4:
                return TextDecoder.decode(new byte[]{});
            case 5:
                return TextDecoder.decode(new byte[]{});
            case 6:
                return TextDecoder.decode(new byte[]{});
            case 7:
                return TextDecoder.decode(new byte[]{});
        }
        return StringHelper.EMPTY;
    }

    /**
     * Adds a clause for each non-empty list, in the order month, week number, year day, month day,
     * weekday, hour, second and set position. Trailing commas are trimmed from each clause and
     * again from the whole text.
     */
    private String buildByPartsText() {
        TextBuilder stringBuilder = new TextBuilder();
        if (getByMonth().size() > 0) {
            stringBuilder.append(StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{
                    formatNumbers(getByMonth(), true)
            }));
        }
        if (getByWeekNo().size() > 0) {
            stringBuilder.append(StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{
                    StringHelper.trimEnd(formatNumbers(getByWeekNo(), false), new char[]{','}),
            }));
        }
        if (getByYearDay().size() > 0) {
            stringBuilder.append(StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{
                    StringHelper.trimEnd(formatNumbers(getByYearDay(), false), new char[]{','}),
            }));
        }
        if (getByMonthDay().size() > 0) {
            stringBuilder.append(StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{
                    StringHelper.trimEnd(formatNumbers(getByMonthDay(), false), new char[]{','}),
            }));
        }
        if (getByDay().size() > 0) {
            stringBuilder.append(StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{
                    StringHelper.trimEnd(formatByDays(getByDay()), new char[]{','}),
            }));
        }
        if (getByHour().size() > 0) {
            stringBuilder.append(StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{
                    StringHelper.trimEnd(formatNumbers(getByHour(), false), new char[]{','}),
            }));
        }
        if (getBySecond().size() > 0) {
            stringBuilder.append(StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{
                    StringHelper.trimEnd(formatNumbers(getBySecond(), false), new char[]{','}),
            }));
        }
        if (getBySetPos().size() > 0) {
            stringBuilder.append(StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{
                    StringHelper.trimEnd(formatNumbers(getBySetPos(), false), new char[]{','}),
            }));
        }
        char[] tempVar13 = {','};
        return StringHelper.trimEnd(stringBuilder.toString(), tempVar13);
    }

    /**
     * The second-to-last entry gets a different separator from the rest, and the last gets a ','
     * that the caller's trimEnd removes. Entries covering every occurrence print only the weekday
     * name; others print their nth number first.
     */
    private String formatByDays(ByDayCollection value) {
        TextBuilder txt = new TextBuilder();
        for (int i = 0; i < value.size(); i++) {
            String suffix = "";
            String pos = (i == value.size() - 2)
                    ? TextDecoder.decode(new byte[]{})
                    : ",";
            if (!value.get_Item(i).isAllOccurrences()) {
                txt.append(StringHelper.trimStart(IntFormatter.format(value.get_Item(i).getNthOccurrence()), new char[]{}));
                // The suffix is chosen by whether the number's text is "1", "2" or "3", and stays
                // empty for any other number. Non-positive numbers get an extra format around it.
                if (StringHelper.equals(StringHelper.trimStart(IntFormatter.format(value.get_Item(i).getNthOccurrence()),
                        new char[]{}), "1")) {
                    suffix = "";
                } else if (StringHelper.equals(StringHelper.trimStart(IntFormatter.format(value.get_Item(i).getNthOccurrence()),
                        new char[]{}), "2")) {
                    suffix = "";
                } else if (StringHelper.equals(StringHelper.trimStart(IntFormatter.format(value.get_Item(i).getNthOccurrence()),
                        new char[]{}), "3")) {
                    suffix = "";
                }
                if (value.get_Item(i).getNthOccurrence() > 0) {
                    txt.append(suffix);
                } else {
                    txt.append(StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{
                            suffix,
                    }));
                }
            }
            txt.append(StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{
                    EnumExtensions.toString(DayOfWeekName.class, value.get_Item(i).getDayOfWeek()),
                    pos,
            }));
        }
        return txt.toString();
    }

    /**
     * Months are written by name from getMonthName. Other values are written as the number plus a
     * suffix chosen the same way as in formatByDays. The separator follows the same second-to-last
     * rule.
     */
    private String formatNumbers(ByNumberCollection value, boolean byMonth) {
        TextBuilder txt = new TextBuilder();
        for (int i = 0; i < value.size(); i++) {
            String pos = (i == value.size() - 2 ? TextDecoder.decode(new byte[]{}) : ",");
            if (byMonth) {
                txt.append(StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{
                        getMonthName(value.get_Item(i).intValue()),
                        pos,
                }));
            } else {
                String tempVar = "";
                txt.append(StringHelper.trimStart(IntFormatter.format(value.get_Item(i).intValue()), new char[]{}));
                if (StringHelper.equals(StringHelper.trimStart(IntFormatter.format(value.get_Item(i).intValue()), new char[]{}),
                        "1")) {
                    tempVar = "";
                } else if (StringHelper.equals(StringHelper.trimStart(IntFormatter.format(value.get_Item(i).intValue()),
                        new char[]{}), "2")) {
                    tempVar = "";
                } else if (StringHelper.equals(StringHelper.trimStart(IntFormatter.format(value.get_Item(i).intValue()),
                        new char[]{}), "3")) {
                    tempVar = "";
                }
                if (value.get_Item(i).intValue() > 0) {
                    txt.append(StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{
                            tempVar,
                            pos,
                    }));
                } else {
                    txt.append(StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{
                            tempVar,
                            pos,
                    }));
                }
            }
        }
        return txt.toString();
    }

    /**
     * Accepts month numbers 1..12 only; anything else throws ArgumentOutOfRangeException.
     */
    private String getMonthName(int value) {
        switch (value) {
            case 1:
                return TextDecoder.decode(new byte[]{});
            case 2:
                return TextDecoder.decode(new byte[]{});
            case 3:
                return TextDecoder.decode(new byte[]{});
            case 4:
                return TextDecoder.decode(new byte[]{});
            case 5:
                return TextDecoder.decode(new byte[]{});
            case 6:
                return TextDecoder.decode(new byte[]{});
            case 7:
                return TextDecoder.decode(new byte[]{});
            case 8:
                return TextDecoder.decode(new byte[]{});
            case 9:
                return TextDecoder.decode(new byte[]{});
            case 10:
                return TextDecoder.decode(new byte[]{});
            case 11:
                return TextDecoder.decode(new byte[]{});
            case 12:
                return TextDecoder.decode(new byte[]{});
        }
        throw new ArgumentOutOfRangeException(TextDecoder.decode(new byte[]{}), TextDecoder.decode(new byte[]{}));
    }

    /**
     * Merges one period's candidates into dates. The period list is sorted first, so set positions
     * refer to chronological order. An empty period adds nothing. Without set positions every
     * candidate goes through addCandidate.
     */
    private void addBySetPos(DateCollection[] dates, DateCollection[] tempVar) {
        tempVar[0].sort();
        ArrayList rangeList = new ArrayList();
        if (tempVar[0].size() <= 0)
            return;

        if (getBySetPos().size() > 0) {
            for (int index1 : getBySetPos()) {
                // normalizeOccurrence maps each position against the period size, and subtracting
                // 1 turns it into a zero-based index into the sorted period list.
                int index = RecurrenceCalculator.normalizeOccurrence(index1, tempVar[0].size());
                rangeList.addItem(index - 1);
            }
            if (rangeList.size() > 0) {
                rangeList.sort();
                for (Object item : rangeList) {
                    int index = (int) item;
                    // The chosen date must be in bounds, before the end condition, new, on or
                    // after cursor and inside the range; this is the only merge path that applies
                    // the range during expansion.
                    if (index < tempVar[0].size() && index >= 0 && !isDone(tempVar[0].getDateTime(index).Clone(), dates[0].size()) && !dates[0].containsItem(tempVar[0].getDateTime(index).Clone()) && DateTime.op_GreaterThanOrEqual(
                            tempVar[0].getDateTime(index), cursor) && isInRange(tempVar[0].getDateTime(index).Clone())) {
                        dates[0].addItem(tempVar[0].getDateTime(index).Clone());
                    }
                }
            } else {
                for (DateTime dateTime : tempVar[0]) {
                    addCandidate(dates, dateTime.Clone());
                }
            }
        } else {
            for (DateTime dateTime : tempVar[0]) {
                addCandidate(dates, dateTime.Clone());
            }
        }

    }

    /**
     * Compares every setting, including until and count whichever end type is active. Calling the
     * list getters creates empty lists on both rules as a side effect.
     */
    public boolean equals(RecurrenceRule other) {
        if (ObjectHelper.referenceEquals(null, other)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, other)) {
            return true;
        }
        return ObjectHelper.areEqual(other.getWeekStart(), getWeekStart()) &&
                ObjectHelper.areEqual(other.getFrequency(), getFrequency()) &&
                ObjectHelper.areEqual(other.getUntilDateTime().Clone(), getUntilDateTime().Clone()) &&
                ObjectHelper.areEqual(other.getCount(), getCount()) &&
                ObjectHelper.areEqual(other.getInterval(), getInterval()) &&
                ObjectHelper.areEqual(other.getEndType(), getEndType()) &&
                ObjectHelper.areEqual(other.getBySecond(), getBySecond()) &&
                ObjectHelper.areEqual(other.getByMinute(), getByMinute()) &&
                ObjectHelper.areEqual(other.getByHour(), getByHour()) &&
                ObjectHelper.areEqual(other.getByMonth(), getByMonth()) &&
                ObjectHelper.areEqual(other.getBySetPos(), getBySetPos()) &&
                ObjectHelper.areEqual(other.getByDay(), getByDay()) &&
                ObjectHelper.areEqual(other.getByMonthDay(), getByMonthDay()) &&
                ObjectHelper.areEqual(other.getByYearDay(), getByYearDay()) &&
                ObjectHelper.areEqual(other.getByWeekNo(), getByWeekNo());
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        // Requires the exact runtime type, so a subclass instance never equals a RecurrenceRule.
        if (ObjectHelper.getType(obj) != ObjectConverter.typeOf(RecurrenceRule.class)) {
            return false;
        }
        return this.equals((RecurrenceRule) obj);
    }

    @Override
    public int hashCode() {

        // Combines the same fields that equals compares, using a multiply-by-397 then XOR chain,
        // with int overflow wrapping.
        return (((((((((((((this.getByDay().hashCode() * 397 ^ this.getByHour().hashCode()) * 397 ^ this.getByMinute().hashCode())
                * 397 ^ this.getByMonth().hashCode()) * 397 ^ this.getByMonthDay().hashCode()) * 397 ^ this.getBySecond().hashCode())
                * 397 ^ this.getBySetPos().hashCode()) * 397 ^ this.getByWeekNo().hashCode()) * 397 ^ this.getByYearDay().hashCode())
                * 397 ^ this.getCount()) * 397 ^ this.getEndType()) * 397 ^ this.getFrequency()) * 397 ^ this.getInterval()) * 397
                ^ this.getUntilDateTime().hashCode()) * 397 ^ this.getWeekStart();
    }

    /**
     * Index positions are fixed by the switches above. Indexes 0..6 are frequency names for
     * parseFrequency, 7..13 are weekday codes for parseWeekStart, and 14..22 are the filter keys
     * for parseByPart, so reordering entries changes what each switch selects.
     */
    private static final StringSwitchMap partIndexTable = new StringSwitchMap(
            TextDecoder.decode(new byte[]{}),
            TextDecoder.decode(new byte[]{}),
            TextDecoder.decode(new byte[]{}),
            TextDecoder.decode(new byte[]{}),
            TextDecoder.decode(new byte[]{}),
            TextDecoder.decode(new byte[]{}),
            TextDecoder.decode(new byte[]{}),
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            TextDecoder.decode(new byte[]{}),
            TextDecoder.decode(new byte[]{}),
            TextDecoder.decode(new byte[]{}),
            TextDecoder.decode(new byte[]{}),
            TextDecoder.decode(new byte[]{}),
            TextDecoder.decode(new byte[]{}),
            TextDecoder.decode(new byte[]{}),
            TextDecoder.decode(new byte[]{}),
            TextDecoder.decode(new byte[]{}));
}
