/*
 * Header field value with four predefined instances; each holds a code string, unquoted at
 * construction, and getValue returns it as the field's text.
 */
package com.aspose.email;

class EncodingKind extends HeaderField
{

	/**
	 * Shared predefined instances, created once when the class loads.
	 */
	public static final EncodingKind first = new EncodingKind(zbnx.a(new byte[]{}));
	public static final EncodingKind second = new EncodingKind(zbnx.a(new byte[]{}));
	public static final EncodingKind third = new EncodingKind(zbnx.a(new byte[]{}));
	public static final EncodingKind fourth = new EncodingKind(zbnx.a(new byte[]{}));

	private final String value;

	//--------------------------------------------------------------------------------------------------------------------------------------------
	//
	// Initializes a new instance of the EncodingKind class.
	// code: The encoding type.
	//
	//--------------------------------------------------------------------------------------------------------------------------------------------
	public EncodingKind(String code)
	{
		// Every instance passes tokenP to the base constructor.
		super(HeaderField.tokenP);
		// Quotes are stripped once here, so getValue returns the bare code without further work.
		value = CsvUtils.unquote(code);
	}


	//--------------------------------------------------------------------------------------------------------------------------------------------
	//
	// Returns encoding code.
	// Returns the string that represents encoding code.
	//
	//--------------------------------------------------------------------------------------------------------------------------------------------
	@Override
	protected String getValue()
	{
		return value;
	}


}
