/*
 * Holds one contacts group: id, update time, title and content. Only package code can create it
 * and set the id and title. The content and update time have no setters. The update time can only
 * be changed through the DateTime returned by the package-private getter.
 */
package com.aspose.email;

import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.util.ObjectConverter;
import com.aspose.email.system.DateTime;

import java.util.Date;

/** Represents a Google contacts group data.*/
public final class GoogleContactGroup
{
	private String groupId;
	private DateTime updated = new DateTime();
	private String title;
	private String content;

	GoogleContactGroup()
	{
	}

	public final String getId()
	{
		return groupId;
	}

	final void setId(String value)
	{
		groupId = value;
	}

	/**
	 * Builds a new Date from the internal DateTime on each call.
	 */
	public final Date getUpdated()
	{
		return DateTime.toJava(getUpdatedDateTime());
	}

	/**
	 * Returns the live instance, so package code can change the update time in place.
	 */
	DateTime getUpdatedDateTime()
	{
		return updated;
	}

	public final String getTitle()
	{
		return title;
	}

	final void setTitle(String value)
	{
		title = value;
	}

	public final String getContent()
	{
		return content;
	}

	@Override
	public String toString()
	{
		// Formats the id, title, content and update time in that order.
		return StringHelper.format(TextDecoder.decode(new byte[] {
		}), new Object[] {
			(Object) groupId, (Object) title, (Object) content, (Object) ObjectConverter.format(updated)
		});
	}
}
