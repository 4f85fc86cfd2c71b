/*
 * Holder for a parsed message's id, body, subject and property groups; ParsedMessageInfo.parseInto
 * reads only the id and the parts.
 */
package com.aspose.email;

class ParsedMessage
{
	private String messageId;
	private String body;
	private PropertyGroup[] parts;
	private String subject;

	final void setBody(String value)
	{
		body = value;
	}

	final String getMessageId()
	{
		return messageId;
	}

	final void setMessageId(String value)
	{
		messageId = value;
	}

	final PropertyGroup[] getParts()
	{
		return parts;
	}

	final void setParts(PropertyGroup[] value)
	{
		parts = value;
	}

	final void setSubject(String value)
	{
		subject = value;
	}
}
