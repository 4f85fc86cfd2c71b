/*
 * Computes, as a double, the distance from a start date to an end date in a unit named by the
 * first argument. The three argument expressions are evaluated in order against currentValue, and
 * both dates are copied before use. Time-based units take a total from the DateValue difference of
 * end minus start. Month, quarter and year units compare calendar fields only. Any runtime failure
 * becomes a TaskException from describe().
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.DateValue;

class DateDiffFunction extends FunctionToken
{
    public DateDiffFunction()
    {
        super(ByteUtil.decode(new byte[] {}));
    }

    
    @Override
    public int getArgCount()
    {
        return 3;
    }

    
    @Override
    protected int arity()
    {
        return 5;
    }

    
    @Override
    public Token duplicate()
    {
        return new DateDiffFunction();
    }

    
    @Override
    public Object evaluate(Object currentValue)
    {
        try
        {
            Object evaluator;

            evaluator = new FormulaEvaluator(getArguments().itemAt(0).getExpression()).evaluate(currentValue);
            String unitCodeView = evaluator.toString();
            int unitCode = UnitCodeLookup.unitCode(unitCodeView);
                
            evaluator = new FormulaEvaluator(getArguments().itemAt(1).getExpression()).evaluate(currentValue);
            DateValue startDate = toDecimalOrThrow(evaluator).copy();
            evaluator = new FormulaEvaluator(getArguments().itemAt(2).getExpression()).evaluate(currentValue);
            DateValue endDate = toDecimalOrThrow(evaluator).copy();

            double delta;
            // unit codes as mapped by UnitCodeLookup
            switch (unitCode)
            {
                case 0:
                case 1:
                case 7:
                    delta = DateValue.subtract(endDate, startDate).getTotalDays();
                    break;
                case 2:
                    delta = DateValue.subtract(endDate, startDate).getTotalHours();
                    break;
                case 3:
                    delta = DateValue.subtract(endDate, startDate).getTotalMinutes();
                    break;
                case 4:
                    // Only the month fields are compared and the year is ignored: March 2020 to
                    // February 2021 gives 2 - 3 = -1.
                    delta = endDate.getMonth() - startDate.getMonth();
                    break;
                case 5:
                    // Quarters likewise ignore the year: August (quarter 3) to January (quarter 1)
                    // gives 1 - 3 = -2.
                    int quarterStart = DateFormatter.quarterOf(startDate.copy());
                    int quarterEnd = DateFormatter.quarterOf(endDate.copy());
                    delta = quarterEnd - quarterStart;
                    break;
                case 6:
                    delta = DateValue.subtract(endDate, startDate).getTotalSeconds();
                    break;
                case 8:
                    // Code 8 yields the same total-days value as codes 0, 1 and 7.
                    delta = DateValue.subtract(endDate, startDate).getTotalDays();
                    break;
                case 9:
                    // Calendar years only: 31 December 2020 to 1 January 2021 gives 2021 - 2020 =
                    // 1.
                    delta = endDate.getYear() - startDate.getYear();
                    break;
                default:
                    throw new TaskException(describe());
            }

            // The double is autoboxed to a Double for the caller.
            return delta;
        }
        catch (RuntimeException ex)
        {
            throw new TaskException(describe());
        }
    }
}
