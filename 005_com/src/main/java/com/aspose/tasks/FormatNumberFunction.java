/*
 * Implements a one-argument formula function that evaluates its argument and returns the result as
 * a formatted number string. A date value is converted to a serial date; a string recognised as a
 * date yields the isDurationString result converted to a double; any other value is parsed as a
 * double.
 */
package com.aspose.tasks;

class FormatNumberFunction extends FunctionToken
{
	public FormatNumberFunction()
	{
		super(ByteUtil.decode(new byte[] {}));
	}

	@Override
	protected int arity()
	{
		return 1;
	}

	@Override
	public Token duplicate()
	{
		return new FormatNumberFunction();
	}

	@Override
	public Object evaluate(Object context)
	{
		try
		{
			// Only argument 0 is evaluated, which matches the arity of 1 declared above.
			Object value = new FormulaEvaluator(getArguments().item(0).getExpression()).evaluate(context);

			if (value instanceof com.aspose.tasks.private_.decimal.DateValue)
			{
				return formatDouble(toSerialDate((com.aspose.tasks.private_.decimal.DateValue) value));
			}

			// A null result would make toString throw a NullPointerException, which the catch
			// below turns into a TaskException.
			String stringValue = value.toString();

			if (Operator.isDateString(stringValue))
			{
				return formatDouble(Operator.boolToDouble(Operator.isDurationString(stringValue)));
			}

			return formatDouble(com.aspose.tasks.private_.decimal.DoubleUtil.parseDouble(stringValue));
		}
		catch (RuntimeException e)
		{
			// Any RuntimeException raised while evaluating, parsing or formatting is replaced by a
			// TaskException built from describe(), and the original exception is not attached.
			throw new TaskException(describe());
		}
	}

	protected String formatDouble(double value)
	{
		// The value is rounded with a precision argument of 14 and then formatted with a fixed
		// pattern.
		return com.aspose.tasks.private_.decimal.IntParser.format(com.aspose.tasks.private_.NumericConverter.ArrayConverter.round(Double.valueOf(value), 14), ByteUtil.decode(new byte[] {}));
	}
}
