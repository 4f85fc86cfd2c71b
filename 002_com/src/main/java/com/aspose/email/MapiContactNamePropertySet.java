package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.BitConverter;

/**
  * Represents the set of name properties of a contact.
  
*/
public final class MapiContactNamePropertySet extends MapiContactPropertySet
{
	/**
	 The value of the "File under" property (ID).
	 
	*/
	private long fileUnderId;

	/**
	 The value of the "Contact's nickname" property.
	 
	*/
	private String nickname;

	/**
	 The value of the "Generation designation" property.
	 
	*/
	private String generation;

	/**
	 The value of the "Display name prefix (title)" property.
	 
	*/
	private String displayNamePrefix;

	/**
	 The value of the "Contact's surname" property.
	 
	*/
	private String surname;

	/**
	 The value of the "Contact's middle name" property.
	 
	*/
	private String middleName;

	/**
	 The value of the "Contact's given name" property.
	 
	*/
	private String givenName;

	/**
	 The value of the "Contact's initials" property.
	 
	*/
	private String initials;

	/**
	 The value of the "Display name" property.
	 
	*/
	private String displayName;

	/**
	 The value of the "File under" property.
	 
	*/
	private String fileUnder;

	/**
	  Initializes a new instance of this class.
	  
	*/
	public MapiContactNamePropertySet()
	{
	}

	/**
	  Initializes a new instance of this class with specified property values.
	  
	 @param givenName A value of the "Contact's given name" property.
	 @param middleName A value of the "Contact's middle name" property.
	 @param surname A value of the "Contact's surname" property.
	*/
	public MapiContactNamePropertySet(String givenName, String middleName, String surname)
	{
this.givenName = givenName;
		this.middleName = middleName;
		this.surname = surname;
		this.setFileUnder(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{surname, (StringHelper.isNullOrEmpty(givenName) ? StringHelper.EMPTY : StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{givenName})), (StringHelper.isNullOrEmpty(middleName) ? StringHelper.EMPTY : StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{middleName}))}));
		this.setDisplayName(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{(StringHelper.isNullOrEmpty(givenName) ? StringHelper.EMPTY : givenName), (StringHelper.isNullOrEmpty(middleName) ? StringHelper.EMPTY : StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{middleName})), (StringHelper.isNullOrEmpty(surname) ? StringHelper.EMPTY : StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{surname}))}));
	
	}

	@Override
	void bindMessage(MapiMessageItemBase value)
	{
this.message = value;
		this.updateMessage();
	}

	/**
	 Returns or sets a value of the "Contact's nickname" property.
	 
	*/
	public final String getNickname()
	{
		return this.getStringProperty(978255902L, this.nickname);
	}

	/**
	 Returns or sets a value of the "Contact's nickname" property.
	 
	*/
	public final void setNickname(String value)
	{
		String[] tempVar = new String[]{this.nickname
		};

		this.setStringProperty(978255902L, value, tempVar);
		this.nickname = tempVar[0];
	}

	/**
	 Returns or sets a value of the "Generation designation" property.
	 
	*/
	public final String getGeneration()
	{
		return this.getStringProperty(973406238L, this.generation);
	}

	/**
	 Returns or sets a value of the "Generation designation" property.
	 
	*/
	public final void setGeneration(String value)
	{
		String[] tempVar = new String[]{this.generation
		};

		this.setStringProperty(973406238L, value, tempVar);
		this.generation = tempVar[0];
	}

	/**
	 Returns or sets a value of the "Display name prefix (title)" property.
	 
	*/
	public final String getDisplayNamePrefix()
	{
		return this.getStringProperty(977600542L, this.displayNamePrefix);
	}

	/**
	 Returns or sets a value of the "Display name prefix (title)" property.
	 
	*/
	public final void setDisplayNamePrefix(String value)
	{
		String[] tempVar = new String[]{this.displayNamePrefix
		};

		this.setStringProperty(977600542L, value, tempVar);
		this.displayNamePrefix = tempVar[0];
	}

	/**
	 Returns or sets a value of the "Contact's surname" property.
	 
	*/
	public final String getSurname()
	{
		return this.getStringProperty(974192670L, this.surname);
	}

	/**
	 Returns or sets a value of the "Contact's surname" property.
	 
	*/
	public final void setSurname(String value)
	{
		String[] tempVar = new String[]{this.surname
		};

		this.setStringProperty(974192670L, value, tempVar);
		this.surname = tempVar[0];
	}

	/**
	 Returns or sets a value of the "Contact's middle name" property.
	 
	*/
	public final String getMiddleName()
	{
		return this.getStringProperty(977535006L, this.middleName);
	}

	/**
	 Returns or sets a value of the "Contact's middle name" property.
	 
	*/
	public final void setMiddleName(String value)
	{
		String[] tempVar = new String[]{this.middleName
		};

		this.setStringProperty(977535006L, value, tempVar);
		this.middleName = tempVar[0];
	}

	/**
	 Returns or sets a value of the "Contact's given name" property.
	 
	*/
	public final String getGivenName()
	{
		return this.getStringProperty(973471774L, this.givenName);
	}

	/**
	 Returns or sets a value of the "Contact's given name" property.
	 
	*/
	public final void setGivenName(String value)
	{
		String[] tempVar = new String[]{this.givenName
		};

		this.setStringProperty(973471774L, value, tempVar);
		this.givenName = tempVar[0];
	}

	/**
	 Returns or sets a value of the "Contact's initials" property.
	 
	*/
	public final String getInitials()
	{
		return this.getStringProperty(973733918L, this.initials);
	}

	/**
	 Returns or sets a value of the "Contact's initials" property.
	 
	*/
	public final void setInitials(String value)
	{
		String[] tempVar = new String[]{this.initials
		};

		this.setStringProperty(973733918L, value, tempVar);
		this.initials = tempVar[0];
	}

	/**
	 Returns or sets a value of the "Display name" property.
	 
	*/
	public final String getDisplayName()
	{
		return this.getStringProperty(805371934L, this.displayName);
	}

	/**
	 Returns or sets a value of the "Display name" property.
	 
	*/
	public final void setDisplayName(String value)
	{
		String[] tempVar = new String[]{this.displayName
		};

		this.setStringProperty(805371934L, value, tempVar);
		this.displayName = tempVar[0];
	}

	/**
	 Returns or sets a value of the "File under" property.
	 
	*/
	public final String getFileUnder()
	{
		String result = null;

		if (this.message != null)
		{
			result = this.message.tryGetPropertyString(this.message.getTagById(32773));
			if (result == null)
			{
				result = this.fileUnder;
				if (result == null)
				{
					result = this.fileUnder = this.computeFileUnder();
				}
			}
		}
		else
		{
			result = this.fileUnder;
			if (result == null)
			{
				result = this.fileUnder = this.computeFileUnder();
			}
		}

		return result;
	}

	/**
	 Returns or sets a value of the "File under" property.
	 
	*/
	public final void setFileUnder(String value)
	{
		if (this.message != null)
		{
			TextEncoding encoding = this.message.getStringEncoding();
			boolean isUnicodeString = this.message.isStoreUnicodeOk() == true;
			if (!StringHelper.isNullOrEmpty(this.fileUnder))
			{
				// 31: Unicode string type, 30: 8-bit string type
				int typeId = (isUnicodeString == true) ? 31 : 30;
				this.message.setNamedPropertyBytes(typeId, encoding.getBytes(this.fileUnder), 32773L, PropertySetKey.key3.getId());
				this.message.setNamedPropertyBytes(3, BitConverter.getBytesInt64(4294967293L), 32774L, PropertySetKey.key3.getId());
			}

		}

		this.fileUnder = value;
	}

	/**
	 Returns or sets a value of the "File under" property (ID).
	 
	*/
	public final long getFileUnderID()
	{
		if (this.message != null)
		{
			if (this.message.getProperties().containsKey(this.message.getTagById(32774)))
			{
				return this.message.getProperties().get_Item(this.message.getTagById(32774)).getInt32();
			}

		}

		return this.fileUnderId;
	}

	/**
	 Returns or sets a value of the "File under" property (ID).
	 
	*/
	public final void setFileUnderID(long value)
	{
		this.fileUnderId = value;
	}

	final void writeTo(PropertyList propertyList)
	{
		Guard.requireNonNull(propertyList, StringDecoder.decode(new byte[]{}));

		String[] originalValues = new String[] {
			this.getSurname(),
			this.getGivenName(),
			this.getMiddleName(),
			this.getDisplayNamePrefix(),
			this.getGeneration()
		};

		VCardProperty nameProperty = new VCardProperty();
		nameProperty.setValue("");
		nameProperty.setDecodedValue(VCardProperty.joinSemicolons(originalValues));
		propertyList.setProperty(nameProperty.getValue(), nameProperty);

		if (!StringHelper.isNullOrEmpty(this.getDisplayName()))
		{
			VCardProperty displayName = new VCardProperty();
			displayName.setValue("");
			displayName.setDecodedValue(this.getDisplayName());
			propertyList.setProperty(displayName.getValue(), displayName);
		}

		this.fileUnderId = 4294967293L;

		if (!StringHelper.isNullOrEmpty(this.getNickname()))
		{
			VCardProperty nickname = new VCardProperty();
			nickname.setValue(StringDecoder.decode(new byte[]{}));
			nickname.setDecodedValue(this.getNickname());
			propertyList.addItem(nickname);
		}
	}

	MapiContactNamePropertySet(MapiMessageItemBase msg)
	{
Guard.requireNonNull(msg, StringDecoder.decode(new byte[]{}));
		this.message = msg;
	
	}

	MapiContactNamePropertySet(MapiPropertyCollection properties)
	{
if (properties.containsKey(978255902L))
		{
			this.nickname = properties.get_Item(978255902L).getString();
		}
	
		if (properties.containsKey(973406238L))
		{
			this.generation = properties.get_Item(973406238L).getString();
		}
	
		if (properties.containsKey(977600542L))
		{
			this.displayNamePrefix = properties.get_Item(977600542L).getString();
		}
	
		if (properties.containsKey(974192670L))
		{
			this.surname = properties.get_Item(974192670L).getString();
		}
	
		if (properties.containsKey(977535006L))
		{
			this.middleName = properties.get_Item(977535006L).getString();
		}
	
		if (properties.containsKey(973471774L))
		{
			this.givenName = properties.get_Item(973471774L).getString();
		}
	
		if (properties.containsKey(973733918L))
		{
			this.initials = properties.get_Item(973733918L).getString();
		}
	
		if (properties.containsKey(805371934L))
		{
			this.displayName = properties.get_Item(805371934L).getString();
		}
	
		if (properties.containsKey(2147811358L))
		{
			this.fileUnder = properties.get_Item(2147811358L).getString();
		}
	
		if (properties.containsKey(2147876867L))
		{
			this.fileUnderId = properties.get_Item(2147876867L).getInt32();
		}
	}

	MapiContactNamePropertySet(PropertyList properties)
	{
if (properties.containsProperty(""))
		{
			String[] parts = VCardProperty.splitSemicolons(properties.getProperty("").getDecodedValue());
			if (parts.length > 0)
			{
				this.setSurname(parts[0]);
			}
		
			if (parts.length > 1)
			{
				this.setGivenName(parts[1]);
			}
		
			if (parts.length > 2)
			{
				this.setMiddleName(parts[2]);
			}
		
			if (parts.length > 3)
			{
				this.setDisplayNamePrefix(parts[3]);
			}
		
			if (parts.length > 4)
			{
				this.setGeneration(parts[4]);
			}
		
		}

	
		if (properties.containsProperty(""))
		{
			this.setDisplayName(properties.getProperty("").getJoinedValues());
		}

	
		if (properties.containsProperty(StringDecoder.decode(new byte[]{})))
		{
			this.setNickname(properties.getProperty(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

	
		if (properties.containsProperty(StringDecoder.decode(new byte[]{})))
		{
			this.setFileUnder(properties.getProperty(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

	
		this.fileUnderId = 4294967293L;
	}

	private void updateMessage()
	{
TextEncoding encoding = this.message.getStringEncoding();
		MapiPropertyWriter.setStringProperty(978255902L, this.nickname, this.message);
		MapiPropertyWriter.setStringProperty(973406238L, this.generation, this.message);
		MapiPropertyWriter.setStringProperty(977600542L, this.displayNamePrefix, this.message);
		MapiPropertyWriter.setStringProperty(974192670L, this.surname, this.message);
		MapiPropertyWriter.setStringProperty(977535006L, this.middleName, this.message);
		MapiPropertyWriter.setStringProperty(973471774L, this.givenName, this.message);
		MapiPropertyWriter.setStringProperty(973733918L, this.initials, this.message);
		MapiPropertyWriter.setStringProperty(805371934L, this.displayName, this.message);
		if (!StringHelper.isNullOrEmpty(this.fileUnder))
		{
			boolean isUnicodeString = this.message.isStoreUnicodeOk() == true;
			// 31: Unicode string type, 30: 8-bit string type
			int typeId = (isUnicodeString == true) ? 31 : 30;
			this.message.setNamedPropertyBytes(typeId, encoding.getBytes(this.fileUnder), 32773L, PropertySetKey.key3.getId());
			this.message.setNamedPropertyBytes(3, BitConverter.getBytesInt64(4294967293L), 32774L, PropertySetKey.key3.getId());
		}

	
	}

	private String computeFileUnder()
	{
String fileUnder = StringHelper.trimChars(StringHelper.concat(new String[]{this.getSurname(), ", ", this.getGivenName(), " ", this.getMiddleName()}), new char[]{' ', ','});
		if (StringHelper.isNullOrEmpty(fileUnder) && !StringHelper.isNullOrEmpty(this.getDisplayName()))
		{
			// Without a comma, move the last word of the display name to the front
			if (StringHelper.indexOf(this.getDisplayName(), ',') < 0)
			{
				String[] parts = StringHelper.split(this.getDisplayName(), new char[]{}, (short)1);
				int count = parts.length;
				String temp = StringHelper.trim(parts[count - 1]);
				if (count > 1)
				{
					temp = StringHelper.concat(new String[]{temp, ","});
					for (int i = 0; i <= count - 2; i++)
					{
						temp = StringHelper.concat(new String[]{temp, " ", parts[i]});
					}

				}

				return temp;
			}
			else
			{
				return this.getDisplayName();
			}

		}

		return fileUnder;
	}

}
