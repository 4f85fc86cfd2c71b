package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter;
import com.aspose.tasks.private_.decimal.StringHelper;

class StringCompareFunction extends FunctionToken
{
	public StringCompareFunction()
	{
		super(BaseRange.xString(new byte[] { }));
	}

/**
 Retrieves the count of function arguments this Token consumes
 
 @return Number of arguments
*/
	@Override
	public int getArgCount()
	{
		return 2;
	}

/**
 Gets the Preferred arity for this token.
 
*/
	@Override
	protected int arity()
	{
		return 3;
	}

/**
 Duplicates this function token.
 
 @return a new instance of this function
*/
	@Override
	public Token duplicate()
	{
		return new StringCompareFunction();
	}

	@Override
	public Object evaluate(Object value)
	{
		double result;
		try
		{
			String arg0 = new FormulaEvaluator(getArguments().itemAt(0).getExpression()).evaluate(value).toString();
			String arg1 = new FormulaEvaluator(getArguments().itemAt(1).getExpression()).evaluate(value).toString();
			if (getArguments().size() > 2)
			{
				int compareType = ((Double)new FormulaEvaluator(getArguments().itemAt(2).getExpression()).evaluate(value)).intValue();

				if (compareType < 0 || compareType > 145)
				{
					throw new TaskException(describe());
				}
				result = StringHelper.compareComparison(arg0, arg1, compareType > 0 ? (short) 1 : (short) 4);
			}
			else
			{
				result = StringHelper.compareComparison(arg0, arg1, (short) 0);
			}
		}
		catch (RuntimeException e)
		{
			throw new TaskException(describe());
		}

		return NumericConverter.ArrayConverter.box(Integer.valueOf(result > 0 ? 1 : result < 0 ? -1 : 0));
	}
}
