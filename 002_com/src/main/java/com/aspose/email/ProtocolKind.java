/*
 * Header field value with seven predefined instances, each holding an unquoted protocol name;
 * getValue returns that name as the field's text.
 */
package com.aspose.email;

class ProtocolKind extends HeaderField
{

	/**
	 * Predefined instances are created once when the class loads and shared by all callers.
	 */
	public static final ProtocolKind first = new ProtocolKind(zbnx.a(new byte[]{}));

	public static final ProtocolKind second = new ProtocolKind(zbnx.a(new byte[]{}));

	public static final ProtocolKind third = new ProtocolKind(zbnx.a(new byte[]{}));

	public static final ProtocolKind fourth = new ProtocolKind(zbnx.a(new byte[]{}));

	public static final ProtocolKind fifth = new ProtocolKind(zbnx.a(new byte[]{}));

	public static final ProtocolKind sixth = new ProtocolKind(zbnx.a(new byte[]{}));

	public static final ProtocolKind seventh = new ProtocolKind(zbnx.a(new byte[]{}));

	/**
	 * Set only in the constructor, so each instance's text never changes.
	 */
	private final String value;

	//--------------------------------------------------------------------------------------------------------------------------------------------
	//
	// Initializes a new instance of the ProtocolKind class.
	// value: The protocol name.
	//
	//--------------------------------------------------------------------------------------------------------------------------------------------
	public ProtocolKind(String value)
	{
		// All instances pass tokenL to the base constructor, whereas EncodingKind passes tokenP.
		super(HeaderField.tokenL);
		// Quotes are removed once at construction, so getValue returns the stored name without
		// further parsing.
		this.value = CsvUtils.unquote(value);
	}

	//--------------------------------------------------------------------------------------------------------------------------------------------
	//
	// Gets the protocol name.
	//
	//--------------------------------------------------------------------------------------------------------------------------------------------
	@Override
	protected String getValue()
	{
		return value;
	}


}
