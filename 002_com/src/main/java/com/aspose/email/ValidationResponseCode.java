/*
 * Defines the return codes used for validation results: 0 means success and each failure is
 * negative. The static block registers all four values as a simple Integer enum when the class
 * loads. ValidationResult.getMessage switches on these codes.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 Specifies the return codes.
  
 
*/
public final class ValidationResponseCode  extends Enum
{
	static
	{ 

		Enum.register(new SimpleEnum(ValidationResponseCode.class, Integer.class)
		{ 

			{ 
					addConstant(StringDecoder.decode(new byte[]{}), 0L);
					// Negative values are registered as longs, matching the negative int constants
					// below.
					addConstant(StringDecoder.decode(new byte[]{}), -1L);
					addConstant(StringDecoder.decode(new byte[]{}), -2L);
					addConstant(StringDecoder.decode(new byte[]{}), -3L);
			}
		});
	}

	/**
	 Validation successfully.
	  
	 
	*/
	public static final int ValidationSuccess = 0;

	/**
	 Validation failed.
	  
	 
	*/
	public static final int SyntaxValidationFailed = -1;

	/**
	 Domain validation failed.
	  
	 
	*/
	public static final int DomainValidationFailed = -2;

	/**
	 Mail server validation error.
	  
	 
	*/
	public static final int MailServerValidationError = -3;

	/**
	 * The private constructor blocks instantiation, so only the static constants are used.
	 */
	private ValidationResponseCode() {}
}
