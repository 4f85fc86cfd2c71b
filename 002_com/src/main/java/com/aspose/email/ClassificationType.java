package com.aspose.email;

/** 
 Specifies the type of the message in the Focused Inbox feature.
 
*/
public final class ClassificationType extends com.aspose.email.system.Enum
{
	/** 
	 Focused classification.
	
	*/
	public static final int Focused = 0;
	/** 
	 Other classification.
	
	*/
	public static final int Other = 1;
	
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ClassificationType.class, Integer.class) {
		{
			this.addConstant(zbnx.a(new byte[]{}), Focused);
			this.addConstant(zbnx.a(new byte[]{}), Other);
		}});
	}
	
	private ClassificationType()
	{
	}
}
