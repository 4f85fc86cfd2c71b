/*
 * Immutable pair of a mailbox's message count and occupied size, both set once in the constructor.
 * toString formats them through the decoded pattern, boxing the count as an int and the size as a
 * long.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;

public class Pop3MailboxInfo
{
	private final int messageCount;

	private final long occupiedSize;

	public Pop3MailboxInfo(int messageCount, long size)
	{
		this.messageCount = messageCount;
		this.occupiedSize = size;
	}

	public final int getMessageCount()
	{
		return this.messageCount;
	}

	public final long getOccupiedSize()
	{
		return this.occupiedSize;
	}

	@Override
	public String toString()
	{
		return StringHelper
				.format(
						StringDecoder.decode(new byte[] {}),
						new Object[] {
								(com.aspose.email.internal.kz.ObjectConverter
										.boxInt(getMessageCount())),
								com.aspose.email.internal.kz.ObjectConverter
										.boxLong(getOccupiedSize()) });
	}
}
