package com.aspose.email;

/**
 * 
 *         Specifies the reason why a connection to the rule server could not be
 *         established.
 *       
*/
public final class ConnectionFailureCause extends com.aspose.email.system.Enum
{
	/**
	 * There was no reason for the connection to fail.
	*/
	public static final int None = 0;
	/**
	 * The target computer is busy.
	 */
	public static final int UserBusy = 1;
	/**
	 * The target computer did not answer.
	 */
	public static final int NoAnswer = 2;
	/**
	 * A general networking error occurred.
	 */
	public static final int Unavailable = 3;
	/**
	 * The reason for the connection to fail is unknown.
	 */
	public static final int Other = 4;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ConnectionFailureCause.class, Integer.class) {{
		addConstant(zbnx.a(new byte[]{}), 0L);
		addConstant(zbnx.a(new byte[]{}), 1L);
		addConstant(zbnx.a(new byte[]{}), 2L);
		addConstant(zbnx.a(new byte[]{}), 3L);
		addConstant(zbnx.a(new byte[]{}), 4L);
		}});
	}

	/**
	 * Hidden constructor.
	*/
	private ConnectionFailureCause()
	{

	}
}
