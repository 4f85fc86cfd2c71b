/*
 * Implements a one-argument formula function that evaluates its argument and converts the result
 * with the inherited toDecimalOrThrow before wrapping it.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.runtime.ArrayConverter;

class ToBitsFunction extends FunctionToken {

	public ToBitsFunction()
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
				return new ToBitsFunction();
			}

	@Override public Object evaluate(Object arg)
	{
		try
		{
			// The argument is evaluated against arg on each call through a new FormulaEvaluator.
			Object res = new FormulaEvaluator(this.getArguments().getAt(0).getExpression()).evaluate(arg);
			return ArrayConverter.wrap(toDecimalOrThrow(res));
		}
		catch (RuntimeException ex)
		{
			// Any runtime failure in evaluation or conversion is reported as a TaskException with
			// this function's description.
			throw new TaskException(this.describe());
		}
	}

}
