package com.aspose.email;

/**
 * This HeaderValue represents literal token values.
 */
class LiteralText extends HeaderField
{
	/** 
	 * The value of the token.
	 */
	private final String text;

	/** 
	 * Initializes a new instance of the LiteralText class with the specified token.
	 * 
	 * @param token The token's value.
	 */
	public LiteralText(String token)
	{
		super(tokenLabel);
		text = CsvUtils.unquote(token);
	}

	/** 
	 * Gets the value of the header represented by the current instance.
	 */
	@Override
	protected String getValue()
	{
		return text;
	}
}
