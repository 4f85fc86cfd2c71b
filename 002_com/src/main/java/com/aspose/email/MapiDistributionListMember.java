package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.internal.n.MessageStreamWriter;
import com.aspose.email.system.exceptions.InvalidEnumArgumentException;
import com.aspose.email.system.io.MemoryStream;

public final class MapiDistributionListMember
{
	private String displayName;
	private String emailAddress;
	private String addressType;
	private int contactAddressType;
	private byte[] entryId;
	private int entryIdType;

	/**
	 Initializes a new instance of the MapiDistributionListMember class with the provided display name and email address.
	 @param displayName
	 @param emailAddress
	*/
	public MapiDistributionListMember(String displayName, String emailAddress)
	{
		this.displayName = displayName;
		this.emailAddress = emailAddress == null ? StringHelper.Empty : emailAddress;
		if (emailAddress == null)
		{
			this.addressType = StringDecoder.decode(new byte[]{});
			this.setEntryIdType(MapiDistributionListEntryIdType.DistributionList);
		}
		else
		{
			this.addressType = StringDecoder.decode(new byte[]{});
			this.setEntryIdType(MapiDistributionListEntryIdType.OneOff);
		}
		this.setContactAddressType(MapiDistributionListContactAddressType.None);
		this.setEntryId(this.buildOneOffEntryId());
	}

	MapiDistributionListMember(byte[] data, int type, int contactAddrType)
	{
		this.contactAddressType = contactAddrType;
		this.entryId = data;
		this.entryIdType = type;
	}
	/**  
	 Gets or sets display name for this member instance.
	*/

	public final String getDisplayName()
	{
		return displayName;
	}

	public final void setDisplayName(String value)
	{
		displayName = value;
	}
	/**  
	 Gets or sets email address for this member instance.
	*/

	public final String getEmailAddress()
	{
		return emailAddress;
	}

	public final void setEmailAddress(String value)
	{
		emailAddress = value;
	}

	/**  
	 Gets or sets email address type.
	*/

	public final String getAddressType()
	{
		return addressType;
	}

	public final void setAddressType(String value)
	{
		addressType = value;
	}

	/**  
	 Gets or sets the binary entry id of this member.
	*/

	public final byte[] getEntryId()
	{
		return entryId;
	}

	/** @hidden */
	public final void setEntryId(byte[] value)
	{
		entryId = value;
	}

	/**  
	 Gets member entry id type, one of the MapiDistributionListEntryIdType values.
	*/

	public final int getEntryIdType()
	{
		return entryIdType;
	}

	/**  
	 Sets member entry id type, one of the MapiDistributionListEntryIdType values.
	
	 @param value
	*/
	public final void setEntryIdType(int value)
	{
		if (com.aspose.email.system.Enum.isDefined(ObjectConverter.toType(MapiDistributionListEntryIdType.class),
			value))
		{
			entryIdType = value;
		}
		else
		{
			throw new InvalidEnumArgumentException(StringDecoder.decode(new byte[]{}));
		}
	}

	/**  
	 Gets member contact address type. Possible values are BusinessFax (0), HomeFax (1), PrimaryFax (2), Email1 (4), Email2 (5), Email3 (6), None (3).
	*/

	public final int getContactAddressType()
	{
		return contactAddressType;
	}

	public final void setContactAddressType(int value)
	{
		if (com.aspose.email.system.Enum.isDefined(ObjectConverter.toType(MapiDistributionListContactAddressType.class),
			value))
		{
			contactAddressType = value;
		}
		else
		{
			throw new InvalidEnumArgumentException(StringDecoder.decode(new byte[]{}));
		}
	}

	/** @hidden */
	final MapiContact toContact()
	{
		return new MapiContact(this.getDisplayName(), this.getEmailAddress());
	}

	/** @hidden */
	final byte[] buildOneOffEntryId()
	{
		MemoryStream ms = new MemoryStream();
		try
		{
			MessageStreamWriter w = new MessageStreamWriter(ms);
			w.writeInt32(0);
			w.write(new byte[]{});
			w.writeUInt16(0);
			w.writeUInt16(32769);
			w.write(TextEncoding.getUnicode().getBytes(StringHelper.concat(new Object[]{
				this.getDisplayName(), Character.valueOf('\u0000')})));
			w.write(TextEncoding.getUnicode().getBytes(StringHelper.concat(new Object[]{
				this.getAddressType(), Character.valueOf('\u0000')})));
			w.write(TextEncoding.getUnicode().getBytes(StringHelper.concat(new Object[]{
				this.getEmailAddress(), Character.valueOf('\u0000')})));
			w.flush();
			return ms.toArray();
		}
		finally
		{
			if (ms != null)
			{
				ms.dispose();
			}
		}
	}

	/** @hidden */
	final byte[] buildCompactEntryId()
	{
		MemoryStream ms = new MemoryStream();
		try
		{
			MessageStreamWriter w = new MessageStreamWriter(ms);
			w.writeInt32(0);
			w.write(new byte[]{});
			w.writeByte((byte)(0x80 | (byte)(0xFF & (byte)this
				.getContactAddressType()) << 4 | (byte)this.getEntryIdType()));
			w.write(this.getEntryId());
			w.flush();
			return ms.toArray();
		}
		finally
		{
			if (ms != null)
			{
				ms.dispose();
			}
		}
	}
}
