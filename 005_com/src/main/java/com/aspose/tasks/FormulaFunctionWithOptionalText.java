/*
 * A formula function whose project and calendar come from a task context or, failing that, a
 * resource context. The first argument is evaluated to a DateValue and the second to a start date
 * parsed from text. An optional third argument replaces the calendar with a lookup by name. The
 * result of calendar.subtractTimeFromTask is returned as an object.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.conversion.ArrayConverter;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.Duration;

class FormulaFunctionWithOptionalText extends FunctionToken
{
	public FormulaFunctionWithOptionalText()
	{
		super(StringDecoder.decode(new byte[] {}));
	}

	public int getArgCount()
	{
		return 2;
	}

	protected int arity()
	{
		return 3;
	}

	public Token duplicate()
	{
		return new FormulaFunctionWithOptionalText();
	}

	public Object evaluate(Object context)
	{
		try
		{
			Resource resource;
			ProjectCalendar calendar;
			Project doc;
			ProjectTask task = ArrayConverter.cast(context, ProjectTask.class);
			if (task != null)
			{
				doc = task.getProject();
				calendar = task.getCalendarOrDefault();
			}
			else
			{
				resource = ArrayConverter.cast(context, Resource.class);
				doc = resource.getDocument();
				calendar = resource.get(PropertyKeys.ScopeKey);
				// A resource without its own calendar falls back to the project's default
				// calendar.
				if (calendar == null)
				{
					calendar = doc.get(ContextKeys.defaultCalendarKey);
				}

			}

			DateValue d = toDecimalOrThrow(
				new FormulaEvaluator(this.getArguments().get(0).getToken()).evaluate(context));
			if (Duration.isEqual(d.getDuration(), Duration.ZERO))
			{
				DateValue nd = d.setScale(
					doc.get(ContextKeys.defaultDurationKey).getDuration().getDurationValue());
				nd.add(d);
			}

			DateTimeValue start = DateTimeValue.parse(doc,
				ArrayConverter.cast(
					new FormulaEvaluator(this.getArguments().get(1).getToken()).evaluate(context),
					String.class));
			// With a third argument, the calendar chosen from the context is replaced by the
			// result of findResourceByName on that argument's text.
			if (getArguments().size() > 2)
			{
				calendar = doc.getIndexer().findResourceByName(
					ArrayConverter.cast(
						new FormulaEvaluator(getArguments().get(2).getToken()).evaluate(context),
						String.class));
			}

			return ArrayConverter.toObject(
				calendar.subtractTimeFromTask(d, start, calendar));
		}
		catch (RuntimeException e)
		{
			throw new TaskException(describe());
		}
	}
}
