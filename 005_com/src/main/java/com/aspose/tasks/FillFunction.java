/*
 * Formula function that returns one character repeated a given number of times, and turns every
 * runtime failure into a TaskException.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter;
import com.aspose.tasks.private_.decimal.DoubleUtil;
import com.aspose.tasks.private_.decimal.StringHelper;

class FillFunction extends FunctionToken
{
	public FillFunction()
	{
		super(BaseRange.xString(new byte[] { }));
	}

/**
 Gets the Preferred arity for this token.
 
*/
	@Override
	protected int arity()
	{
		return 2;
	}

/**
 Duplicates this function token.
 
 @return a new instance of this function
*/
	@Override
	public Token duplicate()
	{
		return new FillFunction();
	}

	@Override
	public Object evaluate(Object value)
	{
		try
		{
			// The count is the first argument cast to Double and truncated; a non-numeric result
			// fails the cast and ends in the catch below.
			int count = ((Double)new FormulaEvaluator(getArguments().itemAt(0).getExpression()).evaluate(value)).intValue();
			if (count < 0)
			{
				throw new TaskException(describe());
			}

			String strBase = new FormulaEvaluator(getArguments().itemAt(1).getExpression()).evaluate(value).toString();
			double numericBase = 0;
			boolean numericBaseParseOK;
			{
				double[] tempOut_numericBase = new double[1];
				numericBaseParseOK = DoubleUtil.tryParseDouble(strBase, tempOut_numericBase);
				numericBase = tempOut_numericBase[0];
			}
			// A second argument that parses as a number is turned into a character through
			// castToChar. Any other text supplies its first character, so an empty string throws
			// and is reported as a TaskException.
			if (numericBaseParseOK)
			{
				return StringHelper.repeatChar(NumericConverter.ArrayConverter.castToChar(numericBase, 14), count);
			}
			else
			{
				return StringHelper.repeatChar(strBase.charAt(0), count);
			}
		}
		catch(RuntimeException e)
		{
			throw new TaskException(describe());
		}
	}
}
