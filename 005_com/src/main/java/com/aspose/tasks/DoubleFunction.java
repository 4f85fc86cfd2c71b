/*
 * Formula function of one argument that evaluates the argument's expression, converts the result
 * to a decimal and returns it as a boxed double.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.runtime.ArrayConverter;

class DoubleFunction extends FunctionToken
{
	
	
	public DoubleFunction()
	{
		super(StringDecoder.decode(new byte[]{}));
	}
	
	
	@Override
	protected int arity()
	{
		return 1;
	}
	
	
	@Override
	public Token duplicate()
	{
		return new DoubleFunction();
	}
	
	
	@Override
	public Object evaluate(Object value)
	{
		try
		{
			FormulaEvaluator evaluator = new FormulaEvaluator(getArguments().getAt(0).getExpression());
			return ArrayConverter.box(toDecimalOrThrow(evaluator.evaluate(value)).toDouble());
		}
		catch (RuntimeException ex)
		{
			throw new TaskException(describe());
		}
	}
	
	
}
