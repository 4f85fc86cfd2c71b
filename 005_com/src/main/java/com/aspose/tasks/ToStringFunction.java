/*
 * Implements a one-argument formula function that evaluates its argument and returns the result's
 * text.
 */
package com.aspose.tasks;

class ToStringFunction extends FunctionToken {

	public ToStringFunction()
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
				return new ToStringFunction();
			}

	@Override public Object evaluate(Object arg)
	{
		try
		{
			// The plain String is returned without ArrayConverter.wrap, unlike the numeric
			// conversion functions.
			return new FormulaEvaluator(this.getArguments().getAt(0).getExpression()).evaluate(arg).toString();
		}
		catch (RuntimeException ex)
		{
			// A failing evaluation becomes a TaskException with this function's description.
			throw new TaskException(this.describe());
		}
	}

}
