/*
 * Registers an Integer-valued enumeration with four constants numbered 0 to 3 in a static
 * initializer; the private constructor keeps the class itself from being instantiated.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

final class CodeEnum extends Enum
{
	private CodeEnum()
	{
	}
	
	static
	{
		final Class<?> ClassType = com.aspose.email.CodeEnum.class;
		final Class<?> ValueType = Integer.class;
		
		Enum.register(new SimpleEnum(ClassType, ValueType) {{ 
				addConstant(StringDecoder.decode(new byte[]{}), 0L);
				addConstant(StringDecoder.decode(new byte[]{}), 1L);
				addConstant(StringDecoder.decode(new byte[]{}), 2L);
				addConstant(StringDecoder.decode(new byte[]{}), 3L);
			}});
	}
}
