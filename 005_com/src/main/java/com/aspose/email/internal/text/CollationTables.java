/*
 * Holds three public static CalendarProvider arrays, each set to null here.
 */
package com.aspose.email.internal.text;

public class CollationTables {

    public static final CalendarProvider[] collationTableFirst = null;
    public static final CalendarProvider[] collationTableSecond = null;
    public static final CalendarProvider[] collationTableThird = null;

}
