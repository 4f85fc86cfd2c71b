/*
 * A one-argument formula function that evaluates its argument expression in the given context,
 * converts the result to a decimal and returns it as a double through ArrayConverter.convert. Any
 * runtime failure in evaluation or conversion is rethrown as a TaskException built from
 * describe(), and the original exception is not attached.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.helpers.ArrayConverter;

class NumericFunction2 extends FunctionToken
{
	public NumericFunction2() 
	{
		super(StringDecoder.decode(new byte[]{}));
	}

	@Override()
	protected int arity()
	{
		return 1;
	}

	@Override()
	public Token duplicate()
	{
		return new NumericFunction2();
	}

	@Override()
	public Object evaluate(Object context)
	{
		try 
		{ 
			FormulaEvaluator z = new FormulaEvaluator(this.getArguments().get(0).getExpression());
			Object d = z.evaluate(context);
			double y = toDecimalOrThrow(d).toDouble();
			return ArrayConverter.convert(Double.valueOf(y)); 
		}
		catch (RuntimeException ex) 
		{
			throw new TaskException(this.describe());
		}
	}
}
