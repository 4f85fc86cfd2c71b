/*
 * Keeps a contact's birthday and wedding anniversary as DateTime values. They live in local
 * fields, or in the message's properties once a message is bound. While bound, the getters read
 * from the message, preferring a fixed tag and falling back to a named property found by id;
 * otherwise they return the field. The setters store into the bound message and always copy into
 * the field as well. Values can be loaded from a MAPI property collection or a vCard property
 * list, writeDates emits them as vCard properties, and bindMessage pushes the field values into
 * the newly bound message.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringHelper;
import com.aspose.email.system.DateTime;

import java.util.Date;

/// <summary>
/// Provides information pertaining to events, such as birthdays and wedding anniversaries.
/// </summary>
public final class MapiContactEventPropertySet extends MapiContactPropertySet
{
	/**
	 * Default-constructed values stay in place when no source property supplies a date; writeDates
	 * skips any value whose ticks are not positive.
	 */
	private DateTime birthday = new DateTime();
	private DateTime weddingAnniversary = new DateTime();

	/** 
	 Creates an instance of this class.
	*/
	public MapiContactEventPropertySet()
	{
	}

	/** 
	 Creates an instance of this class bound to the specified message.
	 
	 @param msg
	*/
	MapiContactEventPropertySet(MapiMessageItemBase msg)
	{
		ArgumentValidator.checkNotNull(msg, zbnx.a(new byte[]{}));
		// Nothing is written here; the message only changes on a later setter call or bindMessage.
		this.message = msg;
	}

	/** 
	 Creates an instance of this class that is initialized using the specified property list.
	 
	 @param properties
	*/
	public MapiContactEventPropertySet(MapiPropertyCollection properties)
	{
		if (properties.containsKey((long) 0x3a420040L))
		{
			// CloneTo copies into the existing field object, so an absent tag leaves the default
			// value.
			properties.get_Item((long) 0x3a420040L).toDateTime().CloneTo(birthday);
		}
		if (properties.containsKey((long) 0x3a410040L))
		{
			properties.get_Item((long) 0x3a410040L).toDateTime().CloneTo(weddingAnniversary);
		}
	}

	/** 
	 Creates an instance of this class that is initialized using the specified property list.
	 
	 @param properties
	*/
	MapiContactEventPropertySet(PropertyList properties)
	{
		if (properties.containsProperty(zbnx.a(new byte[]{})))
		{
			// The one-element array serves as an out parameter. Whatever tryParseDate leaves in
			// slot 0 is copied into the field, and the parse result itself is not checked.
			DateTime[] tempOutBirthday = new DateTime[]{this.birthday};
			properties.getProperty(zbnx.a(new byte[]{})).tryParseDate(tempOutBirthday);
			tempOutBirthday[0].CloneTo(this.birthday);
		}

		String dateText = StringHelper.Empty;
		// Each property found overwrites dateText, so the last present one wins. For example, if
		// the second and fourth are both present, the fourth's text is parsed.
		if (properties.containsProperty(zbnx.a(new byte[]{})))
		{
			dateText = properties.getProperty(zbnx.a(new byte[]{})).getDecodedValue();
		}

		if (properties.containsProperty(zbnx.a(new byte[]{})))
		{
			dateText = properties.getProperty(zbnx.a(new byte[]{})).getDecodedValue();
		}
		if (properties.containsProperty(zbnx.a(new byte[]{})))
		{
			dateText = properties.getProperty(zbnx.a(new byte[]{})).getDecodedValue();
		}
		if (properties.containsProperty(zbnx.a(new byte[]{})))
		{
			dateText = properties.getProperty(zbnx.a(new byte[]{})).getDecodedValue();
		}

		if (!StringHelper.isNullOrEmpty(dateText))
		{
			DateTime[] tempOutWeddingSuccessful = new DateTime[]{this.weddingAnniversary};
			// The flag holds the negation of tryParse's result, so the exact-format attempt below
			// runs only when the general parse returned false.
			boolean weddingSuccessful = !DateTime.tryParse(dateText, tempOutWeddingSuccessful);
			tempOutWeddingSuccessful[0].CloneTo(this.weddingAnniversary);
			if (weddingSuccessful)
			{
				DateTime[] tempOutWeddingSuccessful2 = new DateTime[]{this.weddingAnniversary};
				DateTime.tryParseExact(dateText,
						zbnx.a(new byte[]{}), null, 0, tempOutWeddingSuccessful2);
				tempOutWeddingSuccessful2[0].CloneTo(this.weddingAnniversary);
			}
		}
	}

	/** 
	 Gets or sets the contact's birthday.
	*/
	public final Date getBirthday()
	{
		return JavaDateConverter.toJavaDate(getBirthdayValue());
	}

	DateTime getBirthdayValue()
	{
		// A bound message is the source of truth, so the field can differ from what this returns.
		if (this.message != null)
		{
			return readBirthday();
		}
		return this.birthday;
	}

	public final void setBirthday(Date value)
	{
		setBirthdayValue(DateTime.fromJava(value));
	}

	void setBirthdayValue(DateTime value)
	{
		// The clone keeps the caller's DateTime separate from the stored field.
		storeBirthday(value.Clone());
	}

	/** 
	 Gets or sets the contact's wedding anniversary.
	*/
	public final Date getWeddingAnniversary()
	{
		return JavaDateConverter.toJavaDate(getWeddingAnniversaryValue());
	}

	DateTime getWeddingAnniversaryValue()
	{
		if (this.message != null)
		{
			return readWeddingAnniversary();
		}
		return this.weddingAnniversary;
	}

	public final void setWeddingAnniversary(Date value)
	{
		setWeddingAnniversaryValue(DateTime.fromJava(value));
	}

	void setWeddingAnniversaryValue(DateTime value)
	{
		storeWeddingAnniversary(value.Clone());
	}

	final void writeDates(PropertyList propertyList)
	{
		// Each getter call re-reads the message when one is bound, and only positive tick counts
		// are written.
		if (getBirthdayValue().getTicks() > 0)
		{
			VCardProperty property = new VCardProperty();
			property.setValue(zbnx.a(new byte[]{}));
			property.setDecodedValue(getBirthdayValue().toString(zbnx.a(new byte[]{})));

			propertyList.addItem(property);
		}

		if (getWeddingAnniversaryValue().getTicks() > 0)
		{
			VCardProperty property = new VCardProperty();
			property.setValue(zbnx.a(new byte[]{}));
			property.setDecodedValue(getWeddingAnniversaryValue().toString(zbnx.a(new byte[]{})));

			propertyList.addItem(property);
		}
	}


	@Override
	void bindMessage(MapiMessageItemBase message)
	{
		this.message = message;
		saveDates();
	}

	private void storeBirthday(DateTime date)
	{
		if (this.message != null)
		{
			// A real date sets the fixed tag. MinValue clears both the fixed tag and the named
			// property, because readBirthday falls back to the named one. The field is updated
			// whether or not a message is bound.
			if (DateTime.op_Inequality(date, DateTime.MinValue))
			{
				this.message.setProperty(MapiProperty.createDateTimeProperty((long) 0x3a420040L, date.Clone()));
			}
			else if (DateTime.op_Equality(date, DateTime.MinValue))
			{
				message.getProperties().remove((long) 0x3a420040L);
				long tag = message.getTagById(0x80de);
				message.getProperties().remove(tag);
			}
		}

		date.CloneTo(this.birthday);
	}

	private void storeWeddingAnniversary(DateTime date)
	{
		if (this.message != null)
		{
			if (DateTime.op_Inequality(date, DateTime.MinValue))
			{
				this.message.setProperty(MapiProperty.createDateTimeProperty((long) 0x3a410040L, date.Clone()));
			}
			else if (DateTime.op_Equality(date, DateTime.MinValue))
			{
				message.getProperties().remove((long) 0x3a410040L);
				long tag = message.getTagById(0x80df);
				message.getProperties().remove(tag);
			}
		}
		date.CloneTo(weddingAnniversary);
	}

	private void saveDates()
	{
		// Only non-MinValue dates are written, and existing message properties are never removed
		// here.
		if (DateTime.op_Inequality(birthday, DateTime.MinValue))
		{
			this.message.setProperty(MapiProperty.createDateTimeProperty((long) 0x3a420040L, this.birthday.Clone()));
		}

		if (DateTime.op_Inequality(weddingAnniversary, DateTime.MinValue))
		{
			this.message.setProperty(MapiProperty.createDateTimeProperty((long) 0x3a410040L, this.weddingAnniversary.Clone()));
		}
	}

	private DateTime readWeddingAnniversary()
	{
		// A present fixed tag wins even if its value is null, which yields MinValue. Only the
		// named-property fallback is converted to universal time.
		if (message.getProperties().containsKey(KnownPropertyList.WEDDING_ANNIVERSARY.getTag()))
		{
			DateTime value = message.getDateTimePropertyValue(KnownPropertyList.WEDDING_ANNIVERSARY.getTag());
			return value != null ? value.Clone() : DateTime.MinValue.Clone();
		}
		else
		{
			long tag = message.getTagById(0x80df);
			DateTime anniversary = message.getDateTimePropertyValue(tag);
			return anniversary != null ? anniversary.Clone().toUniversalTime() : DateTime.MinValue.Clone();
		}
	}

	private DateTime readBirthday()
	{
		if (message.getProperties().containsKey(KnownPropertyList.BIRTHDAY.getTag()))
		{
			DateTime value = this.message.getDateTimePropertyValue(KnownPropertyList.BIRTHDAY.getTag());
			return value != null ? value.Clone() : DateTime.MinValue.Clone();
		}
		else
		{
			long tag = message.getTagById(0x80de);
			DateTime birthday = message.getDateTimePropertyValue(tag);
			return birthday != null ? birthday.Clone().toUniversalTime() : DateTime.MinValue.Clone();
		}
	}
}
