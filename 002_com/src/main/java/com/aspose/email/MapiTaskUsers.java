package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.Enum;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.InvalidEnumArgumentException;

/**
 * <p>Contains more elaborate information about tasks as defined in CDO tasks. Normally it is set only for tasks as members of TNEF messages.</p>
*/
public final class MapiTaskUsers
{
	/**
	 * <p>The user who delegated the task.</p>
	*/
	private String delegator;
	/**
	 * <p>This property indicates who assigned the task to a user previously, that is, the assigner's display name for the task most recently received at the current store.</p>
	*/
	private String lastAssigner;
	/**
	 * <p>This property indicates the last user who updated the task, that is, the owner's display name for the task most recently received at the current store.</p>
	*/
	private String lastUser;
	/**
	 * <p>This property indicates who delegates the task to a user previously, that is, the delegate's display name for the task most recently received at the current store.</p>
	*/
	private String lastDelegate;
	/**
	 * <p>This property indicates who owns the task, that is, the owner's display name for the task most recently received at the current store.</p>
	*/
	private String owner;
        /**
	 * <p>This property indicates the nature and ownership of the task.</p>
	*/
	private int ownership;
	/**
	 * <p>This is a collection of recipients that will receive copies of a task as attendees.</p>
	*/
	private final MapiRecipientCollection attendees;
	/**
	 * <p>This property indicates who assigns the task to an owner.</p>
	*/
	private MapiElectronicAddress assigner = new MapiElectronicAddress();

	/**
	 * <p>Object constructor.</p>
	*/
	public MapiTaskUsers()
	{
		attendees = new MapiRecipientCollection();
	}

	/**
	 * <p>Initializes an instance of the MapiTaskUsers representation of the CDO task.</p>
	 * @param msg the message to read the task properties from.
	*/
	MapiTaskUsers(MapiMessage msg)
	{
		this();
		ArgumentValidator.requireNonNull(msg, zbnx.a(new byte[]{}));

		this.delegator = msg.tryGetPropertyString(msg.getTagById(0x8121));
		this.lastAssigner = msg.tryGetPropertyString(msg.getTagById(0x8121));
		this.lastUser = msg.tryGetPropertyString(msg.getTagById(0x8122));
		this.lastDelegate = msg.tryGetPropertyString(msg.getTagById(0x8125));
		this.owner = msg.tryGetPropertyString(msg.getTagById(0x811F));
		
		int[] tempownershipRefParam = {ownership};
		msg.tryGetPropertyInt32(msg.getTagById(0x8129), tempownershipRefParam);
                ownership = tempownershipRefParam[0];


		if (!StringHelper.isNullOrEmpty(msg.getSenderName()) && !StringHelper.isNullOrEmpty(msg.getSenderAddressType()) && !StringHelper.isNullOrEmpty(msg.getSenderEmailAddress()))
		{
			this.assigner = new MapiElectronicAddress(msg.getSenderName(), msg.getSenderAddressType(), msg.getSenderEmailAddress());
		}
		for (MapiRecipient recipient : msg.getRecipients())
		{
			this.getAttendees().addMapiRecipient(recipient);
		}
	}

	/**
	 * <p>Adds task properties in properties of MapiMessage.</p>
	 * @param message mapi message.
	*/
    final void saveTo(MapiMessage message) {
        writeStringProperty(this.delegator, 0x8121, message);
        writeStringProperty(this.lastAssigner, 0x8121, message);
        writeStringProperty(this.lastUser, 0x8122, message);

        writeStringProperty(this.lastDelegate, 0x8125, message);
        writeStringProperty(this.owner, 0x811F, message);
        message.setNamedPropertyBytes(MapiType.PT_LONG, BitConverter.getBytesInt64(this.ownership), 0x8129L, NamedPropertySets.TASK.getGuid());

        if (!StringHelper.isNullOrEmpty(this.getAssigner().getDisplayName())) {
            message.setSenderName(this.getAssigner().getDisplayName());
            message.setSentRepresentingName(this.getAssigner().getDisplayName());
        }
        if (!StringHelper.isNullOrEmpty(this.getAssigner().getEmailAddress())) {
            message.setSenderEmailAddress(this.getAssigner().getEmailAddress());
            message.setSentRepresentingEmailAddress(this.getAssigner().getEmailAddress());
        }

        int unicodeOffset = message.isStoreUnicodeOk() ? 1 : 0;

        if (!StringHelper.isNullOrEmpty(this.getAssigner().getAddressType())) {
            message.setProperty(new MapiProperty(0x0C1E001EL + unicodeOffset, message.getEncoding().getBytes(this.getAssigner().getAddressType())));
            message.setProperty(new MapiProperty(0x0064001EL + unicodeOffset, message.getEncoding().getBytes(this.getAssigner().getAddressType())));
        } else {
            message.setProperty(new MapiProperty(0x0C1E001EL + unicodeOffset, message.getEncoding().getBytes(zbnx.a(new byte[]{}))));
        }

        message.getRecipients().clear();
        for (MapiRecipient recipient : this.getAttendees()) {
            message.getRecipients().addMapiRecipient(recipient);
        }

        if (message.getProperties().containsKey(message.getTagById(0x8117)))
        {
            long tagRefParam0 = message.getTagById(0x8117);
            message.getProperties().remove(tagRefParam0);
        }
        this.buildAssignerData(message);
    }

	/**
	 * <p>Copies assigner's data to message property.</p>
	 * @param message mapi message that will accept assigner's data.
	*/
	private void buildAssignerData(MapiMessage message)
	{
		List<Byte> data = new List<Byte>();
		data.addRange(Array.toGenericList(Array.boxing(new byte[]{})));
		data.addRange(Array.toGenericList(Array.boxing(new byte[]{})));
		data.addRange(Array.toGenericList(Array.boxing(new byte[]{})));
		data.addRange(Array.toGenericList(Array.boxing(new byte[]{})));

		if (!StringHelper.isNullOrEmpty(this.getAssigner().getEmailAddress()))
		{
			data.addRange(Array.toGenericList(Array.boxing(EncodingHelper.getEncodingInfo(message.codePage).getBytes(this.getAssigner().getEmailAddress()))));
			data.addItem((byte)0x00);
		}

		int emailPropertySize = data.size();

		if (!StringHelper.isNullOrEmpty(this.getAssigner().getDisplayName()))
		{
			data.addRange(Array.toGenericList(Array.boxing(EncodingHelper.getEncodingInfo(message.codePage).getBytes(this.getAssigner().getDisplayName()))));
			data.addItem((byte)0x00);
		}

		if (!StringHelper.isNullOrEmpty(this.getAssigner().getDisplayName()))
		{
			data.addRange(Array.toGenericList(Array.boxing(TextEncoding.getUnicode().getBytes(this.getAssigner().getDisplayName()))));
			data.addItem((byte)0x00);
			data.addItem((byte)0x00);
		}

		// Header fields are prepended in reverse order of their final position.
		data.insertRange(0, Array.toGenericList(Array.boxing(BitConverter.getBytesInt32(emailPropertySize))));
		data.insertRange(0, Array.toGenericList(Array.boxing(BitConverter.getBytesInt32(data.size()))));
		data.insertRange(0, Array.toGenericList(Array.boxing(BitConverter.getBytesInt32(0x00000001))));

		message.setNamedPropertyBytes(MapiType.PT_BINARY, toByteArray((Byte[]) data.toArray(new Byte[0])), 0x8117L, NamedPropertySets.TASK.getGuid());
	}

	byte[] toByteArray(Byte[] input)
	{
		byte[] output = new byte[input.length];
		for(int i = 0; i < input.length; i++)
		{
			output[i] = input[i] == null ? 0 : input[i];
		}
		return output;
	}

	private void writeStringProperty(String str, int id, MapiMessage message)
	{
		message.setStringByNamedId(str, id, NamedPropertySets.TASK.getGuid());
	}

	/**
	 * <p>Gets or sets the assigner of a task.</p>
	*/
	public final MapiElectronicAddress getAssigner()
	{
		return assigner;
	}
        public final void setAssigner(MapiElectronicAddress value)
	{
		assigner = value;
	}
	
	/**
	 * <p>Gets a collection of recipients that will receive copies of a task as attendees.</p>
	*/
	public final MapiRecipientCollection getAttendees()
	{
		return attendees;
	}
	
	/**
	 * <p>Gets or sets the assigner of the task during the previous assignment.</p>
	*/
	public final String getLastAssigner()
	{
		return lastAssigner;
	}

	public final void setLastAssigner(String value)
	{
		lastAssigner = value;
	}
	
	/**
	 * <p>Gets or sets the delegate who accepted a previous task assignment.</p>
	*/
	public final String getDelegator()
	{
		return delegator;
	}

	public final void setDelegator(String value)
	{
		delegator = value;
	}
	
	/**
	 * <p>Gets or sets the owner of the task for the previous assignment.</p>
	*/
	public final String getLastUser()
	{
		return lastUser;
	}

	public final void setLastUser(String value)
	{
		lastUser = value;
	}
	
	/**
	 * <p>Gets or sets the delegate who most recently accepted an assignment of the task.</p>
	*/
	public final String getLastDelegate()
	{
		return lastDelegate;
	}

	public final void setLastDelegate(String value)
	{
		lastDelegate = value;
	}
	
	/**
	 * <p>Gets or sets the owner of the task.</p>
	*/
	public final String getOwner()
	{
		return owner;
	}

	public final void setOwner(String value)
	{
		owner = value;
	}
	
	/**
	 * <p>Gets or sets the nature and ownership of the task.</p>
	*/
	public final int getOwnership()
	{
		return ownership;
	}

	public final void setOwnership(int value)
	{
		if (Enum.isDefined(ObjectConverter.toType(MapiTaskOwnership.class), value))
		{
			ownership = value;
		}
		else
		{
			throw new InvalidEnumArgumentException(zbnx.a(new byte[]{}));
		}
	}
}
