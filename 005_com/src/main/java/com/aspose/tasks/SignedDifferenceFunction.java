/*
 * Evaluates a formula function that measures the working time between two date arguments and
 * returns it as a boxed double whose sign gives their order. The task or resource in the context
 * supplies the project and a default calendar. evaluateArgument fills in a missing time of day for
 * each date, and an optional third argument names a calendar that replaces the default. Any
 * runtime failure along the way is reported as a TaskException built from describe().
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.Duration;

/**
 * Returns the difference between two dates as a signed double value,
 * measured with the calendar of the context or with the calendar whose id
 * is given as an optional third argument.
 */
class SignedDifferenceFunction extends FunctionToken {
    /**
     * The function name comes from ByteUtil.decode and is handed to FunctionToken.
     */
    public SignedDifferenceFunction() {
        super(ByteUtil.decode(new byte[]{}));
    }

    /**
     * evaluate always reads two arguments, and arity allows a third: the calendar id checked for
     * by getArguments().size() > 2.
     */
    @Override
    public int getArgCount() {
        return 2;
    }

    @Override
    protected int arity() {
        return 3;
    }


    /**
     * Gives a new instance of the same function rather than returning this one.
     */
    @Override
    public Token duplicate() {
        return new SignedDifferenceFunction();
    }

    @Override
    public Object evaluate(Object context) {
        try {
            ProjectCalendar calendar;
            com.aspose.tasks.Project doc;
            Object scope = context;
            // A task supplies its own calendar or the default from getCalendarOrDefault. Otherwise
            // the context is treated as a resource, whose calendar falls back to the project
            // calendar when the resource has none.
            com.aspose.tasks.ProjectTask task = NumericConverter.ArrayConverter.tryCast(scope, ProjectTask.class);
            if (task != null) {
                doc = task.getProject();
                calendar = task.getCalendarOrDefault();
            } else {
                Resource resource = NumericConverter.ArrayConverter.tryCast(scope, Resource.class);
                doc = resource.getProject();
                calendar = resource.get(ResourceKeys.CalendarKey);
                if (calendar == null)
                    calendar = doc.get(ProjectKeys.CalendarKey);
            }

            // decode date/time
            DateValue decDate1 = evaluateArgument(0, context, doc).copy();
            // decode date/time
            DateValue decDate2 = evaluateArgument(1, context, doc).copy();

            // The calendar id is evaluated in the same context, cast to String and looked up
            // through the project's document; the result replaces whichever calendar was chosen
            // above.
            if (getArguments().size() > 2) {
                // use preferred calendar
                String cid = NumericConverter.ArrayConverter.tryCast(
                        new FormulaEvaluator(getArguments().get(2).getTokens()).evaluate(context), String.class);
                com.aspose.tasks.Document source = doc.getIndexer();
                calendar = source.getCalendarById(cid);
            }
            // calculate difference
            double diff;
            // The interval always runs from the earlier date to the later one, and the sign is
            // applied afterwards. Swapping the two arguments gives the same length negated, and
            // equal dates take the else branch.
            if (DateValue.precedes(decDate1, decDate2)) {
                // The calendar call receives copies, not decDate1 and decDate2 themselves.
                diff = calendar.getWorkingIntervals(decDate1.copy(), decDate2.copy()).getLength().toDouble();
            } else {
                diff = -calendar.getWorkingIntervals(decDate2.copy(), decDate1.copy()).getLength().toDouble();
            }

            return NumericConverter.ArrayConverter.box(diff);
        } catch (RuntimeException e) {
            // Every RuntimeException from the steps above becomes a TaskException whose message
            // comes from describe().
            throw new TaskException(describe());
        }
    }

    // a date without time of day gets the default start time (first argument) or default finish time (others)
    private DateValue evaluateArgument(int index, Object context, Project doc) {
        // The argument is evaluated in the caller's context and turned into a date by
        // toDecimalOrThrow.
        DateValue decDate1 = toDecimalOrThrow(new FormulaEvaluator(getArguments().get(index).getTokens()).evaluate(context));
        // Only a time of day exactly equal to zero counts as missing, so an explicit midnight is
        // padded too. Example: with a default start time of 08:00, a bare date given as the first
        // argument becomes that date at 08:00.
        if (Duration.areEqual(decDate1.getTimeOfDay(), Duration.ZERO)) {
            Duration time = index == 0 ? doc.get(ProjectKeys.DefaultStartTimeKey).getTimeOfDay() : doc.get(ProjectKeys.DefaultFinishTimeKey).getTimeOfDay().copy();
            // add returns the sum, and copyTo writes it back into decDate1, so the object returned
            // below carries the new time.
            decDate1.add(time).copyTo(decDate1);
        }
        return decDate1;
    }
}
