/*
 * Implements a one-argument formula function that converts its argument to a whole number in long
 * range. A date result goes through the inherited toSerialDate, and other results are parsed from
 * text and rounded half to even.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.runtime.ArrayConverter;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.system.DoubleHelper;
import com.aspose.tasks.private_.decimal.MathHelper;

class ToLongFunction extends FunctionToken {

	public ToLongFunction()
			{
				super(ByteUtil.decode(new byte[] {}));
			}

	@Override
	protected int arity() {
		return 1;
	}

	@Override
	public Token duplicate()
			{
				return new ToLongFunction();
			}

	@Override public Object evaluate(Object arg)
	{
		try
		{
			Object res = new FormulaEvaluator(this.getArguments().getAt(0).getExpression()).evaluate(arg);
			// Dates are tested by type first, so they are never parsed as text.
			if (res instanceof DateValue)
				return ArrayConverter.wrap(Double.valueOf(toSerialDate((DateValue)res)));
			else
			{
				String str = res.toString();
				if (TextReader.isDateString(str))
					return ArrayConverter.wrap(Double.valueOf(TextReader.boolToDouble(TextReader.isDurationString(str))));
				else
					return ArrayConverter.wrap(Double.valueOf((double)(long)MathHelper.roundHalfEven(DoubleHelper.parseDouble(str))));
			}
		}
		catch (RuntimeException ex)
		{
			// Runtime failures are reported as a TaskException built from describe().
			throw new TaskException(this.describe());
		}
	}

}
