package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 Used to determine what version to use when formatting the vCard.
*/
public final class VCardVersion  extends Enum
{
	static
	{ 

		Enum.register(new SimpleEnum(VCardVersion.class, Integer.class)
		{ 

			{ 
					addConstant(StringDecoder.decode(new byte[]{}), 0L);
					addConstant(StringDecoder.decode(new byte[]{}), 1L);
					addConstant(StringDecoder.decode(new byte[]{}), 2L);
			}
		});
	}

	/**
	 vCard version 2.1
	  
	 
	*/
	public static final int V21 = 0x00000;

	/**
	 vCard version 3.0.
	  
	 @see com.aspose.email.VCardVersion#V21
	 
	*/
	public static final int V30 = 0x00001;

	/**
	 vCard version 4.0.
	  
	 
	*/
	public static final int V40 = 0x00002;

	private VCardVersion()
	{
	}
}
