/*
 * Reads fixed-size multi-valued properties through the base readMultiValue, which also validates
 * the arguments.
 */
package com.aspose.email;

class MultiValueReader<T> extends ValueReader
{
	@Override
	protected MessageObjectProperty readPropertyBody(PropertyStorage source, CodecHolder codecHolder, byte[] name)
	{
		return super.readMultiValue(source, codecHolder, name);
	}
}
