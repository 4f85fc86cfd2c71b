package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;

import java.util.Date;

/**
  Represents the miscellaneous set of properties of a contact.
  
*/
public final class MapiContactOtherPropertySet extends MapiContactPropertySet
{
	/**
	 The value of the "private" property.
	 
	*/
	private boolean isPrivate;

	/**
	 The value of the "Is journal" property.
	 
	*/
	private boolean isJournal;

	/**
	 The value of the "Reminder time" property.
	 
	*/
	private DateTime reminderTime = new DateTime();

	/**
	 The value of the "Reminder topic" property.
	 
	*/
	private String reminderTopic;

	/**
	 The value of the "User field 1" property.
	 
	*/
	private String userField1;

	/**
	 The value of the "User field 2" property.
	 
	*/
	private String userField2;

	/**
	 The value of the "User field 3" property.
	 
	*/
	private String userField3;

	/**
	 The value of the "User field 4" property.
	 
	*/
	private String userField4;

	/**
	  Initializes a new instance of this class.
	  
	*/
	public MapiContactOtherPropertySet()
	{
	}

	@Override
	void bindMessage(MapiMessageItemBase message)
	{
this.message = message;
		this.updateMessage();
	}

	/**
	 Returns or sets a value of the "private" property.
	 
	*/
	public final boolean getPrivate()
	{
		return this.getNamedBooleanProperty(34054, this.isPrivate);
	}

	/**
	 Returns or sets a value of the "private" property.
	 
	*/
	public final void setPrivate(boolean value)
	{
		boolean[] tempVar = new boolean[]{this.isPrivate
		};

		this.setNamedBooleanProperty(34054, value, PropertySetKey.key1.getId(), tempVar);
		this.isPrivate = tempVar[0];
	}

	/**
	 Returns or sets a value of the "Is journal" property.
	 
	*/
	public final boolean getJournal()
	{
		return this.getNamedBooleanProperty(32805, this.isJournal);
	}

	/**
	 Returns or sets a value of the "Is journal" property.
	 
	*/
	public final void setJournal(boolean value)
	{
		boolean[] tempVar = new boolean[]{this.isJournal
		};

		this.setNamedBooleanProperty(32805, value, PropertySetKey.key3.getId(), tempVar);
		this.isJournal = tempVar[0];
	}

	/**
	 Returns or sets a value of the "Reminder time" property.
	 
	*/
	public final Date getReminderTime()
	{
		return DateTime.toJava(this.getReminderDateTime());
	}

	/**
	 Returns or sets a value of the "Reminder time" property.
	 
	*/
	void setReminderDateTime(DateTime value)
	{
		DateTime[] tempVar = new DateTime[]{this.reminderTime
		};

		this.setNamedDateTimeProperty(34050, value.Clone(), PropertySetKey.key1.getId(), tempVar);
		(tempVar[0]).CloneTo(this.reminderTime);
	}

	DateTime getReminderDateTime()
	{
		return this.getNamedDateTimeProperty(34050, this.reminderTime.Clone());
	}

	/**
	 Returns or sets a value of the "Reminder time" property.
	 
	*/
	public final void setReminderTime(Date value)
	{
		this.setReminderDateTime(DateTime.fromJava(value));
	}

	/**
	 Returns or sets a value of the "Reminder topic" property.
	 
	*/
	public final String getReminderTopic()
	{
		return this.getNamedStringProperty(34096, this.reminderTopic);
	}

	/**
	 Returns or sets a value of the "Reminder topic" property.
	 
	*/
	public final void setReminderTopic(String value)
	{
		String[] tempVar = new String[]{this.reminderTopic
		};

		this.setNamedStringProperty(34096, value, PropertySetKey.key1.getId(), tempVar);
		this.reminderTopic = tempVar[0];
	}

	/**
	 Returns or sets a value of the "User field 1" property.
	 
	*/
	public final String getUserField1()
	{
		return this.getNamedStringProperty(32847, this.userField1);
	}

	/**
	 Returns or sets a value of the "User field 1" property.
	 
	*/
	public final void setUserField1(String value)
	{
		String[] tempVar = new String[]{this.userField1
		};

		this.setNamedStringProperty(32847, value, PropertySetKey.key3.getId(), tempVar);
		this.userField1 = tempVar[0];
	}

	/**
	 Returns or sets a value of the "User field 2" property.
	 
	*/
	public final String getUserField2()
	{
		return this.getNamedStringProperty(32848, this.userField2);
	}

	/**
	 Returns or sets a value of the "User field 2" property.
	 
	*/
	public final void setUserField2(String value)
	{
		String[] tempVar = new String[]{this.userField2
		};

		this.setNamedStringProperty(32848, value, PropertySetKey.key3.getId(), tempVar);
		this.userField2 = tempVar[0];
	}

	/**
	 Returns or sets a value of the "User field 3" property.
	 
	*/
	public final String getUserField3()
	{
		return this.getNamedStringProperty(32849, this.userField3);
	}

	/**
	 Returns or sets a value of the "User field 3" property.
	 
	*/
	public final void setUserField3(String value)
	{
		String[] tempVar = new String[]{this.userField3
		};

		this.setNamedStringProperty(32849, value, PropertySetKey.key3.getId(), tempVar);
		this.userField3 = tempVar[0];
	}

	/**
	 Returns or sets a value of the "User field 4" property.
	 
	*/
	public final String getUserField4()
	{
		return this.getNamedStringProperty(32850, this.userField4);
	}

	/**
	 Returns or sets a value of the "User field 4" property.
	 
	*/
	public final void setUserField4(String value)
	{
		String[] tempVar = new String[]{this.userField4
		};

		this.setNamedStringProperty(32850, value, PropertySetKey.key3.getId(), tempVar);
		this.userField4 = tempVar[0];
	}

	/**
	  Initializes a new instance of this class.
	  
	 @param msg The message.
	*/
	MapiContactOtherPropertySet(MapiMessageItemBase msg)
	{
Guard.requireNonNull(msg, StringDecoder.decode(new byte[]{}));
		this.message = msg;
	
	}

	final void writeTo(PropertyList propertyList)
	{
if (!StringHelper.isNullOrEmpty(this.getUserField1()))
		{
			VCardProperty userProperty1 = new VCardProperty();
			userProperty1.setValue(StringDecoder.decode(new byte[]{}));
			userProperty1.addParam(StringDecoder.decode(new byte[]{}));
			userProperty1.setDecodedValue(this.getUserField1());
			propertyList.addItem(userProperty1);
		}

	
		if (!StringHelper.isNullOrEmpty(this.getUserField2()))
		{
			VCardProperty userProperty2 = new VCardProperty();
			userProperty2.setValue(StringDecoder.decode(new byte[]{}));
			userProperty2.addParam(StringDecoder.decode(new byte[]{}));
			userProperty2.setDecodedValue(this.getUserField2());
			propertyList.addItem(userProperty2);
		}

	
		if (!StringHelper.isNullOrEmpty(this.getUserField3()))
		{
			VCardProperty userProperty3 = new VCardProperty();
			userProperty3.setValue(StringDecoder.decode(new byte[]{}));
			userProperty3.addParam(StringDecoder.decode(new byte[]{}));
			userProperty3.setDecodedValue(this.getUserField3());
			propertyList.addItem(userProperty3);
		}

	
		if (!StringHelper.isNullOrEmpty(this.getUserField4()))
		{
			VCardProperty userProperty4 = new VCardProperty();
			userProperty4.setValue(StringDecoder.decode(new byte[]{}));
			userProperty4.addParam(StringDecoder.decode(new byte[]{}));
			userProperty4.setDecodedValue(this.getUserField4());
			propertyList.addItem(userProperty4);
		}

	}

	MapiContactOtherPropertySet(PropertyList properties)
	{
for (VCardProperty property : properties.getProperties(StringDecoder.decode(new byte[]{})))
		{
			if (property.getParams().size() > 0 && StringDecoder.decode(new byte[]{}).equals(property.getParams().get_Item(0)))
			{
				this.setUserField1(property.getDecodedValue());
			}
			else if (property.getParams().size() > 0 && StringDecoder.decode(new byte[]{}).equals(property.getParams().get_Item(0)))
			{
				this.setUserField2(property.getDecodedValue());
			}
			else if (property.getParams().size() > 0 && StringDecoder.decode(new byte[]{}).equals(property.getParams().get_Item(0)))
			{
				this.setUserField3(property.getDecodedValue());
			}
			else if (property.getParams().size() > 0 && StringDecoder.decode(new byte[]{}).equals(property.getParams().get_Item(0)))
			{
				this.setUserField4(property.getDecodedValue());
			}

		}

	}

	private void updateMessage()
	{
Guard.requireNonNull(this.message, StringDecoder.decode(new byte[]{}));
		// 31: Unicode string type, 30: 8-bit string type
		int typeId = (this.message.isStoreUnicodeOk() == true) ? 31 : 30;
		TextEncoding encoding = this.message.getStringEncoding();
		if (this.getPrivate())
		{
			this.message.setNamedPropertyBytes(11, BitConverter.getBytesInt64(1L), 34054L, PropertySetKey.key1.getId());
		}

	
		if (this.getJournal())
		{
			this.message.setNamedPropertyBytes(11, BitConverter.getBytesInt64(1L), 32805L, PropertySetKey.key3.getId());
		}

	
		if (DateTime.op_Inequality(this.getReminderDateTime(), DateTime.MinValue))
		{
			MapiProperty property = MapiProperty.fromDateTime(1L, this.getReminderDateTime().Clone());
			this.message.setNamedPropertyBytes(64, property.getData(), 34050L, PropertySetKey.key1.getId());
		}

	
		if (!StringHelper.isNullOrEmpty(this.getReminderTopic()))
		{
			this.message.setNamedPropertyBytes(typeId, encoding.getBytes(this.getReminderTopic()), 34096L, PropertySetKey.key1.getId());
		}

	
		if (!StringHelper.isNullOrEmpty(this.getUserField1()))
		{
			this.message.setNamedPropertyBytes(typeId, encoding.getBytes(this.getUserField1()), 32847L, PropertySetKey.key3.getId());
		}

	
		if (!StringHelper.isNullOrEmpty(this.getUserField2()))
		{
			this.message.setNamedPropertyBytes(typeId, encoding.getBytes(this.getUserField2()), 32848L, PropertySetKey.key3.getId());
		}

	
		if (!StringHelper.isNullOrEmpty(this.getUserField3()))
		{
			this.message.setNamedPropertyBytes(typeId, encoding.getBytes(this.getUserField3()), 32849L, PropertySetKey.key3.getId());
		}

	
		if (!StringHelper.isNullOrEmpty(this.getUserField4()))
		{
			this.message.setNamedPropertyBytes(typeId, encoding.getBytes(this.getUserField4()), 32850L, PropertySetKey.key3.getId());
		}

	}

}
