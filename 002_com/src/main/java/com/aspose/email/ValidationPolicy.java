package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 Specifies the validation policy.
  
 
*/
public final class ValidationPolicy  extends Enum
{
	static
	{ 

		Enum.register(new SimpleEnum(ValidationPolicy.class, Integer.class)
		{ 

			{ 
					addConstant(StringDecoder.decode(new byte[]{}), 0L);
					addConstant(StringDecoder.decode(new byte[]{}), 1L);
			}
		});
	}

	/**
	 Validate only syntax of email address.
	  
	 
	*/
	public static final int SyntaxOnly = 0;

	/**
	 Validate syntax and domain of email address.
	  
	 @see com.aspose.email.ValidationPolicy#SyntaxOnly
	 
	*/
	public static final int SyntaxAndDomain = 1;

	private ValidationPolicy() {}
}
