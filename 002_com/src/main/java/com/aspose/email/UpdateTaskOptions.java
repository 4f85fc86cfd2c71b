package com.aspose.email;

/** 
 <p>Defines the task update options.</p>
*/
public final class UpdateTaskOptions extends com.aspose.email.system.Enum
{
	/** 
	 No options.
	*/
	public static final int None = 0;
	/** 
	 Force items to be rewritten.
	*/
	public static final int ForceRewrite = 1;
	
	static
	{
		com.aspose.email.system.Enum.register(new FlaggedEnum(UpdateTaskOptions.class, Integer.class)
		{
			{
				addConstant(StringDecoder.decode(new byte[]{}), 0L);
				addConstant(StringDecoder.decode(new byte[]{}), 1L);
			}
		});
	}
	
	private UpdateTaskOptions() {}
}
