/*
 * Turns text from imported rows into numbers, dates, flags and small enumeration codes, and offers
 * linear lookups of calendars, resources and tasks in collections. The keyword-based parsers share
 * one KeywordIndex, and each reads its own range of positions: parseCode 0 to 11, parseTimeUnit 12
 * to 23, parseTypeCode 24 to 30, parseIndicator 31 to 35, parseOrientation 36 to 39, parseMode 40
 * to 42, parseLinkType 43 to 46 and parseAccrual 47 to 50. The numeric parsers fall back to zero
 * or a fixed default on bad input instead of throwing. parseNumber is the common base for the
 * minute, percent, work and cost conversions. collectResources, createAssignment and
 * buildAssignment chain together to turn a row's trailing cells into a CalendarCollection for a
 * resource.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.calendar.Culture;
import com.aspose.tasks.private_.calendar.NumberFormatInfo;
import com.aspose.tasks.private_.collections2.IObjectCollection;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.DecimalNumber;
import com.aspose.tasks.private_.decimal.DoubleUtil;
import com.aspose.tasks.private_.decimal.IntParser;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.runtime.ArrayConverter;
import com.aspose.tasks.private_.runtime.KeywordIndex;

import java.util.Iterator;

class ValueParser3
{
	  /**
	   * A keyword matched in one range returns the default from any other parser. For example, a
	   * time-unit keyword given to parseMode yields -1.
	   */
	  private static final KeywordIndex keyTable = new KeywordIndex(
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}),
		        CP1251.decode(new byte[] {}));

	
	  static boolean isDefaultValue(String text)
	  {
	    // Exact, case-sensitive match against a single decoded constant; null text gives false.
	    return CP1251.decode(new byte[]{}).equals(text);
	  }

	  static int parseTypeCode(String text)
	  {
	    short result;
	    // Each matched position maps to a code, and unlisted text, including keywords from other
	    // ranges, gives -1. The short result is widened to int on return.
	    switch (keyTable.indexOf(text))
	    {
	      case 24:
	        result = (short)1;
	        break;
	      case 25:
	        result = (short)6;
	        break;
	      case 26:
	        result = (short)7;
	        break;
	      case 27:
	        result = (short)3;
	        break;
	      case 28:
	        result = (short)2;
	        break;
	      case 29:
	        result = (short)4;
	        break;
	      case 30:
	        result = (short)5;
	        break;
	      default:
	        result = (short)-1;
	    }

	    return  result;
	  }

	  static DateValue parseAmount(String text)
	  {
	    // Null or empty text and unparseable text both return a new default DateValue, so callers
	    // cannot tell them apart.
	    if (!com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(text))
	    {
	      DateValue initial = new DateValue();
	      DateValue[] parsed = new DateValue[] {initial};
	      boolean success = DateValue.tryParse(text, parsed);
	      DateValue value = parsed[0];
	      if (success)
	        return  value;
	    }
	    return  new DateValue();
	  }

	    static int parseWorkMinutes(String text, int minutesPerDay) {
	        // Zero minutes per day short-circuits to 0 before any division.
	        if (minutesPerDay == 0) {
	             return  0;
	        }
	        double value = parseNumber(text);
	        // The divisor is minutesPerDay / 60 by integer division. 480 gives 8, and 450 gives 7
	        // because the remainder is dropped.
	        return  ArrayConverter.toScaledInt(Double.valueOf(value), 14) / (minutesPerDay / 60);
	    }

	  static DecimalNumber parseDate(String text)
	  {
	    DecimalNumber initial = null;

	    DecimalNumber[] parsed = new DecimalNumber[] {initial};
	    // The first attempt parses with the invariant number format. On failure one sequence is
	    // replaced by another, and the parse is retried once.
	    boolean success = DecimalNumber.tryParseWithStyles(text, 39, NumberFormatInfo.getInvariantInfo(), parsed);
	    DecimalNumber value = parsed[0];
	    if (success)
	      return  value;
	    String normalized = com.aspose.tasks.private_.decimal.StringHelper.replace(text, CP1251.decode(new byte[]{}), CP1251.decode(new byte[]{}));
	    parsed[0] = value;
	    success = DecimalNumber.tryParseWithStyles(normalized, 39, NumberFormatInfo.getInvariantInfo(), parsed);
	    DecimalNumber retried = parsed[0];
	    if (success)
	      return  retried;
	    // When both attempts fail, a fixed decimal from ArrayConverter.createDecimal is returned
	    // instead of null.
	    return  ArrayConverter.createDecimal(0, 9);
	  }

	    /**
	     * Null or empty text yields a default DateTimeValue. Otherwise the number is wrapped with
	     * 4 as the third argument, where parseCostWithCode passes 2.
	     */
	    static DateTimeValue parseCostWithFlag(String text, Project p) {
	        if (!StringHelper.isNullOrEmpty(text)) {
	            final double value = parseNumber(text);
	             return  new DateTimeValue(p, value, 4);
	        }
	         return  new DateTimeValue();
	    }

	    static double parseNumber(String text) {
	        final double[] result = { 0.0 };
	        // Any parse failure returns 0.0, so malformed text and a literal zero look the same to
	        // every caller of this method.
	        if (!DoubleUtil.tryParseDoubleWithStyles(text, 111, Culture.getInvariant(), result)) {
	             return  0.0;
	        }
	         return  result[0];
	    }

	    static DateTimeValue parseCostWithCode(String text, Project p) {
	        if (!StringHelper.isNullOrEmpty(text)) {
	            final double value = parseNumber(text);
	             return  new DateTimeValue(p, value, 2);
	        }
	         return  new DateTimeValue();
	    }

	    static int parseIntValue(String text) {
	        final int[] result = { 0 };
	        // Unparseable text gives 0 rather than an exception.
	        if (!IntParser.tryParse(text, result)) {
	             return  0;
	        }
	         return  result[0];
	    }

	  static BoolFlag parseFlag(String text)
	  {
	    BoolFlag result;
	    // Only an exact match to the decoded constant gives a true flag; null and any other text
	    // give false.
	    if (CP1251.decode(new byte[]{}).equals(text))
	      result = new BoolFlag(true);
	    else
	      result = new BoolFlag(false);
	    return  result;
	  }

	    static int parseMinutes(String text) {
	         // The number is scaled to int by toScaledInt first, and only the scaled result is
	         // multiplied by 60.
	         return  ArrayConverter.toScaledInt(Double.valueOf(parseNumber(text)), 14) * 60;
	    }

	    static int parsePercent(String text) {
	         // The value is multiplied by 100 before scaling, so text 0.25 becomes 25.0 before
	         // toScaledInt sees it.
	         return  ArrayConverter.toScaledInt(Double.valueOf(parseNumber(text) * 100.0), 14);
	    }

	    static int parseIndicator(String text) {
	        int result;
	        // Unknown text defaults to 400, the same value as position 33, rather than to -1.
	        switch (keyTable.indexOf(text)) {
	            case 31: {
	                result = 0;
	                break;
	            }
	            case 32: {
	                result = 200;
	                break;
	            }
	            case 33: {
	                result = 400;
	                break;
	            }
	            case 34: {
	                result = 600;
	                break;
	            }
	            case 35: {
	                result = 800;
	                break;
	            }
	            default: {
	                result = 400;
	                break;
	            }
	        }
	        return  result;
	    }

	  static int parseLinkType(String text)
	  {
	    short result;
	    // Positions 43 to 46 map to 1, 3, 0 and 2; anything else gives -1.
	    switch (keyTable.indexOf(text))
	    {
	      case 43:
	        result = (short)1;
	        break;
	      case 44:
	        result = (short)3;
	        break;
	      case 45:
	        result = (short)0;
	        break;
	      case 46:
	        result = (short)2;
	        break;
	      default:
	        result = (short)-1;
	    }

	    return  result;
	  }

	  static int parseCode(String text)
	  {
	    short result;
	    // Positions 0 to 11 map to the same codes 0 to 11, except positions 5 to 8, which map to
	    // 7, 8, 5 and 6. Unmatched text gives 12 rather than -1.
	    switch (keyTable.indexOf(text))
	    {
	      case 0:
	        result = (short)0;
	        break;
	      case 1:
	        result = (short)1;
	        break;
	      case 2:
	        result = (short)2;
	        break;
	      case 3:
	        result = (short)3;
	        break;
	      case 4:
	        result = (short)4;
	        break;
	      case 5:
	        result = (short)7;
	        break;
	      case 6:
	        result = (short)8;
	        break;
	      case 7:
	        result = (short)5;
	        break;
	      case 8:
	        result = (short)6;
	        break;
	      case 9:
	        result = (short)9;
	        break;
	      case 10:
	        result = (short)10;
	        break;
	      case 11:
	        result = (short)11;
	        break;
	      default:
	        result = (short)12;
	    }

	    return  result;
	  }

	  static int parseMode(String text)
	  {
	    short result;
	    // Positions 40 to 42 map to 1, 0 and 2; anything else gives -1.
	    switch (keyTable.indexOf(text))
	    {
	      case 40:
	        result = (short)1;
	        break;
	      case 41:
	        result = (short)0;
	        break;
	      case 42:
	        result = (short)2;
	        break;
	      default:
	        result = (short)-1;
	    }

	    return  result;
	  }

	    /**
	     * Linear scan that returns the first calendar with the given uid, or null when none
	     * matches or the collection is empty.
	     */
	    static ProjectCalendar findByUid(int uid, IObjectCollection<ProjectCalendar> baseCalendars) {
	        ProjectCalendar found = null;
	        Iterator iterator = baseCalendars.getIterator();
	        while (iterator.hasNext()) {
	            ProjectCalendar calendar = (ProjectCalendar) iterator.next();
	            if (calendar.getUid() == uid) {
	                found = calendar;
	                break;
	            }
	        }
	         return  found;
	    }

	  static int parseTimeUnit(String text)
	  {
	    short result;
	    // Positions 12 to 23 map in order to 0 to 11, so a match returns its position minus 12;
	    // unmatched text gives -1.
	    switch (keyTable.indexOf(text))
	    {
	      case 12:
	        result = (short)0;
	        break;
	      case 13:
	        result = (short)1;
	        break;
	      case 14:
	        result = (short)2;
	        break;
	      case 15:
	        result = (short)3;
	        break;
	      case 16:
	        result = (short)4;
	        break;
	      case 17:
	        result = (short)5;
	        break;
	      case 18:
	        result = (short)6;
	        break;
	      case 19:
	        result = (short)7;
	        break;
	      case 20:
	        result = (short)8;
	        break;
	      case 21:
	        result = (short)9;
	        break;
	      case 22:
	        result = (short)10;
	        break;
	      case 23:
	        result = (short)11;
	        break;
	      default:
	        result = (short)-1;
	    }

	    return  result;
	  }

	  static int parseAccrual(String text)
	  {
	    int result;
	    // Unknown text falls back to 2, the same value as position 49.
	    switch (keyTable.indexOf(text))
	    {
	      case 47:
	        result = 0;
	        break;
	      case 48:
	        result = 1;
	        break;
	      case 49:
	        result = 2;
	        break;
	      case 50:
	        result = 3;
	        break;
	      default:
	        result = 2;
	    }

	    return  result;
	  }

	  static int parseOrientation(String text)
	  {
	    short result;
	    // Positions 36 to 39 map to 1, 3, 2 and 4; anything else gives -1.
	    switch (keyTable.indexOf(text))
	    {
	      case 36:
	        result = (short)1;
	        break;
	      case 37:
	        result = (short)3;
	        break;
	      case 38:
	        result = (short)2;
	        break;
	      case 39:
	        result = (short)4;
	        break;
	      default:
	        result = (short)-1;
	    }

	    return  result;
	  }

	    /**
	     * Scans from index to the row's last cell and takes the palette entry of each cell whose
	     * string form is non-empty. Each value is wrapped in a new CalendarSettings through
	     * copyBreakTimeTo. When no cell qualifies it returns null rather than an empty list, and
	     * createAssignment uses that null to pick its one-argument constructor.
	     */
	    static ObjectList<CalendarSettings> collectResources(int index, RowParser r) {
	        final ObjectList<DecimalNumber> values = new ObjectList<DecimalNumber>();
	        final ObjectList<CalendarSettings> settings = new ObjectList<CalendarSettings>();
	        for (int column = index; column < r.getSize(); ++column) {
	            if (!StringHelper.isNullOrEmpty(r.getStringAt(column))) {
	                values.append(r.getPaletteEntryAt(column).copy());
	            }
	        }
	        if (values.size() > 0) {
	            Iterator iterator = values.getListIterator();
	            while (iterator.hasNext()) {
	                final DecimalNumber value = (DecimalNumber) iterator.next();
	                final CalendarSettings setting = new CalendarSettings();
	                setting.copyBreakTimeTo(value.copy());
	                settings.append(setting);
	            }
	             return  settings;
	        }
	         return  null;
	    }

	    static CalendarCollection createAssignment(ObjectList<CalendarSettings> calendars, Resource setting) {
	        // A null list, which collectResources returns for a row with no usable cells, builds a
	        // collection that holds only the resource.
	        if (calendars != null) {
	             return  new CalendarCollection(setting, calendars);
	        }
	         return  new CalendarCollection(setting);
	    }

	  static CalendarCollection buildAssignment(int index, RowParser row, Resource resource)
	  {
	    return  createAssignment(collectResources(index, row), resource);
	  }

	    /**
	     * Returns the first resource whose ResourceCalendarKey value equals cal, or null if none
	     * does.
	     */
	    static Resource findByFieldValue(int cal, IObjectCollection<Resource> res) {
	        Resource resource = null;
	        Iterator iterator = res.getIterator();
	        while (iterator.hasNext()) {
	            Resource item = (Resource) iterator.next();
	            if (item.get(FieldKeys2.ResourceCalendarKey).intValue() == cal) {
	                resource = item;
	                break;
	            }
	        }
	         return  resource;
	    }

	    static int parseTypeFlag(String text) {
	         // Returns 1 on an exact match to the decoded constant and 2 for anything else,
	         // including null.
	         return  CP1251.decode(new byte[] {})
	            .equals(text) ? 1 : 2;
	    }

	    /**
	     * Matches against intCode0, which TaskRowReader fills from a row's uid column. The first
	     * match wins, and null means no task has that id.
	     */
	    static ProjectTask findTaskById(int id, IObjectCollection<ProjectTask> tasks) {
	        ProjectTask found = null;
	        Iterator iterator = tasks.getIterator();
	        while (iterator.hasNext()) {
	            final ProjectTask task = (ProjectTask) iterator.next();
	            if (task.get(TypeCodeTable2.intCode0).intValue() != id) {
	                continue;
	            }
	            found = task;
	            break;
	        }
	         return  found;
	    }
}
