package com.aspose.email;

import com.aspose.email.internal.common.Guid2;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.collections.IList;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.collections.objectmodel.Collection;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidEnumArgumentException;

/** 
 Class for Outlook message property.
*/
public final class MessageObjectProperty
{
	private final int propertyType;

	/** 
	 Gets the property type.
	*/
	public final int getPropertyType()
	{
		return this.propertyType;
	}
	private final int flags;

	/** 
	 Gets the property flags.
	*/
	public final int getFlags()
	{
		return this.flags;
	}
	private final int id;

	/** 
	 Gets the property id.
	*/
	public final int getId()
	{
		return this.id;
	}

	/** 
	 Gets the property tag.
	*/
	public final long getPropertyTag()
	{
		return ((this.id << 16) | this.propertyType) & 0xffffffffL;
	}

	private Guid2 guidHolder = new Guid2();
	/** 
	 Gets the guid of the property.
	*/
	public final java.util.UUID getGuid()
	{
		return Guid2.toJava(this.getGuidHolder());
	}
	Guid2 getGuidHolder()
	{
		return guidHolder;
	}

	/** 
	 Sets the guid of the property.
	*/
	public final void setGuid(java.util.UUID value)
	{
		setGuidHolder(Guid2.fromJava(value));
	}
	void setGuidHolder(Guid2 value)
	{
		value.copyTo(this.guidHolder);
	}

	private int propertyKind;

	/** 
	 Gets the property kind.
	*/
	public final int getPropertyKind()
	{
		return this.propertyKind;
	}

	/** 
	 Sets the property kind.
	*/
	public final void setPropertyKind(int value)
	{
		if (!com.aspose.email.system.Enum.isDefined(ObjectConverter.typeOf(NamedPropertyKind.class), value))
		{
			throw new InvalidEnumArgumentException();
		}

		this.propertyKind = value;
	}
	private String name;

	/** 
	 Gets the name of the property.
	*/
	public final String getName()
	{
		return this.name;
	}

	/** 
	 Sets the name of the property.
	*/
	public final void setName(String value)
	{
		this.name = value;
	}
	private long nameId;

	/** 
	 Gets the name id of the property.
	*/
	public final long getNameId()
	{
		return this.nameId;
	}

	/** 
	 Sets the name id of the property.
	*/
	public final void setNameId(long value)
	{
		this.nameId = value;
	}

	/** 
	 Gets a value indicating whether this object is named.
	*/
	public final boolean getNamed()
	{
		return this.id >= 0x8000 && this.id <= 0xFFFE;
	}

	/** 
	 Gets a value indicating whether this object is atomic.
	*/
	public final boolean getAtomic()
	{
		return (this.getPropertyType() & 0x1000) > 0;
	}
	private Object value;

	/** 
	 Gets the property value.
	*/
	public final Object getValue()
	{
		return this.value;
	}

	/** 
	 Sets the property value.
	*/
	public final void setValue(Object value)
	{
		if (value == null)
		{
			throw new ArgumentNullException(StringExtensions.newString(new byte[] {}));
		}

		if (value instanceof java.util.Date)
		{
			this.value = DateTime.fromJava((java.util.Date) value);
		}
		else if (value instanceof java.util.UUID)
		{
			this.value = Guid2.fromJava((java.util.UUID) value);
		}
		else if (value instanceof java.lang.Iterable<?>)
		{
			this.value = convertElements(value);
		}
		else
		{
			this.value = value;
		}
	}

	private Object convertElements(Object value)
	{
		List<Object> result = new List<Object>();
		for (Object obj : (java.lang.Iterable<?>) value)
		{
			if (obj instanceof java.util.Date)
			{
				DateTime datetime = DateTime.fromJava((java.util.Date) obj);
				result.add(datetime);
			}
			else if (obj instanceof java.util.UUID)
			{
				Guid2 guid = Guid2.fromJava((java.util.UUID) obj);
				result.add(guid);
			}
			else
			{
				return value;
			}
		}
		return result;
	}

	/** 
	 Initializes a new instance of MessageObjectProperty class.
	 
	 @param propertyTag The property tag.
	 @param flags Message object flags
	 @param value Message object value
	*/
	public MessageObjectProperty(long propertyTag, int flags, Object value)
	{
		this((int)((propertyTag >> 16) & 0xFFFF), (int)(propertyTag & 0xFFFF), flags, value);
	}

	/** 
	 Initializes a new instance of MessageObjectProperty class.
	 
	 @param id The property number.
	 @param type Message object type
	 @param flags Message object flags
	 @param value Message object value
	*/
	public MessageObjectProperty(int id, int type, int flags, Object value)
	{
		if (!com.aspose.email.system.Enum.isDefined(ObjectConverter.typeOf(MapiType.class), type))
		{
			throw new InvalidEnumArgumentException(StringExtensions.newString(new byte[] {}));
		}

		if (value == null)
		{
			throw new ArgumentNullException(StringExtensions.newString(new byte[] {}));
		}

		this.id = id;
		this.propertyType = type;
		this.flags = flags;
		this.setValue(value);
	}

	/** 
	 Gets Int32 value.
	 
	 @return int value.
	*/
	public final int toInt()
	{
		try
		{
			return (Integer)value;
		}
		catch (ClassCastException ex)
		{
			com.aspose.email.internal.diagnostics.Diagnostics.log(StringExtensions.newString(new byte[] {}), ex.getMessage());
		}

		return 0;
	}

	/** 
	 Gets Date and Time value.
	 
	 @return DateTime value.
	*/
	public final java.util.Date toDateTime()
	{
		return DateTime.toJava(this.getDateTimeValue());
	}
	DateTime getDateTimeValue()
	{
		return value != null && value instanceof DateTime ? (DateTime) value : DateTime.MinValue.Clone();
	}

	/** 
	 Gets the string representation of the property.
	 
	 @return String value.
	*/
	public final String toStringRepresentation()
	{
		String stringValue = ObjectConverter.safeCast(value, String.class);
		return stringValue != null ? stringValue : StringHelper.Empty;
	}

	/** 
	 Gets the IList representation of the property.
	 
	 @return IList value.
	*/
	@SuppressWarnings("unchecked")
	public IList toList()
	{
		IGenericList<String> res = (IGenericList<String>)ObjectConverter.safeCast(value, IGenericList.class);

		if (res != null)
		{
			Collection<String> coll = new Collection<String>(res);
			return coll.getIList();
		}
		else
		{
			IList list = (IList)ObjectConverter.safeCast(value, IList.class);
			return ObjectConverter.coalesce(list, new ArrayList());
		}
	}

	/** 
	 Gets value of the property as GUID.
	 
	 @return The guid.
	*/
	public final java.util.UUID toGuid()
	{
		return Guid2.toJava(this.getGuidValue());
	}
	Guid2 getGuidValue()
	{
		return value != null && value instanceof Guid2 ? (Guid2) value : Guid2.Empty;
	}

	/** 
	 Gets bytes value.
	 
	 @return The bytes.
	*/
	final byte[] getBytes()
	{
		byte[] bytes = ObjectConverter.safeCast(value, byte[].class);
		return bytes != null ? bytes : new byte[0];
	}
}
