package com.belvovio.signature.internal.text.collation;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.core.compat.runtime.impl.calendars.CalendarFactory;
import com.belvovio.signature.internal.core.compat.runtime.impl.types.TypeHelper;
import com.belvovio.signature.internal.core.compat.runtime.ms.System.ArrayHelper;
import com.belvovio.signature.internal.core.compat.runtime.ms.System.ClrType;
import com.belvovio.signature.internal.core.compat.runtime.ms.System.DeepCloneable;
import com.belvovio.signature.internal.core.compat.runtime.ms.System.FormatProvider;
import com.belvovio.signature.internal.core.compat.runtime.ms.System.StringUtils;

import java.util.Arrays;
import java.util.HashMap;

/**
 *  Provides culture-specific information about the format of date and time values.
 */
public final class DateTimeFormatInfo implements FormatProvider, DeepCloneable, Cloneable {
    /**
     * Message shared by every setter that rejects a change once the instance is read only.
     */
    private static String readOnlyMessage = "This instance is read only";
    /**
     * Day tables are indexed 0 to 6, starting with Sunday. This is the same 0 to 6 range that
     * getDayName, getAbbreviatedDayName and setFirstDayOfWeek accept, and validateDayNames
     * requires exactly 7 entries.
     */
    private static String[] abbreviatedDayNamesDefault = new String[]{"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
    private static String[] dayNamesDefault = new String[]{"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    /**
     * Month tables hold 13 entries, the last one empty. Index 0 to 12 therefore matches the month
     * numbers 1 to 13 used by getMonthName and getAbbreviatedMonthName, and validateMonthNames
     * requires the same length.
     */
    private static String[] abbreviatedMonthNamesDefault = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec", ""};
    private static String[] monthNamesDefault = new String[]{"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December", ""};
    static String[] shortestDayNamesDefault = new String[]{"Su", "Mo", "Tu", "We", "Th", "Fr", "Sa"};
    /**
     * Created on the first call to getDefaultInstance and returned by every later call.
     */
    private static DateTimeFormatInfo defaultInstance;
    /**
     * When true, the checked setters throw InvalidOperationException2. Fields assigned directly
     * inside this class, as in initPatterns, are not affected.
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
     * Stays null until it is first read or set. getCalendar then builds one from calendarFlags.
     */
    private Calendar2 calendar = null;
    private int twoDigitYearMax;
    private String[] abbreviatedDayNames;
    private String[] dayNames;
    private String[] monthNames;
    private String[] abbreviatedMonthNames;
    private String[] monthDayPatterns;
    private String[] alternativeEraNamesList;
    private String[] timePatterns;
    private String[] shortTimePatternsAlt;
    private String[] monthDayPatternsAlt;
    private String[] yearMonthPatternsAlt;
    private String[] shortestDayNames;
    private int hashSeedA;
    private boolean hashFlagA;
    private boolean hashFlagB;
    /**
     * Used by CalendarFactory when no calendar has been set. createCopy copies it, so a copy
     * builds the same kind of calendar.
     */
    private int calendarFlags;
    private boolean hashFlagC;
    private String extraStringA;
    private String extraStringB;
    private String[] eraNames;
    private String[] altEraNames;
    private String[] extraNamesB;
    private String[] leapMonthNames;
    private int[] calendarIds;
    private String[] monthSymbols;
    private String[] monthGenitiveNames;
    private String[] abbreviatedMonthGenitiveNames;
    private String[] shortestMonthNames;
    private String rfcDatePattern;

    /**
     * The format specifier chars
     */
    private static char[] formatSpecifierChars = new char[]{
            'd', 'D', 'f', 'F', 'g', 'G', 'm', 'M', 'o', 'O',
            'r', 'R', 's', 't', 'T', 'u', 'U', 'y', 'Y'
    };

    /**
     * The alternative era names
     */
    String[] alternativeEraNames;

    /**
     * The format overrides
     */
    HashMap<Character, String[]> formatOverrides;

    /**
     * Initializes a new instance of the DateTimeFormatInfo class.
     */
    DateTimeFormatInfo(boolean readOnly) {
        // This package-private constructor lets code in this package create an instance that is
        // read only from the start. The public constructor always starts writable.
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
        this.rfc1123Pattern = "ddd, dd MMM yyyy HH\':\'mm\':\'ss \'GMT\'";
        this.sortableDateTimePattern = "yyyy\'-\'MM\'-\'dd\'T\'HH\':\'mm\':\'ss";
        this.universalSortablePattern = "yyyy\'-\'MM\'-\'dd HH\':\'mm\':\'ss\'Z\'";
        // 0 is the index of Sunday in the default day tables.
        this.firstDayOfWeek = 0;
        // The name fields start out pointing at the shared static default arrays. The setters
        // replace the reference rather than writing into the array.
        this.abbreviatedDayNames = DateTimeFormatInfo.abbreviatedDayNamesDefault;
        this.dayNames = DateTimeFormatInfo.dayNamesDefault;
        this.abbreviatedMonthNames = DateTimeFormatInfo.abbreviatedMonthNamesDefault;
        this.monthNames = DateTimeFormatInfo.monthNamesDefault;
        // By default the genitive month forms are the same arrays as the nominative ones.
        this.abbreviatedMonthGenitiveNames = DateTimeFormatInfo.abbreviatedMonthNamesDefault;
        this.monthGenitiveNames = DateTimeFormatInfo.monthNamesDefault;
        this.shortestDayNames = DateTimeFormatInfo.shortestDayNamesDefault;
    }

    /**
     * Initializes a new instance of the DateTimeFormatInfo class.
     */
    public DateTimeFormatInfo() {
        this(false);
    }

    /**
     * Resolves the format instance.
     *
     * @param provider The format provider to resolve.
     * @return the resolved instance
     */
    public static DateTimeFormatInfo resolve(FormatProvider provider) {
        // A null provider, or one that yields nothing for this type, falls back to the current
        // culture's instance.
        if (provider != null) {
            // The provider is asked for this exact type. A DateTimeFormatInfo passed as provider
            // answers with itself (see format).
            DateTimeFormatInfo instance = (DateTimeFormatInfo) provider.format(TypeHelper.typeOf(DateTimeFormatInfo.class));
            if (instance != null) {
                return instance;
            }
        }

        return DateTimeFormatInfo.createFromProvider();
    }

    /**
     * Gets a value indicating whether the DateTimeFormatInfo is read only.
     */
    public boolean isReadOnly() {
        return this.readOnly;
    }

    /**
     * Creates the read only instance of the DateTimeFormatInfo class.
     *
     * @param source The source DateTimeFormatInfo instance.
     * @return the read only DateTimeFormatInfo instance.
     */
    public static DateTimeFormatInfo createReadOnly(DateTimeFormatInfo source) {
        // deepClone always returns a writable copy, so the read-only flag can only be set
        // afterwards, on the copy. The source keeps its own flag.
        DateTimeFormatInfo result = (DateTimeFormatInfo) source.deepClone();
        result.readOnly = true;
        return result;
    }

    /**
     * Creates a deep copy of the DateTimeFormatInfo class instance.
     *
     * @return the DateTimeFormatInfo instance.
     */
    @Override
    public Object deepClone() {
        // createCopy fills the copy through the checked setters. That works only because it
        // constructs the copy writable.
        DateTimeFormatInfo result = (DateTimeFormatInfo) this.createCopy();
        // getCalendar may first build this instance's calendar from calendarFlags. The copy then
        // refers to that same calendar object, not to a clone of it.
        result.setCalendar(this.getCalendar());
        // A copy is writable even when the source is read only.
        result.readOnly = false;
        return result;
    }

    /**
     * Gets the object that provides formatting for the type represented by this type argument.
     *
     * @param type The type of formatting that is being requested.
     * @return The object that provides formatting for the type represented by this type argument; otherwise null.
     */
    @Override
    public Object format(ClrType type) {
        // Returns this only when exactly this type is requested. Any other type yields null, so
        // the caller can look elsewhere.
        return !type.isSameType(TypeHelper.typeOf(DateTimeFormatInfo.class)) ? null : this;
    }

    /**
     * Gets the abbreviated name of the given month.
     *
     * @param month The month, from 1 to 13.
     * @return an abbreviated month name
     */
    public String getAbbreviatedMonthName(int month) {
        // Accepts 1 to 13. With the defaults, month 1 reads index 0 ("Jan") and month 13 reads the
        // last entry, which is empty.
        if (month >= 1 && month <= 13) {
            return this.abbreviatedMonthNames[month - 1];
        } else {
            throw new ArgumentOutOfRangeException2();
        }
    }

    /**
     * Gets the name of the given era of the current calendar.
     *
     * @param era The era identifier.
     * @return the era name
     */
    public String getEraName(int era) {
        // Era names are matched by position. The index of era in the calendar's era list selects
        // the entry in eraNames, so both must be in the same order and eraNames needs an entry for
        // every era.
        int[] eras = this.getCalendar().getEras();
        boolean eraFound = false;
        int targetIndex;
        for (targetIndex = 0; targetIndex < eras.length; ++targetIndex) {
            if (era == eras[targetIndex]) {
                eraFound = true;
                break;
            }
        }

        // When nothing matched, targetIndex has run to eras.length. This check must therefore come
        // before the array read.
        if (!eraFound) {
            throw new ArgumentOutOfRangeException2("era", Integer.toString(era));
        }

        String[] names = this.eraNames != null ? this.eraNames : new String[]{"A.D."};
        return names[targetIndex];
    }

    /**
     * Gets the full name of the given month.
     *
     * @param month The month, from 1 to 13.
     * @return a month's name
     */
    public String getMonthName(int month) {
        // Same 1 to 13 range as getAbbreviatedMonthName; with the defaults, month 13 gives the
        // empty last entry.
        if (month >= 1 && month <= 13) {
            return this.monthNames[month - 1];
        }
        throw new ArgumentOutOfRangeException2();
    }

    /**
     * Gets a copy of the abbreviated day names.
     *
     * @return a copy of the abbreviated day names
     */
    public String[] getAbbreviatedDayNamesCopy() {
        // The caller gets its own array, so changes to it do not reach this instance.
        return this.copyArray(this.getAbbreviatedDayNames());
    }

    /**
     * Gets or sets a one-dimensional array of type String containing the culture-specific abbreviated names of the days of the week.
     * @param value The abbreviated names of the days of the week.
     */
    public void setAbbreviatedDayNames(String[] value) {
        this.setAbbreviatedDayNamesInternal(value);
    }

    /**
     * Gets or sets a one-dimensional array of type String containing the culture-specific abbreviated names of the days of the week.
     *
     * @return The abbreviated names of the days of the week.
     */
    public String[] getAbbreviatedDayNames() {
        // Returns the stored array itself. getAbbreviatedDayNamesCopy hands out a separate one.
        return this.abbreviatedDayNames;
    }

    /**
     * Sets the abbreviated day names internally.
     *
     * @param value value to set.
     */
    void setAbbreviatedDayNamesInternal(String[] value) {
        // Validation runs first, so a rejected array leaves the old names in place. What is stored
        // is a copy of the argument.
        this.validateDayNames(value);
        this.abbreviatedDayNames = this.copyArray(value);
    }

    /**
     * Gets a copy of the abbreviated month names.
     *
     * @return a copy of the abbreviated month names
     */
    public String[] getAbbreviatedMonthNamesCopy() {
        return this.copyArray(this.getAbbreviatedMonthNames());
    }

    /**
     * Gets or sets a one-dimensional array of type String containing the culture-specific abbreviated names of the months.
     *
     * @param value The abbreviated names of the months.
     */
    public void setAbbreviatedMonthNames(String[] value) {
        this.setAbbreviatedMonthNamesInternal(value);
    }

    /**
     * Gets or sets a one-dimensional array of type String containing the culture-specific abbreviated names of the months.
     *
     * @return The abbreviated names of the months.
     */
    public String[] getAbbreviatedMonthNames() {
        // Returns the stored array itself. getAbbreviatedMonthNamesCopy hands out a separate one.
        return this.abbreviatedMonthNames;
    }

    /**
     * Sets the abbreviated month names internally.
     *
     * @param value The values to set.
     */
    void setAbbreviatedMonthNamesInternal(String[] value) {
        // Requires 13 entries, the same as the full month names. The stored array is a copy.
        this.validateMonthNames(value);
        this.abbreviatedMonthNames = this.copyArray(value);
    }

    /**
     * Gets a copy of the day names.
     *
     * @return a copy of the day names
     */
    public String[] getDayNamesCopy() {
        return this.copyArray(this.getDayNames());
    }

    /**
     * Gets or sets a one-dimensional array of type String containing the culture-specific full names of the days of the week.
     *
     * @param value The full names of the days of the week.
     */
    public void setDayNames(String[] value) {
        this.setDayNamesInternal(value);
    }

    /**
     * Gets or sets a one-dimensional array of type String containing the culture-specific full names of the days of the week.
     *
     * @return The full names of the days of the week.
     */
    public String[] getDayNames() {
        return this.dayNames;
    }

    /**
     * Sets the day names internally.
     *
     * @param value The values to set.
     */
    void setDayNamesInternal(String[] value) {
        this.validateDayNames(value);
        // Stores a copy, so later changes to the caller's array do not show through.
        this.dayNames = this.copyArray(value);
    }

    /**
     * Gets a copy of the month names.
     *
     * @return a copy of the month names
     */
    public String[] getMonthNamesCopy() {
        return this.copyArray(this.getMonthNamesOriginal());
    }

    /**
     * Gets or sets a one-dimensional array of type String containing the culture-specific full names of the months.
     * @param value The full names of the months.
     */
    public void setMonthNames(String[] value) {
        this.setMonthNamesInternal(value);
    }

    /**
     * Gets or sets a one-dimensional array of type String containing the culture-specific full names of the months.
     *
     * @return The full names of the months.
     */
    public String[] getMonthNamesOriginal() {
        // Returns the stored array itself. getMonthNamesCopy hands out a separate one.
        return this.monthNames;
    }

    /**
     * Sets the month names internally.
     *
     * @param value The values to set.
     */
    void setMonthNamesInternal(String[] value) {
        this.validateMonthNames(value);
        this.monthNames = this.copyArray(value);
    }

    /**
     * Gets a copy of the abbreviated genitive month names.
     *
     * @return a copy of the abbreviated genitive month names
     */
    public String[] getAbbreviatedMonthGenitiveNamesCopy() {
        return this.copyArray(this.abbreviatedMonthGenitiveNames);
    }

    /**
     * Gets or sets an array of month names in a string format.
     * @param value The values to set.
     */
    public void setAbbreviatedMonthGenitiveNames(String[] value) {
        this.validateMonthNames(value);
        // Unlike setAbbreviatedMonthNames, the given array is stored itself. The Copy getter still
        // hands out a separate array.
        this.abbreviatedMonthGenitiveNames = value;
    }

    /**
     * Gets a copy of the genitive month names.
     *
     * @return a copy of the genitive month names
     */
    public String[] getMonthGenitiveNamesCopy() {
        return this.copyArray(this.monthGenitiveNames);
    }

    /**
     * Gets or sets an array of genitive month names in a string format.
     *
     * @param value The month names.
     */
    public void setMonthGenitiveNames(String[] value) {
        this.validateMonthNames(value);
        // The given array is stored itself, after the same 13-entry check as the other month
        // names.
        this.monthGenitiveNames = value;
    }

    /**
     * Gets a copy of the shortest day names.
     *
     * @return a copy of the shortest day names
     */
    public String[] getShortestDayNamesCopy() {
        return this.copyArray(this.shortestDayNames);
    }

    /**
     * Sets the shortest day names.
     *
     * @param value The shortest day names.
     */
    public void setShortestDayNames(String[] value) {
        this.validateDayNames(value);
        // Needs exactly 7 entries like the other day names. The given array is stored itself.
        this.shortestDayNames = value;
    }

    /**
     * Gets or sets the string designator for hours that are "ante meridiem" (before noon).
     * @return The string designator for hours that are ante meridiem. The default is "AM".
     */
    public String getAmDesignator() {
        return this.amDesignator;
    }

    /**
     * Gets or sets the string designator for hours that are "ante meridiem" (before noon).
     *
     * @param value The string designator to set.
     */
    public void setAmDesignator(String value) {
        // The read-only check comes before the null check, so a read-only instance throws
        // InvalidOperationException2 even for null. Every string setter below follows the same
        // order.
        if (this.isReadOnly()) {
            throw new InvalidOperationException2(DateTimeFormatInfo.readOnlyMessage);
        } else if (value != null) {
            this.amDesignator = value;
        } else {
            throw new ArgumentNullException2();
        }
    }

    /**
     * Gets or sets the string designator for hours that are "post meridiem" (after noon).
     * @return The string designator for hours that are post meridiem. The default is "PM".
     */
    public String getPmDesignator() {
        return this.pmDesignator;
    }

    /**
     * Gets or sets the string designator for hours that are post meridiem" (after noon).
     *
     * @param value The string designator to set.
     */
    public void setPmDesignator(String value) {
        if (this.isReadOnly()) {
            throw new InvalidOperationException2(DateTimeFormatInfo.readOnlyMessage);
        } else if (value != null) {
            this.pmDesignator = value;
        } else {
            throw new ArgumentNullException2();
        }
    }

    /**
     * Gets or sets the string that separates the components of a date, that is, the year, month, and day.
     *
     * @return The string that separates the components of a date, that is, the year, month, and day.
     */
    public String getDateSeparator() {
        return this.dateSeparator;
    }

    /**
     * Gets or sets the string that separates the components of a date, that is, the year, month, and day.
     *
     * @param value The separator string.
     */
    public void setDateSeparator(String value) {
        if (this.isReadOnly()) {
            throw new InvalidOperationException2(DateTimeFormatInfo.readOnlyMessage);
        } else if (value != null) {
            this.dateSeparator = value;
        } else {
            throw new ArgumentNullException2();
        }
    }

    /**
     * Gets or sets the string that separates the components of time, that is, the hour, minutes, and seconds.
     * @return The string that separates the components of time. The default is ":".
     */
    public String getTimeSeparator() {
        return this.timeSeparator;
    }

    /**
     * Gets or sets the string that separates the components of time, that is, the hour, minutes, and seconds.
     *
     * @param value The separator string.
     */
    public void setTimeSeparator(String value) {
        if (this.isReadOnly()) {
            throw new InvalidOperationException2(DateTimeFormatInfo.readOnlyMessage);
        } else if (value != null) {
            this.timeSeparator = value;
        } else {
            throw new ArgumentNullException2();
        }
    }

    /**
     * Gets or sets the custom format string for a short date value.
     * @return The custom format string for a short date value. The default is "MM/dd/yyyy".
     */
    public String getShortDatePattern() {
        return this.shortDatePattern;
    }

    /**
     * Gets or sets the custom format string for a short date value.
     *
     * @param value The format string to set.
     */
    public void setShortDatePattern(String value) {
        if (this.isReadOnly()) {
            throw new InvalidOperationException2(DateTimeFormatInfo.readOnlyMessage);
        } else if (value != null) {
            this.shortDatePattern = value;
        } else {
            throw new ArgumentNullException2();
        }
    }

    /**
     * Gets or sets the custom format string for a long date value.
     * @return The custom format string for a long date value.
     */
    public String getLongDatePattern() {
        return this.longDatePattern;
    }

    /**
     * Gets or sets the custom format string for a long date value.
     *
     * @param value The format string to set.
     */
    public void setLongDatePattern(String value) {
        if (this.isReadOnly()) {
            throw new InvalidOperationException2(DateTimeFormatInfo.readOnlyMessage);
        } else if (value != null) {
            this.longDatePattern = value;
        } else {
            throw new ArgumentNullException2();
        }
    }

    /**
     * Gets or sets the custom format string for a short time value.
     * @return The custom format string for a short time value.
     */
    public String getShortTimePattern() {
        return this.shortTimePattern;
    }

    /**
     * Gets or sets the custom format string for a short time value.
     * @param value The format string to set.
     */
    public void setShortTimePattern(String value) {
        if (this.isReadOnly()) {
            throw new InvalidOperationException2(DateTimeFormatInfo.readOnlyMessage);
        } else if (value != null) {
            this.shortTimePattern = value;
        } else {
            throw new ArgumentNullException2();
        }
    }

    /**
     * Gets or sets the custom format string for a long time value.
     * @return The custom format string for a long time value.
     */
    public String getLongTimePattern() {
        return this.longTimePattern;
    }

    /**
     * Gets or sets the custom format string for a long time value.
     *
     * @param value The format string to set.
     */
    public void setLongTimePattern(String value) {
        if (this.isReadOnly()) {
            throw new InvalidOperationException2(DateTimeFormatInfo.readOnlyMessage);
        } else if (value != null) {
            this.longTimePattern = value;
        } else {
            throw new ArgumentNullException2();
        }
    }

    /**
     * Gets or sets the custom format string for a month and day value.
     * @return The custom format string for a month and day value.
     */
    public String getMonthDayPattern() {
        return this.monthDayPattern;
    }

    /**
     * Gets or sets the custom format string for a month and day value.
     *
     * @param value The format string to set.
     */
    public void setMonthDayPattern(String value) {
        if (this.isReadOnly()) {
            throw new InvalidOperationException2(DateTimeFormatInfo.readOnlyMessage);
        } else if (value != null) {
            this.monthDayPattern = value;
        } else {
            throw new ArgumentNullException2();
        }
    }

    /**
     * Gets or sets the custom format string for a year and month value.
     * @return The custom format string for a year and month value.
     */
    public String getYearMonthPattern() {
        return this.yearMonthPattern;
    }

    /**
     * Gets or sets the custom format string for a year and month value.
     *
     * @param value The format string to set.
     */
    public void setYearMonthPattern(String value) {
        if (this.isReadOnly()) {
            throw new InvalidOperationException2(DateTimeFormatInfo.readOnlyMessage);
        } else if (value != null) {
            this.yearMonthPattern = value;
        } else {
            throw new ArgumentNullException2();
        }
    }

    /**
     * Gets or sets the custom format string for a full date and time value.
     * @return The custom format string for a full date and time value.
     */
    public String getFullDateTimePattern() {
        return this.fullDateTimePattern;
    }

    /**
     * Gets or sets the custom format string for a full date and time value.
     *
     * @param value The format string to set.
     */
    public void setFullDateTimePattern(String value) {
        if (this.isReadOnly()) {
            throw new InvalidOperationException2(DateTimeFormatInfo.readOnlyMessage);
        } else if (value != null) {
            this.fullDateTimePattern = value;
        } else {
            throw new ArgumentNullException2();
        }
    }

    /**
     * Gets the DateTimeFormatInfo instance of the current culture.
     *
     * @return The DateTimeFormatInfo instance of the current culture.
     */
    public static DateTimeFormatInfo createFromProvider() {
        // Fallback used by resolve when no provider supplies an instance.
        return Culture.current().getDateTimeFormat();
    }

    /**
     * Gets a read-only wrapper around the default instance.
     * @return The shared read-only default DateTimeFormatInfo instance.
     */
    public static DateTimeFormatInfo getDefaultInstance() {
        // Built lazily. The read-only copy is made first, and initPatterns then assigns its fields
        // directly, which the read-only flag does not block.
        if (DateTimeFormatInfo.defaultInstance == null) {
            DateTimeFormatInfo.defaultInstance = DateTimeFormatInfo.createReadOnly(new DateTimeFormatInfo());
            // initPatterns is applied to the read-only copy, not to the temporary source. Only
            // this shared default instance carries those pattern lists.
            DateTimeFormatInfo.defaultInstance.initPatterns();
        }

        return DateTimeFormatInfo.defaultInstance;
    }

    /**
     * Gets or sets the first day of the week.
     * @return The first day of the week, from 0 to 6.
     */
    public int getFirstDayOfWeek() {
        return this.firstDayOfWeek;
    }

    /**
     * Sets the first day of the week.
     * @param value The value to set as the first day of the week.
     */
    public void setFirstDayOfWeek(int value) {
        // The range 0 to 6 matches the day-name indexes, with 0 being Sunday under the defaults.
        if (this.isReadOnly()) {
            throw new InvalidOperationException2(DateTimeFormatInfo.readOnlyMessage);
        } else if (value >= 0 && value <= 6) {
            this.firstDayOfWeek = value;
        } else {
            throw new ArgumentOutOfRangeException2();
        }
    }

    /**
     * Gets the calendar, creating it from the calendar flags when none is set.
     * @return The calendar of this instance.
     */
    public Calendar2 getCalendar() {
        // The calendar is built on first use from calendarFlags. Changing calendarFlags later does
        // not replace a calendar that already exists.
        if (this.calendar == null) {
           this.calendar = CalendarFactory.createCalendar(calendarFlags);
        }

        return this.calendar;
    }

    /**
     * Sets the calendar of the object.
     * @param value The calendar to set.
     */
    public void setCalendar(Calendar2 value) {
        if (this.isReadOnly()) {
            throw new InvalidOperationException2(DateTimeFormatInfo.readOnlyMessage);
        } else if (value == null) {
            throw new ArgumentNullException2();
        } else {
            this.calendar = value;
        }
    }

    /**
     * Gets or sets the maximum year for which a two-digit year representation can be interpreted.
     * @return The maximum year to which a two-digit year can be interpreted.
     */
    public int getTwoDigitYearMax() {
        return this.twoDigitYearMax;
    }

    /**
     * Sets the maximum year for which a two-digit year can be interpreted.
     * @param value The maximum year to set.
     */
    public void setTwoDigitYearMax(int value) {
        // No range check: any int is accepted.
        if (this.isReadOnly()) {
            throw new InvalidOperationException2(DateTimeFormatInfo.readOnlyMessage);
        } else {
            this.twoDigitYearMax = value;
        }
    }

    /**
     * Gets or sets the custom format string for an RFC 1123 pattern.
     * @param value The RFC 1123 pattern to set.
     */
    public void setRfc1123Pattern(String value) {
        this.rfc1123Pattern = value;
    }

    /**
     * Gets or sets the custom format string for an RFC 1123 pattern.
     * @return The custom format string for an RFC 1123 pattern.
     */
    public String getRfc1123Pattern() {
        return this.rfc1123Pattern;
    }

    /**
     * Gets a custom format string for a round-trip date and time value.
     * @return A custom format string for a round-trip date and time value.
     */
    public String getRoundtripPattern() {
        // A fixed pattern, not stored in a field and not settable.
        return "yyyy\'-\'MM\'-\'dd\'T\'HH\':\'mm\':\'ss.fffffffK";
    }

    /**
     * Sets the sortable date time pattern.
     * @param value The value to set as the sortable date time pattern.
     */
    public void setSortableDateTimePattern(String value) {
        this.sortableDateTimePattern = value;
    }

    /**
     * Gets or sets the custom format string for a sortable date and time value.
     * @return The custom format string for a sortable date and time value.
     */
    public String getSortableDateTimePattern() {
        return this.sortableDateTimePattern;
    }

    /**
     * Sets the universal sortable date and time pattern.
     * @param value The value to set as the universal sortable date and time pattern.
     */
    public void setUniversalSortablePattern(String value) {
        this.universalSortablePattern = value;
    }

    /**
     * Gets or sets the custom format string for a universal sortable date and time value.
     * @return The custom format string for a universal sortable date and time value.
     */
    public String getUniversalSortablePattern() {
        return this.universalSortablePattern;
    }

    /**
     * Gets the alternative era names.
     * @return The alternative era names.
     */
    public String[] getAlternativeEraNames() {
        // Returns a fresh copy each time, or null when no names were set.
        return this.alternativeEraNames != null ? this.copyArray(this.alternativeEraNames) : null;
    }

    /**
     * Sets the alternative era names.
     *
     * @param alternativeEraNames The era names to set.
     */
    public void setAlternativeEraNames(String[] alternativeEraNames) {
        // Stores the given array itself; the getter copies it on the way out.
        this.alternativeEraNames = alternativeEraNames;
    }

    /**
     * Sets the format overrides.
     *
     * @param formatOverrides The format overrides to set.
     */
    public void setFormatOverrides(HashMap<Character, String[]> formatOverrides) {
        // The map is stored as given. createCopy copies the map but shares its String[] values.
        this.formatOverrides = formatOverrides;
    }

    /**
     * Gets the name of the day.
     *
     * @param dayOfWeek The day of the week for which to return the name.
     * @return The name of the day of the week represented by the value of the dayOfWeek parameter.
     */
    public String getDayName(int dayOfWeek) {
        // Index 0 to 6 into dayNames; for example, 0 gives "Sunday" with the defaults.
        int d = dayOfWeek;
        if (d >= 0 && d <= 6) {
            return this.dayNames[d];
        } else {
            throw new ArgumentOutOfRangeException2();
        }
    }

    /**
     * Gets the abbreviated name of the day.
     *
     * @param dayOfWeek A DayOfWeek value.
     * @return The abbreviated name of the day of the week represented by the dayOfWeek parameter.
     */
    public String getAbbreviatedDayName(int dayOfWeek) {
        // Same 0 to 6 range as getDayName; for example, 6 gives "Sat" with the defaults.
        int d = dayOfWeek;
        if (d >= 0 && d <= 6) {
            return this.abbreviatedDayNames[d];
        } else {
            throw new ArgumentOutOfRangeException2();
        }
    }

    /**
     * Initializes the patterns.
     */
    private void initPatterns() {
        // These lists are assigned only here. They are left out of hashCode, equals and
        // createCopy.
        this.monthDayPatterns = new String[]{"MM/dd/yyyy"};
        this.alternativeEraNamesList = new String[]{"dddd, dd MMMM yyyy"};
        this.shortTimePatternsAlt = new String[]{"HH:mm:ss"};
        this.timePatterns = new String[]{"HH:mm", "hh:mm tt", "H:mm", "h:mm tt"};
        this.monthDayPatternsAlt = new String[]{"MMMM dd"};
        this.yearMonthPatternsAlt = new String[]{"yyyy MMMM"};
    }

    /**
     * Validates the day names
     *
     * @param value The values to validate.
     */
    private void validateDayNames(String[] value) {
        // Checks run in order: read only, then null, then length, then null elements. The first
        // failing check decides the exception type.
        if (this.isReadOnly()) {
            throw new InvalidOperationException2(DateTimeFormatInfo.readOnlyMessage);
        } else if (value == null) {
            throw new ArgumentNullException2();
        } else if (value.length != 7) {
            throw new ArgumentException2("An array with exactly 7 elements is required");
        } else {
            // Reports the first null element. For example, {"Sun", null, ...} fails with index 1.
            int nullDayIndex = ArrayHelper.indexOf(value, null, 0, value.length);
            if (nullDayIndex >= 0) {
                throw new ArgumentNullException2(StringUtils.format("Element at index {0} is null", nullDayIndex));
            }
        }
    }

    /**
     * Validates the month names.
     *
     * @param value The values to validate.
     */
    private void validateMonthNames(String[] value) {
        // Same order of checks as validateDayNames, but with 13 required entries instead of 7.
        if (this.isReadOnly()) {
            throw new InvalidOperationException2(DateTimeFormatInfo.readOnlyMessage);
        } else if (value == null) {
            throw new ArgumentNullException2();
        } else if (value.length != 13) {
            throw new ArgumentException2("An array with exactly 13 elements is required");
        } else {
            int nullMonthIndex = ArrayHelper.indexOf(value, null, 0, value.length);
            if (nullMonthIndex >= 0) {
                throw new ArgumentNullException2(StringUtils.format("Element at index {0} is null", nullMonthIndex));
            }
        }
    }

    /**
     * Creates the copy for the current instance
     * @return the DateTimeFormatInfo instance
     */
    protected Object createCopy() {
        // Built writable so the checked setters below accept the values. deepClone and
        // createReadOnly decide the final read-only state.
        DateTimeFormatInfo instance = new DateTimeFormatInfo(false);
        instance.setTwoDigitYearMax(this.getTwoDigitYearMax());
        instance.setFirstDayOfWeek(this.getFirstDayOfWeek());
        // Guarded because setEraNames turns null into a default name. Without the guard, a copy of
        // a source without era names would differ from it.
        if (this.eraNames != null) {
            instance.setEraNames(this.eraNames);
        }

        if (this.altEraNames != null) {
            instance.setAltEraNames(this.altEraNames);
        }

        // Each array passes through a Copy getter and then a setter. The copy therefore never
        // shares name arrays with the source, even where the setter stores its argument as given.
        instance.setAbbreviatedDayNames(this.getAbbreviatedDayNamesCopy());
        instance.setAbbreviatedMonthGenitiveNames(this.getAbbreviatedMonthGenitiveNamesCopy());
        instance.setAbbreviatedMonthNames(this.getAbbreviatedMonthNamesCopy());
        instance.setDayNames(this.getDayNamesCopy());
        instance.setMonthGenitiveNames(this.getMonthGenitiveNamesCopy());
        instance.setMonthNames(this.getMonthNamesCopy());
        instance.setShortestDayNames(this.getShortestDayNamesCopy());
        instance.setAmDesignator(this.getAmDesignator());
        instance.setPmDesignator(this.getPmDesignator());
        instance.setDateSeparator(this.getDateSeparator());
        instance.setTimeSeparator(this.getTimeSeparator());
        instance.setFullDateTimePattern(this.getFullDateTimePattern());
        instance.setShortDatePattern(this.getShortDatePattern());
        instance.setLongTimePattern(this.getLongTimePattern());
        instance.setLongDatePattern(this.getLongDatePattern());
        instance.setShortTimePattern(this.getShortTimePattern());
        instance.setRfc1123Pattern(this.getRfc1123Pattern());
        instance.setUniversalSortablePattern(this.getUniversalSortablePattern());
        instance.setSortableDateTimePattern(this.getSortableDateTimePattern());
        instance.setMonthDayPattern(this.getMonthDayPattern());
        instance.setYearMonthPattern(this.getYearMonthPattern());
        // getAlternativeEraNames already returns a copy, so the new instance owns its array.
        instance.setAlternativeEraNames(this.getAlternativeEraNames());
        if (this.formatOverrides != null) {
            // A shallow map copy: keys and array values are shared with the source.
            instance.setFormatOverrides(new HashMap<>(this.formatOverrides));
        }

        // The calendar object is not copied here; deepClone sets it afterwards.
        instance.setCalendarFlags(this.getCalendarFlags());
        return instance;
    }

    /**
     * Gets the calendar flags.
     * @return The calendar flags.
     */
    public int getCalendarFlags() {
        return this.calendarFlags;
    }

    /**
     * Sets the calendar flags.
     * @param calendarFlags The calendar flags to set.
     */
    public void setCalendarFlags(int calendarFlags) {
        this.calendarFlags = calendarFlags;
    }

    /**
     * Sets the era names.
     * @param eraNames The era names to set.
     */
    public void setEraNames(String[] eraNames) {
        // Null or empty input falls back to a single default era name. eraNames is never empty
        // after this call.
        if (eraNames != null && eraNames.length > 0) {
            this.eraNames = copyArray(eraNames);
        } else {
            this.eraNames = new String[]{"A.D."};
        }
    }

    /**
     * Sets the alt era names.
     *
     * @param altEraNames The era names to set.
     */
    public void setAltEraNames(String[] altEraNames) {
        // Null or empty input falls back to a single default name, as in setEraNames.
        if (altEraNames != null && altEraNames.length > 0) {
            this.altEraNames = copyArray(altEraNames);
        } else {
            this.altEraNames = new String[]{"AD"};
        }
    }

    /**
     * Copies the array.
     *
     * @param original The original array to copy.
     * @return a copied array.
     */
    private String[] copyArray(String[] original) {
        // Null stays null. A zero-length array is returned as is, since it has nothing that could
        // change.
        if (original == null) return null;
        int length = original.length;
        if (length == 0) return original;

        String[] res = new String[length];
        System.arraycopy(original, 0, res, 0, length);
        return res;
    }

    /**
     * Compares content field by field through the Copy getters. The calendar object, readOnly and
     * the pattern lists from initPatterns are not compared.
     */
    @Override
    public boolean equals(Object other) {
        if (other != null && other instanceof DateTimeFormatInfo) {
            DateTimeFormatInfo otherInfo = (DateTimeFormatInfo) other;
            return this.getCalendarFlags() == otherInfo.getCalendarFlags()
                    && this.getTwoDigitYearMax() == otherInfo.getTwoDigitYearMax()
                    && this.getFirstDayOfWeek() == otherInfo.getFirstDayOfWeek()
                    && Arrays.equals(this.eraNames, otherInfo.eraNames)
                    && Arrays.equals(this.altEraNames, otherInfo.altEraNames)
                    && Arrays.equals(this.getAbbreviatedDayNamesCopy(), otherInfo.getAbbreviatedDayNamesCopy())
                    && Arrays.equals(this.getAbbreviatedMonthGenitiveNamesCopy(), otherInfo.getAbbreviatedMonthGenitiveNamesCopy())
                    && Arrays.equals(this.getAbbreviatedMonthNamesCopy(), otherInfo.getAbbreviatedMonthNamesCopy())
                    && Arrays.equals(this.getDayNamesCopy(), otherInfo.getDayNamesCopy())
                    && Arrays.equals(this.getMonthGenitiveNamesCopy(), otherInfo.getMonthGenitiveNamesCopy())
                    && Arrays.equals(this.getMonthNamesCopy(), otherInfo.getMonthNamesCopy())
                    && Arrays.equals(this.getShortestDayNamesCopy(), otherInfo.getShortestDayNamesCopy())
                    && StringUtils.equalsNullSafe(this.getAmDesignator(), otherInfo.getAmDesignator())
                    && StringUtils.equalsNullSafe(this.getPmDesignator(), otherInfo.getPmDesignator())
                    && StringUtils.equalsNullSafe(this.getDateSeparator(), otherInfo.getDateSeparator())
                    && StringUtils.equalsNullSafe(this.getTimeSeparator(), otherInfo.getTimeSeparator())
                    && StringUtils.equalsNullSafe(this.getFullDateTimePattern(), otherInfo.getFullDateTimePattern())
                    && StringUtils.equalsNullSafe(this.getShortDatePattern(), otherInfo.getShortDatePattern())
                    && StringUtils.equalsNullSafe(this.getLongDatePattern(), otherInfo.getLongDatePattern())
                    && StringUtils.equalsNullSafe(this.getLongTimePattern(), otherInfo.getLongTimePattern())
                    && StringUtils.equalsNullSafe(this.getShortTimePattern(), otherInfo.getShortTimePattern())
                    && StringUtils.equalsNullSafe(this.getRfc1123Pattern(), otherInfo.getRfc1123Pattern())
                    && StringUtils.equalsNullSafe(this.getUniversalSortablePattern(), otherInfo.getUniversalSortablePattern())
                    && StringUtils.equalsNullSafe(this.getSortableDateTimePattern(), otherInfo.getSortableDateTimePattern())
                    && StringUtils.equalsNullSafe(this.getMonthDayPattern(), otherInfo.getMonthDayPattern())
                    && StringUtils.equalsNullSafe(this.getYearMonthPattern(), otherInfo.getYearMonthPattern())
                    && Arrays.equals(this.getAlternativeEraNames(), otherInfo.getAlternativeEraNames());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines fields with the 31-multiplier scheme. A null field adds 0 and ints are added as
        // they are.
        int hashCode = 0;
        hashCode = 31 * hashCode + (this.amDesignator != null ? this.amDesignator.hashCode() : 0);
        hashCode = 31 * hashCode + (this.pmDesignator != null ? this.pmDesignator.hashCode() : 0);
        hashCode = 31 * hashCode + (this.dateSeparator != null ? this.dateSeparator.hashCode() : 0);
        hashCode = 31 * hashCode + (this.timeSeparator != null ? this.timeSeparator.hashCode() : 0);
        hashCode = 31 * hashCode + (this.shortDatePattern != null ? this.shortDatePattern.hashCode() : 0);
        hashCode = 31 * hashCode + (this.longDatePattern != null ? this.longDatePattern.hashCode() : 0);
        hashCode = 31 * hashCode + (this.shortTimePattern != null ? this.shortTimePattern.hashCode() : 0);
        hashCode = 31 * hashCode + (this.longTimePattern != null ? this.longTimePattern.hashCode() : 0);
        hashCode = 31 * hashCode + (this.monthDayPattern != null ? this.monthDayPattern.hashCode() : 0);
        hashCode = 31 * hashCode + (this.yearMonthPattern != null ? this.yearMonthPattern.hashCode() : 0);
        hashCode = 31 * hashCode + (this.fullDateTimePattern != null ? this.fullDateTimePattern.hashCode() : 0);
        hashCode = 31 * hashCode + (this.rfc1123Pattern != null ? this.rfc1123Pattern.hashCode() : 0);
        hashCode = 31 * hashCode + (this.sortableDateTimePattern != null ? this.sortableDateTimePattern.hashCode() : 0);
        hashCode = 31 * hashCode + (this.universalSortablePattern != null ? this.universalSortablePattern.hashCode() : 0);
        hashCode = 31 * hashCode + this.firstDayOfWeek;
        hashCode = 31 * hashCode + this.twoDigitYearMax;
        hashCode = 31 * hashCode + (this.abbreviatedDayNames != null ? Arrays.hashCode(this.abbreviatedDayNames) : 0);
        hashCode = 31 * hashCode + (this.dayNames != null ? Arrays.hashCode(this.dayNames) : 0);
        hashCode = 31 * hashCode + (this.monthNames != null ? Arrays.hashCode(this.monthNames) : 0);
        hashCode = 31 * hashCode + (this.abbreviatedMonthNames != null ? Arrays.hashCode(this.abbreviatedMonthNames) : 0);
        hashCode = 31 * hashCode + (this.shortestDayNames != null ? Arrays.hashCode(this.shortestDayNames) : 0);
        hashCode = 31 * hashCode + hashSeedA;
        hashCode = 31 * hashCode + (this.hashFlagA ? 1 : 0);
        hashCode = 31 * hashCode + (this.hashFlagB ? 1 : 0);
        hashCode = 31 * hashCode + this.calendarFlags;
        hashCode = 31 * hashCode + (this.hashFlagC ? 1 : 0);
        hashCode = 31 * hashCode + (this.extraStringA != null ? this.extraStringA.hashCode() : 0);
        hashCode = 31 * hashCode + (this.extraStringB != null ? this.extraStringB.hashCode() : 0);
        hashCode = 31 * hashCode + (this.eraNames != null ? Arrays.hashCode(this.eraNames) : 0);
        hashCode = 31 * hashCode + (this.altEraNames != null ? Arrays.hashCode(this.altEraNames) : 0);
        hashCode = 31 * hashCode + (this.extraNamesB != null ? Arrays.hashCode(this.extraNamesB) : 0);
        hashCode = 31 * hashCode + (this.leapMonthNames != null ? Arrays.hashCode(this.leapMonthNames) : 0);
        hashCode = 31 * hashCode + (this.calendarIds != null ? Arrays.hashCode(this.calendarIds) : 0);
        hashCode = 31 * hashCode + (this.monthSymbols != null ? Arrays.hashCode(this.monthSymbols) : 0);
        hashCode = 31 * hashCode + (this.monthGenitiveNames != null ? Arrays.hashCode(this.monthGenitiveNames) : 0);
        hashCode = 31 * hashCode + (this.abbreviatedMonthGenitiveNames != null ? Arrays.hashCode(this.abbreviatedMonthGenitiveNames) : 0);
        hashCode = 31 * hashCode + (this.shortestMonthNames != null ? Arrays.hashCode(this.shortestMonthNames) : 0);
        hashCode = 31 * hashCode + (this.rfcDatePattern != null ? this.rfcDatePattern.hashCode() : 0);
        hashCode = 31 * hashCode + (this.alternativeEraNames != null ? Arrays.hashCode(this.alternativeEraNames) : 0);

        return hashCode;
    }
}
