/*
 * Holds a message's text, five boolean flags and a time on top of ExchangeMessageInfo. The flag
 * setters have no matching getters in this class.
 */
package com.aspose.email;

import com.aspose.email.system.DateTime;

/** 
 Contains flags for a particular message.
*/
class MessageFlags extends ExchangeMessageInfo
{
	private String text;

	String getText()
	{
		return text;
	}

	void setText(String value)
	{
		text = value;
	}

	private boolean readReceipt;
	private boolean deliveryReceipt;
	private boolean important;
	private boolean flagged;
	private boolean deleted;
	/**
	 * Starts as a default DateTime so setTime always has an object to copy into.
	 */
	private DateTime time = new DateTime();

	final void setReadReceipt(boolean value)
	{
		readReceipt = value;
	}

	final void setDeliveryReceipt(boolean value)
	{
		deliveryReceipt = value;
	}

	final void setImportant(boolean value)
	{
		important = value;
	}

	final void setFlagged(boolean value)
	{
		flagged = value;
	}

	final void setDeleted(boolean value)
	{
		deleted = value;
	}

	// copies the given value into the stored time
	final void setTime(DateTime value)
	{
		// A null value throws a NullPointerException, because the call is made on it.
		value.CloneTo(time);
	}
}
