package com.aspose.email;

/**
 * 
 *         Specifies the state of a connection.
 *       
*/
public final class ConnectionState extends com.aspose.email.system.Enum
{
	/**
	 * The connection is open.
	 */
	public static final int Open = 1;
	/**
	 * The connection is broken.
	 */
	public static final int Broken = 16;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ConnectionState.class, Integer.class) {{
		addConstant(zbnx.a(new byte[]{}), 1L);
		addConstant(zbnx.a(new byte[]{}), 16L);
		}});
	}

	/**
	 * Hidden constructor.
	*/
	private ConnectionState()
	{

	}
}
