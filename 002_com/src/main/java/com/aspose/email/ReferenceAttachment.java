package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.common.ContentDisposition;
import com.aspose.email.internal.runtime.LookupTable;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.InvalidOperationException;

import java.net.URI;

/** 
 <p>Represents a reference attachment of an email message.</p>
 
*/
public class ReferenceAttachment extends Attachment
{
	static final String EMPTY_STRING = StringDecoder.decode(new byte[]{});
	
	/** 
	 Gets the  of the file attached to an object.
	 
	 @return Returns a  value.
	*/
	public final URI getUri()
	{
		return TimeZoneParser.toUri(getFallbackName());
	}
	
	/** 
	 Gets the URI value of the attachment.
	 
	*/
	ContentDisposition getFallbackName()
	{
		return this.uriValue;
	}
	
	/** 
	 Sets the  of the file attached to an object.
	 
	 @param value Uri value.
	*/
	public final void setUri(URI value)
	{
		this.setUriValue(ContentDisposition.fromUri(value));
	}
	
	private ContentDisposition uriValue;
	
	/** 
	 Sets the URI value of the attachment.
	 
	 @param value The URI value.
	*/
	void setUriValue(ContentDisposition value)
	{
		this.uriValue = value;
	}
	
	private int permissionType;
	
	/** 
	 Gets the kind of permission given to recipients of the message containing the attachment.
	 
	 
	 The attachment permissions by which the message recipients or MAPI mail users can use a  object.
	 
	 @return Returns a  value.
	*/
	public final int getPermissionType()
	{
		return this.permissionType;
	}
	
	/** 
	 Sets the kind of permission given to recipients of the message containing the attachment.
	 
	 @param value The attachment permissions by which the message recipients or MAPI mail users can use a   object.
	*/
	public final void setPermissionType(int value)
	{
		this.permissionType = value;
	}
	
	private int providerType;
	
	/** 
	 Gets the type of file sharing.
	 
	 <p>When attached using a file-sharing service, such as Microsoft OneDrive, the message includes some additional data for use by client applications to access the attached file from the file-sharing location.</p>
	 
	 @return Returns a  value.
	*/
	public final int getProviderType()
	{
		return this.providerType;
	}
	
	/** 
	 Sets the type of file sharing.
	 
	 @param value The type of file sharing.
	*/
	public final void setProviderType(int value)
	{
		this.providerType = value;
	}
	
	/** 
	 Creates a new instance of the  class.
	*/
	public ReferenceAttachment()
	{
		this.isUri = true;
	}
	
	/** 
	 Creates a new instance of the  class with a specified Uri.
	 
	 @param uri The  of the reference attachment.
	*/
	public ReferenceAttachment(URI uri)
	{
		this(ContentDisposition.fromUri(uri));
	}
	
	ReferenceAttachment(ContentDisposition uri)
	{
		this();
		this.setUriValue(uri);
	}
	
	/** 
	 Creates a new instance of the  class with a specified uri.
	 
	 @param uri Uri name.
	*/
	public ReferenceAttachment(String uri)
	{
		this();
		this.setUriValue(new ContentDisposition(uri));
	}
	
	/** 
	 Creates a MapiAttachment instance from this attachment.
	 
	 @return Returns MapiAttachment instance.
	*/
	@Override
	MapiAttachment createMapiAttachment(int index, int baseAttachIndex, int attachmentCount, boolean flag)
	{
		return new MapiAttachment(this, baseAttachIndex, attachmentCount, index, flag);
	}
	
	final void applyName(String name)
	{
		switch (parameterKeys.indexOf(name))
		{
			case 0:
				this.setProviderType(0);
				break;
			case 1:
				this.setProviderType(1);
				break;
			default:
				break;
		}
	}
	
	final String getDispositionOrTypeName()
	{
		TextBuilder sb = new TextBuilder(1024);
		String url = HttpUtility.urlEncode(this.getFallbackName().toString());
		if (url == null)
			url = StringHelper.EMPTY;
		sb.append(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{url}));
		if (!StringHelper.isNullOrEmpty(this.getName()))
		{
			sb.append(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{HttpUtility.urlEncode(this.getName())}));
		}
		
		sb.append(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{EnumExtensions.toString(AttachmentProviderType.class, this.getProviderType())}));
		if (!EnumExtensions.equals(AttachmentPermissionType.class, this.getPermissionType(), AttachmentPermissionType.class, 0L))
		{
			sb.append(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{permissionTypeName(this.getPermissionType())}));
		}
		return sb.toString();
	}
	
	private static String permissionTypeName(int value)
	{
		switch (value)
		{
			case 1:
				return StringDecoder.decode(new byte[]{});
			case 2:
				return StringDecoder.decode(new byte[]{});
			case 3:
				return StringDecoder.decode(new byte[]{});
			case 4:
				return StringDecoder.decode(new byte[]{});
			case 5:
				return StringDecoder.decode(new byte[]{});
			case 6:
				return StringDecoder.decode(new byte[]{});
			default:
				return StringDecoder.decode(new byte[]{});
		}
	}
	
	private static int parsePermissionType(String name)
	{
		switch (parameterKeys.indexOf(name))
		{
			case 2:
				return 1;
			case 3:
				return 2;
			case 4:
				return 3;
			case 5:
				return 4;
			case 6:
				return 5;
			case 7:
				return 6;
			default:
				return 0;
		}
	}
	
	static List<ReferenceAttachment> fromHeaders(HeaderCollection headers)
	{
		List<ReferenceAttachment> items = new List<ReferenceAttachment>();
		String[] values = headers.getValues(StringDecoder.decode(new byte[]{}));
		if (values != null)
		{
			for (String value : values)
			{
				final ReferenceAttachment attachment = new ReferenceAttachment();
				String[] attachmentParts = StringHelper.split(value, ';');
				if (!StringHelper.isNullOrEmpty(attachmentParts[0]))
				{
					attachment.setUriValue(new ContentDisposition(HttpUtility.urlDecode(attachmentParts[0])));
				}
				parseParameters(attachmentParts, attachment);
				items.addItem(attachment);
			}
		}
		return items;
	}
	
	private static void parseParameters(String[] attachmentParts, ReferenceAttachment attachment)
	{
		for (int i = 1; i < attachmentParts.length; i++)
		{
			if (StringHelper.contains(attachmentParts[i], "="))
			{
				String attachmentPart = StringHelper.trim(attachmentParts[i]);
				String[] parts = StringHelper.split(attachmentPart, '=');
				if (parts.length != 2)
				{
					throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
				}
				switch (parameterKeys.indexOf(parts[0]))
				{
					case 8:
						attachment.setName(HttpUtility.urlDecode(parts[1]));
						break;
					case 9:
						if (StringDecoder.decode(new byte[]{}).equals(parts[1]))
						{
							attachment.setProviderType(0);
						}
						else if (StringDecoder.decode(new byte[]{}).equals(parts[1]))
						{
							attachment.setProviderType(1);
						}
						break;
					case 10:
						attachment.setPermissionType(parsePermissionType(parts[1]));
						break;
					default:
						break;
				}
			}
		}
	}
	
	private static final LookupTable parameterKeys = new LookupTable(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
}
