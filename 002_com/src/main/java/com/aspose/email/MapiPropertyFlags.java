package com.aspose.email;

/**
 * This class contains Flags that can be set on a property.
 *
 */
public final class MapiPropertyFlags extends com.aspose.email.system.Enum
{
	/** Property is mandatory. */ 
	public static final int PROPATTR_MANDATORY = 0x01;
	/** Property is readable. */  
	public static final int PROPATTR_READABLE = 0x02;
	/** Property is writable. */
	public static final int PROPATTR_WRITABLE = 0x04;
	
	
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(MapiPropertyFlags.class, Integer.class)
		{
			{
				addConstant(zbnx.a(new byte[]{}), 0x01);
				addConstant(zbnx.a(new byte[]{}), 0x02);
				addConstant(zbnx.a(new byte[]{}), 0x04);
			}
		});
	}
	
	private MapiPropertyFlags()
	{
	}
}
