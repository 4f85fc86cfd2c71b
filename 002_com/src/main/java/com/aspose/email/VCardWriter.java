/*
 * Renders a contact's vCard property list as one formatted text: the header, then the sections
 * that the options bitmask selects, then the footer, and last any notes value. Each section finds
 * its template in the fieldNames dictionary under a contact-template key. If the key is missing,
 * it formats resourceFormat with the key itself as argument 0. It then appends each property value
 * through appendFormat as argument 0. The static fieldIndex table turns parameter and type strings
 * into small indexes, and the user-field, home-page, address and phone writers switch on those
 * indexes.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.strings.StringHelper;
import com.aspose.email.internal.lookup.LookupTable;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.collections.specialized.StringDictionary;

/**
 * The section writers only append to the shared TextBuilder and never read back what earlier
 * writers produced, so the output order is fixed entirely by the call sequence in format.
 */
class VCardWriter
{

	/**
	 * Field names storage.
	 *
	*/
	private final StringDictionary fieldNames;

	/**
	 * Formatting options.
	 *
	*/
	private final int options;

	/**
	 * Fallback format for field names missing from the storage.
	 *
	*/
	private String resourceFormat;

	/**
	 * Text written before the formatted fields.
	 *
	*/
	private String header;

	/**
	 * Text written after the formatted fields.
	 *
	*/
	private String footer;

	/**
	 * Initializes a new instance of the <see cref="VCardWriter" /> class.
	 *
	*/
	VCardWriter ()
	{
		// The dictionary starts empty, so every template lookup misses and each section falls back
		// to resourceFormat formatted with its template key.
		this.fieldNames = new StringDictionary ();
		this.resourceFormat = StringDecoder.decode(new byte[] {});
		// Bit 256 selects every section, so this constructor formats the whole contact; header and
		// footer are left null here.
		this.options = 256;
	}

	/**
	 * Initializes a new instance of the <see cref="VCardWriter" /> class.
	 *
	 * @param fieldNames Field names.
	 * @param resourceFormat Fallback field name format.
	 * @param options Formatting options.
	*/
	VCardWriter ( StringDictionary fieldNames, String resourceFormat, String header, String footer, int options)
	{
		// The dictionary reference is stored as given, so entries the caller adds to or removes
		// from it later change the templates used by subsequent format calls.
		this.fieldNames = fieldNames;
		this.resourceFormat = resourceFormat;
		this.header = header;
		this.footer = footer;
		// A bitmask read in format: 1 name, 2 personal, 4 work, 8 addresses, 16 phones, 32 emails,
		// 64 dates, 128 user fields, and 256 for all of them.
		this.options = options;
	}

	/**
	 * Formats the contact.
	 *
	 * @param properties Contact property list.
	 * @return String with contact properties.
	*/
	public final String format ( PropertyList properties)
	{
		// Rejects a null list before anything is appended, so a failure leaves no partial output
		// behind.
		Guard.requireNonNull(properties, StringDecoder.decode(new byte[] {}));

		// Bit 256 overrides the rest. For example, options 5 (1|4) writes only name and work,
		// while 258 (256|2) writes every section because formatAll is true.
		boolean formatAll = (options & 256) == 256;
		boolean formatName = (options & 1) == 1;
		boolean formatPersonal = (options & 2) == 2;
		boolean formatWork = (options & 4) == 4;
		boolean formatAddresses = (options & 8) == 8;
		boolean formatPhones = (options & 16) == 16;
		boolean formatEmails = (options & 32) == 32;
		boolean formatDates = (options & 64) == 64;
		boolean formatUserFields = (options & 128) == 128;

		// 1024 is only the builder's starting capacity; longer output still fits.
		TextBuilder builder = new TextBuilder (1024);

		builder.append (this.header);

		// The order of these calls is the order of sections in the output; a clear bit skips a
		// section without affecting the others.
		if (formatAll || formatName) this.writeName (builder, properties);
		if (formatAll || formatPersonal) this.writePersonalInfo (builder, properties);
		if (formatAll || formatWork) this.writeWork (builder, properties);
		if (formatAll || formatAddresses) this.writeAddresses (builder, properties);
		if (formatAll || formatPhones) this.writePhones (builder, properties);
		if (formatAll || formatEmails) this.writeEmails (builder, properties);
		if (formatAll || formatDates) this.writeDates (builder, properties);
		if (formatAll || formatUserFields) this.writeUserFields (builder, properties);

		// The footer is appended before the notes block, so notes always come after the footer,
		// never inside the header/footer frame.
		builder.append (this.footer);

		if (properties.containsProperty(StringDecoder.decode(new byte[] {})))
		{
			// Five replacements run in order on the decoded notes; the last four put a period,
			// comma, colon and semicolon in place of the looked-up strings, so reordering them can
			// change the result when patterns overlap.
			String notes = properties.getProperty(StringDecoder.decode(new byte[] {})).getDecodedValue();
			notes = StringHelper.replace(notes, StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
			notes = StringHelper.replace(notes, StringDecoder.decode(new byte[] {}), ".");
			notes = StringHelper.replace(notes, StringDecoder.decode(new byte[] {}), ",");
			notes = StringHelper.replace(notes, StringDecoder.decode(new byte[] {}), ":");
			notes = StringHelper.replace(notes, StringDecoder.decode(new byte[] {}), ";");
			// A fixed separator string goes ahead of the notes text, and it is written only when
			// the notes property exists.
			builder.append (StringDecoder.decode(new byte[] {}));
			builder.append (notes);
		}

		return builder.toString();
	}

	/**
	 * Writes user fields.
	 *
	 * @param builder Text builder.
	 * @param properties Contact property list.
	*/
	private void writeUserFields ( TextBuilder builder, PropertyList properties)
	{
		// Each property returned under this name is a candidate user field; a property with no
		// parameters is skipped.
		VCardProperty[] valueArray = (VCardProperty[]) properties.getProperties(StringDecoder.decode(new byte[] {}));
		for (VCardProperty property : valueArray)
		{
			if (property.getParams () != null && property.getParams ().size() > 0)
			{
				String formatString = null;
				// Only the first parameter decides the slot: indexes 0 to 3 map to user fields 1
				// to 4, and any other index matches no case and leaves formatString null.
				switch(VCardWriter.fieldIndex.indexOf((String) property.getParams ().get_Item (0)))
				{
					case 0:
						formatString = this.fieldNames.get_Item(MhtTemplateName.Contact.USER_FIELD_1);
						if (formatString == null) formatString = StringHelper.format(this.resourceFormat, new Object [] { MhtTemplateName.Contact.USER_FIELD_1 } );
						break;
					case 1:
						formatString = this.fieldNames.get_Item(MhtTemplateName.Contact.USER_FIELD_2);
						if (formatString == null) formatString = StringHelper.format(this.resourceFormat, new Object [] { MhtTemplateName.Contact.USER_FIELD_2 } );
						break;
					case 2:
						formatString = this.fieldNames.get_Item(MhtTemplateName.Contact.USER_FIELD_3);
						if (formatString == null) formatString = StringHelper.format(this.resourceFormat, new Object [] { MhtTemplateName.Contact.USER_FIELD_3 } );
						break;
					case 3:
						formatString = this.fieldNames.get_Item(MhtTemplateName.Contact.USER_FIELD_4);
						if (formatString == null) formatString = StringHelper.format(this.resourceFormat, new Object [] { MhtTemplateName.Contact.USER_FIELD_4 } );
						break;
				}
				// Skips the property when no slot matched or when the dictionary holds an empty
				// template for that slot.
				if (!StringHelper.isNullOrEmpty(formatString))
					builder.appendFormat (formatString, new Object [] { property.getDecodedValue() });
			}
		}
	}

	/**
	 * Writes contact related dates.
	 *
	 * @param builder Text builder.
	 * @param properties Contact property list.
	*/
	private void writeDates ( TextBuilder builder, PropertyList properties)
	{
		// The single-element arrays act as out parameters: the parse writes into slot 0, and
		// CloneTo copies that result back into the local date.
		DateTime date = new DateTime ();
		String formatString = this.fieldNames.get_Item(MhtTemplateName.Contact.BIRTHDAY);
		if (formatString == null) formatString =  StringHelper.format(this.resourceFormat, new Object [] { MhtTemplateName.Contact.BIRTHDAY } );
		DateTime[] tempVar_date = new DateTime[] {
			date };
		// Short-circuit evaluation means tryParseDate runs only when the property exists;
		// otherwise hasBirthDate is false and the birthday is not written.
		boolean tempVar_getBoolean = properties.containsProperty(StringDecoder.decode(new byte[] {})) && properties.getProperty(StringDecoder.decode(new byte[] {})).tryParseDate(tempVar_date);
		tempVar_date[0].CloneTo(date);
		boolean hasBirthDate = tempVar_getBoolean;
		// The birthday template is resolved even when no date parsed, but it is used only after a
		// successful parse, rendered with toLongDateString.
		if (hasBirthDate)
			builder.appendFormat (formatString, new Object [] { date.toLongDateString() });
		
		String fieldValue = StringHelper.EMPTY;
		// The candidates are checked in order and the first one present supplies the value; the
		// later ones are ignored even if they also exist.
		if (properties.containsProperty(StringDecoder.decode(new byte[] {})))
			fieldValue = properties.getProperty(StringDecoder.decode(new byte[] {})).getDecodedValue();
		else if (properties.containsProperty(StringDecoder.decode(new byte[] {})))
			fieldValue = properties.getProperty(StringDecoder.decode(new byte[] {})).getDecodedValue();
		else if (properties.containsProperty(StringDecoder.decode(new byte[] {})))
			fieldValue = properties.getProperty(StringDecoder.decode(new byte[] {})).getDecodedValue();
		else if (properties.containsProperty(StringDecoder.decode(new byte[] {})))
			fieldValue = properties.getProperty(StringDecoder.decode(new byte[] {})).getDecodedValue();
		DateTime anniversary = new DateTime ();
		DateTime[] tempVar_date2 = new DateTime[] {
			anniversary };
		String value = fieldValue;
		// An empty or missing value skips both parses. Otherwise a general parse runs first and an
		// exact-pattern parse (null provider, styles 0) only if that fails.
		boolean tempVar_getBoolean2 = !StringHelper.isNullOrEmpty(value) && (DateTime.tryParse(value, tempVar_date2) || DateTime.tryParseExact(value, StringDecoder.decode(new byte[] {}), null, 0, tempVar_date2));
		tempVar_date2[0].CloneTo(anniversary);
		boolean hasAnniversary = tempVar_getBoolean2;
		if (hasAnniversary)
		{
			// The anniversary template is looked up only after a date parsed successfully, unlike
			// the birthday template above.
			formatString = this.fieldNames.get_Item(MhtTemplateName.Contact.ANNIVERSARY);
			if (formatString == null) formatString =  StringHelper.format(this.resourceFormat, new Object [] { MhtTemplateName.Contact.ANNIVERSARY } );
			builder.appendFormat (formatString, new Object [] { anniversary.toLongDateString() });
		}
	}

	/**
	 * Writes email addresses.
	 *
	 * @param builder Text builder.
	 * @param properties Contact property list.
	*/
	private void writeEmails ( TextBuilder builder, PropertyList properties)
	{
		// At most three addresses are written, as email, email 2 and email 3; the nested length
		// checks stop at the array's end, and any fourth or later entry is ignored.
		VCardProperty[] emails = (VCardProperty[]) properties.getProperties(StringDecoder.decode(new byte[] {}));
		if (emails.length > 0)
		{
			String formatString = this.fieldNames.get_Item(MhtTemplateName.Contact.EMAIL);
			if (formatString == null) formatString =  StringHelper.format(this.resourceFormat, new Object [] { MhtTemplateName.Contact.EMAIL } );
			builder.appendFormat (formatString, new Object [] { emails[0].getDecodedValue() });
			if (emails.length > 1)
			{
				formatString = this.fieldNames.get_Item(MhtTemplateName.Contact.EMAIL_2);
				if (formatString == null) formatString =  StringHelper.format(this.resourceFormat, new Object [] { MhtTemplateName.Contact.EMAIL_2 } );
				builder.appendFormat (formatString, new Object [] { emails[1].getDecodedValue() });
				if (emails.length > 2)
				{
					formatString = this.fieldNames.get_Item(MhtTemplateName.Contact.EMAIL_3);
					if (formatString == null) formatString =  StringHelper.format(this.resourceFormat, new Object [] { MhtTemplateName.Contact.EMAIL_3 } );
					builder.appendFormat (formatString, new Object [] { emails[2].getDecodedValue() });
				}
			}
		}
	}

	/**
	 * Writes name and related information.
	 *
	 * @param builder Text builder.
	 * @param properties Contact property list.
	*/
	private void writeName ( TextBuilder builder, PropertyList properties)
	{
		//- Full name -----------------------------------------------------------------------------
		String formatString = this.fieldNames.get_Item(MhtTemplateName.Contact.FULL_NAME);
		// The full-name template is resolved before the presence check; if the property is absent,
		// nothing is appended.
		if (formatString == null) formatString =  StringHelper.format(this.resourceFormat, new Object [] { MhtTemplateName.Contact.FULL_NAME } );
		if (properties.containsProperty("")) 
			builder.appendFormat (formatString, new Object [] { properties.getProperty("").getDecodedValue() });
		//- Separate name components --------------------------------------------------------------
		if (properties.containsProperty(""))
		{
			// Components go to last name, first name and middle name in that order, and each later
			// one only if the earlier exist. For example, three components produce three lines; a
			// fourth component is ignored.
			String[] components = VCardProperty.splitSemicolons(properties.getProperty("").getDecodedValue());
			if (components.length > 0)
			{
				formatString = this.fieldNames.get_Item(MhtTemplateName.Contact.LAST_NAME);
				if (formatString == null) formatString =  StringHelper.format(this.resourceFormat, new Object [] { MhtTemplateName.Contact.LAST_NAME } );
				builder.appendFormat (formatString, new Object [] { components[0] });
				if (components.length > 1)
				{
					formatString = this.fieldNames.get_Item(MhtTemplateName.Contact.FIRST_NAME);
					if (formatString == null) formatString =  StringHelper.format(this.resourceFormat, new Object [] { MhtTemplateName.Contact.FIRST_NAME } );
					builder.appendFormat (formatString, new Object [] { components[1] });
					if (components.length > 2)
					{
						formatString = this.fieldNames.get_Item(MhtTemplateName.Contact.MIDDLE_NAME);
						if (formatString == null) formatString =  StringHelper.format(this.resourceFormat, new Object [] { MhtTemplateName.Contact.MIDDLE_NAME } );
						builder.appendFormat (formatString, new Object [] { components[2] });
					}
				}
			}
		}
	}

	/**
	 * Writes personal information.
	 *
	 * @param builder Text builder.
	 * @param properties Contact property list.
	*/
	private void writePersonalInfo ( TextBuilder builder, PropertyList properties)
	{
		// value stays null unless one of the four candidates exists; the first one present in the
		// chain wins.
		String value = null;
		String formatString = this.fieldNames.get_Item(MhtTemplateName.Contact.SPOUSE_PARTNER);
		if (formatString == null) formatString =  StringHelper.format(this.resourceFormat, new Object [] { MhtTemplateName.Contact.SPOUSE_PARTNER } );
		if (properties.containsProperty(StringDecoder.decode(new byte[] {})))
			value = properties.getProperty(StringDecoder.decode(new byte[] {})).getDecodedValue();
		else if (properties.containsProperty(StringDecoder.decode(new byte[] {})))
			value = properties.getProperty(StringDecoder.decode(new byte[] {})).getDecodedValue();
		else if (properties.containsProperty(StringDecoder.decode(new byte[] {})))
			value = properties.getProperty(StringDecoder.decode(new byte[] {})).getDecodedValue();
		else if (properties.containsProperty(StringDecoder.decode(new byte[] {})))
			value = properties.getProperty(StringDecoder.decode(new byte[] {})).getDecodedValue();
		if (!StringHelper.isNullOrEmpty(value))
			builder.appendFormat (formatString, new Object [] { value });
		//- Hobbies -------------------------------------------------------------------------------
		value = null;
		// value is reset so the spouse value cannot leak into hobbies; the two checks are
		// independent ifs, so when both properties exist the second one's value is written.
		formatString = this.fieldNames.get_Item(MhtTemplateName.Contact.HOBBIES);
		if (formatString == null) formatString =  StringHelper.format(this.resourceFormat, new Object [] { MhtTemplateName.Contact.HOBBIES } );
		if (properties.containsProperty(StringDecoder.decode(new byte[] {}))) value = properties.getProperty(StringDecoder.decode(new byte[] {})).getDecodedValue();
		if (properties.containsProperty(StringDecoder.decode(new byte[] {}))) value = properties.getProperty(StringDecoder.decode(new byte[] {})).getDecodedValue();
		if (!StringHelper.isNullOrEmpty(value))
			builder.appendFormat (formatString, new Object [] { value });
		//- Gender --------------------------------------------------------------------------------
		if (properties.containsProperty(StringDecoder.decode(new byte[] {})))
		{
			// Gender is written only when its property is present, with the template resolved
			// inside that branch.
			formatString = this.fieldNames.get_Item(MhtTemplateName.Contact.GENDER);
			if (formatString == null) formatString =  StringHelper.format(this.resourceFormat, new Object [] { MhtTemplateName.Contact.GENDER } );
			builder.appendFormat (formatString, new Object [] { properties.getProperty(StringDecoder.decode(new byte[] {})).getDecodedValue() });
		}
		//- Home pages ----------------------------------------------------------------------------
		VCardProperty[] urls = (VCardProperty[]) properties.getProperties(StringDecoder.decode(new byte[] {}));
		// Each URL is judged on its own type list; a URL whose types match neither index is not
		// written.
		if (urls != null)
		{
			for (VCardProperty property : urls)
			{
				// The flags are reset for every URL so one URL's types never carry over to the
				// next.
				boolean businessPage = false;
				boolean personalPage = false;
				for (String type : VCardTypeHelper.getTypeList(property))
				{
					// Types are case-normalised before the lookup; index 4 marks a business page
					// and index 5 a personal page, and other indexes are ignored.
					switch(VCardWriter.fieldIndex.indexOf(StringHelper.normalizeCase(type)))
					{
						case 4:
							businessPage = true;
							break;
						case 5:
							personalPage = true;
							break;
					}
				}
				// A URL with both types is written twice, personal line first, then business.
				if (personalPage)
				{
					formatString = this.fieldNames.get_Item(MhtTemplateName.Contact.PERSONAL_HOME_PAGE);
					if (formatString == null) formatString =  StringHelper.format(this.resourceFormat, new Object [] { MhtTemplateName.Contact.PERSONAL_HOME_PAGE } );
					builder.appendFormat (formatString, new Object [] { property.getDecodedValue() });
				}
				if (businessPage)
				{
					formatString = this.fieldNames.get_Item(MhtTemplateName.Contact.BUSINESS_HOME_PAGE);
					if (formatString == null) formatString =  StringHelper.format(this.resourceFormat, new Object [] { MhtTemplateName.Contact.BUSINESS_HOME_PAGE } );
					builder.appendFormat (formatString, new Object [] { property.getDecodedValue() });
				}
			}
		}
	}

	/**
	 * Writes work information.
	 *
	 * @param builder Text builder.
	 * @param properties Contact property list.
	*/
	private void writeWork ( TextBuilder builder, PropertyList properties)
	{
		//- Job title -----------------------------------------------------------------------------
		String formatString = this.fieldNames.get_Item(MhtTemplateName.Contact.JOB_TITLE);
		// The job-title template is resolved up front; the title line is appended only when its
		// property exists.
		if (formatString == null) formatString =  StringHelper.format(this.resourceFormat, new Object [] { MhtTemplateName.Contact.JOB_TITLE } );
		if (properties.containsProperty(StringDecoder.decode(new byte[] {}))) builder.appendFormat (formatString, new Object [] { properties.getProperty(StringDecoder.decode(new byte[] {})).getDecodedValue() });
		if (properties.containsProperty(StringDecoder.decode(new byte[] {})))
		{
			// Only the first two components are used, as company then department; a department
			// line needs a first component to exist.
			String[] components = VCardProperty.splitSemicolons(properties.getProperty(StringDecoder.decode(new byte[] {})).getDecodedValue());
			if (components.length > 0)
			{
				formatString = this.fieldNames.get_Item(MhtTemplateName.Contact.COMPANY);
				if (formatString == null) formatString =  StringHelper.format(this.resourceFormat, new Object [] { MhtTemplateName.Contact.COMPANY } );
				builder.appendFormat (formatString, new Object [] { components[0] });
				if (components.length > 1)
				{
					formatString = this.fieldNames.get_Item(MhtTemplateName.Contact.DEPARTMENT);
					if (formatString == null) formatString =  StringHelper.format(this.resourceFormat, new Object [] { MhtTemplateName.Contact.DEPARTMENT } );
					builder.appendFormat (formatString, new Object [] { components[1] });
				}
			}
		}
		//- Profession ----------------------------------------------------------------------------
		String profession = null;
		// The first present of two candidate properties supplies the profession; an empty value
		// writes nothing.
		if (properties.containsProperty(StringDecoder.decode(new byte[] {}))) profession = properties.getProperty(StringDecoder.decode(new byte[] {})).getDecodedValue();
		else if (properties.containsProperty(StringDecoder.decode(new byte[] {}))) profession = properties.getProperty(StringDecoder.decode(new byte[] {})).getDecodedValue();
		if (!StringHelper.isNullOrEmpty(profession))
		{
			formatString = this.fieldNames.get_Item(MhtTemplateName.Contact.PROFESSION);
			if (formatString == null) formatString =  StringHelper.format(this.resourceFormat, new Object [] { MhtTemplateName.Contact.PROFESSION } );
			builder.appendFormat (formatString, new Object [] { profession });
		}
	}

	/**
	 * Writes address information.
	 *
	 * @param builder Text builder.
	 * @param properties Contact property list.
	*/
	private void writeAddresses ( TextBuilder builder, PropertyList properties)
	{
		// The other-address template is the starting value of formatString for the loop below.
		String formatString = this.fieldNames.get_Item(MhtTemplateName.Contact.OTHER_ADDRESS);
		if (formatString == null) formatString =  StringHelper.format(this.resourceFormat, new Object [] { MhtTemplateName.Contact.OTHER_ADDRESS } );
		VCardProperty[] addresses = (VCardProperty[]) properties.getProperties(StringDecoder.decode(new byte[] {}));
		if (addresses != null)
		{
			for (VCardProperty address : addresses)
			{
				// Each type on an address is handled separately, so an address listing two
				// matching types produces two lines.
				for (String type : VCardTypeHelper.getTypeList(address))
				{
					switch(VCardWriter.fieldIndex.indexOf(StringHelper.normalizeCase(type)))
					{
						case 4:
						{
							formatString = this.fieldNames.get_Item(MhtTemplateName.Contact.BUSINESS_ADDRESS);
							if (formatString == null) formatString =  StringHelper.format(this.resourceFormat, new Object [] { MhtTemplateName.Contact.BUSINESS_ADDRESS } );
							// The decoded value is trimmed, then every occurrence of a looked-up
							// string is removed by replacing it with an empty string before
							// formatting.
							builder.appendFormat (formatString, new Object [] { StringHelper.replace(StringHelper.trim(address.getDecodedValue(), new char [] { }), StringDecoder.decode(new byte[] {}), StringHelper.EMPTY) });
							break;
						}
						case 5:
						{
							formatString = this.fieldNames.get_Item(MhtTemplateName.Contact.HOME_ADDRESS);
							if (formatString == null) formatString =  StringHelper.format(this.resourceFormat, new Object [] { MhtTemplateName.Contact.HOME_ADDRESS } );
							builder.appendFormat (formatString, new Object [] { StringHelper.replace(StringHelper.trim(address.getDecodedValue(), new char [] { }), StringDecoder.decode(new byte[] {}), StringHelper.EMPTY) });
							break;
						}
						case 6:
						{
							// Index 6 does not look up its own key; it formats with whatever
							// template formatString currently holds.
							builder.appendFormat (formatString, new Object [] { StringHelper.replace(StringHelper.trim(address.getDecodedValue(), new char [] { }), StringDecoder.decode(new byte[] {}), StringHelper.EMPTY) });
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * Writes phone information.
	 *
	 * @param builder Text builder.
	 * @param properties Contact property list.
	*/
	private void writePhones ( TextBuilder builder, PropertyList properties)
	{
		// The business-fax template is the starting value of formatString and is what the
		// type-list check below uses.
		String formatString = this.fieldNames.get_Item(MhtTemplateName.Contact.BUSINESS_FAX);
		if (formatString == null) formatString =  StringHelper.format(this.resourceFormat, new Object [] { MhtTemplateName.Contact.BUSINESS_FAX } );
		VCardProperty[] phones = (VCardProperty[]) properties.getProperties(StringDecoder.decode(new byte[] {}));
		if (phones != null)
			for (VCardProperty phone : phones)
			{
				List typeList = VCardTypeHelper.getTypeList(phone);
				// When the type list contains the looked-up marker, the phone is written once with
				// the current formatString and its other types are not examined.
				if (typeList.containsItem(StringDecoder.decode(new byte[] {}))) builder.appendFormat (formatString, new Object [] { phone.getDecodedValue() });
				else for (String type : (List<String>)typeList)
				{
					// Normalised types map 4 to business, 5 to home and 7 to mobile; a phone with
					// several matching types is written once per type, and every other index is
					// skipped.
					switch(VCardWriter.fieldIndex.indexOf(StringHelper.normalizeCase(type)))
					{
						case 4:
							formatString = this.fieldNames.get_Item(MhtTemplateName.Contact.BUSINESS);
							if (formatString == null) formatString =  StringHelper.format(this.resourceFormat, new Object [] { MhtTemplateName.Contact.BUSINESS } );
							builder.appendFormat (formatString, new Object [] { phone.getDecodedValue() });
							break;
						case 5:
							formatString = this.fieldNames.get_Item(MhtTemplateName.Contact.HOME);
							if (formatString == null) formatString =  StringHelper.format(this.resourceFormat, new Object [] { MhtTemplateName.Contact.HOME } );
							builder.appendFormat (formatString, new Object [] { phone.getDecodedValue() });
							break;
						case 7:
							formatString = this.fieldNames.get_Item(MhtTemplateName.Contact.MOBILE);
							if (formatString == null) formatString =  StringHelper.format(this.resourceFormat, new Object [] { MhtTemplateName.Contact.MOBILE } );
							builder.appendFormat (formatString, new Object [] { phone.getDecodedValue() });
							break;
					}
				}
			}
	}

	/**
	 * Field name index.
	 *
	*/
	private static final LookupTable fieldIndex = new LookupTable (StringDecoder.decode(new byte[] {}), 
		StringDecoder.decode(new byte[] {}), 
		StringDecoder.decode(new byte[] {}), 
		StringDecoder.decode(new byte[] {}), 
		StringDecoder.decode(new byte[] {}), 
		StringDecoder.decode(new byte[] {}), 
		StringDecoder.decode(new byte[] {}), 
		StringDecoder.decode(new byte[] {})
		);

}
