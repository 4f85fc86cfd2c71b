/*
 * Implements a three-argument formula function that shifts a date by a whole number of units. Each
 * argument expression is evaluated in order with a fresh FormulaEvaluator against currentValue.
 * The first gives a unit name that UnitCodeLookup turns into a code, the second an int amount and
 * the third the date. The code selects which DateValue add method runs, and the shifted date is
 * boxed as the result. Any runtime failure surfaces as a TaskException built from describe().
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.DateValue;

class DateAddFunction extends FunctionToken
{
    public DateAddFunction()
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
        return new DateAddFunction();
    }

    @Override
    public Object evaluate(Object currentValue)
    {
        try
        {
            Object evaluator;
            evaluator = new FormulaEvaluator(getArguments().itemAt(0).getExpression()).evaluate(currentValue);
            int unitCode = UnitCodeLookup.unitCode(evaluator.toString());

            evaluator = new FormulaEvaluator(getArguments().itemAt(1).getExpression()).evaluate(currentValue);
            int amount = (int) com.aspose.tasks.private_.NumericConverter.ArrayConverter.changeType(evaluator, 14);

            evaluator = new FormulaEvaluator(getArguments().itemAt(2).getExpression()).evaluate(currentValue);
            DateValue dateValue = toDecimalOrThrow(evaluator);
            // unit codes as mapped by UnitCodeLookup
            switch (unitCode)
            {
                case 0:
                case 1:
                case 7:
                    // Codes 0, 1 and 7 all add whole days; each add result is copied back into
                    // dateValue so the single box after the switch returns the shifted date.
                    dateValue.addDays(amount).copyTo(dateValue);
                    break;
                case 2:
                    dateValue.addHours(amount).copyTo(dateValue);
                    break;
                case 3:
                    dateValue.addMinutes(amount).copyTo(dateValue);
                    break;
                case 4:
                    dateValue.addMonths(amount).copyTo(dateValue);
                    break;
                case 5:
                    // A quarter is three months, so amount 2 adds 6 months.
                    dateValue.addMonths(amount * 3).copyTo(dateValue);
                    break;
                case 6:
                    dateValue.addSeconds(amount).copyTo(dateValue);
                    break;
                case 8:
                    // A week is seven days, so amount -1 moves the date back 7 days.
                    dateValue.addDays(amount * 7).copyTo(dateValue);
                    break;
                case 9:
                    dateValue.addYears(amount).copyTo(dateValue);
                    break;
                default:
                    // TaskException is unchecked, so this one is caught below and replaced by
                    // another TaskException from describe().
                    throw new TaskException(describe());
            }

            return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(dateValue);
        }
        catch (RuntimeException ex)
        {
            // Lookup, conversion and cast failures all collapse into one TaskException; ex is not
            // passed on, so the original cause is not kept.
            throw new TaskException(describe());
        }
    }
}
