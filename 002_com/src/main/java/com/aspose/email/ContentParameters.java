package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.collections.generic.List;

/** 
 A collection of the initialization parameters in a header. 
 
*/
class ContentParameters
{
	/** 
	 A list of the initialization parameters in a header.
	 
	*/
	private List<HeaderField> privateItems = new List<HeaderField>();
	List<HeaderField> getItems()
	{
		return privateItems;
	}

	/** 
	 Initializes a new instance of the ContentParameters class.
	 
	*/
	public ContentParameters()
	{
		this(false);
	}

	/** 
	 Initializes a new instance of the ContentParameters class.
	 
	 @param serverParser 
	*/
	ContentParameters(boolean serverParser)
	{
	}

	/** 
	 Returns all items in a string format.
	 
	 @return String representation of the ContentParameters.
	*/
	@Override
	public String toString()
	{
		TextBuilder sb = new TextBuilder();
		for (HeaderField item : getItems())
		{
			sb.append('\u003b');
			sb.append(item.toString());
		}
		return sb.toString();
	}

	/** 
	 Gets the first item with specified name.
	 
	 @param name Item name.
	 @return Returns the first Item with specified name.
	*/
	public final HeaderField getItem(String name)
	{
		if (getItems() == null)
		{
			return null;
		}
		for (HeaderField item : getItems())
		{
			if (StringHelper.compare(name, item.getName(), true) == 0)
			{
				return item;
			}
		}
		return null;
	}

	/** 
	 Gets all items with the specified name.
	 
	 @param name Item name to match
	 @return Returns the list of initialization parameters.
	*/
	public final ContentParameters getAll(String name)
	{
		ContentParameters targetContentParameters = new ContentParameters();
		for (HeaderField item : getItems())
		{
			if (StringHelper.compare(item.getName(), name, true) == 0)
			{
				targetContentParameters.addItem(item);
			}
		}
		return targetContentParameters;
	}

	/** 
	 Adds a new initialization item to the internal list.
	 
	 @param item Item to add
	 @return Returns true if operation completed successfully.
	*/
	public final boolean addItem(HeaderField item)
	{
		getItems().addItem(item);
		return true;
	}

	/** 
	 Adds a new item instaed of the existing with the same name.
	 
	 @param item Item to add
	 @return Returns true if operation completed successfully.
	*/
	public final boolean addOrReplace(HeaderField item)
	{
		if (item != null)
		{
			for (HeaderField oldItem : getAll(item.getName()).getItems())
			{
				removeItem(oldItem);
			}
			return addItem(item);
		}
		else
		{
			return false;
		}
	}

	/** 
	 Removes the specified HeaderField instance.
	 
	 @param item
	 @return Returns true if operation completed successfully.
	*/
	public final boolean removeItem(HeaderField item)
	{
		boolean result = getItems().containsItem(item);
		getItems().removeItem(item);
		return result;
	}

	/** 
	 Removes the first HeaderField object from the collection with the specified name.
	 
	 @param name Name of object to match.
	 @return If the field was found, the object with the specified name or item[name]; otherwise, null.
	*/
	public final HeaderField removeByName(String name)
	{
		HeaderField foundItem = null;
		int foundItemIndex = -1;
		for (int i = 0; i < getItems().size(); i++)
		{
			foundItem = getItems().get_Item(i);
			if (StringHelper.compare(foundItem.getName(), name, true) == 0)
			{
				foundItemIndex = i;
				break;
			}
		}
		if (foundItemIndex > -1)
		{
			getItems().removeAt(foundItemIndex);
			return foundItem;
		}
		return null;
	}

	/** 
	 Gets count of initialization parameters.
	 
	*/
	public final int size()
	{
		return getItems().size();
	}

	/** 
	 Parses initialization parameteres from the start of specified lines and returns it.
	 
	 @param lines Array of lines to parse.
	 @return Parsed ContentParameters instance.
	*/
	static ContentParameters parse(String[] lines)
	{
		ArgumentGuard.check(lines, TextDecoder.decode(new byte[]{}));
		String endName = TextDecoder.decode(new byte[]{});
		String endValue = TextDecoder.decode(new byte[]{});
		ContentParameters result = new ContentParameters();
		DefaultHeaderFactory factory = DefaultHeaderFactory.getInstance();
		for (String line : lines)
		{
			if (StringHelper.isNullOrEmpty(line))
			{
				continue;
			}
			int equalIndex = StringHelper.indexOf(line, '\u003d');
			String name = equalIndex < 0 ? line : StringHelper.substring(line, 0, equalIndex);
			String value = equalIndex < 0 || equalIndex >= line.length() - 1 ? StringHelper.EMPTY : StringHelper.substring(line,equalIndex + 1);
			if (StringHelper.equalsText(endName, name) && StringHelper.matchesText(value, endValue))
			{
				continue;
			}
			result.addItem(factory.createHeader(name, value));
		}
		return result;
	}
}
