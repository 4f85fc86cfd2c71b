/*
 * A one-argument formula function: evaluate runs its first argument's expression and, if the
 * result casts to Double, returns the boxed result of MathHelper.log on it; any other result
 * throws TaskException with describe(). duplicate returns a fresh instance.
 */
package com.aspose.tasks;

class RoundFunction3 extends FunctionToken
{

	public RoundFunction3()
	{
		super(StringDecoder.decode(new byte[] {  }));
	}

	@Override
	protected int arity()
	{
		return 1;
	}

	@Override
	public Token duplicate()
	{
		return new RoundFunction3();
	}

	@Override
	public Object evaluate(Object arg0)
	{
		Double argValue = com.aspose.tasks.private_.NumericConverter.ArrayConverter.tryCast(new FormulaEvaluator(getArguments().itemAt(0).getExpression()).evaluate(arg0), Double.class);
		if (argValue != null)
		{
			return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(Double.valueOf(com.aspose.tasks.private_.decimal.MathHelper.log(argValue.doubleValue())));
		}
		throw new TaskException(describe());
	}

}
