package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.b.ArrayCopy;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.ky.StreamWriteCallback;
import com.aspose.email.internal.ky.StreamWriteCallbackRunner;
import com.aspose.email.internal.n.BinaryReader;
import com.aspose.email.internal.n.FileNameHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;
import java.io.OutputStream;

/**
 Represents a distribution list.
*/
public final class MapiDistributionList extends MapiMessageItemBase
{
	private static final String messageClass = StringDecoder.decode(new byte[]{});

	private MapiDistributionListMemberCollection members;

	private String displayName;

	/** Creates an instance of MapiDistributionList */
	public MapiDistributionList()
	{
		// store support mask
		setProperty(MapiProperty.createMapiPropertyFromLong(873267203L, 265849L));

		setsIMapiMessageItemMembers(MapiDistributionList.messageClass, StringHelper.Empty, StringHelper.Empty);
		// message flags
		setProperty(MapiProperty.createMapiPropertyFromLong(235339779L, 9L));
		if (LicenseManager.isActivated())
		{
			Metered.reportSingleUse();
		}
	}

	/**
	 Overloaded constructor with arguments
	 @param displayName
	 @param members
	*/
	public MapiDistributionList(String displayName, MapiDistributionListMemberCollection members)
	{
		this();
		this.members = members;
		this.displayName = displayName;
	}

	/**
	 @hidden
	*/
	MapiDistributionList(MapiMessage msg)
	{
		super(msg == null ? null : msg.getProperties());
		ArgumentValidator.requireNonNull(msg, StringDecoder.decode(new byte[]{}));

		if (StringHelper.areEqual(msg.getMessageClass(), StringDecoder.decode(new byte[]{})))
		{
			setNamedPropertyMapping(msg.getNamedPropertyMapping());
			members = new MapiDistributionListMemberCollection();
			MapiProperty pMembers = msg.getProperty(KnownPropertyList.DISTRIBUTION_LIST_STREAM);
			if (pMembers != null && pMembers.getData() != null && pMembers.getData().length > 0)
			{
				readMembersStream(pMembers.getData());
			}
			else
			{
				long tag = msg.getTagById(0x00008055);
				MapiProperty prop = msg.getProperties().get_Item(tag);

				if (prop != null)
				{
					for (int i = 0; i < prop.getMVEntries().size(); i++)
					{
						byte[] memberData = (byte[])prop.getMVEntries().get_Item(i);
						if (memberData == null || memberData.length < 21)
						{
							continue;
						}
						MapiProperty memberProp = msg.getProperties().get_Item(msg.getTagById(0x00008054));
						byte[] entryId = memberProp != null && i < memberProp.getMVEntries().size()
							? (byte[])(byte[])memberProp.getMVEntries().get_Item(i) : null;
						getMembers().addItem(parseMember(memberData, entryId));
					}
				}
			}

			String[] rDisplayName = new String[] { this.displayName };
			msg.tryGetPropertyString(msg.isStoreUnicodeOk() ? 805371935L : 805371934L,
				rDisplayName);
			this.displayName = rDisplayName[0];
			for (MapiAttachment attachment : msg.getAttachments())
			{
				this.attachments.addMapiAttachment(attachment.copy());
			}
			setItemId(msg.getItemId());
		}
		else
		{
			throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
		}
	}

	private void readMembersStream(byte[] streamData)
	{
		MemoryStream memstr = new MemoryStream(streamData);
		try
		{
			BinaryReader br = new BinaryReader(memstr);
			try
			{
				// skip 12 bytes from the start
				br.getBaseStream().seek(12L, 0);
				int contactsCount = br.readInt32();
				// remaining header fields are not used
				br.readInt32();
				br.readInt32();
				br.readInt32();
				// bytes left after the 28-byte header
				long remaining = streamData.length - 28L;
				for (int i = 0; i < contactsCount; i++)
				{
					if (remaining < 4)
					{
						break;
					}
					int size1 = br.readInt32();
					remaining -= 4;
					if (size1 < 21 || size1 > remaining - 4)
					{
						break;
					}
					byte[] entryId = br.readBytes(size1);
					remaining -= size1;
					int size2 = br.readInt32();
					remaining -= 4;
					if (size2 < 0 || size2 > remaining - 4)
					{
						break;
					}
					remaining -= size2 + 4L;
					MapiDistributionListMember member = parseMember(entryId,
						size2 == 0 ? null : br.readBytes(size2));
					getMembers().addItem(member);
					br.readInt32();
				}
			}
			finally
			{
				if (br != null)
				{
					br.dispose();
				}
			}
		}
		finally
		{
			if (memstr != null)
			{
				memstr.dispose();
			}
		}
	}
	/**  
	 Gets collection of members of this distribution list.
	*/

	public final MapiDistributionListMemberCollection getMembers()
	{
		return members;
	}

	/**  
	 Gets or sets display name for this instance of MapiDistributionList.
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
	 Saves MapiDistributionList to MSG file.
	 @param fileName Full path of message file.
	*/
	public final void save(String fileName)
	{
		this.save(fileName, MapiDistributionListSaveOptions.getDefault());
	}

	/**
	 Saves MapiDistributionList with specified options to a file.
	 
	 @param fileName A string representing the file name.
	 @param options A SaveOptions object specifying the options for saving the file.
	*/
	public final void save(String fileName, MapiDistributionListSaveOptions options)
	{
		// create the file for writing
		FileStream outstr = new FileStream(fileName, 2, 2);
		try
		{
			writeTo(outstr, options);
			if (com.aspose.email.LicenseManager.isActivated())
			{
				com.aspose.email.Metered.reportStreamUsage(outstr);
			}
		}
		finally
		{
			if (outstr != null)
			{
				outstr.dispose();
			}
		}
	}
	/**
	 Saves MapiDistributionList to a Stream.
	 
	 @param stream
	*/
	public final void save(OutputStream stream)
	{
		StreamWriteCallbackRunner.run(new StreamWriteCallback(stream) {
			@Override
			public void write(Stream s) {
		MapiDistributionList.this.writeTo(s);
		}});
	}

	/** @hidden */
	void writeTo(Stream outstr)
	{
		this.writeTo(outstr, MapiDistributionListSaveOptions.getDefault());
	}

	/**
	 Saves MapiDistributionList with specified options to a stream.
	 
	 @param stream A Stream to write the saved instance.
	 @param options A SaveOptions object specifying the options for saving the message.
	*/
	public final void save(OutputStream stream, MapiDistributionListSaveOptions options)
	{
		StreamWriteCallbackRunner.run(new StreamWriteCallback(stream) {
			@Override
			public void write(Stream s) {
		MapiDistributionList.this.writeTo(s, options);
		}});
	}

	/** @hidden */
	void writeTo(Stream outstr, MapiDistributionListSaveOptions options)
	{
		switch (options.getSaveFormat())
		{
			case 0: // vCard
				if (this.members == null || this.members.size() == 0)
					throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
				byte[] newLine = {13, 10};
				VCardSaveOptions vcard = VCardSaveOptions.getDefault();
				vcard.setVersion(options.getVersion());
				for (MapiDistributionListMember m : this.members)
				{
					m.toContact().saveWithOptions(outstr, vcard);
					outstr.write(newLine, 0, 2);
				}
				break;
			case 1: // CSV
				throw new NotSupportedException(StringDecoder.decode(new byte[]{}));
			case 2: // MSG
				MapiMessage msg = this.toMapiMessage();
				msg.writeDefaultMsg(outstr);
				break;
			default:
				break;
		}
	}
	/**  
	 Gets underlying MapiMessage for this distribution list.
	 
	 @return 
	*/

	public final MapiMessage getUnderlyingMessage()
	{
		return this.toMapiMessage();
	}

	/**
	 Loads content of VCF file and returns MapiDistributionList.
	 
	 @param filePath VCF file full path.
	 @return Returns instance of MapiDistributionList.
	*/
	public static MapiDistributionList fromVCF(String filePath)
	{
		ArgumentValidator.requireNonNull(filePath, StringDecoder.decode(new byte[]{}));
		// open the file for reading
		FileStream fstr = new FileStream(filePath, 3, 1);
		try
		{
			return fromStreamWithName(fstr, FileNameHelper.getFileNameWithoutExtension(filePath));
		}
		finally
		{
			if (fstr != null)
			{
				fstr.dispose();
			}
		}
	}

	/**
	 Loads VCF Stream and returns MapiDistributionList.
	 
	 @param stream Stream that contains VCF content.
	 @return MapiDistributionList instance.
	*/
	public static MapiDistributionList fromVCF(InputStream stream)
	{
		return MapiDistributionList.fromStream(Stream.fromJava(stream));
	}

	/** @hidden */
	static MapiDistributionList fromStream(Stream vcfStream)
	{
		ArgumentValidator.requireNonNull(vcfStream, StringDecoder.decode(new byte[]{}));
		return MapiDistributionList.fromStreamWithName(vcfStream, (String)null);
	}

	private static MapiDistributionList fromStreamWithName(Stream vcfStream, String displayName)
	{
		if (StringHelper.isNullOrEmpty(displayName))
		{
			displayName = StringDecoder.decode(new byte[]{});
		}
		MapiDistributionList dl = new MapiDistributionList(displayName,
			new MapiDistributionListMemberCollection(VCardContact.loadMultipleFromStream(vcfStream)));
		return dl;
	}

	private MapiDistributionListMember parseMember(byte[] data, byte[] displayNameData)
	{
		// byte 20 holds the entry id type, the contact address type and a flag in the high bit
		int entryIdType = data[20] & 0xFF & 0x0F;
		int contactAddressType = (data[20] & 0xFF & 0x70) >> 4;
		int oneOffFlag = (data[20] & 0xFF & 0x80) >> 7;

		if (oneOffFlag == 0)
		{
			// no contact address type is stored, mark this member as None (3)
			contactAddressType = 3;
		}
		byte[] entryId = new byte[data.length - 21];
		ArrayCopy.copy(Array.boxing(data), 21, Array.boxing(entryId), 0, entryId.length);
		MapiDistributionListMember member = new MapiDistributionListMember(entryId, entryIdType,
			contactAddressType);
		if (oneOffFlag == 0 && displayNameData == null)
		{
			displayNameData = entryId;
		}

		if (displayNameData != null)
			parseNameAndAddress(displayNameData, member);

		return member;
	}

	private void parseNameAndAddress(byte[] data, MapiDistributionListMember member)
	{
		if (data.length < 24)
		{
			return;
		}
		int x1 = BitConverter.toUInt16(data, 22);
		int x2 = ((int)(((x1) & (int)0xFFFF & (int)0x00FF) << 8 & (int)0xFFFFFFFF | (
			(x1) & (int)0xFFFF & (int)0xFF00) >> 8)) & 0xFFFF;

		int unicode = (x2) & 0x80;
		unicode = unicode >> 7;

		byte[] nameAndAddrData = new byte[data.length - 24];
		ArrayCopy.copy(Array.boxing(data), 24, Array.boxing(nameAndAddrData), 0, nameAndAddrData.length);
		String[] arr;
		if (unicode == 1)
			arr = StringHelper.split(TextEncoding.getUnicode().getString(nameAndAddrData),
				new char[] { '\u0000' }, (short) 1);
		else
			arr = StringHelper.split(TextEncoding.getAscii().getString(nameAndAddrData),
				new char[] { '\u0000' }, (short) 1);

		if (arr.length >= 2) // sometimes arr contains two elements. No address in this case
		{
			member.setDisplayName(arr[0]);
			member.setAddressType(arr[1]);
			if (arr.length == 3)
				member.setEmailAddress(arr[2]);
		}
	}

	private MapiDistributionListMemberCollection orEmpty(MapiDistributionListMemberCollection members)
	{
		if (members == null)
			return new MapiDistributionListMemberCollection();
		else
			return members;
	}

	/** @hidden */
	@Override
	MapiMessage toMapiMessage()
	{
		MapiMessage msg = super.toMapiMessage();

		if (this.getDisplayName() != null)
		{
			if (msg.getSubject() == null)
			{
				msg.setSubject(this.getDisplayName());
			}
			msg.setPropertyString(805371934L, this.getDisplayName());
			msg.setStringPropertyByEncoding(this.getDisplayName(), 32773,
				PropertySetKeys.key3.getId());
			msg.setInt64Property(-1L, 32774L, PropertySetKeys.key3.getId());
		}

		IGenericList<byte[]> oneOffEntries = (IGenericList)new List<byte[]>();
		for (MapiDistributionListMember member : orEmpty(this.members))
		{
			byte[] entryId = member.getEntryId();
			if (entryId == null)
			{
				entryId = member.buildOneOffEntryId();
			}
			oneOffEntries.addItem(member.getEntryIdType() == 0 ? entryId : member.buildCompactEntryId());
		}
		byte[] bufOneOff = new byte[8];
		Array.copy(Array.boxing(BitConverter.getBytesInt32(4 * 2 * oneOffEntries.size())), 0,
			Array.boxing(bufOneOff), 0, 4);

		msg.setNamedPropertyList(4354, bufOneOff, 32853L,
			PropertySetKeys.key3.getId(), oneOffEntries);

		IGenericList<byte[]> memberEntryIds = new List<byte[]>();
		for (MapiDistributionListMember member : orEmpty(this.members))
		{
			memberEntryIds.addItem(member.getEntryId() != null && member.getEntryIdType() == 0 ?
				member.getEntryId() : member.buildOneOffEntryId());
		}

		byte[] buf = new byte[8];
		Array.copy(Array.boxing(BitConverter.getBytesInt32(4 * 2 * memberEntryIds.size())), 0,
			Array.boxing(buf), 0, 4);

		msg.setNamedPropertyList(4354, buf, 32852L,
			PropertySetKeys.key3.getId(), memberEntryIds);

		for (MapiAttachment attachment : attachments)
		{
			msg.getAttachments().addMapiAttachment(attachment.copy());
		}
		if (msg.getAttachments().size() != 0)
		{
			// has-attachment flag
			msg.setPropertyLong(236650507L, 1L);
			msg.setMessageFlags(msg.getFlags() | 0x10L);
		}
		return msg;
	}
}
