package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter;

class ScaleRoundFunction extends FunctionToken
{
	public ScaleRoundFunction()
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
		return new ScaleRoundFunction();
	}

	@Override
	public Object evaluate(Object value)
	{
		Object obj = new FormulaEvaluator(getArguments().itemAt(0).getExpression()).evaluate(value);
		if (obj instanceof Double)
		{
			double argument = (Double)((obj instanceof Double) ? obj : null);
			return NumericConverter.ArrayConverter.box(com.aspose.tasks.private_.decimal.MathHelper.sin(argument));
		}

		return obj;
	}
}
