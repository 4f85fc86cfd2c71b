/*
 * Chooses one section from a list of format sections according to the kind of value. Strings or
 * format type 1 follow the text rule, date values or format type 2 follow the date rule, and
 * everything else follows the number rule.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.IObjectCollection;
import com.aspose.tasks.private_.runtime.ArrayConverter;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.decimal.StringHelper;

class PluralSelector
{
	
	
	static String selectForm(Object value, IObjectCollection<String> spec, int fType)
	{
		if (ArrayConverter.isInstance(value, String.class) || fType == 1)
		{
			return selectByText(value == null ? null : value.toString(), spec);
		}
		else if (ArrayConverter.isInstance(value, DateValue.class) || fType == 2)
		{
			return selectByDate(ArrayConverter.castTo(value, DateValue.class).getDateValue(), spec);
		}
		return selectByNumber(value, spec);
	}
	
	
	private static String selectByDate(DateValue date, IObjectCollection<String> spec)
	{
		// Section 2 is chosen only when at least three sections exist and the date is the epoch
		// date.
		if (spec.size() > 2 && BinaryReadUtils.isEpochDate(date.getDateValue()))
		{
			return spec.getAt(2);
		}
		
		return spec.getAt(0);
	}
	
	
	private static String selectByNumber(Object value, IObjectCollection<String> spec)
	{
		if (spec.size() == 1)
		{
			return spec.getAt(0);
		}
		
		if (value == null)
		{
			// A null number takes section 3, otherwise section 2, otherwise section 0, depending
			// on how many sections exist.
			return spec.size() > 3 ? spec.getAt(3) : spec.size() > 2 ? spec.getAt(2) : spec.getAt(0);
		}
		else
		{
			double number = ArrayConverter.castTo(value, Double.TYPE);
			// Only an exact zero is below Double.MIN_VALUE; with sections [pos, neg, zero], 0.0
			// picks zero, -5.0 picks neg and 5.0 picks pos.
			if (MathHelper.abs(number) < Double.MIN_VALUE)
			{
				return spec.size() > 2 ? spec.getAt(2) : spec.getAt(0);
			}
			else
			{
				return number < 0 ? spec.getAt(1) : spec.getAt(0);
			}
		}
	}
	
	
	private static String selectByText(String text, IObjectCollection<String> spec)
	{
		// Null or empty text takes section 1 when there are at least two sections.
		return spec.size() > 1 && StringHelper.isNullOrEmpty(text) ? spec.getAt(1) : spec.getAt(0);
	}
	
	
}
