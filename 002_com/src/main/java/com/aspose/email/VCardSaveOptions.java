package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;

import java.nio.charset.Charset;

/**
* 
* Represents options for processing when a VCard is saved.
*/
public final class VCardSaveOptions extends ContactSaveOptions
{

	// Indicates that undefined extensions to the vCard standard should
	// be saved to the vCard.
	private boolean useExtensions = true;

	private TextEncoding textEncoding;
	/**
	* 
	* Determines if extensions that are not part of the
	* vCard standard should be saved.
	*/
	public final boolean getUseExtensions()
	{
		return useExtensions;
	}
	public final void setUseExtensions(boolean value)
	{
		useExtensions = value;
	}

	/**
	* 
	* Specifies text encoding for storing text into the message
	*/
	public final Charset getPreferredTextEncoding()
	{
		return TextEncoding.toCharset(getTextEncoding());
	}

	TextEncoding getTextEncoding()
	{
		return this.textEncoding;
	}

	/**
	* 
	* Specifies text encoding for storing text into the message
	*/
	public final void setPreferredTextEncoding(Charset value)
	{
		setTextEncoding(TextEncoding.fromCharset(value));
	}

	void setTextEncoding(TextEncoding value)
	{
		this.textEncoding = value;
	}

	/**
	* 
	* Creates an instance of VCardSaveOptions class.
	* @param version The version of vCard format.
	* @param useExtensions if set to true, it allows to export extended vCard properties.
	*/
	public VCardSaveOptions(int version, boolean useExtensions)
	{
		this();
		setVersion(version);
		setUseExtensions(useExtensions);
	}

	/**
	* 
	* Creates an instance of VCardSaveOptions class.
	* @param version The version of vCard format.
	*/
	public VCardSaveOptions(int version)
	{
		this(version, true);
	}
	/**
	* 
	* Creates an instance of VCardSaveOptions class.
	*/
	public VCardSaveOptions()
	{
		super(0);
	}

	/**
	* 
	* Gets the default save options.
	* @return VCardSaveOptions.
	*/
	public static VCardSaveOptions getDefault()
	{
		return new VCardSaveOptions(0, true);
	}
}
