/*
 * Extracts one numeric part of a date, chosen by a unit name, and returns it as a double. The
 * first argument is resolved through UnitCodeLookup and the second is the date. An optional third
 * argument gives a week start from 0 to 7, which only the weekday and week-number units use. Those
 * two units ask the current culture's calendar, while the others read DateValue fields or
 * DateFormatter.quarterOf. Any runtime failure becomes a TaskException from describe().
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.calendar.Culture;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.errors2.FormatException2;

class DatePartFunction extends FunctionToken
{
    public DatePartFunction()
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
        return new DatePartFunction();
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
            DateValue date = toDecimalOrThrow(evaluator);

            int startOfWeek = 0;
            // the optional third argument
            if (getArguments().size() > 2)
                startOfWeek = readWeekday(currentValue);

            double result;
            // unit codes as mapped by UnitCodeLookup
            switch (unitCode)
            {
                case 0:
                    result = date.getDay();
                    break;
                case 1:
                    result = date.getDayOfYear();
                    break;
                case 2:
                    result = date.getHour();
                    break;
                case 3:
                    result = date.getMinute();
                    break;
                case 4:
                    result = date.getMonth();
                    break;
                case 5:
                    result = DateFormatter.quarterOf(date.copy());
                    break;
                case 6:
                    result = date.getSecond();
                    break;
                case 7:
                    // The weekday is shifted by the week start and wrapped modulo start + 7. With
                    // start 0 the calendar value is returned unchanged. With start 2, a calendar
                    // value of 6 gives 8 % 9 = 8, and 0 gives 2.
                    result = (Culture.getCurrent().getCalendar().getDayOfWeek(date.copy()) + startOfWeek)
                        % (startOfWeek + 7);
                    break;
                case 8:
                    // Week number comes from the current culture's calendar, with 0 as the middle
                    // argument and the week start as the last.
                    result = Culture.getCurrent().getCalendar().getWeekOfYear(date.copy(), 0, startOfWeek);
                    break;
                case 9:
                    result = date.getYear();
                    break;
                default:
                    throw new TaskException(describe());
            }

            return result;
        }
        catch (RuntimeException ex)
        {
            throw new TaskException(describe());
        }
    }

    /**
     * Reads the third argument. Both the Double cast and the 0 to 7 check throw runtime
     * exceptions, and evaluate's catch converts them to TaskException.
     */
    private int readWeekday(Object currentValue)
    {
        Object eval;
        eval = new FormulaEvaluator(getArguments().itemAt(2).getExpression()).evaluate(currentValue);
        int day = ((Double) eval).intValue();
        if (day < 0 || day > 7) throw new FormatException2();
        return day;
    }
}
