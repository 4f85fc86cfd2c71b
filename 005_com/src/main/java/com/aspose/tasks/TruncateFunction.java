/*
 * Evaluates a one-argument numeric formula function. It takes argument 0 as a Double and returns
 * it passed through MathHelper.floor, wrapped.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.common.ArrayConverter;
import com.aspose.tasks.private_.decimal.MathHelper;

class TruncateFunction extends FunctionToken
{
	public TruncateFunction()
	{
		super(ByteUtil.decode(new byte[] {}));
	}
	
	@Override
	protected int arity()
	{
		
		return 1;
	}
	
	@Override
	public Token duplicate()
	{
		return new TruncateFunction();
	}
	
	@Override
	public Object evaluate(Object values)
	{
		Object res = (new FormulaEvaluator(getArguments().getItem(0).getTokens())).evaluate(values);
		// A Double is used directly. Any other result goes through ArrayConverter.convert.
		Double value = null;
		if (res instanceof Double)
			value = (Double)res;
		else
			value = ArrayConverter.convert(res, Double.class);
		
		// When no Double is obtained, the original result is returned unchanged instead of
		// failing. A value of 2.7 returns a wrapped 2.0.
		if (value != null)
			return ArrayConverter.wrap(MathHelper.floor(value));
		else
			return res;
	}
}
