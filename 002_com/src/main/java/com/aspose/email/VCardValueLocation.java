/*
 * Registers a simple enum over Integer with four constants valued 0 to 3 when the class is
 * initialized. These values line up with the int constants INLINE, URL, CID and URI declared
 * below.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 Indicates where the value element is encoded
*/
public final class VCardValueLocation  extends Enum
{
	static
	{ 

		// The registered values must stay equal to the public constants, or name and value lookups
		// will disagree with them.
		Enum.register(new SimpleEnum(VCardValueLocation.class, Integer.class)
		{ 

			{ 
					addConstant(StringDecoder.decode(new byte[]{}), 0L);
					addConstant(StringDecoder.decode(new byte[]{}), 1L);
					addConstant(StringDecoder.decode(new byte[]{}), 2L);
					addConstant(StringDecoder.decode(new byte[]{}), 3L);
			}
		});
	}

	/**
	 Inline.
	  
	 
	*/
	public static final int INLINE = 0;

	/**
	 Url.
	  
	 @see com.aspose.email.VCardValueLocation#INLINE
	 
	*/
	public static final int URL = 1;

	/**
	 CID.
	  
	 
	*/
	public static final int CID = 2;

	/**
	 URI.
	  
	 
	*/
	public static final int URI = 3;
}
