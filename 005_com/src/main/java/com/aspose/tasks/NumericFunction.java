/*
 * A one-argument formula function that evaluates its argument's entries with a fresh
 * FormulaEvaluator and turns the result into a number string. A DateValue goes through its serial
 * date; a date string becomes 1 or 0 from Operator.isDurationString; anything else is parsed as a
 * double.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter;
import com.aspose.tasks.private_.decimal.Conversions;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.DoubleUtil;

class NumericFunction extends FunctionToken
{
    public NumericFunction()
    {
        super(StringDecoder.decode(new byte[] {}));
    }

    /**
     * Exactly one argument, which evaluate reads as getArguments().get(0).
     */
    @Override
    protected int arity()
    {
        return 1;
    }

    @Override
    public Token duplicate()
    {
        return new NumericFunction();
    }

    @Override
    public Object evaluate(Object defaultValue)
    {
        try
        {
            FormulaEvaluator evaluator = new FormulaEvaluator(getArguments().get(0).getEntries());
            Object result = evaluator.evaluate(defaultValue);
            if (result instanceof DateValue)
            {
            	return formatDouble(toSerialDate((DateValue) result));
            }
            else
            {
	            String strValue = result.toString();
	            // Check whether this is date & time
	            if (Operator.isDateString(strValue))
	            {
	            	return formatDouble(Operator.boolToDouble(Operator.isDurationString(strValue)));
	            }
	            
	            return formatDouble(DoubleUtil.parseDouble(strValue));            	
            }
        }
        catch (RuntimeException ex)
        {
            // Any runtime failure, including the NullPointerException from a null result, is
            // reported as a TaskException carrying this function's description.
            throw new TaskException(describe());
        }
    }


    protected String formatDouble(double value)
    {
        return Conversions.<Double>toBaseString(NumericConverter.ArrayConverter.getBits(value, 14), 8);
    }
}
