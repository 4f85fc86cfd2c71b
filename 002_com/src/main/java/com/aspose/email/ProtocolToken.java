/*
 * Header field carrying one fixed token string; four shared instances are built from decoded
 * strings, and every token passes through CsvUtils.unquote before it is stored and returned by
 * getValue.
 */
package com.aspose.email;

class ProtocolToken extends HeaderField
{
	public static final ProtocolToken FIRST_TOKEN = new ProtocolToken(StringDecoder.decode(new byte[] { }));
	public static final ProtocolToken SECOND_TOKEN = new ProtocolToken(StringDecoder.decode(new byte[] { }));
	public static final ProtocolToken THIRD_TOKEN = new ProtocolToken(StringDecoder.decode(new byte[] { }));
	public static final ProtocolToken FOURTH_TOKEN = new ProtocolToken(StringDecoder.decode(new byte[] { }));
	private final String value;

	public ProtocolToken(String token)
	{
		super(protocolTokenLabel);
		(this.value) = CsvUtils.unquote(token);
	}

	@Override
	protected String getValue()
	{
		return (this.value);
	}
}
