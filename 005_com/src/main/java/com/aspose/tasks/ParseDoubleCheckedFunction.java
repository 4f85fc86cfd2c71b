/*
 * Implements a one-argument formula function that evaluates its argument expression and returns
 * the result text parsed as a double, wrapped for the formula engine.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.runtime.ArrayConverter;
import com.aspose.tasks.private_.system.DoubleHelper;

class ParseDoubleCheckedFunction extends FunctionToken {

	public ParseDoubleCheckedFunction()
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
				return new ParseDoubleCheckedFunction();
			}

	/**
	 * A fresh FormulaEvaluator is built for the first argument's expression on each call and
	 * evaluated against arg; the result text, not its type, decides the conversion.
	 */
	@Override public Object evaluate(Object arg)
	{
		try
		{
			Object res = new FormulaEvaluator(this.getArguments().getAt(0).getExpression()).evaluate(arg);
			String str = res.toString();
			if (TextReader.isDateString(str))
				return ArrayConverter.wrap(Double.valueOf(TextReader.boolToDouble(TextReader.isDurationString(str))));
			else
				return ArrayConverter.wrap(Double.valueOf(DoubleHelper.parseDouble(str)));
		}
		catch (RuntimeException e)
		{
			// Any runtime failure, including unparsable text, is reported as a TaskException
			// carrying this function's description.
			throw new TaskException(this.describe());
		}
	}

}
