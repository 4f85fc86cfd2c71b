/*
 * Holds calendar text as public mutable fields with no behaviour of its own: month, day and era
 * names in several forms, a set of named strings, import names and a map from a character to a
 * string array.
 */
package com.belvovio.signature.internal.calendars;

import java.util.HashMap;

public final class CalendarData {
	/**
	 * Both era bounds stay zero, and every array, string and map field stays null, until a caller
	 * assigns it.
	 */
	public int firstEra;
	public int lastEra;

	public String[] monthNames;
	public String [] dayNames;
	public String [] eraNames;
	public String [] shortMonthNames;
	
	public String [] shortDayNames;
	public String [] abbreviatedNames;
	public String [] genitiveNames;
	public String [] leapNames;
	
	public String[] calendarKeywords;
	
	public String yearToken;
	
	public String thisToken;
	public String voidToken;		
	public String breakToken;		
	public String catchToken;
	public String classToken;		
	public String constToken;		
	public String finalToken;		
	public String floatToken;		
	public String shortToken;
	public String superToken;		
	public String throwToken;		
	public String whileToken;		
	public String doubleToken;
	
	public String[] importNames;
	
	public HashMap<Character, String[]> namesByChar;
}
