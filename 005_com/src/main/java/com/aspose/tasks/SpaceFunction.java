package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.StringHelper;

class SpaceFunction extends FunctionToken
{
	public SpaceFunction()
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
		return new SpaceFunction();
	}

	@Override
	public Object evaluate(Object value)
	{
		try
		{
			Double index = (Double) new FormulaEvaluator(getArguments().itemAt(0).getExpression()).evaluate(value);
			if (!(index >= 0))
			{
				throw new com.aspose.tasks.private_.errors.ArgumentException();
			}
			return StringHelper.repeatChar(' ', index.intValue());
		}
		catch(Exception e)
		{
			throw new TaskException(describe());
		}
	}
}
