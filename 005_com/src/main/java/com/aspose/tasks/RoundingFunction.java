/*
 * Formula function of one argument that evaluates the argument's expression; a Double result is
 * replaced by MathHelper.sign of it, and any other result is returned unchanged.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.runtime.ArrayConverter;
import com.aspose.tasks.private_.decimal.MathHelper;

class RoundingFunction extends FunctionToken
{
	
	
	public RoundingFunction()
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
		return new RoundingFunction();
	}
	
	
	@Override
	public Object evaluate(Object value)
	{
		// Unlike DoubleFunction, evaluation errors are not wrapped and propagate as thrown.
		FormulaEvaluator evaluator = new FormulaEvaluator(getArguments().getAt(0).getExpression());
		Object val = evaluator.evaluate(value);
		
		if (val instanceof Double)
		{
			return ArrayConverter.box(MathHelper.sign((Double)val));
		}
		
		return val;
	}
	
	
}
