package com.aspose.email;

/** 
 <p>Determines the access token.</p>
*/
public final class TokenType extends com.aspose.email.system.Enum
{
	/** 
	 Token type equals access_token.
	*/
	public static final int AccessToken = 0;
	/** 
	 Token type equals refresh_token.
	*/
	public static final int RefreshToken = 1;
	
	static
	{
		com.aspose.email.system.Enum.register(new SimpleEnum(TokenType.class, Integer.class)
		{
			{
				addConstant(StringDecoder.decode(new byte[]{}), 0L);
				addConstant(StringDecoder.decode(new byte[]{}), 1L);
			}
		});
	}
	
	private TokenType() {}
}
