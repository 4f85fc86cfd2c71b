/*
 * Converts one folder entry from a Graph response, held as a PropertyBag, into a GraphFolderInfo
 * backed by a MapiPropertyCollection, and reads those properties back through typed getters.
 * fromResponse copies only the fields the bag actually has, adds a subfolder flag and a container
 * class, and stores an object URI built from the caller's ItemIdentifier. The getters return a
 * default (empty string, 0 or false) when a property is missing. toJson sends back only the
 * display name.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;

/**
 * Represents a Graph directory information
 */
public class GraphFolderInfo extends BaseRestObject
{
	static GraphFolderInfo fromResponse(com.aspose.email.internal.lb.PropertyBag folder, ItemIdentifier itemId, String defaultFolder)
	{
		// A null bag, or one for which hasValue on the checked key is false, gives null instead of
		// an object.
		if (folder == null || !folder.hasValue(""))
		{
			return null;
		}

		// A non-null defaultFolder takes precedence over the folder name carried by itemId. The
		// result is used only for the new object's identifier.
		String folderType = defaultFolder == null ? itemId.getFolderName() : defaultFolder;

		MapiPropertyCollection properties = new MapiPropertyCollection();

		String name = folder.optString(zbnx.a(new byte[]{}));
		name = name != null ? name : "";
		// The display name is stored only when it has non-blank content after trimming, so "  "
		// adds nothing and getDisplayName later returns empty. The stored value is re-read from
		// the bag and is not the trimmed one.
		if (StringHelper.trim(name).length() > 0)
		{
			properties.add(new MapiProperty(KnownPropertyList.DISPLAY_NAME, folder.optString(zbnx.a(new byte[]{}))));
		}

		boolean hasChildFolders = folder.containsKey(zbnx.a(new byte[]{}));

		// This property is always added. It is true only when the key exists and its count is
		// above 0, so a count of 0 or a missing key gives false. The && short-circuit skips getInt
		// when the key is missing.
		properties.add(new MapiProperty(KnownPropertyList.SUBFOLDERS, hasChildFolders && folder.getInt(zbnx.a(new byte[]{})) > 0));

		if (folder.containsKey(zbnx.a(new byte[]{})))
		{
			// Added only when present. Otherwise getContentUnreadCount falls back to 0.
			properties.add(new MapiProperty(KnownPropertyList.CONTENT_UNREAD_COUNT, folder.getInt(zbnx.a(new byte[]{}))));
		}

		if (folder.containsKey(zbnx.a(new byte[]{})))
		{
			// Added only when present. Otherwise getContentCount falls back to 0.
			properties.add(new MapiProperty(KnownPropertyList.CONTENT_COUNT, folder.getInt(zbnx.a(new byte[]{}))));
		}

		// The match uses itemId's upper-cased folder name, not folderType. When neither branch
		// matches, no container class is stored and getContainerClass returns empty.
		if (StringHelper.equals(StringHelper.toUpperCase(itemId.getFolderName()), zbnx.a(new byte[]{})))
		{
			properties.add(new MapiProperty(KnownPropertyList.CONTAINER_CLASS, zbnx.a(new byte[]{})));
		}
		else if (StringHelper.equals(StringHelper.toUpperCase(itemId.getFolderName()), zbnx.a(new byte[]{})))
		{
			properties.add(new MapiProperty(KnownPropertyList.CONTAINER_CLASS, zbnx.a(new byte[]{})));
		}
		// Keeps the service type, flags and context of the request's identifier, but takes the id
		// from the folder bag and the folder name from folderType.
		ItemIdentifier folderItemId = new ItemIdentifier(itemId.getServiceType(), folder.optString(""), null, folderType, itemId.getFlags(), itemId.getContext());
		// OBJECT_URI is not in the descriptor list given to the constructor, but getItemId reads
		// it from the collection.
		properties.setProperty(KnownPropertyList.OBJECT_URI, folderItemId.toUri());

		return new GraphFolderInfo(properties);
	}

	/**
	 * Serializes only the display name. A folder without one sends an empty string.
	 */
	String toJson()
	{
		com.aspose.email.internal.lb.PropertyBag result = new com.aspose.email.internal.lb.PropertyBag();
		result.put(zbnx.a(new byte[]{}), (Object) getDisplayName());

		return result.toString();
	}

	public GraphFolderInfo(MapiPropertyCollection attributes)
	{
		super(attributes, new PropertyDescriptor[]
		{
			KnownPropertyList.DISPLAY_NAME,
			KnownPropertyList.CONTENT_COUNT,
			KnownPropertyList.CONTENT_UNREAD_COUNT,
			KnownPropertyList.CONTAINER_CLASS,
			KnownPropertyList.SUBFOLDERS
		});
	}

	/**
	 * Gets the directory display name.
	 */
	
	public String getDisplayName()
	{
		// The instanceof guard turns both a missing item and a non-MapiProperty item into null.
		MapiProperty x = (MapiProperty)((getProperties().get_Item(KnownPropertyList.DISPLAY_NAME) instanceof MapiProperty) ? getProperties().get_Item(KnownPropertyList.DISPLAY_NAME) : null);
		return x == null ? StringHelper.Empty : x.getString();
	}

	/**
	 * Sets the directory display name.
	 */
	public void setDisplayName(String value)
	{
		MapiProperty x = (MapiProperty)((getProperties().get_Item(KnownPropertyList.DISPLAY_NAME) instanceof MapiProperty) ? getProperties().get_Item(KnownPropertyList.DISPLAY_NAME) : null);

		// Updates the existing property in place, or adds it if missing, so no duplicate
		// DISPLAY_NAME entry is created.
		if (x != null)
		{
			x.setStringValue(value);
		}
		else
		{
			getProperties().add(new MapiProperty(KnownPropertyList.DISPLAY_NAME, value));
		}
	}

	/**
	 * Gets a number of messages in the directory.
	 */
	
	public int getContentCount()
	{
		MapiProperty x = (MapiProperty)((getProperties().get_Item(KnownPropertyList.CONTENT_COUNT) instanceof MapiProperty) ? getProperties().get_Item(KnownPropertyList.CONTENT_COUNT) : null);
		return x == null ? 0 : x.getInt32();
	}

	/**
	 * Gets a number of unread messages in the directory.
	 */
	
	public int getContentUnreadCount()
	{
		MapiProperty x = (MapiProperty)((getProperties().get_Item(KnownPropertyList.CONTENT_UNREAD_COUNT) instanceof MapiProperty) ? getProperties().get_Item(KnownPropertyList.CONTENT_UNREAD_COUNT) : null);
		return x == null ? 0 : x.getInt32();
	}

	/**
	 *Indicates you have sub-folders.
	 */
	public boolean hasSubFolders()
	{
		// A folder built without SUBFOLDERS reports false.
		MapiProperty x = (MapiProperty)((getProperties().get_Item(KnownPropertyList.SUBFOLDERS) instanceof MapiProperty) ? getProperties().get_Item(KnownPropertyList.SUBFOLDERS) : null);
		return x == null ? false : x.getBoolean();
	}

	/**
	 * Gets a folder container class.
	 */
	public String getContainerClass()
	{
		MapiProperty property = (MapiProperty)((getProperties().get_Item(KnownPropertyList.CONTAINER_CLASS) instanceof MapiProperty) ? getProperties().get_Item(KnownPropertyList.CONTAINER_CLASS) : null);
		return property == null ? StringHelper.Empty : property.getString();
	}

	public String getItemId()
	{
		MapiProperty x = (MapiProperty)((getProperties().get_Item(KnownPropertyList.OBJECT_URI) instanceof MapiProperty) ? getProperties().get_Item(KnownPropertyList.OBJECT_URI) : null);
		return x == null ? StringHelper.Empty : x.getString();
	}

	/**
	 Displays the folder display name.
	*/
	@Override
	public String toString()
	{
		return getDisplayName();
	}
}
