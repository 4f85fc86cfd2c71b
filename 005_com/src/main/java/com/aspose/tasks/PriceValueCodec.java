/*
 * Formula function that ignores its input and returns the current date from DateValue.now,
 * converted by NumericConverter.ArrayConverter.fromDateValue.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter;
import com.aspose.tasks.private_.decimal.DateValue;

class PriceValueCodec extends FunctionToken
{

	public PriceValueCodec()
	{
		super(ByteUtil.decode(new byte[]{}));
	}

	@Override
	public Token duplicate()
	{
		PriceValueCodec codec = new PriceValueCodec();
		return codec;
	}

	@Override
	public Object evaluate(Object input)
	{
		// The result depends only on the time of evaluation, so two calls can differ.
		return NumericConverter.ArrayConverter.fromDateValue(DateValue.now().getDate());
	}

}
