package com.aspose.email;

import com.aspose.email.internal.b.Guid2;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.ObjectConverter;

/**
 * Defines the format of a MailMessage.
 */
public final class MessageFormat
{
	/**
	 * Identifier of the format.
	 */
	private final Guid2 guid = new Guid2();
	
	private MessageFormat(Guid2 guid)
	{
		guid.copyTo(this.guid);
	}
	/**
	 *  Represents TNEF (Transport Neutral Encapsulation Format)
	 * 
	 */
	public static MessageFormat getTnef()
	{
		return tnef;
	}

	/**
	 *  Represents MimeHtml HTML document.
	 * 
	 */
	public static MessageFormat getHtml()
	{
		return html;
	}

	/**
	 * Represents a message in the RFC formatted stream.
	 */
	public static MessageFormat getEml()
	{
		return eml;
	}

	/**
	 * <note type="warning">Represents a message in the EMLX formatted stream.</note>
	 */
	public static MessageFormat getEmlx()
	{
		return emlx;
	}

	/**
	 *  Represents MHT archive format.
	 * 
	 */
	public static MessageFormat getMht()
	{
		return mht;
	}

	/**
	 *  Represents a Microsoft Outlook Message (MSG) file.
	 * 
	 */
	public static MessageFormat getMsg()
	{
		return msg;
	}

	/**
	 * Determines whether the specified object is equal to the current object.
	 * @param obj The object to compare with the current object.
	 * @return true if the object passed as parameter is a MessageFormat equal to the current object,
	 * otherwise false.
	 */
	@Override
	public boolean equals(Object obj)
	{
		MessageFormat format = ObjectConverter.tryCast(obj, MessageFormat.class);
		if (format == null)
		{
			return false;
		}

		return Guid2.areEqual(guid, format.guid);
	}

	/**
	 * Serves as a hash function for a particular type, suitable for use in hashing algorithms and data structures like a
	 * hash table.
	 * @return Hash code or the current object.
	 */
	@Override
	public int hashCode()
	{
		return guid.hashCode();
	}

	/**
	 * Returns the string representing the current MessageFormat object.
	 * @return Current object representation as a string.
	 */
	@Override
	public String toString()
	{
		if (this == msg)
			return StringDecoder.decode(new byte[]{});
		if (this == eml)
			return StringDecoder.decode(new byte[]{});
		if (this == mht)
			return StringDecoder.decode(new byte[]{});
		if (this == emlx)
			return StringDecoder.decode(new byte[]{});
		if (this == html)
			return StringDecoder.decode(new byte[]{});
		if (this == tnef)
			return StringDecoder.decode(new byte[]{});

			return com.aspose.email.internal.b.StringHelper
					.concat(new Object[]{StringDecoder.decode(new byte[]{}),
							guid, "]"});
	}

	/**
	 * Represents a message in the RFC formatted stream.
	 */
	private static MessageFormat eml = new MessageFormat(new Guid2(
            StringDecoder.decode(new byte[]{})));

	/**
	 *  Represents a Microsoft Outlook Message (MSG) file.
	 * 
	 */
	private static MessageFormat msg = new MessageFormat(new Guid2(
            StringDecoder.decode(new byte[]{})));

	/**
	 * <note type="warning">Represents a message in the EMLX formatted stream.</note>
	 */
	private static MessageFormat emlx = new MessageFormat(Guid2.EMPTY.copy());

	/**
	 *  Represents MimeHtml HTML document.
	 * 
	 */
	private static MessageFormat html = new MessageFormat(new Guid2(
            StringDecoder.decode(new byte[]{})));

	/**
	 *  Represents TNEF (Transport Neutral Encapsulation Format)
	 * 
	 */
	private static MessageFormat tnef = new MessageFormat(new Guid2(
            StringDecoder.decode(new byte[]{})));


	/**
	 * Represents MHT archive format.
	 */
	private static MessageFormat mht ;

	static
	{
		mht = new MessageFormat(new Guid2(
				StringDecoder.decode(new byte[]{})));
	};
}
