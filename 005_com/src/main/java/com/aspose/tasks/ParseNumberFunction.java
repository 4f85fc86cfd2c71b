package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.DoubleUtil;
import com.aspose.tasks.private_.calendar.Culture;

class ParseNumberFunction extends FunctionToken
{
	public ParseNumberFunction()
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
		return new ParseNumberFunction();
	}

	@Override
	public Object evaluate(Object value)
	{
		try
		{
			String unparsedString = new FormulaEvaluator(getArguments().itemAt(0).getExpression()).evaluate(value).toString();
			double number = DoubleUtil.parseDouble(unparsedString);
			return DoubleUtil.formatDouble(number, Culture.getDefault());
		}
		catch (RuntimeException e)
		{
			throw new TaskException(describe());
		}
	}
}
