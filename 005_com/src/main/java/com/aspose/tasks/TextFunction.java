/*
 * A one-argument formula function that evaluates its argument, casts the result to a string and
 * returns its first char's numeric code as a double, so "A" yields 65.0. A null or empty string
 * yields null, and evaluation errors are not caught here.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.helpers.ArrayConverter;

class TextFunction extends FunctionToken
{
	public TextFunction() 
	{
		super(StringDecoder.decode(new byte[]{}));
	}

	@Override()
	protected int arity()
	{
		return 1;
	}

	@Override()
	public Token duplicate()
	{
		return new TextFunction();
	}

	@Override()
	public Object evaluate(Object context)
	{
		FormulaEvaluator y = new FormulaEvaluator(this.getArguments().get(0).getExpression());
		Object d = y.evaluate(context);
		String z = ArrayConverter.cast(d, String.class);
		if (!StringHelper.isNullOrEmpty(z))
			return ArrayConverter.convert(Double.valueOf(z.charAt(0)));
		return null;
	}
}
