package com.aspose.email;

/**
 * <p> Defines contact load formats</p>
 *
 */
/**
 * @deprecated Class is obsolete.
 */
@Deprecated
public final class ContactLoadFormat extends com.aspose.email.system.Enum
{
	/**
	 * <p> vCard format</p>
	 */
	public static final int VCard = 0;
	/**
	 * <p> WebDav format</p>
	 */
	public static final int WebDav = 1;
	/**
	 * <p> Ms Outlook msg format</p>
	 */
	public static final int Msg = 2;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ContactLoadFormat.class, Integer.class) {{
		addConstant(zbnx.a(new byte[]{}), 0L);
		addConstant(zbnx.a(new byte[]{}), 1L);
		addConstant(zbnx.a(new byte[]{}), 2L);
		}});
	}

	/**
	 * Hidden constructor.
	*/
	private ContactLoadFormat()
	{

	}
}
