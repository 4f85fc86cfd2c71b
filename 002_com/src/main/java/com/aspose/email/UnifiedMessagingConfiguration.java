package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

/** 
 Represents confguration of unified messaging of end-user.
*/
public class UnifiedMessagingConfiguration
{
	UnifiedMessagingConfiguration(boolean umEnabled, String playOnPhoneDialString, boolean playOnPhoneEnabled)
	{
		this.umEnabled = umEnabled;
		this.playOnPhoneDialString = playOnPhoneDialString;
		this.playOnPhoneEnabled = playOnPhoneEnabled;

	}
	private boolean umEnabled;
	private String playOnPhoneDialString;
	private boolean playOnPhoneEnabled;
	/**
	 
	 <p>
	 Whether unified messaging is enabled for the end-user or not or whether dial plan associated with the end-user 
	 is valid for using unified messaging or not.
	 </p>
	*/
	public final boolean getUMEnabled() { return umEnabled; }
	/**
	 
	 <p>
	 Phone dial string of Play On Phone (POP) feature. 
	 </p>
	*/
	public final String getPlayOnPhoneDialString() { return playOnPhoneDialString; }
	/**
	 
	 <p>
	 This field indicates whether POP (Play On Phone) is enabled for the end user or not and if the 
	 dial plan allows making POP calls or not. 
	 </p>
	*/
	public final boolean getPlayOnPhoneEnabled() { return playOnPhoneEnabled; }
	
	/** 
	 Returns a string that represents the current object.
	 
	 @return A string that represents the current object.
	*/
	@Override
	public String toString()
	{
		return StringHelper.format(StringDecoder.decode(new byte[]{}),
				new Object[]{getUMEnabled(), 
				getPlayOnPhoneEnabled(), 
				getPlayOnPhoneDialString()});
	}
}
