/*
 * Builds a date from year, month and day numbers given as three argument expressions. Each
 * argument must evaluate to a Double. The year is narrowed to a short and limited to magnitude
 * 9999, while month and day are capped at 32767. The date starts at 1 January of that year and
 * moves by month - 1 months, then day - 1 days, so large months and days roll over. Any failure
 * becomes a TaskException from describe().
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.errors2.FormatException2;

class DateFromPartsFunction extends FunctionToken
{
    public DateFromPartsFunction()
    {
        super(ByteUtil.decode(new byte[] {}));
    }

    

    @Override
    protected int arity()
    {
        return 3;
    }

    

    @Override
    public Token duplicate()
    {
        return new DateFromPartsFunction();
    }

    

    @Override
    public Object evaluate(Object currentValue)
    {
        try
        {
            Double eval;
            // A non-Double result fails this cast with ClassCastException, which the catch turns
            // into TaskException.
            eval = (Double) new FormulaEvaluator(getArguments().itemAt(0).getExpression()).evaluate(currentValue);
            short year = eval.shortValue();
            // FormatException2 is thrown inside the try and, being unchecked, is caught below and
            // reported as TaskException.
            if (MathHelper.abs(year) > 9999) throw new FormatException2();
            eval = (Double) new FormulaEvaluator(getArguments().itemAt(1).getExpression()).evaluate(currentValue);
            int month = eval.intValue();
            // Only an upper bound is checked; a zero or negative month passes and moves the date
            // back from January.
            if (month > 32767) throw new FormatException2();
            eval = (Double) new FormulaEvaluator(getArguments().itemAt(2).getExpression()).evaluate(currentValue);
            int days = eval.intValue();
            if (days > 32767) throw new FormatException2();

            // Example: year 2020, month 14, day 40 gives 1 Jan 2020 plus 13 months = 1 Feb 2021,
            // then plus 39 days = 12 Mar 2021.
            return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(new DateValue(year, 1, 1)
                .addMonths(month - 1).addDays(days - 1));
        }
        catch (RuntimeException ex)
        {
            throw new TaskException(describe());
        }
    }
}
