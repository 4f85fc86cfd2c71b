/*
 * Type-26 token holding a fixed double; getValue boxes it and setValue ignores writes, so the
 * value never changes.
 */
package com.aspose.tasks;

class DoubleConstant extends Token
{
	private final double value;

	public DoubleConstant(String name, double value)
	{
		super(26, name);
		this.value = value;
	}

	@Override
	public Object getValue()
	{
		return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(Double.valueOf(value));
	}

	@Override
	public void setValue(Object value)
	{
	}
}
