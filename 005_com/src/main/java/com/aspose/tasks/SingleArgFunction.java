/*
 * Evaluates its single argument, converts the result with toDecimalOrThrow and returns it as an
 * object; any runtime failure becomes a TaskException built from describe().
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.conversion.ArrayConverter;

class SingleArgFunction extends FunctionToken
{
	public SingleArgFunction()
	{
		super(StringDecoder.decode(new byte[] {}));
	}

	protected int arity()
	{
		return 1;
	}

	public Token duplicate()
	{
		return new SingleArgFunction();
	}

	public Object evaluate(Object context)
	{
		try
		{
			return ArrayConverter.toObject(toDecimalOrThrow(
				new FormulaEvaluator(this.getArguments().get(0).getToken()).evaluate((context))));
		}
		catch (RuntimeException e)
		{
			throw new TaskException(describe());
		}
	}
}
