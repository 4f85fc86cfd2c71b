/*
 * Registers five integer-backed entries, with values 0 through 4, with EnumBase when the class is
 * first initialised; the private constructor keeps the class from being instantiated.
 */
package com.aspose.tasks;

final class IndexRegistry extends com.aspose.tasks.private_.decimal.EnumBase
{
	static
	{
		com.aspose.tasks.private_.decimal.EnumBase.register(new EnumDefinition(IndexRegistry.class, Integer.class)
		{
			{
				addValue(ByteUtil.decode(new byte[] {}), 0L);
				addValue(ByteUtil.decode(new byte[] {}), 1L);
				addValue(ByteUtil.decode(new byte[] {}), 2L);
				addValue(ByteUtil.decode(new byte[] {}), 3L);
				addValue(ByteUtil.decode(new byte[] {}), 4L);
			}
		});
	}

	private IndexRegistry()
	{
	}
}
