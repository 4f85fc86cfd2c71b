/*
 * Property named propertyName that is created empty, from text with content parameters, or from a
 * ZonedDateTime after daylight saving is switched on.
 */
package com.aspose.email;

class TimeValueProperty extends ValueProperty
{
	public TimeValueProperty()
	{
		super(propertyName);
	}

	public TimeValueProperty(ContentParameters param, String value)
	{
		super(propertyName, param);
		setText(value);
	}

	public TimeValueProperty(ZonedDateTime dateTime)
	{
		super(propertyName);
		dateTime.setDaylightSaving(true);
		this.setDateValue((DateValueBase) dateTime);
	}
}
