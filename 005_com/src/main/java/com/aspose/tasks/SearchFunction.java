/*
 * Evaluates a text search formula function. With two arguments it evaluates the search text and
 * target from arguments 0 and 1. With more, argument 0 is first evaluated as a start position and
 * the texts come from arguments 1 and 2. The result is a wrapped number, one higher than the index
 * StringHelper reports.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.common.ArrayConverter;
import com.aspose.tasks.private_.decimal.StringHelper;

class SearchFunction extends FunctionToken
{
	public SearchFunction()
	{
		super(ByteUtil.decode(new byte[] {}));
	}
	
	@Override
	public int getArgCount()
	{
		return 2;
	}
	
	@Override
	protected int arity()
	{
		
		return 4;
	}
	
	@Override
	public Token duplicate()
	{
		return new SearchFunction();
	}
	
	@Override
	public Object evaluate(Object values)
	{
		Object find = null;
		Object where = null;
		int startPos = 0;
		
		// More than two arguments means the optional start position is present and shifts the
		// other arguments up by one.
		if (getArguments().size() > 2)
		{
			Object startPosValue = (new FormulaEvaluator(getArguments().getItem(0).getTokens())).evaluate(values);
			// A start position that does not evaluate to a Double aborts the whole call with null,
			// before either text is evaluated.
			if (!(startPosValue instanceof Double))
			{
				return null;
			}
			else
			{
				startPos = ArrayConverter.toInt(startPosValue, 14);
			}
			find = (new FormulaEvaluator(getArguments().getItem(1).getTokens())).evaluate(values);
			where = (new FormulaEvaluator(getArguments().getItem(2).getTokens())).evaluate(values);
		}
		else
		{
			find = (new FormulaEvaluator(getArguments().getItem(0).getTokens())).evaluate(values);
			where = (new FormulaEvaluator(getArguments().getItem(1).getTokens())).evaluate(values);
		}
		
		// Either side being null yields a wrapped 0 rather than running the search.
		if (find == null || where == null)
		{
			return ArrayConverter.wrap(0);
		}
		
		// Both values are turned into text with toString. Adding 1 makes the position one-based: a
		// match at index 0 is reported as 1.
		return ArrayConverter.wrap(StringHelper.indexOfComparisonFrom(find.toString(), where.toString(), startPos, (short) 0) + 1);
	}
	
}
