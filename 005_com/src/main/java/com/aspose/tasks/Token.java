/*
 * Carries one lexical item of a formula: a fixed type code, mutable text and an optional value,
 * with helpers that turn an operand into a DateValue. tryParseDecimal tries, in order, an existing
 * DateValue, a decoded literal, the current culture, the invariant culture and then other
 * cultures. toDecimalOrThrow wraps it and throws FormatException2 on failure.
 */
package com.aspose.tasks;

class Token
{
	private final int type;
	private String text;
	private Object value;

	public Token(int type)
	{
		this.type = type;
	}

	public Token(int type, String text)
	{
		this.type = type;
		this.text = text;
	}

	public String getText()
	{
		return text;
	}

	public void setText(String value)
	{
		text = value;
	}

	public Object getValue()
	{
		// Type-1 tokens report their text as their value and ignore anything stored with setValue.
		if (getType() == 1)
		{
			return text;
		}
		return value;
	}

	public void setValue(Object value)
	{
		this.value = value;
	}

	public int getType()
	{
		return type;
	}

	/**
	 * Returns this same instance, so callers share it; the function tokens override it to return
	 * fresh objects.
	 */
	public Token duplicate()
	{
		return this;
	}

	@Override
	public String toString()
	{
		return text;
	}

	protected com.aspose.tasks.private_.decimal.DateValue toDecimalOrThrow(Object obj)
	{
		com.aspose.tasks.private_.decimal.DateValue[] parsed = new com.aspose.tasks.private_.decimal.DateValue[]
		{
			null
		};

		if (tryParseDecimal(obj, parsed))
		{
			return parsed[0];
		}
		throw new com.aspose.tasks.private_.errors2.FormatException2(com.aspose.tasks.private_.decimal.StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]
		{
			obj
		}));
	}

	protected boolean tryParseDecimal(Object obj, com.aspose.tasks.private_.decimal.DateValue[] refValue)
	{
		com.aspose.tasks.private_.decimal.DateValue r = com.aspose.tasks.private_.NumericConverter.ArrayConverter.asType(obj, com.aspose.tasks.private_.decimal.DateValue.class);
		if (r != null)
		{
			refValue[0] = r;
			return true;
		}

		// Doubles are formatted through DoubleUtil rather than toString before any parsing.
		String str = obj instanceof Double ? com.aspose.tasks.private_.decimal.DoubleUtil.formatDouble((Double)obj) : obj.toString();
		if (com.aspose.tasks.private_.decimal.StringHelper.equalsOrdinal(str, StringDecoder.decode(new byte[]{})))
		{
			refValue[0] = com.aspose.tasks.private_.decimal.DateValue.MIN_VALUE.copy();
			return true;
		}

		if (com.aspose.tasks.private_.decimal.DateValue.tryParse(str, com.aspose.tasks.private_.calendar.Culture.getCurrentCulture(), 7, refValue))
		{
			return true;
		}

		if (com.aspose.tasks.private_.decimal.DateValue.tryParse(str, com.aspose.tasks.private_.calendar.Culture.getInvariantCulture(), 7, refValue))
		{
			return true;
		}

		// fall back to every available culture
		for (com.aspose.tasks.private_.calendar.Culture c : com.aspose.tasks.private_.calendar.Culture.getCultures(com.aspose.tasks.private_.calendar.CollationTables.tablesFirst))
		{
			if (c.isNeutral())
			{
				continue;
			}

			if (com.aspose.tasks.private_.decimal.DateValue.tryParse(str, c, 7, refValue))
			{
				return true;
			}
		}

		// On failure the slot receives a new DateValue instead of whatever a failed attempt left
		// there.
		refValue[0] = new com.aspose.tasks.private_.decimal.DateValue();
		return false;
	}
}
