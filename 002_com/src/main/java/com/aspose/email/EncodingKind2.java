/*
 * Defines five shared header field values, each keeping its constructor string after
 * CsvUtils.unquote and returning it from getValue.
 */
package com.aspose.email;

class EncodingKind2 extends HeaderField {
	public static final EncodingKind2 FIRST_KIND = new EncodingKind2(zbnx.a(new byte[]{}));
	public static final EncodingKind2 SECOND_KIND = new EncodingKind2(zbnx.a(new byte[]{}));
	public static final EncodingKind2 THIRD_KIND = new EncodingKind2(zbnx.a(new byte[]{}));
	public static final EncodingKind2 FOURTH_KIND = new EncodingKind2(zbnx.a(new byte[]{}));
	public static final EncodingKind2 FIFTH_KIND = new EncodingKind2(zbnx.a(new byte[]{}));
	
	private final String value;
	
	public EncodingKind2(String value) 
	{
		// Every instance passes the same defaultKind to the base.
		super(defaultKind);
		this.value = CsvUtils.unquote(value);
	}
	
	@Override
	protected String getValue()
	{
		return value;
	}
}
