package com.aspose.email;

/// <summary>
/// Specifies the gender of a contact.
/// </summary>
public final class MapiContactGender extends com.aspose.email.system.Enum
{
	/** 
	 The gender is not specified.
	*/
	public static final int Unspecified = 0;
	/** 
	 The contact is a female.
	*/
	public static final int Female = 1;
	/** 
	 The contact is a male.
	*/
	public static final int Male = 2;

	static
	{
		com.aspose.email.system.Enum.register(new SimpleEnum(MapiContactGender.class, Integer.class)
		{
			{
				addConstant(zbnx.a(new byte[]{}), 0L);
				addConstant(zbnx.a(new byte[]{}), 1L);
				addConstant(zbnx.a(new byte[]{}), 2L);
			}
		});
	}

	private MapiContactGender()
	{
	}
}
