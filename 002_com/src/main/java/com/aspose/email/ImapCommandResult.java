package com.aspose.email;

/** 
 Enum for ImapCommandResult. This enum identifies result of execution of a command. 
*/
public final class ImapCommandResult extends com.aspose.email.system.Enum
{
	private ImapCommandResult() {};
	/** 
	 Indicates that the result of the command could not be determined. 
	*/
	public static final int Undetermined = 0;
	/** 
	 Indicates that the command executed and completed successfully.
	*/
	public static final int Success = 1;
	/** 
	 Indicates that the command executed but a failure occured. 
	*/
	public static final int Failure = 2;
	/** 
	 Indicates that no response was found or an error occured.
	*/
	public static final int Error = 3;
	/** 
	 Indicates that the server requested a continuation of the command. 
	*/
	public static final int ContinuationRequest = 4;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ImapCommandResult.class, Integer.class) {{
			addConstant(com.aspose.email.StringDecoder.decode(new byte[]{}), 0L);
			addConstant(com.aspose.email.StringDecoder.decode(new byte[]{}), 1L);
			addConstant(com.aspose.email.StringDecoder.decode(new byte[]{}), 2L);
			addConstant(com.aspose.email.StringDecoder.decode(new byte[]{}), 3L);
			addConstant(com.aspose.email.StringDecoder.decode(new byte[]{}), 4L);
		}});
	}
}
