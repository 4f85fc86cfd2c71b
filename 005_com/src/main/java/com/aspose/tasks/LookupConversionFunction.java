/*
 * A formula function that renders a date in a numeric format code. The static table maps codes 3
 * to 12 onto 0 to 9, and 35 to 44 onto 13 to 22. The first argument gives the date, and the
 * second, when present, gives the format code; otherwise the project's date format is used.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.conversion.ArrayConverter;

class LookupConversionFunction extends FunctionToken
{
	/**
	 * Built once, when the class loads, and shared by every instance; it is only read afterwards.
	 */
	private static IDictionaryBase<Double, Integer> lookupTable;

	static
	{
		lookupTable = createLookupTable();
	}

	public LookupConversionFunction()
	{
		super(StringDecoder.decode(new byte[] {}));
	}

	public int getArgCount()
	{
		return 1;
	}

	protected int arity()
	{
		return 2;
	}

	private static IDictionaryBase<Double, Integer> createLookupTable()
	{
		IDictionaryBase<Double, Integer> dict = new
			HashIntMap<Double, Integer>();
		dict.put((Double) 3.0d, (Integer) 0);
		dict.put((Double) 4.0d, (Integer) 1);
		dict.put((Double) 5.0d, (Integer) 2);
		dict.put((Double) 6.0d, (Integer) 3);
		dict.put((Double) 7.0d, (Integer) 4);
		dict.put((Double) 8.0d, (Integer) 5);
		dict.put((Double) 9.0d, (Integer) 6);
		dict.put((Double) 10.0d, (Integer) 7);
		dict.put((Double) 11.0d, (Integer) 8);
		dict.put((Double) 12.0d, (Integer) 9);
		dict.put((Double) 35.0d, (Integer) 13);
		dict.put((Double) 36.0d, (Integer) 14);
		dict.put((Double) 37.0d, (Integer) 15);
		dict.put((Double) 38.0d, (Integer) 16);
		dict.put((Double) 39.0d, (Integer) 17);
		dict.put((Double) 40.0d, (Integer) 18);
		dict.put((Double) 41.0d, (Integer) 19);
		dict.put((Double) 42.0d, (Integer) 20);
		dict.put((Double) 43.0d, (Integer) 21);
		dict.put((Double) 44.0d, (Integer) 22);
		return dict;
	}

	public Token duplicate()
	{
		return new LookupConversionFunction();
	}

	public Object evaluate(Object context)
	{
		try
		{
			Project doc;
			ProjectTask task = ArrayConverter.cast(context, ProjectTask.class);
			if (task != null)
			{
				doc = task.getProject();
			}
			else
			{
				doc = ArrayConverter.cast(context, Resource.class).getDocument();
			}

			DateTimeValue dtv = new DateTimeValue();

			Object parameter = new FormulaEvaluator(getArguments().get(0).getToken()).evaluate(context);
			// A numeric argument is converted straight into a date, and any other value is parsed
			// from its text through the project.
			if (parameter instanceof Double)
			{
				dtv = new DateTimeValue(doc, (Double) parameter, 0);
			}
			else
			{
				DateTimeValue.parse(doc, parameter.toString()).copyTo(dtv);
			}

			// The project's integer format is widened to double so that it can key the table:
			// format 36 maps to 14.
			double format = doc.get(ContextKeys.dateFormatKey).intValue();
			if (getArguments().size() > 1)
			{
				// The second argument must evaluate to a Double; any other type fails the cast,
				// which surfaces as the TaskException below.
				format = (Double) new FormulaEvaluator(getArguments().get(1).getToken())
					.evaluate(context);
			}

			return ArrayConverter.toObject(
				dtv.withFormat(lookupTable.get(format)));
		}
		catch (RuntimeException e)
		{
			throw new TaskException(describe());
		}
	}
}
