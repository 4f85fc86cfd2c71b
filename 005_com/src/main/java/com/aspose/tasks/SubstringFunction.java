/*
 * Formula function that returns part of the first argument's string form. It starts at the 1-based
 * position in the second argument and takes as many characters as an optional third argument
 * gives, by default the full string length.
 */
package com.aspose.tasks;

class SubstringFunction extends FunctionToken
{
	public SubstringFunction()
	{
		super(StringDecoder.decode(new byte[]{}));
	}

	@Override
    public int getArgCount()
	{
		return 2;
	}

	@Override
	protected int arity()
	{
		return 3;
	}

	@Override
	public Token duplicate()
	{
		return new SubstringFunction();
	}

	@Override
    public Object evaluate(Object item)
	{
		Object value = new FormulaEvaluator(getArguments().at(0).getToken()).evaluate(
				item);
		if (value != null)
		{
			Object secondArg = new FormulaEvaluator(getArguments().at(1).getToken()).evaluate(
					item);
			if (secondArg instanceof Double)
			{
				Double index = (Double) secondArg;
				if (index >= 0)
				{
					String strValue = value.toString();
					// A position at or past the length, e.g. 3 for "abc", gives an empty string. A
					// null value, or a position that is not a Double or is negative, falls through
					// to the TaskException at the end.
					if (index >= strValue.length())
					{
						return com.aspose.tasks.private_.decimal.StringHelper.empty;
					}

					int count = strValue.length();
					if (getArguments().size() > 2)
					{
						count = ((Double) new FormulaEvaluator(getArguments().at(2).getToken())
								.evaluate(item)).intValue();
					}
					// The 1-based position is truncated and shifted to 0-based, so 2.7 becomes
					// start index 1.
					return com.aspose.tasks.private_.decimal.StringHelper
							.substring(strValue, index.intValue() - 1, count);
				}
			}
		}

		throw new TaskException(StringDecoder.decode(new byte[]{}));
	}
}
