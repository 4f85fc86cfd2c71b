package com.aspose.email;

/** 
 A set of options for deleting tasks.
*/
@Deprecated
public final class DeleteTaskOptions extends com.aspose.email.system.Enum
{
	/** 
	 No options are set.
	*/
	public static final int None = 0;

	/** 
	 Delete items permanently.
	*/
	public static final int DeletePermanently = 1;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(DeleteTaskOptions.class, Integer.class)
		{
			{
				addConstant(zbnx.a(new byte[]{}), None);
				addConstant(zbnx.a(new byte[]{}), DeletePermanently);
			}
		});
	}

	private DeleteTaskOptions()
	{
	}
}
