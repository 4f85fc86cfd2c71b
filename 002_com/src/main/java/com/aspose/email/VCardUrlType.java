package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 Used to express url types for a {@link VCardUrl}.
*/
public final class VCardUrlType  extends Enum
{
	static
	{ 

		Enum.register(new SimpleEnum(VCardUrlType.class, Integer.class)
		{ 

			{ 
					addConstant(StringDecoder.decode(new byte[]{}), 0L);
					addConstant(StringDecoder.decode(new byte[]{}), 1L);
					addConstant(StringDecoder.decode(new byte[]{}), 2L);
			}
		});
	}

	/**
	 No type associated with the url.
	  
	 
	*/
	public static final int None = 0;

	/**
	 URI is associated with a home.
	  
	 @see com.aspose.email.VCardUrlType#None
	 
	*/
	public static final int HOME = 0x0001;

	/**
	 URI is associated with a work.
	  
	 
	*/
	public static final int WORK = 0x0002;
}
