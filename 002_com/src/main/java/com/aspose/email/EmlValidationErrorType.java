package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 Specifies errors types which could be occurred while MailMessage parsing.
*/
public final class EmlValidationErrorType extends Enum
{
	/**
	 Message structure contains fatal error. 
	*/
	public static final int MessageStructureError = 0;	
	
	/**
	 Invalid email address detected.
	 */
	public static final int EmailAddressError = 1;

	/**
	 Wrong body's data transfer encoding detected.
	 */
	public static final int TransferEncodingError = 2;

	static 
    {
    	Enum.register(new Enum.SimpleEnum(EmlValidationErrorType.class, Integer.class)
			{{
				addConstant(StringDecoder.decode(new byte[]{}), MessageStructureError);
				addConstant(StringDecoder.decode(new byte[]{}), EmailAddressError);
				addConstant(StringDecoder.decode(new byte[]{}), TransferEncodingError);
			}});
    }
	
	private EmlValidationErrorType()
	{ }
}
