package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;
import java.util.Iterator;

public class MapiAttachmentCollection extends List<MapiAttachment>
{
	private MapiMessageItemBase owner;

	/** 
	 Initializes a new instance of the MapiAttachmentCollection class.
	*/
	public MapiAttachmentCollection()
	{
	}

	/** 
	 Initializes a new instance of the MapiAttachmentCollection class.
	 
	 @param owner The mapi parent object.
	*/
	public MapiAttachmentCollection(MapiMessageItemBase owner)
	{
		this.owner = owner;
	}


	/** 
	 Adds the specified <see cref="MapiMessage"/> as an attachment to the <see cref="MapiMessage"/>.
	 
	 @param name The attachment name in UTF8 or Unicode encoding.
	 @param msg The message to be added to the collection.
	*/
	public final void add(String name, MapiMessage msg)
	{
		addMapiAttachment(createAttachment(name, msg, this.size()));
	}

	/** 
	 Adds an attachment with the specified data to the end of this item.
	 
	 @param name The attachment name in UTF8 or Unicode encoding.
	 @param data The attachment data.
	*/
	public final void add(String name, byte[] data)
	{
		this.addAttachmentData(name, data);
	}

	/** 
	 Adds an attachment with the specified data to the end of this item.
	 
	 @param name The attachment name in UTF8 or Unicode encoding.
	 @param data The attachment data.
	*/
	public final void add(String name, InputStream data)
	{
		this.addAttachmentData(name, new InputStreamAdapter(data));
	}

	/** 
	 Adds an attachment with the specified data to the end of this item.
	 
	 @param name The attachment name in UTF8 or Unicode encoding.
	 @param data The attachment data.
	*/
	final void addAttachmentData(String name, Object data)
	{
		if (StringHelper.isNullOrEmpty(name))
		{
			throw new ArgumentNullException(TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}));
		}
		if (data == null)
		{
			throw new ArgumentNullException(TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}));
		}
		int flag = 1;
		if (this.owner != null)
		{
			flag = this.owner.isStoreUnicodeOk() ? 1 : 0;
		}

		MapiAttachment attachment = null;
		if (data instanceof byte[])
		{
			attachment = new MapiAttachment(name, (byte[])data, this.size(), flag, false, (this.owner == null) ? 0 : this.owner.attachmentFlags);
		}
		else if (data instanceof Stream)
		{
			attachment = new MapiAttachment(name, (Stream)data, this.size(), flag, false, (this.owner == null) ? 0 : this.owner.attachmentFlags);
		}
		else
		{
			throw new IllegalArgumentException(TextDecoder.decode(new byte[] {}));
		}

		// attachment size
		attachment.setProperty(MapiProperty.createMapiPropertyFromLong(236978179L, attachment.getProperties().containsKey(236978179L) ? attachment.getPropertiesSize() : attachment.getPropertiesSize() + 4));
		this.addMapiAttachment(attachment);
		this.updateIndices();

		if (this.owner != null)
		{
			this.owner.updateHasAttachmentFlag();
		}

	}

	/** 
	 Adds an attachment with the specified data to the end of this item.
	 
	 @param name Attachment name.
	 @param sharedLink URL link
	  @param url Original URL
	  @param providerName the name of the service that handle the attachment.
	 
	 @deprecated Use overloaded Add that accepts ReferenceAttachmentOptions.
	*/
	@Deprecated
	public final void add(String name, String sharedLink, String url, String providerName)
	{
		if (StringHelper.isNullOrEmpty(name))
		{
			throw new ArgumentNullException(TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}));
		}
		if (sharedLink == null)
		{
			throw new ArgumentNullException(TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}));
		}
		int flag = 1;
		if (this.owner != null)
		{
			flag = this.owner.isStoreUnicodeOk() ? 1 : 0;
		}

		MapiAttachment attachment = new MapiAttachment(name, this.owner, this.size(), flag, false, (this.owner == null) ? 0 : this.owner.attachmentFlags);

		if (!StringHelper.isNullOrEmpty(url))
		{
			attachment.setProperty(KnownPropertyList.ATTACHMENT_ORIGINAL_URL, url);
		}

		attachment.setProperty(KnownPropertyList.ATTACHMENT_PROVIDER_TYPE, providerName);

		attachment.setProperty(KnownPropertyList.ATTACHMENT_PERMISSION_TYPE, Integer.valueOf(0));
		attachment.setProperty(KnownPropertyList.ATTACHMENT_ORIGINAL_PERMISSION_TYPE, Integer.valueOf(0));
		attachment.setProperty(KnownPropertyList.ATTACHMENT_IS_FOLDER, Boolean.valueOf(false));
		attachment.setProperty(KnownPropertyList.ATTACHMENT_PROVIDER_ENDPOINT_URL, "");
		attachment.setProperty(KnownPropertyList.ATTACHMENT_PREVIEW_URL, "");
		attachment.setProperty(KnownPropertyList.ATTACHMENT_THUMBNAIL_URL, "");
		attachment.setProperty(KnownPropertyList.ATTACH_METHOD, Integer.valueOf(7));
		attachment.setProperty(KnownPropertyList.ATTACHMENT_HIDDEN, Boolean.valueOf(true));
		attachment.setProperty(KnownPropertyList.ATTACH_LONG_PATHNAME, sharedLink);

		this.addMapiAttachment(attachment);
		this.updateIndices();

		if (this.owner != null)
		{
			this.owner.updateHasAttachmentFlag();
		}

	}

	/** 
	 Adds an attachment with the specified data to the end of this item.
	 
	 @param name Attachment name.
	  @param options Options for remote attachment.
	*/
	public final void add(String name, ReferenceAttachmentOptions options)
	{
		if (StringHelper.isNullOrEmpty(name))
		{
			throw new ArgumentNullException(TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}));
		}
		if (options.getSharedLink() == null)
		{
			throw new ArgumentNullException(TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}));
		}
		int flag = 1;
		if (this.owner != null)
		{
			flag = this.owner.isStoreUnicodeOk() ? 1 : 0;
		}

		MapiAttachment attachment = new MapiAttachment(name, this.owner, this.size(), flag, false, (this.owner == null) ? 0 : this.owner.attachmentFlags);

		if (!StringHelper.isNullOrEmpty(options.getUrl()))
		{
			attachment.setProperty(KnownPropertyList.ATTACHMENT_ORIGINAL_URL, options.getUrl());
		}

		attachment.setProperty(KnownPropertyList.ATTACHMENT_PROVIDER_TYPE, options.getProviderName());
		attachment.setProperty(KnownPropertyList.ATTACHMENT_PERMISSION_TYPE, Integer.valueOf(0));
		attachment.setProperty(KnownPropertyList.ATTACHMENT_ORIGINAL_PERMISSION_TYPE, Integer.valueOf(0));
		attachment.setProperty(KnownPropertyList.ATTACHMENT_IS_FOLDER, Boolean.valueOf(false));
		attachment.setProperty(KnownPropertyList.ATTACHMENT_PROVIDER_ENDPOINT_URL, "");
		attachment.setProperty(KnownPropertyList.ATTACHMENT_PREVIEW_URL, "");
		attachment.setProperty(KnownPropertyList.ATTACHMENT_THUMBNAIL_URL, "");
		attachment.setProperty(KnownPropertyList.ATTACH_METHOD, Integer.valueOf(7));
		attachment.setProperty(KnownPropertyList.ATTACHMENT_HIDDEN, Boolean.valueOf(true));
		attachment.setProperty(KnownPropertyList.ATTACH_LONG_PATHNAME, options.getSharedLink());
		attachment.setProperty(KnownPropertyList.ATTACHMENT_PERMISSION_TYPE, Integer.valueOf(options.getPermissionType()));
		attachment.setProperty(KnownPropertyList.ATTACHMENT_ORIGINAL_PERMISSION_TYPE, Integer.valueOf(options.getOriginalPermissionType()));
		attachment.setProperty(KnownPropertyList.ATTACHMENT_IS_FOLDER, Boolean.valueOf(options.isFolder()));
		attachment.setProperty(KnownPropertyList.ATTACHMENT_PROVIDER_ENDPOINT_URL, options.getProviderEndpointUrl());
		attachment.setProperty(KnownPropertyList.ATTACHMENT_PREVIEW_URL, options.getPreviewUrl());
		attachment.setProperty(KnownPropertyList.ATTACHMENT_THUMBNAIL_URL, options.getThumbnailUrl());

		this.addMapiAttachment(attachment);
		this.updateIndices();

		if (this.owner != null)
		{
			this.owner.updateHasAttachmentFlag();
		}
	}

	/** 
	 Adds the specified <see cref="MapiAttachment"/> to the end of this MapiAttachmentCollection.
	 
	 @param item The <see cref="MapiAttachment"/> to be added to the end of the <see cref="MapiAttachmentCollection"/>. 
	 The value can not be null reference (Nothing in Visual Basic).
	*/
	public final void addMapiAttachment(MapiAttachment item)
	{
		ArgumentChecks.notNull(item, TextDecoder.decode(new byte[] {}));
		if (this.owner != null)
		{
			item.setOwner(this.owner);
		}

		super.addItem(item); // call base
		this.updateIndices();

		if (this.owner != null)
		{
			this.owner.updateHasAttachmentFlag();
		}
	}

	/** 
	 Insert the specified <see cref="MapiAttachment"/> into this MapiAttachmentCollection at the specified index.
	 
	 @param index The zero-based index at which item should be inserted.
	 @param item The <see cref="MapiAttachment"/> to be inserted.
	*/
	public final void insertMapiAttachment(int index, MapiAttachment item)
	{
		ArgumentChecks.notNull(item, TextDecoder.decode(new byte[] {}));
		if (this.owner != null)
		{
			item.setOwner(this.owner);
		}

		super.insertItem(index, item); // call base
		this.updateIndices();
	}

	/** 
	 Insert the specified <see cref="MapiMessage"/> into this MapiAttachmentCollection at the specified index.
	 
	 @param index The zero-based index at which item should be inserted.
	 @param name The attachment name in ASCII or Unicode encoding.
	 @param msg The <see cref="MapiMessage"/> to be inserted.
	*/
	public final void insert(int index, String name, MapiMessage msg)
	{
		insertMapiAttachment(index, createAttachment(name, msg, index));
	}

	/** 
	 Replace the existing attachment with the specified <see cref="MapiMessage"/>.
	 
	 @param index The zero-based index at which item should be inserted.
	 @param name The attachment name in ASCII or Unicode encoding.
	 @param msg The <see cref="MapiMessage"/> that will replace the existing attachment.
	*/
	public final void replace(int index, String name, MapiMessage msg)
	{
		MapiAttachment oldAttachment = get_Item(index);
		MapiAttachment newAttachment = createAttachment(name, msg, index);

		// keep the original rendering position, if there.
		int orgAttachID = -1;
		if (oldAttachment.getProperties().containsKey(923467779L))
		{
			MapiProperty oldAttLinkPID = oldAttachment.getProperties().get_Item(923467779L);
			orgAttachID = oldAttLinkPID.getInt32();
		}

		if (orgAttachID >= 0)
		{
			MapiProperty newAttID = MapiProperty.createMapiPropertyFromLong(923467779L, orgAttachID);
			newAttachment.setProperty(newAttID);
		}

		//Remove the old attachment.
		super.removeAt(index); // call base

		//Insert the new attachment at the specified position.
		this.insertMapiAttachment(index, newAttachment);
	}

	/** 
	 Removes the attachment at the specified index from this MapiAttachmentCollection.
	 
	 @param index The zero-based index of the item to remove.
	*/
	@Override
	public final void removeAt(int index)
	{
		super.removeAt(index); // call base
		this.updateIndices();
	}

	/** 
	 Removes the first occurrence of a specific attachment from this MapiAttachmentCollection.
	 
	 @param item The <see cref="MapiAttachment"/> to remove from this MapiAttachmentCollection. The value can not be null 
	 reference (Nothing in Visual Basic).
	*/
	public final boolean removeMapiAttachment(MapiAttachment item)
	{
		boolean result = super.removeItem(item); // call base
		if (result == true)
		{
			this.updateIndices();
		}
		return result;
	}

	/** 
	 Checks if an attachment with the given name exists.
	 
	 @param name The file name of the attachment to look.
	 @return True if attachment exists.
	*/
	final boolean hasAttachmentNamed(String name)
	{
		for (MapiAttachment attachment : this)
		{
			if (StringHelper.equalsString(attachment.getLongFileName(), name) || StringHelper.equalsString(attachment.getFileName(), name))
			{
				return true;
			}
		}
		return false;
	}

	final MapiAttachment createAttachment(String name, MapiMessage message, int index)
	{
		if (message == null)
		{
			throw new ArgumentNullException(TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}));
		}
		int flag = 1;
		if (this.owner != null)
		{
			flag = this.owner.isStoreUnicodeOk() ? 1 : 0;
			mapNamedProperties(message);
		}

		return new MapiAttachment(((StringHelper.isNullOrEmpty(name)) ? message.getSubject() : name), message, index, flag, false);
	}

	/** 
	 Updates the position index of each attachment in this MapiAttachmentCollection collection.
	*/
	private void updateIndices()
	{
		for (int i = 0; i < this.size(); i++)
		{
			get_Item(i).setProperty(MapiProperty.createMapiPropertyFromLong(237043715L, i));
		}
	}

	private void mapNamedProperties(MapiMessage message)
	{
		List<Long> ToRemove = new List<Long>();
		List<MapiNamedProperty> ToAdd = new List<MapiNamedProperty>();
		MapiPropertyCollection namedProperties = owner.getNamedProperties();

		for (MapiProperty prop : (IGenericCollection<MapiProperty>) message.getNamedProperties().getValues())
		{
			MapiNamedProperty nProp = (MapiNamedProperty)prop;

			if (namedProperties.containsKey(nProp.getTag()))
			{
				MapiNamedProperty defaultProperty = (MapiNamedProperty)namedProperties.get_Item(nProp.getTag());
				if (defaultProperty.getGuidWrapper().equals(nProp.getGuidWrapper().copy()) && defaultProperty.getKind() == nProp.getKind() && defaultProperty.nameHash == nProp.nameHash && StringHelper.equalsString(defaultProperty.getNameId(), nProp.getNameId()))
				{
					continue;
				}
			}

			ToRemove.addItem(nProp.getTag());
			nProp.setPropertyId(owner.getNamedPropertyMapping().getNextAvailablePropertyId(nProp.getDataType()));
			ToAdd.addItem(nProp);

			if (nProp.getKind() == 0)
			{
				owner.getNamedPropertyMapping().addNumericMapping(nProp, nProp.nameHash & 0xffffffffL, nProp.getGuidWrapper().copy());
			}
			else
			{
				owner.getNamedPropertyMapping().addStringMapping(nProp, nProp.getNameId(), nProp.getGuidWrapper().copy());
			}
		}

		//Remove old ids
		Iterator<Long> iter = ToRemove.iterator();
		while (iter.hasNext())
		{
			long id = iter.next();
			message.getProperties().remove(id);
		}

		//Add with new ids
		for (MapiNamedProperty nProp : ToAdd)
		{
			message.setProperty(nProp);
		}
	}

	/** 
	 Copy current MapiAttachmentCollection to target MapiAttachmentCollection
	*/
	final void copyTo(MapiAttachmentCollection dest)
	{
		for (MapiAttachment item : this)
		{
			dest.addMapiAttachment(item.copy());
		}
	}
}
