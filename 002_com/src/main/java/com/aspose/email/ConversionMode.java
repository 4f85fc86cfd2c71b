/*
 * Declares an enum-style type with four integer constants, valued 0 to 3, which are registered
 * with the enum registry when the class loads. The private constructor prevents any instances.
 */
package com.aspose.email;

final class ConversionMode extends com.aspose.email.system.Enum
{
	private ConversionMode()
	{
	}

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ConversionMode.class, Integer.class)
		{
			{
				addConstant(StringDecoder.decode(new byte[]{}), 0L);
				addConstant(StringDecoder.decode(new byte[]{}), 1L);
				addConstant(StringDecoder.decode(new byte[]{}), 2L);
				addConstant(StringDecoder.decode(new byte[]{}), 3L);
			}
		});
	}
}
