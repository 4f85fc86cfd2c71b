package com.aspose.email;

/** 
 Specifies how the connection is assigned.
 
*/
public final class ConnectionAsgmtType extends com.aspose.email.system.Enum
{
	/** 
	 Uses the main connection or the default one.
	
	*/
	public static final int UseMainOrDefault = 0;
	/** 
	 Uses the main connection.
	
	*/
	public static final int UseMain = 1;
	/** 
	 Uses the default connection.
	
	*/
	public static final int UseDefault = 2;
	
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ConnectionAsgmtType.class, Integer.class) {
		{
			this.addConstant(zbnx.a(new byte[]{}), UseMainOrDefault);
			this.addConstant(zbnx.a(new byte[]{}), UseMain);
			this.addConstant(zbnx.a(new byte[]{}), UseDefault);
		}});
	}
	
	private ConnectionAsgmtType()
	{
	}
}
