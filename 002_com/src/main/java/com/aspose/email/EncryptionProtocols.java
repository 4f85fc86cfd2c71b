package com.aspose.email;

/**
 Define encryption protocol in order to retrieve values after a successful connection.
*/
public final class EncryptionProtocols extends com.aspose.email.system.Enum 
{
	/**
	 Default protocol
	*/
	public static final int NotSpecified = 0;
	@Deprecated
	public static final int Ssl2 = 12;
	@Deprecated
	public static final int Ssl3 = 48;
	/**
	 Tls (TransportLayerSecurityProtocol) protocol
	*/
	public static final int Tls = 192;
	/**
	 Tls11 (TransportLayerSecurityProtocol) protocol
	*/
	public static final int Tls11 = 768;
	/**
	 Tls12 (TransportLayerSecurityProtocol) protocol
	*/
	public static final int Tls12 = 3072;
	/**
	 Tls13 (TransportLayerSecurityProtocol) protocol
	*/
	public static final int Tls13 = 12288;
	static 
    {
    	com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(EncryptionProtocols.class, Integer.class)
			{{
				addConstant(StringDecoder.decode(new byte[]{}), NotSpecified);
				addConstant(StringDecoder.decode(new byte[]{}), Ssl2);
				addConstant(StringDecoder.decode(new byte[]{}), Ssl3);
				addConstant(StringDecoder.decode(new byte[]{}), Tls);
				addConstant(StringDecoder.decode(new byte[]{}), Tls11);
				addConstant(StringDecoder.decode(new byte[]{}), Tls12);
				addConstant(StringDecoder.decode(new byte[]{}), Tls13);
			}});
    }
	
	private EncryptionProtocols()
	{

	}
}
