/*
 * Registers with EnumBase the type codes that PropertyStore accepts: 0, 2, 3, 5, 11, 19, 30, 64,
 * 65, 4108 and 4126. A code outside this set makes readValue return null and makes readTypedBlock
 * return null.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.EnumBase;

@SuppressWarnings({"unused"})
final class TypeRegistry
{
	
	
	// Private so that no instances exist; only the registered definition is used.
	private TypeRegistry()
	{
	}
	
	
	static
	{
		EnumBase.register(new EnumBase.EnumDefinition(TypeRegistry.class, Integer.class)
		{
			{
				this.define(StringDecoder.decode(new byte[]{}), 0L);
				this.define(StringDecoder.decode(new byte[]{}), 2L);
				this.define(StringDecoder.decode(new byte[]{}), 3L);
				this.define(StringDecoder.decode(new byte[]{}), 5L);
				this.define(StringDecoder.decode(new byte[]{}), 11L);
				this.define(StringDecoder.decode(new byte[]{}), 19L);
				this.define(StringDecoder.decode(new byte[]{}), 30L);
				this.define(StringDecoder.decode(new byte[]{}), 64L);
				this.define(StringDecoder.decode(new byte[]{}), 65L);
				this.define(StringDecoder.decode(new byte[]{}), 4108L);
				this.define(StringDecoder.decode(new byte[]{}), 4126L);
			}
		});
	}
	
}
