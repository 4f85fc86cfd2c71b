/*
 * Formula function that evaluates a date argument and returns a weekday number. An optional second
 * argument gives the day the week starts on. Any runtime failure during evaluation is rethrown as
 * a TaskException built from describe().
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.conversion.ArrayConverter;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;

class WeekDayFunction extends FunctionToken
{
	public WeekDayFunction()
	{
		super(ByteUtil.decode(
			new byte[] {}));
	}

	@Override
	public int getArgCount()
	{
		return 1;
	}

	@Override
	protected int arity()
	{
		return 2;
	}

	@Override
	public Token duplicate()
	{
		return new WeekDayFunction();
	}

	@Override
	public Object evaluate(Object args)
	{
		try
		{
			// With no second argument, the week starts at 1.
			int firstDayOfWeek = 1;
			if (getArguments().size() > 1)
			{
				FormulaEvaluator visitor = new FormulaEvaluator(
					(getArguments().get(1)).getExpression());
				Object firstDayOfWeekObject = visitor.evaluate(args);
				// The second argument must evaluate to a Double, and it is truncated toward zero.
				// For example, 2.7 becomes 2.
				firstDayOfWeek = (int) ((double) (Double) firstDayOfWeekObject);
			}

			// Only values above 7 are rejected. The exception is then caught below and turned into
			// a TaskException.
			if (firstDayOfWeek > 7)
			{
				throw new ArgumentOutOfRangeException2();
			}

			FormulaEvaluator evaluator = new FormulaEvaluator(getArguments().get(0)
					.getExpression());
			DateValue date = toDecimalOrThrow(evaluator.evaluate(args)).getValue().getValue();
			double result = computeWeekday(date, firstDayOfWeek);
			return ArrayConverter.toObject(result);
		}
		catch (RuntimeException ex)
		{
			throw new TaskException(describe());
		}

	}

	private double computeWeekday(DateValue value,
			int firstDayOfWeek)
	{
		int dayOrigin = firstDayOfWeek;
		// A first day of 0 is treated the same as 1.
		if (firstDayOfWeek == 0)
		{
			dayOrigin = 1;
		}

		// Rotates the day so that dayOrigin maps to 1. For example, with getDayOfWeek() = 3 and
		// dayOrigin = 1, (3 + 7 - 1 + 1) % 7 = 3, and adding 1 gives 4.
		return ((double) (value.getDayOfWeek() + 7 - dayOrigin + 1) % 7.0D) + 1.0D;
	}
}
