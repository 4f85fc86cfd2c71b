/*
 * Formula function of one argument that evaluates its argument's text against a row and turns the
 * result into a number. A date-like string yields the numeric form of isDurationString; any other
 * text is parsed as a double.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.conversion.NumericConverter;
import com.aspose.tasks.private_.decimal.DoubleUtil;

class NumericStringFunction extends FunctionToken 
{
	public NumericStringFunction()
	{
		super(StringDecoder.decode(new byte[] {}));
	}
	
	@Override 
	protected int arity() 
	{
		return 1;
	}
	
	@Override 
	public Token duplicate() 
	{
		return new NumericStringFunction();
	}
	
	@Override 
	public Object evaluate(Object row)
	{
		try
		{
			String cellText = new FormulaEvaluator(getArguments().get(0).getText()).evaluate(row).toString();
			if (Operator.isDateString(cellText))
			{
				return NumericConverter.convert(Double.valueOf(Operator.boolToDouble(Operator.isDurationString(cellText))));
			}
			else
			{
				return NumericConverter.convert(Double.valueOf(DoubleUtil.parseDouble(cellText)));
			}
		}
		catch(RuntimeException ex)
		{
			// Any RuntimeException from evaluation or parsing becomes a TaskException built from
			// describe().
			throw new TaskException(describe());
		}
	}
}
