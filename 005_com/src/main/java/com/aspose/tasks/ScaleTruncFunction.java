package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter;

class ScaleTruncFunction extends FunctionToken
{
	public ScaleTruncFunction()
	{
		super(BaseRange.xString(new byte[] { }));
	}

/**
 Gets the Preferred arity for this token.
 
*/
	@Override
	protected int arity()
	{
		return 1;
	}

/**
 Duplicates this function token.
 
 @return a new instance of this function
*/
	@Override
	public Token duplicate()
	{
		return new ScaleTruncFunction();
	}

	@Override
	public Object evaluate(Object value)
	{
		Object obj = new FormulaEvaluator(getArguments().itemAt(0).getExpression()).evaluate(value);
		if (obj instanceof Double)
		{
			double argument = (Double)((obj instanceof Double) ? obj : null);
			return NumericConverter.ArrayConverter.box(com.aspose.tasks.private_.decimal.MathHelper.sqrt(argument));
		}

		return obj;
	}
}
