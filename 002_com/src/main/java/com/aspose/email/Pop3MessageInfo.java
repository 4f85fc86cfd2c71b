/*
 * Per-message listing entry that adds a sequence number and a unique id to the MessageInfoBase
 * data. toString shows the number, the id and the subject.
 */
package com.aspose.email;

import com.aspose.email.internal.b.ApiVisibility;
import com.aspose.email.internal.b.StringHelper;

@ApiVisibility
public final class Pop3MessageInfo extends MessageInfoBase
{
	Pop3MessageInfo()
	{
	}

	Pop3MessageInfo(int number, String uid, long size)
	{
		this.sequenceNumber = number;
		setSize(size);
		this.uniqueId = uid;
	}

	/**
	 * Does not call setSize, unlike the three-argument form, so the size keeps whatever the base
	 * starts with.
	 */
	Pop3MessageInfo(int number, String uid)
	{
		this.sequenceNumber = number;
		this.uniqueId = uid;
	}

	private int sequenceNumber;

	public final int getSequenceNumber()
	{
		return this.sequenceNumber;
	}

	private String uniqueId;

	public final String getUniqueId()
	{
		return this.uniqueId;
	}

	/**
	 * Package-private, so only code in this package can replace the id after construction.
	 */
	final void setUniqueId(String value)
	{
		this.uniqueId = value;
	}

	@Override
	public String toString()
	{
		return StringHelper
				.format(
						StringDecoder.decode(new byte[] {}),
						new Object[] {
								Integer.valueOf(this.getSequenceNumber()),
								this.getUniqueId(), this.getSubject() });
	}

}
