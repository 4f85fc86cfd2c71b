/*
 * Registers ValueEnum in a static initializer as five named constants with values 0 to 4 over an
 * Integer base type; the private constructor stops instances from being made.
 */
package com.aspose.email;

/// 
/// Enumerator.
/// 
final class ValueEnum extends com.aspose.email.system.Enum
{
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ValueEnum.class, Integer.class) {
			{
			addConstant(StringDecoder.decode(new byte[] {}), 0L);
			addConstant(StringDecoder.decode(new byte[] {}), 1L);
			addConstant(StringDecoder.decode(new byte[] {}), 2L);
			addConstant(StringDecoder.decode(new byte[] {}), 3L);
			addConstant(StringDecoder.decode(new byte[] {}), 4L);
			}
		});
	}

	private ValueEnum()
	{
	}
}
