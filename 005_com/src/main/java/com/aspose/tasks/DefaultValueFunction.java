/*
 * A formula function token that ignores its argument and evaluates to the current date and time,
 * wrapped by the numeric converter.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter;
import com.aspose.tasks.private_.decimal.DateValue;

class DefaultValueFunction extends FunctionToken
{
	public DefaultValueFunction()
	{
		super(StringDecoder.decode(new byte[] {}));
	}

	@Override
	public Token duplicate()
	{
		return new DefaultValueFunction();
	}

	@Override
	public Object evaluate(Object defaultValue)
	{
		return NumericConverter.ArrayConverter.wrap(DateValue.now());
	}
}
