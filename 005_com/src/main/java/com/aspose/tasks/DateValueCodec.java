/*
 * Formula function taking three arguments. It evaluates each argument's formula against the same
 * input, converts the results to a year (short) and a month and day (int), and returns a DateValue
 * built from them, passed through NumericConverter.ArrayConverter.fromDateValue. Any runtime
 * failure, including its own range checks, is reported as a TaskException carrying this token's
 * description.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.errors2.FormatException2;

class DateValueCodec extends FunctionToken
{
	public DateValueCodec()
	{
		super(ByteUtil.decode(new byte[]{}));
	}

	/**
	 * Three arguments are read by index 0, 1 and 2 in evaluate, so this count must stay in step
	 * with those reads.
	 */
	@Override
	protected int arity()
	{
		return 3;
	}

	/**
	 * Builds a fresh codec through the no-argument constructor; nothing from this instance is
	 * passed to it.
	 */
	@Override
	public Token duplicate()
	{
		DateValueCodec codec = new DateValueCodec();
		return codec;
	}

	@Override
	public Object evaluate(Object input)
	{
		try
		{
			short year = NumericConverter.ArrayConverter.toShort(new FormulaEvaluator(this.getArguments().get(0).getFormula()).evaluate(input), 14);

			// Years whose absolute value exceeds 9999 are rejected, so both 10000 and -10000 fail.
			if (MathHelper.abs(year) > 9999)
				throw new FormatException2();

			int month = NumericConverter.ArrayConverter.toInt(new FormulaEvaluator(this.getArguments().get(1).getFormula()).evaluate(input), 14);
			// Only an upper bound is checked for month and day here; the DateValue constructor
			// receives whatever lies below it.
			if (month > Short.MAX_VALUE)
				throw new FormatException2();

			int day = NumericConverter.ArrayConverter.toInt(new FormulaEvaluator(this.getArguments().get(2).getFormula()).evaluate(input), 14);

			if (day > Short.MAX_VALUE)
				throw new FormatException2();

			return NumericConverter.ArrayConverter.fromDateValue(new DateValue(1, 1, 1, year, month, day));
		}
		catch (RuntimeException ex)
		{
			// Every RuntimeException from conversion, evaluation or the checks above is replaced
			// by one TaskException, so callers see a single error type.
			throw new TaskException(this.describe());
		}
	}

}
