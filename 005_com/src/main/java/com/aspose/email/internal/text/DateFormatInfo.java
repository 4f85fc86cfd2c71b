/*
 * Holds the day and month names, AM/PM designators, separators and pattern strings used to format
 * dates, plus an era index that picks the Calendar2. The package-private constructor fills English
 * defaults; most public setters reject changes on a read-only instance and check for null or for
 * the array shape. createCopy rebuilds a writable instance through public getters and setters,
 * deepClone adds the same calendar reference, and asReadOnly sets the flag on such a clone.
 * getInstance asks a FormatProvider first and otherwise falls back to the current
 * CalendarProvider, while getCachedInvariantInstance keeps one lazily built read-only default.
 */
package com.aspose.email.internal.text;

import com.aspose.email.array.FormatProvider;
import com.aspose.email.exceptions.ArgumentException2;
import com.aspose.email.exceptions.ArgumentNullException2;
import com.aspose.email.exceptions.ArgumentOutOfRangeException2;
import com.aspose.email.exceptions.InvalidOperationException2;
import com.aspose.email.internal.calendar.CalendarFactory;
import com.aspose.email.internal.reflection.TypeHelper;
import com.aspose.email.internal.text2.ArrayHelper;
import com.aspose.email.internal.text2.BorderSource2;
import com.aspose.email.internal.text2.DeepCloneable;
import com.aspose.email.internal.text2.StringUtil;

import java.util.Arrays;
import java.util.HashMap;

public final class DateFormatInfo implements FormatProvider, DeepCloneable, Cloneable {
    /**
     * Message used by each read-only rejection in this class.
     */
    private static String readOnlyMessage = "This instance is read only";

    /**
     * Day-name defaults hold 7 entries indexed from 0, matching the length validateDayNames
     * demands and the 0 to 6 range of getDayName.
     */
    private static String[] shortDayNameDefaults
            = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

    private static String[] dayNameDefaults
            = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    /**
     * Month-name defaults hold 13 entries with an empty last one, matching the 13 entries
     * validateMonthNames demands; getMonthName(13) returns that empty string.
     */
    private static String[] shortMonthNameDefaults
            = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec", ""};

    private static String[] monthNameDefaults
            = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December", ""};

    static String[] shortestDayNameDefaults
            = {"Su", "Mo", "Tu", "We", "Th", "Fr", "Sa"};

    /**
     * Filled on the first call to getCachedInvariantInstance and returned to every later caller.
     */
    private static DateFormatInfo defaultInstance;

    /**
     * When true, most setters throw InvalidOperationException2; asReadOnly sets it on a clone and
     * deepClone clears it on each clone.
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
    private String universalSortablePattern;
    private int firstDayOfWeek;
    /**
     * Stays null until getCalendar first builds one from eraIndex or setCalendar supplies one.
     */
    private Calendar2 calendar = null;
    private int calendarWeekRule;
    private String[] abbreviatedDayNames;
    private String[] dayNames;
    private String[] monthNames;
    private String[] abbreviatedMonthNames;
    /**
     * Within this class the plural pattern arrays are assigned only in initDefaultPatterns.
     */
    private String[] shortDatePatterns;
    private String[] longDatePatterns;
    private String[] shortTimePatterns;
    private String[] longTimePatterns;
    private String[] monthDayPatterns;
    private String[] yearMonthPatterns;
    private String[] shortestDayNames;
    private int dateTimeOverride;
    private boolean hasOverrides;
    private boolean useGenitive;
    /**
     * Passed to CalendarFactory.create by getCalendar and carried to copies by createCopy through
     * setEra.
     */
    private int eraIndex;
    private boolean leapMonthFlag;
    private String calendarName;
    private String englishName;

    private String[] eraNames;

    private String[] abbreviatedEraNames;

    private String[] alternateMonthNames;

    private String[] alternateEraNames;

    private int[] eraIds;

    private String[] shortMonthGenitiveNames;

    private String[] monthGenitiveNames;

    private String[] abbreviatedMonthGenitiveNames;

    private String[] timeSeparators;

    private String nativeCalendarName;

    private static char[] formatSpecifiers = {'d', 'D', 'f', 'F', 'g',
            'G', 'm', 'M', 'o', 'O',
            'r', 'R', 's', 't', 'T',
            'u', 'U', 'y', 'Y',};

    /**
     * getAlternateCalendarNames hands out a copy of this array, or null when it is unset.
     */
    String[] alternateCalendarNames;

    /**
     * Maps a format character to its pattern strings; createCopy puts the entries into a new map,
     * but the String[] values stay shared.
     */
    HashMap<java.lang.Character, String[]> patternsByChar;

    /**
     * The name fields start as the static default arrays themselves, not copies, so the Raw
     * getters return those shared arrays until a setter replaces them with copies; no calendar is
     * built yet.
     */
    DateFormatInfo(boolean readOnly) {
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
        this.universalSortablePattern = "yyyy'-'MM'-'dd HH':'mm':'ss'Z'";
        this.firstDayOfWeek = 0;
        this.abbreviatedDayNames = shortDayNameDefaults;
        this.dayNames = dayNameDefaults;
        this.abbreviatedMonthNames = shortMonthNameDefaults;
        this.monthNames = monthNameDefaults;
        // The genitive month arrays begin as the very same arrays as the plain month names, so
        // both give identical text until one is replaced.
        this.abbreviatedMonthGenitiveNames = shortMonthNameDefaults;
        this.monthGenitiveNames = monthNameDefaults;
        this.shortestDayNames = shortestDayNameDefaults;
    }

    public DateFormatInfo() {
        this(false);
    }

    /**
     * Resolution order: the provider's DateFormatInfo when it yields one, otherwise the invariant
     * instance; a null provider goes straight to the fallback.
     */
    public static DateFormatInfo getInstance(FormatProvider provider) {
        DateFormatInfo dateFormatInfo;
        if (provider != null) {
            // The result is cast without a type test, so a provider that returns some other type
            // makes this line throw ClassCastException.
            dateFormatInfo = (DateFormatInfo) provider.getFormat(TypeHelper.typeOf(DateFormatInfo.class));
            if (dateFormatInfo != null)
                return dateFormatInfo;
        }
        dateFormatInfo = getInvariantInstance();
        return dateFormatInfo;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    /**
     * dfi itself stays as it was; the caller gets a separate deep clone with only the flag
     * changed, and a null dfi fails at the deepClone call.
     */
    public static DateFormatInfo asReadOnly(DateFormatInfo dfi) {
        DateFormatInfo dfi2 = (DateFormatInfo) dfi.deepClone();
        dfi2.readOnly = true;
        return dfi2;
    }

    @Override
    public Object deepClone() {
        // createCopy builds a writable instance, so its setters do not throw even when this
        // instance is read-only.
        DateFormatInfo dateFormatInfo = (DateFormatInfo) createCopy();
        // getCalendar may first build this instance's calendar; the copy then holds that same
        // Calendar2 object, not a clone of it.
        dateFormatInfo.setCalendar(getCalendar());
        // Every clone starts writable, whatever the source's flag.
        dateFormatInfo.readOnly = false;

        return dateFormatInfo;
    }

    @Override
    public Object getFormat(BorderSource2 snp) {
        // Returns itself only when snp supports the DateFormatInfo type, otherwise null, which
        // getInstance treats as no answer.
        return !snp.supports(TypeHelper.typeOf(DateFormatInfo.class)) ? null : this;
    }

    /**
     * The month is 1-based and 13 selects the extra slot; with the defaults, 1 gives "Jan" and 13
     * gives "".
     */
    public String getAbbreviatedMonthName(int month) {
        if (month < 1 || month > 13)
            throw new ArgumentOutOfRangeException2();
        return abbreviatedMonthNames[month - 1];
    }

    /**
     * Finds era's position in getCalendar().getEras() and uses that position as an index into the
     * era names. For a calendar whose eras are {1}, era 1 gives position 0 and, with no era names
     * set, "A.D."; era 2 throws ArgumentOutOfRangeException2 carrying the era value.
     */
    public String getEraName(int era) {
        int[] eras = getCalendar().getEras();
        int eraidx = 0;
        boolean found = false;
        for (; eraidx < eras.length; eraidx++) {
            if (era == eras[eraidx]) {
                found = true;
                break;
            }
        }
        if (!found)
            throw new ArgumentOutOfRangeException2("era", Integer.toString(era));
        String[] names = eraNames != null ? eraNames : new String[]{"A.D."};
        return names[eraidx];
    }

    public String getMonthName(int month) {
        if (month < 1 || month > 13)
            throw new ArgumentOutOfRangeException2();
        return monthNames[month - 1];
    }


    /**
     * Public getters hand out copies, so callers cannot alter the stored array; the Raw getter
     * below returns the stored array itself.
     */
    public String[] getAbbreviatedDayNames() {
        return copyArray(getAbbreviatedDayNamesRaw());
    }

    public void setAbbreviatedDayNames(String[] abbreviatedDayNames) {
        setAbbreviatedDayNamesRaw(abbreviatedDayNames);
    }

    public String[] getAbbreviatedDayNamesRaw() {
        return abbreviatedDayNames;
    }

    /**
     * Validation comes before the copy, so a rejected array leaves the old names in place, and
     * changes the caller later makes to its own array do not show through.
     */
    void setAbbreviatedDayNamesRaw(String[] abbreviatedDayNames) {
        validateDayNames(abbreviatedDayNames);
        this.abbreviatedDayNames = copyArray(abbreviatedDayNames);
    }

    public String[] getAbbreviatedMonthNames() {
        return copyArray(getAbbreviatedMonthNamesRaw());
    }

    public void setAbbreviatedMonthNames(String[] abbreviatedMonthNames) {
        setAbbreviatedMonthNamesRaw(abbreviatedMonthNames);
    }

    public String[] getAbbreviatedMonthNamesRaw() {
        return abbreviatedMonthNames;
    }

    void setAbbreviatedMonthNamesRaw(String[] abbreviatedMonthNames) {
        validateMonthNames(abbreviatedMonthNames);
        this.abbreviatedMonthNames = copyArray(abbreviatedMonthNames);
    }

    public String[] getDayNames() {
        return copyArray(getDayNamesRaw());
    }

    public void setDayNames(String[] dayNames) {
        setDayNamesRaw(dayNames);
    }

    public String[] getDayNamesRaw() {
        return dayNames;
    }

    void setDayNamesRaw(String[] dayNames) {
        validateDayNames(dayNames);
        this.dayNames = copyArray(dayNames);
    }

    public String[] getMonthNames() {
        return copyArray(getMonthNamesRaw());
    }


    public void setMonthNames(String[] monthNames) {
        setMonthNamesRaw(monthNames);
    }

    public String[] getMonthNamesRaw() {
        return monthNames;
    }

    void setMonthNamesRaw(String[] monthNames) {
        validateMonthNames(monthNames);
        this.monthNames = copyArray(monthNames);
    }

    /**
     * Hands out a copy, although the setter below keeps the caller's array.
     */
    public String[] getAbbreviatedMonthGenitiveNames() {
        return copyArray(abbreviatedMonthGenitiveNames);
    }

    public void setAbbreviatedMonthGenitiveNames(String[] abbreviatedMonthGenitiveNames) {
        validateMonthNames(abbreviatedMonthGenitiveNames);
        // Stores the caller's array itself once it passes validation, so later edits to that array
        // change this instance's names.
        this.abbreviatedMonthGenitiveNames = abbreviatedMonthGenitiveNames;
    }

    public String[] getMonthGenitiveNames() {
        return copyArray(monthGenitiveNames);
    }

    public void setMonthGenitiveNames(String[] monthGenitiveNames) {
        validateMonthNames(monthGenitiveNames);
        this.monthGenitiveNames = monthGenitiveNames;
    }

    public String[] getShortestDayNames() {
        return copyArray(shortestDayNames);
    }

    /**
     * Like the genitive setters, keeps the caller's array itself once it passes the 7-entry check.
     */
    public void setShortestDayNames(String[] shortestDayNames) {
        validateDayNames(shortestDayNames);
        this.shortestDayNames = shortestDayNames;
    }

    public String getAmDesignator() {
        return amDesignator;
    }

    /**
     * The read-only check runs before the null check, so null on a read-only instance reports the
     * read-only error; the separator and pattern setters that follow use the same order.
     */
    public void setAmDesignator(String value) {
        if (isReadOnly())
            throw new InvalidOperationException2(readOnlyMessage);
        if (value == null)
            throw new ArgumentNullException2();
        amDesignator = value;
    }

    public String getPmDesignator() {
        return pmDesignator;
    }

    public void setPmDesignator(String value) {
        if (isReadOnly())
            throw new InvalidOperationException2(readOnlyMessage);

        if (value == null)
            throw new ArgumentNullException2();
        pmDesignator = value;
    }

    public String getDateSeparator() {
        return dateSeparator;
    }

    public void setDateSeparator(String value) {
        if (isReadOnly())
            throw new InvalidOperationException2(readOnlyMessage);
        if (value == null)
            throw new ArgumentNullException2();
        dateSeparator = value;
    }

    public String getTimeSeparator() {
        return timeSeparator;
    }

    public void setTimeSeparator(String value) {
        if (isReadOnly())
            throw new InvalidOperationException2(readOnlyMessage);
        if (value == null)
            throw new ArgumentNullException2();
        timeSeparator = value;
    }

    public String getLongDatePattern() {
        return longDatePattern;
    }

    public void setLongDatePattern(String value) {
        if (isReadOnly())
            throw new InvalidOperationException2(readOnlyMessage);
        if (value == null)
            throw new ArgumentNullException2();
        longDatePattern = value;
    }

    public String getShortDatePattern() {
        return shortDatePattern;
    }

    public void setShortDatePattern(String value) {
        if (isReadOnly())
            throw new InvalidOperationException2(readOnlyMessage);
        if (value == null)
            throw new ArgumentNullException2();
        shortDatePattern = value;
    }

    public String getShortTimePattern() {
        return shortTimePattern;
    }

    public void setShortTimePattern(String value) {
        if (isReadOnly())
            throw new InvalidOperationException2(readOnlyMessage);
        if (value == null)
            throw new ArgumentNullException2();
        shortTimePattern = value;
    }

    public String getLongTimePattern() {
        return longTimePattern;
    }

    public void setLongTimePattern(String value) {
        if (isReadOnly())
            throw new InvalidOperationException2(readOnlyMessage);
        if (value == null)
            throw new ArgumentNullException2();
        longTimePattern = value;
    }

    public String getMonthDayPattern() {
        return monthDayPattern;
    }

    public void setMonthDayPattern(String value) {
        if (isReadOnly()) {
            throw new InvalidOperationException2(readOnlyMessage);
        }

        if (value == null) {
            throw new ArgumentNullException2();
        }
        monthDayPattern = value;
    }

    public String getYearMonthPattern() {
        return yearMonthPattern;
    }

    public void setYearMonthPattern(String value) {
        if (isReadOnly()) {
            throw new InvalidOperationException2(readOnlyMessage);
        }

        if (value == null) {
            throw new ArgumentNullException2();
        }

        yearMonthPattern = value;
    }

    public String getFullDateTimePattern() {
        return fullDateTimePattern;
    }

    public void setFullDateTimePattern(String value) {
        if (isReadOnly())
            throw new InvalidOperationException2(readOnlyMessage);
        if (value == null)
            throw new ArgumentNullException2();
        fullDateTimePattern = value;
    }

    /**
     * Asks the current CalendarProvider on each call and does not go through
     * getCachedInvariantInstance.
     */
    public static DateFormatInfo getInvariantInstance() {
        return CalendarProvider.getCurrent().getDateFormatInfo();
    }

    public static DateFormatInfo getCachedInvariantInstance() {
        if (defaultInstance == null) {
            // asReadOnly deep-clones a fresh default instance, so the cached object is a read-only
            // clone whose calendar comes from getCalendar with eraIndex 0.
            defaultInstance = asReadOnly(new DateFormatInfo());
            // initDefaultPatterns is private and does no read-only check, so the pattern lists can
            // still be filled after the flag is set.
            defaultInstance.initDefaultPatterns();
        }
        return defaultInstance;
    }

    public int getFirstDayOfWeek() {
        return firstDayOfWeek;
    }

    /**
     * Only 0 to 6 inclusive is accepted, one value per entry of the 7-day name arrays.
     */
    public void setFirstDayOfWeek(int value) {
        if (isReadOnly())
            throw new InvalidOperationException2(readOnlyMessage);
        if (value < 0 || 6 < value)
            throw new ArgumentOutOfRangeException2();
        firstDayOfWeek = value;
    }

    public Calendar2 getCalendar() {
        // Built from eraIndex and then cached, so a later setEra leaves an already built calendar
        // in place.
        if (calendar == null)
            calendar = CalendarFactory.create(eraIndex);
        return calendar;
    }

    public void setCalendar(Calendar2 value) {
        if (isReadOnly())
            throw new InvalidOperationException2(readOnlyMessage);
        if (value == null)
            throw new ArgumentNullException2();
        calendar = value;
    }

    public int getCalendarWeekRule() {
        return calendarWeekRule;
    }


    /**
     * Any int is accepted; only the read-only flag is checked.
     */
    public void setCalendarWeekRule(int value) {
        if (isReadOnly())
            throw new InvalidOperationException2(readOnlyMessage);
        calendarWeekRule = value;
    }

    /**
     * Unlike the setters above, this one and the two sortable-pattern setters below check neither
     * the read-only flag nor null.
     */
    public void setRfc1123Pattern(String value) {
        rfc1123Pattern = value;
    }

    public String getRfc1123Pattern() {
        return rfc1123Pattern;
    }

    /**
     * A fixed string rather than a field, so createCopy, equals and hashCode have nothing to carry
     * for it.
     */
    public String getSortableFractionalPattern() {
        return "yyyy'-'MM'-'dd'T'HH':'mm':'ss.fffffffK";
    }

    public void setSortableDateTimePattern(String value) {
        sortableDateTimePattern = value;
    }

    public String getSortableDateTimePattern() {
        return sortableDateTimePattern;
    }

    public void setUniversalSortablePattern(String value) {
        universalSortablePattern = value;
    }

    public String getUniversalSortablePattern() {
        return universalSortablePattern;
    }

    /**
     * Returns null when unset, otherwise a copy, so createCopy passes null through unchanged.
     */
    public String[] getAlternateCalendarNames() {
        if (alternateCalendarNames != null)
            return copyArray(alternateCalendarNames);
        else return null;
    }

    /**
     * Stores the array as given, with no copy, null or read-only check.
     */
    public void setAlternateCalendarNames(String[] alternateCalendarNames) {
        this.alternateCalendarNames = alternateCalendarNames;
    }

    public void setFormatPatternMap(HashMap<java.lang.Character, String[]> patterns) {
        patternsByChar = patterns;
    }

    /**
     * Indexes dayNames directly from 0; with the defaults, 0 gives "Sunday" and 6 "Saturday",
     * while 7 or -1 throws.
     */
    public String getDayName(int dayofweek) {
        int i = dayofweek;
        if (i < 0 || i > 6)
            throw new ArgumentOutOfRangeException2();
        return dayNames[i];
    }

    public String getAbbreviatedDayName(int dayofweek) {
        int i = dayofweek;
        if (i < 0 || i > 6)
            throw new ArgumentOutOfRangeException2();
        return abbreviatedDayNames[i];
    }

    /**
     * Fills the plural pattern lists; the short-time list holds four variants and each of the
     * others holds one.
     */
    private void initDefaultPatterns() {
        shortDatePatterns = new String[]{"MM/dd/yyyy"};
        longDatePatterns = new String[]{"dddd, dd MMMM yyyy"};
        longTimePatterns = new String[]{"HH:mm:ss"};
        shortTimePatterns = new String[]{"HH:mm", "hh:mm tt", "H:mm", "h:mm tt"};
        monthDayPatterns = new String[]{"MMMM dd"};
        yearMonthPatterns = new String[]{"yyyy MMMM"};
    }

    /**
     * Used by the day-name setters: read-only first, then null, then exactly 7 entries, then a
     * search for a null element whose index goes into the message, so {"Su", null, "Tu", "We",
     * "Th", "Fr", "Sa"} reports index 1.
     */
    private void validateDayNames(String[] names) {
        if (isReadOnly())
            throw new InvalidOperationException2(readOnlyMessage);
        if (names == null)
            throw new ArgumentNullException2();
        if (names.length != 7)
            throw new ArgumentException2("An array with exactly 7 elements is required");
        int i = ArrayHelper.indexOfNull(names, null, 0, names.length);
        if (i >= 0)
            throw new ArgumentNullException2(StringUtil.format("Element at index {0} is null", new Object[]{i}));
    }

    /**
     * Same checks as validateDayNames but with 13 entries required, so a 12-name array without the
     * trailing slot is rejected.
     */
    private void validateMonthNames(String[] names) {
        if (isReadOnly())
            throw new InvalidOperationException2(readOnlyMessage);
        if (names == null)
            throw new ArgumentNullException2();
        if (names.length != 13)
            throw new ArgumentException2("An array with exactly 13 elements is required");
        int i = ArrayHelper.indexOfNull(names, null, 0, names.length);
        if (i >= 0)
            throw new ArgumentNullException2(StringUtil.format("Element at index {0} is null", new Object[]{i}));
    }


    /**
     * Reads each setting through a public getter and writes it through the matching setter on a
     * writable instance; the array getters already hand out copies, and several setters copy
     * again. The calendar and the readOnly flag are not set here; deepClone handles them.
     */
    protected Object createCopy() {
        DateFormatInfo dfi = new DateFormatInfo(false);
        dfi.setCalendarWeekRule(getCalendarWeekRule());
        dfi.setFirstDayOfWeek(getFirstDayOfWeek());
        // The era-name setters turn null into a one-entry default, so they are called only when a
        // value exists; calling them with null would give the copy {"A.D."} and make equals fail
        // against a source that has no era names.
        if (eraNames != null)
            dfi.setEraNames(eraNames);
        if (abbreviatedEraNames != null)
            dfi.setAbbreviatedEraNames(abbreviatedEraNames);

        // Each of these setters writes its own field, so their order among themselves does not
        // change the result.
        dfi.setAbbreviatedDayNames(getAbbreviatedDayNames());
        dfi.setAbbreviatedMonthGenitiveNames(getAbbreviatedMonthGenitiveNames());
        dfi.setAbbreviatedMonthNames(getAbbreviatedMonthNames());
        dfi.setMonthNames(getMonthNames());
        dfi.setDayNames(getDayNames());
        dfi.setMonthGenitiveNames(getMonthGenitiveNames());
        dfi.setShortestDayNames(getShortestDayNames());
        dfi.setAmDesignator(getAmDesignator());
        dfi.setPmDesignator(getPmDesignator());
        dfi.setDateSeparator(getDateSeparator());
        dfi.setTimeSeparator(getTimeSeparator());
        dfi.setFullDateTimePattern(getFullDateTimePattern());
        dfi.setLongDatePattern(getLongDatePattern());
        dfi.setLongTimePattern(getLongTimePattern());
        dfi.setShortDatePattern(getShortDatePattern());
        dfi.setShortTimePattern(getShortTimePattern());
        dfi.setRfc1123Pattern(getRfc1123Pattern());
        dfi.setUniversalSortablePattern(getUniversalSortablePattern());
        dfi.setSortableDateTimePattern(getSortableDateTimePattern());
        dfi.setMonthDayPattern(getMonthDayPattern());
        dfi.setYearMonthPattern(getYearMonthPattern());
        // getAlternateCalendarNames returns null when unset, and the setter stores that null
        // unchanged.
        dfi.setAlternateCalendarNames(getAlternateCalendarNames());
        if (this.patternsByChar != null) {
            // The new HashMap lets the copy's entries be changed apart from this instance's, while
            // the String[] values remain the same objects.
            dfi.setFormatPatternMap(new HashMap<java.lang.Character, String[]>(this.patternsByChar));
        }
        // Carrying eraIndex over makes getCalendar on the copy build from the same era value if it
        // ever has to build one.
        dfi.setEra(getEra());
        return dfi;
    }

    public int getEra() {
        return eraIndex;
    }

    /**
     * No range or read-only check; the value matters only when getCalendar next has to build a
     * calendar.
     */
    public void setEra(int value) {
        eraIndex = value;

    }

    /**
     * Null or empty input becomes {"A.D."}, the same name getEraName falls back to; any other
     * array is stored as a copy. There is no read-only check.
     */
    public void setEraNames(String[] eraNames) {
        if (eraNames != null && eraNames.length > 0) {
            this.eraNames = copyArray(eraNames);
        } else {
            this.eraNames = new String[]{"A.D."};
        }
    }

    /**
     * Same rule as setEraNames, with {"AD"} as the default.
     */
    public void setAbbreviatedEraNames(String[] abbreviatedEraNames) {
        if (abbreviatedEraNames != null && abbreviatedEraNames.length > 0) {
            this.abbreviatedEraNames = copyArray(abbreviatedEraNames);
        } else {
            this.abbreviatedEraNames = new String[]{"AD"};
        }
    }

    /**
     * Shallow copy: null gives null, and an empty array comes back as the same instance since it
     * holds nothing to change; any other array becomes a new array holding the same strings.
     */
    private String[] copyArray(String[] array) {
        String[] retval;
        if (array == null) {
            retval = null;
        } else {
            int len = array.length;
            if (len == 0)
                retval = array;
            else {
                retval = new String[len];
                System.arraycopy(array, 0, retval, 0, len);
            }
        }
        return retval;
    }

    @Override
    public boolean equals(Object o1) {
        if ((o1 == null) || !(o1 instanceof DateFormatInfo)) {
            return false;
        }

        DateFormatInfo d1 = (DateFormatInfo) o1;
        // Compares era, week rule, first day, the name arrays by content, designators, separators,
        // the single patterns and the alternate calendar names; readOnly, the calendar, the plural
        // pattern lists and patternsByChar are not compared. Because arrays are compared by
        // content, the copies made by the getters do not affect the result.
        return (getEra() == d1.getEra())
                && (getCalendarWeekRule() == d1.getCalendarWeekRule())
                && (getFirstDayOfWeek() == d1.getFirstDayOfWeek())
                && Arrays.equals(this.eraNames, d1.eraNames)
                && Arrays.equals(abbreviatedEraNames, d1.abbreviatedEraNames)
                && Arrays.equals(getAbbreviatedDayNames(), d1.getAbbreviatedDayNames())
                && Arrays.equals(getAbbreviatedMonthGenitiveNames(), d1.getAbbreviatedMonthGenitiveNames())
                && Arrays.equals(getAbbreviatedMonthNames(), d1.getAbbreviatedMonthNames())
                && Arrays.equals(getDayNames(), d1.getDayNames())
                && Arrays.equals(getMonthGenitiveNames(), d1.getMonthGenitiveNames())
                && Arrays.equals(getMonthNames(), d1.getMonthNames())
                && Arrays.equals(getShortestDayNames(), d1.getShortestDayNames())
                && StringUtil.equals(getAmDesignator(), d1.getAmDesignator())
                && StringUtil.equals(getPmDesignator(), d1.getPmDesignator())
                && StringUtil.equals(getDateSeparator(), d1.getDateSeparator())
                && StringUtil.equals(getTimeSeparator(), d1.getTimeSeparator())
                && StringUtil.equals(getFullDateTimePattern(), d1.getFullDateTimePattern())
                && StringUtil.equals(getLongDatePattern(), d1.getLongDatePattern())
                && StringUtil.equals(getLongTimePattern(), d1.getLongTimePattern())
                && StringUtil.equals(getShortDatePattern(), d1.getShortDatePattern())
                && StringUtil.equals(getShortTimePattern(), d1.getShortTimePattern())
                && StringUtil.equals(getRfc1123Pattern(), d1.getRfc1123Pattern())
                && StringUtil.equals(getUniversalSortablePattern(), d1.getUniversalSortablePattern())
                && StringUtil.equals(getSortableDateTimePattern(), d1.getSortableDateTimePattern())
                && StringUtil.equals(getMonthDayPattern(), d1.getMonthDayPattern())
                && StringUtil.equals(getYearMonthPattern(), d1.getYearMonthPattern())
                && Arrays.equals(getAlternateCalendarNames(), d1.getAlternateCalendarNames());
    }

    @Override
    public int hashCode() {
        // Folds each field in with the multiplier 31, and a null field contributes 0. For example,
        // with amDesignator "AM", the first step gives 31 * 0 + "AM".hashCode(). readOnly and
        // calendar are left out, as equals does not compare them.
        int ints = 0;
        ints = 31 * ints + (amDesignator != null ? amDesignator.hashCode() : 0);
        ints = 31 * ints + (pmDesignator != null ? pmDesignator.hashCode() : 0);
        ints = 31 * ints + (dateSeparator != null ? dateSeparator.hashCode() : 0);
        ints = 31 * ints + (timeSeparator != null ? timeSeparator.hashCode() : 0);
        ints = 31 * ints + (shortDatePattern != null ? shortDatePattern.hashCode() : 0);
        ints = 31 * ints + (longDatePattern != null ? longDatePattern.hashCode() : 0);
        ints = 31 * ints + (shortTimePattern != null ? shortTimePattern.hashCode() : 0);
        ints = 31 * ints + (longTimePattern != null ? longTimePattern.hashCode() : 0);
        ints = 31 * ints + (monthDayPattern != null ? monthDayPattern.hashCode() : 0);
        ints = 31 * ints + (yearMonthPattern != null ? yearMonthPattern.hashCode() : 0);
        ints = 31 * ints + (fullDateTimePattern != null ? fullDateTimePattern.hashCode() : 0);
        ints = 31 * ints + (rfc1123Pattern != null ? rfc1123Pattern.hashCode() : 0);
        ints = 31 * ints + (sortableDateTimePattern != null ? sortableDateTimePattern.hashCode() : 0);
        ints = 31 * ints + (universalSortablePattern != null ? universalSortablePattern.hashCode() : 0);
        // Int fields are folded in as their value and booleans as 1 or 0.
        ints = 31 * ints + firstDayOfWeek;
        ints = 31 * ints + calendarWeekRule;
        ints = 31 * ints + (abbreviatedDayNames != null ? Arrays.hashCode(abbreviatedDayNames) : 0);
        ints = 31 * ints + (dayNames != null ? Arrays.hashCode(dayNames) : 0);
        ints = 31 * ints + (monthNames != null ? Arrays.hashCode(monthNames) : 0);
        ints = 31 * ints + (abbreviatedMonthNames != null ? Arrays.hashCode(abbreviatedMonthNames) : 0);
        ints = 31 * ints + (shortDatePatterns != null ? Arrays.hashCode(shortDatePatterns) : 0);
        ints = 31 * ints + (longDatePatterns != null ? Arrays.hashCode(longDatePatterns) : 0);
        ints = 31 * ints + (shortTimePatterns != null ? Arrays.hashCode(shortTimePatterns) : 0);
        ints = 31 * ints + (longTimePatterns != null ? Arrays.hashCode(longTimePatterns) : 0);
        ints = 31 * ints + (monthDayPatterns != null ? Arrays.hashCode(monthDayPatterns) : 0);
        ints = 31 * ints + (yearMonthPatterns != null ? Arrays.hashCode(yearMonthPatterns) : 0);
        ints = 31 * ints + (shortestDayNames != null ? Arrays.hashCode(shortestDayNames) : 0);
        ints = 31 * ints + dateTimeOverride;
        ints = 31 * ints + (hasOverrides ? 1 : 0);
        ints = 31 * ints + (useGenitive ? 1 : 0);
        ints = 31 * ints + (eraIndex);
        ints = 31 * ints + (leapMonthFlag ? 1 : 0);
        ints = 31 * ints + (calendarName != null ? calendarName.hashCode() : 0);
        ints = 31 * ints + (englishName != null ? englishName.hashCode() : 0);
        ints = 31 * ints + (eraNames != null ? Arrays.hashCode(eraNames) : 0);
        ints = 31 * ints + (abbreviatedEraNames != null ? Arrays.hashCode(abbreviatedEraNames) : 0);
        ints = 31 * ints + (alternateMonthNames != null ? Arrays.hashCode(alternateMonthNames) : 0);
        ints = 31 * ints + (alternateEraNames != null ? Arrays.hashCode(alternateEraNames) : 0);
        ints = 31 * ints + (eraIds != null ? Arrays.hashCode(eraIds) : 0);
        ints = 31 * ints + (shortMonthGenitiveNames != null ? Arrays.hashCode(shortMonthGenitiveNames) : 0);
        ints = 31 * ints + (monthGenitiveNames != null ? Arrays.hashCode(monthGenitiveNames) : 0);
        ints = 31 * ints + (abbreviatedMonthGenitiveNames != null ? Arrays.hashCode(abbreviatedMonthGenitiveNames) : 0);
        ints = 31 * ints + (timeSeparators != null ? Arrays.hashCode(timeSeparators) : 0);
        ints = 31 * ints + (nativeCalendarName != null ? nativeCalendarName.hashCode() : 0);
        ints = 31 * ints + (alternateCalendarNames != null ? Arrays.hashCode(alternateCalendarNames) : 0);
        ints = 31 * ints + (patternsByChar != null ? patternsByChar.hashCode() : 0);
        return ints;
    }
}
