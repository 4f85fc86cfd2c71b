package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.StringHelper;

class TextCaseFunction extends FunctionToken
{
	public TextCaseFunction()
	{
		super(BaseRange.xString(new byte[] { }));
	}

/**
 Gets the Preferred arity for this token.
 
*/
	@Override
	protected int arity()
	{
		return 3;
	}

/**
 Retrieves the count of function arguments this Token consumes
 
 @return Number of arguments
*/
	@Override
	public int getArgCount()
	{
		return 2;
	}

/**
 Duplicates this function token.
 
 @return a new instance of this function
*/
	@Override
	public Token duplicate()
	{
		return new TextCaseFunction();
	}

	@Override
	public Object evaluate(Object value)
	{
		String text = new FormulaEvaluator(getArguments().itemAt(0).getExpression()).evaluate(value).toString();
		Double caseType = (Double)new FormulaEvaluator(getArguments().itemAt(1).getExpression()).evaluate(value);
		if (caseType == null || caseType < 0)
		{
			throw new TaskException(describe());
		}

		switch (caseType.intValue())
		{
			case 0:
				break;
			case 1:
				text = StringHelper.toUpperInvariant(text);
				break;
			case 2:
				text = StringHelper.toLowerInvariant(text);
				break;
			case 3:
				text = toTitleCaseWords(text);
				break;
			default:
				throw new TaskException(describe());
		}

		return text;
	}

	private String toTitleCaseWords(String text)
	{
		String[] words = text.split(BaseRange.xString(new byte[] { }));

		StringBuilder sb = new StringBuilder();
		for (String wd : words)
		{
			wd = wd.toLowerCase();
			sb.append(Character.toTitleCase(wd.charAt(0))).append(wd.substring(1)).append(' ');
		}

		return sb.toString().trim();
	}
}
