/*
 * Holds the settings used to format and parse dates: AM/PM designators, separators, standard
 * patterns, and day, month and era names, seeded with English defaults by the constructor. Array
 * properties are guarded. Public getters hand out copies, setters validate the length and null
 * entries and store the array, and the Ref getters expose the stored array itself. Setters that
 * check readOnly throw once it is set, so clone first builds a writable copy through copyInstance,
 * and readOnly flips the flag only after that. The calendar is created lazily from calendarId on
 * the first getCalendar call, and getInstance resolves an instance from a FormatProvider, falling
 * back to the invariant culture.
 */
package com.aspose.tasks.private_.calendar;

import com.aspose.tasks.private_.decimal.ArrayHelper;
import com.aspose.tasks.private_.decimal.FormatProvider;
import com.aspose.tasks.private_.decimal.ICloneable;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.decimal.TypeDescriptor;

import java.util.Arrays;
import java.util.HashMap;

public final class DateTimeFormatInfo implements ICloneable, FormatProvider, Cloneable {
    /**
     * Message used by every read-only rejection in the setters and in the two name validators.
     */
    private static String readOnlyMessage = "This instance is read only";

    /**
     * Default abbreviated day names indexed 0 to 6 from Sunday. The constructor assigns this array
     * itself, not a copy, to each new instance, so it is shared by all instances until a setter
     * replaces it.
     */
    private static String[] shortDayNames =
        { "Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat" };

    private static String[] fullDayNames =
        { "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday" };

    /**
     * Month tables hold 13 entries, twelve names plus an empty 13th. This matches the 13-element
     * length that validateMonthNames demands and the 1 to 13 range accepted by the month lookups.
     */
    private static String[] shortMonthNames =
        { "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec", "" };

    private static String[] fullMonthNames =
        { "January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November",
            "December", "" };

    /**
     * Package-visible, unlike the other name tables; the constructor uses it as the default for
     * shortestDayNames.
     */
    static String[] twoLetterDayNames =
        { "Su", "Mo", "Tu", "We", "Th", "Fr", "Sa" };

    /**
     * Cache for getReadOnlyInstance; it stays null until the first call.
     */
    private static DateTimeFormatInfo readOnlyInstance;

    /**
     * When true, every setter that checks it throws InvalidOperationException2. It is set by the
     * constructor argument or by readOnly(), and clone resets it to false.
     */
    private boolean readOnly;

    private String amDesignator;
    private String pmDesignator;
    private String dateSeparator;
    private String timeSeparator;
    private String shortDatePattern;
    private String longDatePattern;
    private String shortTimePattern;
    private String longTimePattern;
    private String monthDayPattern;
    private String yearMonthPattern;
    private String fullDateTimePattern;
    private String rfc1123Pattern;
    private String sortableDateTimePattern;
    private String universalSortableDateTimePattern;
    /**
     * Day index 0 to 6, with 0 as Sunday; setFirstDayOfWeek enforces the range.
     */
    private int firstDayOfWeek;

    /**
     * Stays null until getCalendar builds one from calendarId or setCalendar supplies one.
     */
    private Cell calendar = null;
    /**
     * Any int is stored. GregorianCalendar.getWeekOfYear accepts only rules 0, 1 and 2 and throws
     * for any other value.
     */
    private int calendarWeekRule;
    private String[] abbreviatedDayNames;
    private String[] dayNames;
    private String[] monthNames;
    private String[] abbreviatedMonthNames;
    /**
     * The six pattern lists from here to yearMonthPatterns are filled only by initPatterns, which
     * only getReadOnlyInstance calls. Other instances, clones included, keep them null.
     */
    private String[] allShortDatePatterns;
    private String[] allLongDatePatterns;
    private String[] allShortTimePatterns;
    private String[] allLongTimePatterns;
    private String[] monthDayPatterns;
    private String[] yearMonthPatterns;

    private String[] shortestDayNames;
    private int monthsInYearCount;
    private boolean useGenitiveMonths;
    private boolean useLeapYearRule;
    /**
     * Passed to CultureRegistry.createCalendar when the calendar is first requested; copyInstance
     * carries it over to the copy.
     */
    private int calendarId;
    private boolean hasCustomOverride;
    private String customDatePattern;
    private String customTimePattern;
    /**
     * Null until setEraNames runs; getEraName then falls back to a one-entry list.
     */
    private String[] eraNames;
    private String[] abbreviatedEraNames;
    private String[] alternateDayNames;
    private String[] alternateMonthNames;

    private int[] calendarIds;
    private String[] alternateMonthGenitiveNames;
    private String[] monthGenitiveNames;
    private String[] abbreviatedMonthGenitiveNames;
    private String[] alternateShortestDayNames;
    private String customCalendarName;
    private static char[] standardFormatChars =
        { 'd', 'D', 'f', 'F', 'g', 'G', 'm', 'M', 'o', 'O', 'r', 'R', 's', 't', 'T', 'u', 'U', 'y',
            'Y' };

    /**
     * Stored by reference through setAdditionalNames and handed out as a copy by
     * getAdditionalNames.
     */
    String[] additionalNames;
    /**
     * Maps a format character to its pattern list. copyInstance gives the copy a new HashMap that
     * holds the same String[] values.
     */
    HashMap<Character, String[]> patternsByFormatChar;

    /**
     * Fills the defaults directly into the fields rather than through the setters, so a read-only
     * instance can be built here without any setter throwing. The public constructor passes false.
     */
    DateTimeFormatInfo(boolean readOnly) {
        this.readOnly = readOnly;
        this.amDesignator = "AM";
        this.pmDesignator = "PM";
        this.dateSeparator = "/";
        this.timeSeparator = ":";

        this.shortDatePattern = "MM/dd/yyyy";
        this.longDatePattern = "dddd, dd MMMM yyyy";
        this.shortTimePattern = "HH:mm";
        this.longTimePattern = "HH:mm:ss z";

        this.monthDayPattern = "MMMM dd";
        this.yearMonthPattern = "MMMM, yyyy";

        this.fullDateTimePattern = "dddd, dd MMMM yyyy HH:mm:ss zzz";

        this.rfc1123Pattern = "ddd, dd MMM yyyy HH':'mm':'ss 'GMT'";
        this.sortableDateTimePattern = "yyyy'-'MM'-'dd'T'HH':'mm':'ss";

        this.universalSortableDateTimePattern = "yyyy'-'MM'-'dd HH':'mm':'ss'Z'";

        this.firstDayOfWeek = 0; // Sunday

        // The name fields point at the shared static tables. The genitive fields reuse the
        // nominative tables, so by default both forms give identical names.
        this.abbreviatedDayNames = shortDayNames;
        this.dayNames = fullDayNames;
        this.abbreviatedMonthNames = shortMonthNames;
        this.monthNames = fullMonthNames;

        this.abbreviatedMonthGenitiveNames = shortMonthNames;
        this.monthGenitiveNames = fullMonthNames;
        this.shortestDayNames = twoLetterDayNames;
    }

    public DateTimeFormatInfo() {
        this(false);
    }

    /**
     * Asks the provider for this class by its type descriptor. A null provider and a null answer
     * both lead to getInvariant, and an answer of another type makes the cast throw
     * ClassCastException.
     */
    public static DateTimeFormatInfo getInstance(com.aspose.tasks.private_.decimal.FormatProvider provider) {
        if (provider != null) {
            DateTimeFormatInfo instance =
                (DateTimeFormatInfo)provider.getFormat(com.aspose.tasks.private_.NumericConverter.ArrayConverter.getType(DateTimeFormatInfo.class));

            if (instance != null) {
                return instance;
            }
        }
        return getInvariant();
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    /**
     * Works on a clone, so the argument itself stays writable. The flag is set after clone returns
     * because clone forces it back to false. A null argument throws NullPointerException.
     */
    public static DateTimeFormatInfo readOnly(DateTimeFormatInfo nfi) {
        DateTimeFormatInfo info =
            (DateTimeFormatInfo)nfi.clone();
        info.readOnly = true;
        return info;
    }

    @Override
    public Object clone() {
        // copyInstance fills a writable copy through the public setters, which is why the copy's
        // flag is still false when setCalendar runs here.
        DateTimeFormatInfo copy = (DateTimeFormatInfo)copyInstance();
        // getCalendar may first build the calendar from calendarId. The copy then holds the same
        // Cell object as this instance, not a separate calendar.
        copy.setCalendar(getCalendar());
        // This makes the result writable whatever copyInstance produced, so a clone of a read-only
        // instance can be edited.
        copy.readOnly = false;
        return copy;
    }

    @Override
    public Object getFormat(TypeDescriptor formatType) {
        // Returns this only for a descriptor of the DateTimeFormatInfo class and null for any
        // other type, which lets getInstance use an instance as its own provider.
        return formatType
            .hasSameClass(com.aspose.tasks.private_.NumericConverter.ArrayConverter.getType(DateTimeFormatInfo.class)) ? this : null;
    }

    public String getMonthName(int month) {
        // Months are 1-based and 1 to 13 is allowed because the month arrays have 13 entries, so
        // month 1 reads index 0 and month 13 reads the 13th entry.
        if (month < 1 || month > 13) {
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2();
        }
        return abbreviatedMonthNames[month - 1];
    }

    /**
     * Finds the position of era in the calendar's era list and returns the name at the same
     * position. With GregorianCalendar's list {1}, era 1 is at position 0. An era missing from the
     * list throws ArgumentOutOfRangeException2 carrying the era number.
     */
    public String getEraName(int era) {
        int[] eras = getCalendar().getEras();
        int i = 0;
        boolean found = false;
        for (; i < eras.length; i++) {
            if (era == eras[i]) {
                found = true;
                break;
            }
        }
        if (!found) {
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2("era", Integer.toString(era));
        }
        // When eraNames has not been set, the fallback holds a single name, so only position 0
        // resolves.
        String[] names = eraNames != null ? eraNames : new String[] { "A.D." };
        return names[i];
    }

    public String getAbbreviatedMonthName(int month) {
        // Same 1 to 13 bounds as getMonthName.
        if (month < 1 || month > 13) {
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2();
        }
        return monthNames[month - 1];
    }

    public String[] getAbbreviatedDayNames() {
        // Each call allocates a fresh copy, so callers can change the result without touching this
        // instance.
        return copyArray(getAbbreviatedDayNamesRef());
    }

    public void setAbbreviatedDayNames(String[] value) {
        setAbbreviatedDayNamesInternal(value);
    }

    /*
     * Returns instance of internal array.
     */
    public String[] getAbbreviatedDayNamesRef() {
        // Callers must not modify the result, because by default it is the static table shared by
        // every instance.
        return abbreviatedDayNames;
    }

    void setAbbreviatedDayNamesInternal(String[] value) {
        // Validation runs before the assignment, so a read-only instance, a null array, a wrong
        // length or a null element leaves the current names unchanged.
        validateDayNames(value);

        this.abbreviatedDayNames = copyArray(value);
    }

    public String[] getAbbreviatedMonthNames() {
        return copyArray(getAbbreviatedMonthNamesRef());
    }

    public void setAbbreviatedMonthNames(String[] value) {
        setAbbreviatedMonthNamesInternal(value);
    }

    /*
     * Returns instance of internal array.
     */
    public String[] getAbbreviatedMonthNamesRef() {
        // As with the day names, the default array returned here is the shared static table.
        return abbreviatedMonthNames;
    }

    void setAbbreviatedMonthNamesInternal(String[] value) {
        validateMonthNames(value);

        // A copy is stored, so later changes to the caller's array do not reach this instance.
        this.abbreviatedMonthNames = copyArray(value);
    }

    public String[] getDayNames() {
        return copyArray(getDayNamesRef());
    }

    public void setDayNames(String[] value) {
        setDayNamesInternal(value);
    }

    /*
     * Returns instance of internal array.
     */
    public String[] getDayNamesRef() {
        return dayNames;
    }

    void setDayNamesInternal(String[] value) {
        validateDayNames(value);

        this.dayNames = copyArray(value);
    }

    public String[] getMonthNames() {
        return copyArray(getMonthNamesRef());
    }

    public void setMonthNames(String[] value) {
        setMonthNamesInternal(value);
    }

    /*
     * Returns instance of internal array.
     */
    public String[] getMonthNamesRef() {
        return monthNames;
    }

    void setMonthNamesInternal(String[] value) {
        validateMonthNames(value);

        this.monthNames = copyArray(value);
    }

    public String[] getAbbreviatedMonthGenitiveNames() {
        return copyArray(abbreviatedMonthGenitiveNames);
    }

    public void setAbbreviatedMonthGenitiveNames(String[] value) {
        validateMonthNames(value);
        // The given array is stored as is, not copied, so later changes the caller makes to it are
        // visible here.
        this.abbreviatedMonthGenitiveNames = value;
    }

    public String[] getMonthGenitiveNames() {
        return copyArray(monthGenitiveNames);
    }

    public void setMonthGenitiveNames(String[] value) {
        validateMonthNames(value);
        this.monthGenitiveNames = value;
    }

    public String[] getShortestDayNames() {
        return copyArray(shortestDayNames);
    }

    /**
     * Uses validateDayNames, so exactly 7 non-null entries are required; the array is stored
     * without a copy.
     */
    public void setShortestDayNames(String[] value) {
        validateDayNames(value);
        this.shortestDayNames = value;
    }

    public String getAmDesignator() {
        return amDesignator;
    }

    public void setAmDesignator(String value) {
        // The read-only check comes before the null check, so a read-only instance reports the
        // read-only error even for a null value. The string setters that follow keep the same
        // order.
        if (isReadOnly()) {
            throw new com.aspose.tasks.private_.errors2.InvalidOperationException2(readOnlyMessage);
        }

        if (value == null) {
            throw new com.aspose.tasks.private_.errors2.ArgumentNullException2();
        }

        this.amDesignator = value;
    }

    public String getPmDesignator() {
        return pmDesignator;
    }

    public void setPmDesignator(String value) {
        if (isReadOnly()) {
            throw new com.aspose.tasks.private_.errors2.InvalidOperationException2(readOnlyMessage);
        }

        if (value == null) {
            throw new com.aspose.tasks.private_.errors2.ArgumentNullException2();
        }

        this.pmDesignator = value;
    }

    public String getDateSeparator() {
        return dateSeparator;
    }

    public void setDateSeparator(String value) {
        if (isReadOnly()) {
            throw new com.aspose.tasks.private_.errors2.InvalidOperationException2(readOnlyMessage);
        }

        if (value == null) {
            throw new com.aspose.tasks.private_.errors2.ArgumentNullException2();
        }

        this.dateSeparator = value;
    }

    public String getTimeSeparator() {
        return timeSeparator;
    }

    public void setTimeSeparator(String value) {
        if (isReadOnly()) {
            throw new com.aspose.tasks.private_.errors2.InvalidOperationException2(readOnlyMessage);
        }

        if (value == null) {
            throw new com.aspose.tasks.private_.errors2.ArgumentNullException2();
        }

        this.timeSeparator = value;
    }

    public String getLongDatePattern() {
        return longDatePattern;
    }

    public void setLongDatePattern(String value) {
        if (isReadOnly()) {
            throw new com.aspose.tasks.private_.errors2.InvalidOperationException2(readOnlyMessage);
        }

        if (value == null) {
            throw new com.aspose.tasks.private_.errors2.ArgumentNullException2();
        }

        this.longDatePattern = value;
    }

    public String getShortDatePattern() {
        return shortDatePattern;
    }

    public void setShortDatePattern(String value) {
        if (isReadOnly()) {
            throw new com.aspose.tasks.private_.errors2.InvalidOperationException2(readOnlyMessage);
        }

        if (value == null) {
            throw new com.aspose.tasks.private_.errors2.ArgumentNullException2();
        }

        this.shortDatePattern = value;
    }

    public String getShortTimePattern() {
        return shortTimePattern;
    }

    public void setShortTimePattern(String value) {
        if (isReadOnly()) {
            throw new com.aspose.tasks.private_.errors2.InvalidOperationException2(readOnlyMessage);
        }

        if (value == null) {
            throw new com.aspose.tasks.private_.errors2.ArgumentNullException2();
        }

        this.shortTimePattern = value;
    }

    public String getLongTimePattern() {
        return longTimePattern;
    }

    public void setLongTimePattern(String value) {
        if (isReadOnly()) {
            throw new com.aspose.tasks.private_.errors2.InvalidOperationException2(readOnlyMessage);
        }

        if (value == null) {
            throw new com.aspose.tasks.private_.errors2.ArgumentNullException2();
        }

        this.longTimePattern = value;
    }

    public String getMonthDayPattern() {
        return monthDayPattern;
    }

    public void setMonthDayPattern(String value) {
        if (isReadOnly()) {
            throw new com.aspose.tasks.private_.errors2.InvalidOperationException2(readOnlyMessage);
        }

        if (value == null) {
            throw new com.aspose.tasks.private_.errors2.ArgumentNullException2();
        }

        this.monthDayPattern = value;
    }

    public String getYearMonthPattern() {
        return yearMonthPattern;
    }

    public void setYearMonthPattern(String value) {
        if (isReadOnly()) {
            throw new com.aspose.tasks.private_.errors2.InvalidOperationException2(readOnlyMessage);
        }

        if (value == null) {
            throw new com.aspose.tasks.private_.errors2.ArgumentNullException2();
        }

        this.yearMonthPattern = value;
    }

    public String getFullDateTimePattern() {
        return fullDateTimePattern;
    }

    public void setFullDateTimePattern(String value) {
        if (isReadOnly()) {
            throw new com.aspose.tasks.private_.errors2.InvalidOperationException2(readOnlyMessage);
        }

        if (value == null) {
            throw new com.aspose.tasks.private_.errors2.ArgumentNullException2();
        }

        this.fullDateTimePattern = value;
    }

    public static DateTimeFormatInfo getInvariant() {
        // Delegates to the invariant culture's own format info; getInstance falls back here.
        return Culture.getInvariantCulture().getDateTimeFormat();
    }

    public static DateTimeFormatInfo getReadOnlyInstance() {
        // Built on the first call: a default instance is made read-only and then given its pattern
        // lists. initPatterns assigns fields directly, so it works even though the instance is
        // already read-only.
        if (readOnlyInstance == null) {
            readOnlyInstance = readOnly(new DateTimeFormatInfo());

            readOnlyInstance.initPatterns();
        }
        return readOnlyInstance;
    }

    public int getFirstDayOfWeek() {
        return firstDayOfWeek;
    }

    public void setFirstDayOfWeek(int value) {
        if (isReadOnly()) {
            throw new com.aspose.tasks.private_.errors2.InvalidOperationException2(readOnlyMessage);
        }

        // The range 0 to 6 matches the day arrays indexed from Sunday at 0.
        if (value < 0 || value > 6) {
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2();
        }

        this.firstDayOfWeek = value;
    }

    public Cell getCalendar() {
        // On the first call the calendar is created for the current calendarId. This also happens
        // on a read-only instance, since the field is assigned directly and not through
        // setCalendar.
        if (calendar == null) {
            calendar = com.aspose.tasks.private_.globalization.CultureRegistry.createCalendar(calendarId);
        }
        return calendar;
    }

    public void setCalendar(Cell value) {
        if (isReadOnly()) {
            throw new com.aspose.tasks.private_.errors2.InvalidOperationException2(readOnlyMessage);
        }

        if (value == null) {
            throw new com.aspose.tasks.private_.errors2.ArgumentNullException2();
        }

        this.calendar = value;
    }

    public int getCalendarWeekRule() {
        return calendarWeekRule;
    }

    /**
     * Only the read-only check applies; the rule value is not range-checked.
     */
    public void setCalendarWeekRule(int value) {
        if (isReadOnly()) {
            throw new com.aspose.tasks.private_.errors2.InvalidOperationException2(readOnlyMessage);
        }

        this.calendarWeekRule = value;
    }

    public void setRfc1123Pattern(String value) {
        // Assigns without the read-only and null checks that the other pattern setters make. The
        // two sortable-pattern setters below behave the same way.
        this.rfc1123Pattern = value;
    }

    public String getRfc1123Pattern() {
        return rfc1123Pattern;
    }

    public String getRoundtripPattern() {
        // A constant that is not held in a field, so it cannot be changed and plays no part in
        // copyInstance, equals or hashCode.
        return "yyyy'-'MM'-'dd'T'HH':'mm':'ss.fffffffK";
    }

    public void setSortableDateTimePattern(String value) {
        this.sortableDateTimePattern = value;
    }

    public String getSortableDateTimePattern() {
        return sortableDateTimePattern;
    }

    public void setUniversalSortableDateTimePattern(String value) {
        this.universalSortableDateTimePattern = value;
    }

    public String getUniversalSortableDateTimePattern() {
        return universalSortableDateTimePattern;
    }

    public String[] getAdditionalNames() {
        // Returns a copy, or null when no names have been set.
        if (additionalNames != null) {
            return copyArray(additionalNames);
        }
        return null;
    }

    public void setAdditionalNames(String[] names) {
        // Stores the given array itself; passing null clears the names.
        this.additionalNames = names;
    }

    public void setPatternsByFormatChar(HashMap<Character, String[]> value) {
        this.patternsByFormatChar = value;
    }

    public String getDayName(int i) {
        // The index runs 0 to 6 into dayNames, where 0 is Sunday with the default tables.
        if ((i < 0) || (i > 6)) {
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2();
        }
        return dayNames[i];
    }

    public String getAbbreviatedDayName(int i) {
        if ((i < 0) || (i > 6)) {
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2();
        }
        return abbreviatedDayNames[i];
    }

    /**
     * Fills the lists of alternative patterns. allShortTimePatterns offers 24-hour and 12-hour
     * forms, each with and without a leading zero.
     */
    private void initPatterns() {
        allShortDatePatterns = new String[] { "MM/dd/yyyy" };
        allLongDatePatterns = new String[] { "dddd, dd MMMM yyyy" };
        allLongTimePatterns = new String[] { "HH:mm:ss" };

        allShortTimePatterns = new String[] { "HH:mm", "hh:mm tt", "H:mm", "h:mm tt" };
        monthDayPatterns = new String[] { "MMMM dd" };

        yearMonthPatterns = new String[] { "yyyy MMMM" };
    }

    /**
     * Checks run in this order: read-only, null, length, null entries, and the first rule that
     * fails decides the exception. For example, a read-only instance given a 6-element array
     * throws InvalidOperationException2, not ArgumentException2.
     */
    private void validateDayNames(String[] value) {
        if (isReadOnly()) {
            throw new com.aspose.tasks.private_.errors2.InvalidOperationException2(readOnlyMessage);
        }

        if (value == null) {
            throw new com.aspose.tasks.private_.errors2.ArgumentNullException2();
        }

        if (value.length != 7) {
            throw new com.aspose.tasks.private_.errors2.ArgumentException2("An array with exactly 7 elements is required");
        }

        // Searches the whole array. The first null position, if any, goes into the error message,
        // so a null at index 3 reports index 3.
        int idx = ArrayHelper.indexOf(value, null, 0, value.length);
        if (idx >= 0) {
            throw new com.aspose.tasks.private_.errors2.ArgumentNullException2(StringHelper.format(
                "Element at index {0} is null", new Object[] { Integer.valueOf(idx) }));
        }
    }

    /**
     * Same checks as validateDayNames but with exactly 13 entries, so an array of only twelve
     * month names is rejected.
     */
    private void validateMonthNames(String[] value) {
        if (isReadOnly()) {
            throw new com.aspose.tasks.private_.errors2.InvalidOperationException2(readOnlyMessage);
        }

        if (value == null) {
            throw new com.aspose.tasks.private_.errors2.ArgumentNullException2();
        }

        if (value.length != 13) {
            throw new com.aspose.tasks.private_.errors2.ArgumentException2("An array with exactly 13 elements is required");
        }

        int idx = ArrayHelper.indexOf(value, null, 0, value.length);
        if (idx >= 0) {
            throw new com.aspose.tasks.private_.errors2.ArgumentNullException2(StringHelper.format(
                "Element at index {0} is null", new Object[] { Integer.valueOf(idx) }));
        }
    }

    /**
     * Builds a writable copy through the public setters, so each value is validated on the way in
     * and each array is copied again. The readOnly flag, the calendar object (which clone sets)
     * and the six initPatterns lists are not carried over.
     */
    protected Object copyInstance() {
        // Created with readOnly false because every checking setter below would throw on a
        // read-only instance.
        DateTimeFormatInfo copy = new DateTimeFormatInfo(false);
        copy.setCalendarWeekRule(getCalendarWeekRule());
        copy.setFirstDayOfWeek(getFirstDayOfWeek());

        // Era names are passed on only when present, since setEraNames given null would store its
        // default instead of leaving the field null.
        if (eraNames != null) {
            copy.setEraNames(eraNames);
        }

        if (abbreviatedEraNames != null) {
            copy.setAbbreviatedEraNames(abbreviatedEraNames);
        }

        copy.setAbbreviatedDayNames(getAbbreviatedDayNames());
        copy.setAbbreviatedMonthGenitiveNames(getAbbreviatedMonthGenitiveNames());
        copy.setAbbreviatedMonthNames(getAbbreviatedMonthNames());
        copy.setDayNames(getDayNames());
        copy.setMonthGenitiveNames(getMonthGenitiveNames());
        copy.setMonthNames(getMonthNames());
        copy.setShortestDayNames(getShortestDayNames());
        copy.setAmDesignator(getAmDesignator());
        copy.setPmDesignator(getPmDesignator());
        copy.setDateSeparator(getDateSeparator());
        copy.setTimeSeparator(getTimeSeparator());
        copy.setFullDateTimePattern(getFullDateTimePattern());
        copy.setLongDatePattern(getLongDatePattern());
        copy.setLongTimePattern(getLongTimePattern());
        copy.setShortDatePattern(getShortDatePattern());
        copy.setShortTimePattern(getShortTimePattern());
        copy.setRfc1123Pattern(getRfc1123Pattern());
        copy.setUniversalSortableDateTimePattern(getUniversalSortableDateTimePattern());
        copy.setSortableDateTimePattern(getSortableDateTimePattern());
        copy.setMonthDayPattern(getMonthDayPattern());
        copy.setYearMonthPattern(getYearMonthPattern());
        copy.setAdditionalNames(getAdditionalNames());
        if (patternsByFormatChar != null) {
            // A new HashMap with the same keys and String[] values; the arrays themselves are
            // shared with this instance.
            copy.setPatternsByFormatChar(new HashMap<Character, String[]>(patternsByFormatChar));
        }
        // Set last among the fields; the calendar object itself is assigned afterwards by clone.
        copy.setCalendarId(getCalendarId());
        return copy;
    }

    public int getCalendarId() {
        return calendarId;
    }

    public void setCalendarId(int value) {
        this.calendarId = value;
    }

    public void setEraNames(String[] eras) {
        // Null or empty input falls back to a one-entry default; otherwise a copy is stored.
        if (eras != null && eras.length > 0) {
            eraNames = copyArray(eras);
        } else {
            eraNames = new String[] { "A.D." };
        }
    }

    public void setAbbreviatedEraNames(String[] eras) {
        // Same fallback rule as setEraNames, with its own one-entry default.
        if (eras != null && eras.length > 0) {
            abbreviatedEraNames = copyArray(eras);
        } else {
            abbreviatedEraNames = new String[] { "AD" };
        }
    }

    /**
     * Null yields null, and an empty array comes back as the same object because a zero-length
     * array has nothing to change. Anything else gets a new array with the same elements, a
     * shallow copy.
     */
    private String[] copyArray(String[] array) {
        if (array == null) {
            return null;
        }

        int length = array.length;
        if (length == 0) {
            return array;
        }

        String[] copy = new String[length];
        System.arraycopy(array, 0, copy, 0, length);

        return copy;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof already rejects null, so the null test only short-circuits.
        if (o == null || !(o instanceof DateTimeFormatInfo))
            return false;

        DateTimeFormatInfo that = (DateTimeFormatInfo)o;

        // Integer settings are compared first, then name arrays element by element through
        // Arrays.equals, then strings ordinally. The array getters return copies, so each array
        // comparison allocates.
        if (getCalendarId() != that.getCalendarId())
            return false;
        if (getCalendarWeekRule() != that.getCalendarWeekRule())
            return false;
        if (getFirstDayOfWeek() != that.getFirstDayOfWeek())
            return false;

        // Era arrays are read from the fields because they have no getters; two nulls compare
        // equal.
        if (!Arrays.equals(eraNames, that.eraNames))
            return false;
        if (!Arrays.equals(abbreviatedEraNames, that.abbreviatedEraNames))
            return false;
        if (!Arrays.equals(getAbbreviatedDayNames(), that.getAbbreviatedDayNames()))
            return false;
        if (!Arrays.equals(getAbbreviatedMonthGenitiveNames(), that.getAbbreviatedMonthGenitiveNames()))
            return false;
        if (!Arrays.equals(getAbbreviatedMonthNames(), that.getAbbreviatedMonthNames()))
            return false;
        if (!Arrays.equals(getDayNames(), that.getDayNames()))
            return false;
        if (!Arrays.equals(getMonthGenitiveNames(), that.getMonthGenitiveNames()))
            return false;
        if (!Arrays.equals(getMonthNames(), that.getMonthNames()))
            return false;
        if (!Arrays.equals(getShortestDayNames(), that.getShortestDayNames()))
            return false;

        if (!StringHelper.equalsOrdinal(getAmDesignator(), that.getAmDesignator()))
            return false;
        if (!StringHelper.equalsOrdinal(getPmDesignator(), that.getPmDesignator()))
            return false;
        if (!StringHelper.equalsOrdinal(getDateSeparator(), that.getDateSeparator()))
            return false;
        if (!StringHelper.equalsOrdinal(getTimeSeparator(), that.getTimeSeparator()))
            return false;
        if (!StringHelper.equalsOrdinal(getFullDateTimePattern(), that.getFullDateTimePattern()))
            return false;
        if (!StringHelper.equalsOrdinal(getLongDatePattern(), that.getLongDatePattern()))
            return false;
        if (!StringHelper.equalsOrdinal(getLongTimePattern(), that.getLongTimePattern()))
            return false;
        if (!StringHelper.equalsOrdinal(getShortDatePattern(), that.getShortDatePattern()))
            return false;
        if (!StringHelper.equalsOrdinal(getShortTimePattern(), that.getShortTimePattern()))
            return false;
        if (!StringHelper.equalsOrdinal(getRfc1123Pattern(), that.getRfc1123Pattern()))
            return false;
        if (!StringHelper.equalsOrdinal(getUniversalSortableDateTimePattern(),
            that.getUniversalSortableDateTimePattern()))
            return false;
        if (!StringHelper.equalsOrdinal(getSortableDateTimePattern(), that.getSortableDateTimePattern()))
            return false;
        if (!StringHelper.equalsOrdinal(getMonthDayPattern(), that.getMonthDayPattern()))
            return false;
        if (!StringHelper.equalsOrdinal(getYearMonthPattern(), that.getYearMonthPattern()))
            return false;
        // getAdditionalNames returns null when nothing is set, and Arrays.equals treats two nulls
        // as equal.
        if (!Arrays.equals(getAdditionalNames(), that.getAdditionalNames()))
            return false;

        return true;
    }

    /**
     * Accumulates the fields in declaration order with the 31 multiplier, starting from 0. readOnly
     * and calendar are left out, as equals does not compare them.
     */
    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (amDesignator != null ? amDesignator.hashCode() : 0);
        result = 31 * result + (pmDesignator != null ? pmDesignator.hashCode() : 0);
        result = 31 * result + (dateSeparator != null ? dateSeparator.hashCode() : 0);
        result = 31 * result + (timeSeparator != null ? timeSeparator.hashCode() : 0);
        result = 31 * result + (shortDatePattern != null ? shortDatePattern.hashCode() : 0);
        result = 31 * result + (longDatePattern != null ? longDatePattern.hashCode() : 0);
        result = 31 * result + (shortTimePattern != null ? shortTimePattern.hashCode() : 0);
        result = 31 * result + (longTimePattern != null ? longTimePattern.hashCode() : 0);
        result = 31 * result + (monthDayPattern != null ? monthDayPattern.hashCode() : 0);
        result = 31 * result + (yearMonthPattern != null ? yearMonthPattern.hashCode() : 0);
        result = 31 * result + (fullDateTimePattern != null ? fullDateTimePattern.hashCode() : 0);
        result = 31 * result + (rfc1123Pattern != null ? rfc1123Pattern.hashCode() : 0);
        result = 31 * result + (sortableDateTimePattern != null ? sortableDateTimePattern.hashCode() : 0);
        result = 31 * result + (universalSortableDateTimePattern != null ? universalSortableDateTimePattern.hashCode() : 0);
        result = 31 * result + firstDayOfWeek;
        result = 31 * result + calendarWeekRule;
        // Arrays.hashCode hashes element contents, so two instances holding equal names in
        // different array objects get the same contribution.
        result = 31 * result + (abbreviatedDayNames != null ? Arrays.hashCode(abbreviatedDayNames) : 0);
        result = 31 * result + (dayNames != null ? Arrays.hashCode(dayNames) : 0);
        result = 31 * result + (monthNames != null ? Arrays.hashCode(monthNames) : 0);
        result = 31 * result + (abbreviatedMonthNames != null ? Arrays.hashCode(abbreviatedMonthNames) : 0);
        result = 31 * result + (allShortDatePatterns != null ? Arrays.hashCode(allShortDatePatterns) : 0);
        result = 31 * result + (allLongDatePatterns != null ? Arrays.hashCode(allLongDatePatterns) : 0);
        result = 31 * result + (allShortTimePatterns != null ? Arrays.hashCode(allShortTimePatterns) : 0);
        result = 31 * result + (allLongTimePatterns != null ? Arrays.hashCode(allLongTimePatterns) : 0);
        result = 31 * result + (monthDayPatterns != null ? Arrays.hashCode(monthDayPatterns) : 0);
        result = 31 * result + (yearMonthPatterns != null ? Arrays.hashCode(yearMonthPatterns) : 0);
        result = 31 * result + (shortestDayNames != null ? Arrays.hashCode(shortestDayNames) : 0);
        result = 31 * result + monthsInYearCount;
        result = 31 * result + (useGenitiveMonths ? 1 : 0);
        result = 31 * result + (useLeapYearRule ? 1 : 0);
        result = 31 * result + calendarId;
        result = 31 * result + (hasCustomOverride ? 1 : 0);
        result = 31 * result + (customDatePattern != null ? customDatePattern.hashCode() : 0);
        result = 31 * result + (customTimePattern != null ? customTimePattern.hashCode() : 0);
        result = 31 * result + (eraNames != null ? Arrays.hashCode(eraNames) : 0);
        result = 31 * result + (abbreviatedEraNames != null ? Arrays.hashCode(abbreviatedEraNames) : 0);
        result = 31 * result + (alternateDayNames != null ? Arrays.hashCode(alternateDayNames) : 0);
        result = 31 * result + (alternateMonthNames != null ? Arrays.hashCode(alternateMonthNames) : 0);
        result = 31 * result + (calendarIds != null ? Arrays.hashCode(calendarIds) : 0);
        result = 31 * result + (alternateMonthGenitiveNames != null ? Arrays.hashCode(alternateMonthGenitiveNames) : 0);
        result = 31 * result + (monthGenitiveNames != null ? Arrays.hashCode(monthGenitiveNames) : 0);
        result = 31 * result + (abbreviatedMonthGenitiveNames != null ? Arrays.hashCode(abbreviatedMonthGenitiveNames) : 0);
        result = 31 * result + (alternateShortestDayNames != null ? Arrays.hashCode(alternateShortestDayNames) : 0);
        result = 31 * result + (customCalendarName != null ? customCalendarName.hashCode() : 0);
        result = 31 * result + (additionalNames != null ? Arrays.hashCode(additionalNames) : 0);
        result = 31 * result + (patternsByFormatChar != null ? patternsByFormatChar.hashCode() : 0);
        return result;
    }
}
