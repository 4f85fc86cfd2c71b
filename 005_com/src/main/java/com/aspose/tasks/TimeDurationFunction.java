/*
 * Evaluates a formula function that adds a duration to a date along a working calendar and returns
 * the resulting date boxed. The task or resource in the context gives the project and the default
 * calendar. The first argument is the start date, padded with the project's default start time
 * when it has no time of day, and the second is the duration text. An optional third argument
 * names a calendar to use instead. Duration text of the PT…H…M…S form is converted by toDuration
 * through countBetween, any other text goes to DateTimeValue.parse, and runtime failures become a
 * TaskException from describe().
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.Duration;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.encoding.TextBuilder;
import com.aspose.tasks.private_.decimal.IntParser;

class TimeDurationFunction extends FunctionToken {
    public TimeDurationFunction() {
        super(ByteUtil.decode(new byte[]{}));
    }

    /**
     * evaluate reads arguments 0 and 1 unconditionally and argument 2 only when it is present,
     * matching the two and three returned here.
     */
    @Override
    public int getArgCount() {
        return 2;
    }

    @Override
    protected int arity() {
        return 3;
    }

    @Override
    public Token duplicate() {
        TimeDurationFunction token = new TimeDurationFunction();
        return token;
    }


    /**
     * Adds a duration to a given date using a working calendar.
     * <p>
     * The implicit context can be either a task or a resource.
     * An optional third argument selects the calendar by its id.
     *
     * @param context the task or resource the formula is evaluated for
     * @return the resulting date
     */
    @Override
    public Object evaluate(Object context) {
        try {
            ProjectCalendar calendar;
            Project doc;
            // A task gives its calendar or the default; otherwise the context is used as a
            // resource, whose calendar falls back to the project calendar.
            com.aspose.tasks.ProjectTask task = NumericConverter.ArrayConverter.tryCast(context, ProjectTask.class);
            if (task != null) {
                doc = task.getProject();
                calendar = task.getCalendarOrDefault();
            } else {
                Resource resource = NumericConverter.ArrayConverter.tryCast(context, Resource.class);
                doc = resource.getProject();
                calendar = resource.get(ResourceKeys.CalendarKey);
                if (calendar == null)
                    calendar = doc.get(ProjectKeys.CalendarKey);
            }
            FormulaEvaluator dateItem = new FormulaEvaluator(getArguments().get(0).getTokens());

            DateValue lDecDate;
            lDecDate = toDecimalOrThrow(dateItem.evaluate(context)).copy();

            // a date without time of day gets the project's default start time
            if (Duration.areEqual(lDecDate.getTimeOfDay(), Duration.ZERO))
                lDecDate = lDecDate.add(doc.get(ProjectKeys.DefaultStartTimeKey).getTimeOfDay());

            // parameter 2
            DateTimeValue dtv = new DateTimeValue();
            FormulaEvaluator dur = new FormulaEvaluator(getArguments().get(1).getTokens());

            // The duration argument is read as text, and isIsoDuration decides whether toDuration
            // or DateTimeValue.parse with the project converts it.
            String s = NumericConverter.ArrayConverter.tryCast(dur.evaluate(context), String.class);
            if (isIsoDuration(s))
                toDuration(s, task).copyTo(dtv);
            else
                DateTimeValue.parse(doc, s).copyTo(dtv);

            // parameter 3
            if (getArguments().size() > 2) {
                // The id is looked up through the project's document and replaces the calendar
                // picked from the context.
                String calId;
                FormulaEvaluator calNumArg = new FormulaEvaluator(getArguments().get(2).getTokens());
                calId = NumericConverter.ArrayConverter.tryCast(calNumArg.evaluate(context), String.class);
                com.aspose.tasks.Document indexer = doc.getIndexer();
                calendar = indexer.getCalendarById(calId);
            }

            // The calendar advances the start date by the duration, and the date it returns is
            // boxed as the result.
            return NumericConverter.ArrayConverter.box(calendar.addTimeFromTaskDuration(lDecDate, dtv));
        } catch (RuntimeException e) {
            throw new TaskException(describe());
        }
    }

    /**
     * Returns the integer written between the first occurrence of start and the first occurrence
     * of end, or 0 when that text does not parse. At least one character is taken before the end
     * index is compared. Example: for PT1H30M0S, start H and end M collect "30".
     */
    private int countBetween(String duration, char start, char end) {
        TextBuilder sb = new TextBuilder();
        int startIdx = StringHelper.indexOfChar(duration, start) + 1;
        int endIdx = StringHelper.indexOfChar(duration, end);
        while (true) {
            char ch = duration.charAt(startIdx);
            sb.appendChar(ch);
            startIdx++;

            if (startIdx == endIdx)
                break;
        }

        int result = 0;
        // IntParser.tryParse reports through a one-element array, whose slot is read back into
        // result.
        int[] _result = new int[] { result };
        boolean succ = IntParser.tryParse(sb.toString(), _result);
        result = _result[0];
        return succ ? result : 0;
    }

    /**
     * Based on ISO 8601 Durations without y, m.
     */
    private DateTimeValue toDuration(String sd, ProjectTask task) {
        // The sum counts seconds. Example: PT1H30M0S gives 1*3600 + 30*60 + 0 = 5400.
        int hours = countBetween(sd, 'T', 'H') * 60 * 60
                + countBetween(sd, 'H', 'M') * 60
                + countBetween(sd, 'M', 'S');
        // The seconds total is converted and wrapped, together with the task's project, into a
        // DateTimeValue.
        return new DateTimeValue(task.getProject(), NumericConverter.ArrayConverter.convert(hours, 9), 2);
    }

    private boolean isIsoDuration(String duration) {
        // Accepts only text of at least eight characters that starts with P then T, such as
        // PT8H0M0S; a shorter form such as PT8H goes to DateTimeValue.parse instead.
        return !StringHelper.isNullOrEmpty(duration) && duration.length() >= 8 && duration.charAt(0) == 'P' && duration.charAt(1) == 'T';
    }
}
