package com.aspose.email;

/** 
 Specifies the type of a validation error.
*/
public final class MessageValidationErrorType extends com.aspose.email.system.Enum
{

	private MessageValidationErrorType()
	{
	}

	/** 
	 Specifies a Message Structure error.
	*/
	public static final int MessageStructureError = 0;

	/** 
	 Specifies an Email Address error.
	*/
	public static final int EmailAddressError = 1;

	/** 
	 Specifies a Transfer Encoding error.
	*/
	public static final int TransferEncodingError = 2;

	/** 
	 Specifies Empty Message Class error.
	*/
	public static final int EmptyMessageClassError = 3;

	/** 
	 Specifies Unknown Format error.
	*/
	public static final int UnknownFormat = 4;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MessageValidationErrorType.class, Integer.class)
		{
			{
				addConstant(StringExtensions.newString(new byte[] {}), MessageValidationErrorType.MessageStructureError);
				addConstant(StringExtensions.newString(new byte[] {}), MessageValidationErrorType.EmailAddressError);
				addConstant(StringExtensions.newString(new byte[] {}), MessageValidationErrorType.TransferEncodingError);
				addConstant(StringExtensions.newString(new byte[] {}), MessageValidationErrorType.EmptyMessageClassError);
				addConstant(StringExtensions.newString(new byte[] {}), MessageValidationErrorType.UnknownFormat);
			}
		});
	}
}
