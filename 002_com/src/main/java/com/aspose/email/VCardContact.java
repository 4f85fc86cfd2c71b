package com.aspose.email;

import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.internal.encoding.TextEncoding;
import com.aspose.email.internal.io.FileOpener;
import com.aspose.email.internal.streams.StreamSaver;
import com.aspose.email.internal.streams.StreamWriteAction;
import com.aspose.email.internal.text.StringHelper;
import com.aspose.email.system.collections.specialized.StringCollection;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;
import com.aspose.email.system.io.StreamReader;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;

/**
* Represents the VCard contact.*/
public final class VCardContact
{
	private VCardIdentificationInfo identificationInfo;

	private VCardDeliveryAddressCollection deliveryAddresses = new VCardDeliveryAddressCollection();

	private VCardLabelCollection labels = new VCardLabelCollection();

	private VCardTelephoneNumberCollection telephoneNumbers = new VCardTelephoneNumberCollection();

	private VCardEmailCollection emails = new VCardEmailCollection();

	private String mailer;

	private String timeZone;

	private VCardGeo geo;

	private VCardOrganization organization;

	private VCardExplanatoryInfo explanatoryInfo;

	private VCardSecurity security;

	private StringCollection extendedProperties = new StringCollection();

	/**
	* Creates a new instance.*/
	public VCardContact()
	{
		this.explanatoryInfo = new VCardExplanatoryInfo();
		this.identificationInfo = new VCardIdentificationInfo();
		this.organization = new VCardOrganization();
		this.security = new VCardSecurity();
	}

	VCardContact(PropertyList props)
	{
		if (props == null)
		{
			throw new ArgumentNullException(TextDecoder.decode(new byte[] {}));
		}

		props.removeAllProperties(TextDecoder.decode(new byte[] {}));
		props.removeAllProperties(TextDecoder.decode(new byte[] {}));
		this.identificationInfo = new VCardIdentificationInfo(props);
		VCardProperty[] addressProps = props.getProperties(TextDecoder.decode(new byte[] {}));

		for (int i = 0; i < addressProps.length; i++)
		{
			this.deliveryAddresses.addItem(new VCardDeliveryAddress(addressProps[i]));
		}

		props.removeAllProperties(TextDecoder.decode(new byte[] {}));
		VCardProperty[] labelProps = props.getProperties(TextDecoder.decode(new byte[] {}));

		for (int i = 0; i < labelProps.length; i++)
		{
			this.labels.addItem(new VCardLabel(labelProps[i]));
		}

		props.removeAllProperties(TextDecoder.decode(new byte[] {}));
		VCardProperty[] phoneProps = props.getProperties(TextDecoder.decode(new byte[] {}));

		for (int i = 0; i < phoneProps.length; i++)
		{
			this.telephoneNumbers.addItem(new VCardTelephoneNumber(phoneProps[i]));
		}

		props.removeAllProperties(TextDecoder.decode(new byte[] {}));
		VCardProperty[] emailProps = props.getProperties(TextDecoder.decode(new byte[] {}));

		for (int i = 0; i < emailProps.length; i++)
		{
			this.emails.addItem(new VCardEmail(emailProps[i]));
		}

		props.removeAllProperties(TextDecoder.decode(new byte[] {}));

		if (props.containsProperty(TextDecoder.decode(new byte[] {})))
		{
			VCardEmail email = new VCardEmail();
			email.setEmailAddress(props.getProperty(TextDecoder.decode(new byte[] {})).getDecodedValue());
			email.setEmailType(4096);
			this.emails.addItem(email);
			props.removeProperty(TextDecoder.decode(new byte[] {}));
		}

		if (props.containsProperty(TextDecoder.decode(new byte[] {})))
		{
			this.mailer = props.getProperty(TextDecoder.decode(new byte[] {})).getDecodedValue();
			props.removeProperty(TextDecoder.decode(new byte[] {}));
		}

		if (props.containsProperty(""))
		{
			this.timeZone = props.getProperty("").getDecodedValue();
			props.removeProperty("");
		}

		if (props.containsProperty(TextDecoder.decode(new byte[] {})))
		{
			this.geo = new VCardGeo(props.getProperty(TextDecoder.decode(new byte[] {})));
			props.removeProperty(TextDecoder.decode(new byte[] {}));
		}

		this.organization = new VCardOrganization(props);
		this.explanatoryInfo = new VCardExplanatoryInfo(props);
		this.security = new VCardSecurity(props);

		// Whatever is left over is kept as extended properties.
		for (int i = 0; i < props.size(); i++)
		{
			this.extendedProperties.addItem(StringHelper.cleanValue(props.get_Item(i).getRawText().toString()));
		}
	}

	/**
	* Gets the identification information.*/
	/// <summary>
	/// Gets the identification information.
	/// </summary>
	public final VCardIdentificationInfo getIdentificationInfo()
	{
		return identificationInfo;
	}
	/**
	* Sets the identification information.*/
	public final void setIdentificationInfo(VCardIdentificationInfo value)
	{
		identificationInfo = value;
	}

	/**
	* Gets the delivery addresses.*/
	/// <summary>
	/// Gets the delivery addresses.
	/// </summary>
	public final VCardDeliveryAddressCollection getDeliveryAddresses()
	{
		return deliveryAddresses;
	}
	/**
	* Sets the delivery addresses.*/
	public final void setDeliveryAddresses(VCardDeliveryAddressCollection value)
	{
		deliveryAddresses = value;
	}

	/**
	* Gets the labels.*/
	/// <summary>
	/// Gets the labels.
	/// </summary>
	public final VCardLabelCollection getLabels()
	{
		return labels;
	}
	/**
	* Sets the labels.*/
	public final void setLabels(VCardLabelCollection value)
	{
		labels = value;
	}

	/**
	* Gets the telephone numbers.*/
	/// <summary>
	/// Gets the telephone numbers.
	/// </summary>
	public final VCardTelephoneNumberCollection getTelephoneNumbers()
	{
		return telephoneNumbers;
	}
	/**
	* Sets the telephone numbers.*/
	public final void setTelephoneNumbers(VCardTelephoneNumberCollection value)
	{
		telephoneNumbers = value;
	}

	/**
	* Gets the email addresses.*/
	/// <summary>
	/// Gets the email addresses.
	/// </summary>
	public final VCardEmailCollection getEmails()
	{
		return emails;
	}
	/**
	* Sets the email addresses.*/
	public final void setEmails(VCardEmailCollection value)
	{
		emails = value;
	}

	/**
	* Gets the mailer value.*/
	/// <summary>
	/// Gets the mailer value.
	/// </summary>
	public final String getMailer()
	{
		return mailer;
	}
	/**
	* Sets the mailer value.*/
	public final void setMailer(String value)
	{
		mailer = value;
	}

	/**
	* Gets the time zone.*/
	/// <summary>
	/// Gets the time zone.
	/// </summary>
	public final String getTimeZone()
	{
		return timeZone;
	}
	/**
	* Sets the time zone.*/
	public final void setTimeZone(String value)
	{
		timeZone = value;
	}

	/**
	* Gets the geographic information.*/
	/// <summary>
	/// Gets the geographic information.
	/// </summary>
	public final VCardGeo getGeo()
	{
		return geo;
	}
	/**
	* Sets the geographic information.*/
	public final void setGeo(VCardGeo value)
	{
		geo = value;
	}

	/**
	* Gets the organization information.*/
	/// <summary>
	/// Gets the organization information.
	/// </summary>
	public final VCardOrganization getOrganization()
	{
		return organization;
	}
	/**
	* Sets the organization information.*/
	public final void setOrganization(VCardOrganization value)
	{
		organization = value;
	}

	/**
	* Gets the explanatory information.*/
	/// <summary>
	/// Gets the explanatory information.
	/// </summary>
	public final VCardExplanatoryInfo getExplanatoryInfo()
	{
		return explanatoryInfo;
	}
	/**
	* Sets the explanatory information.*/
	public final void setExplanatoryInfo(VCardExplanatoryInfo value)
	{
		explanatoryInfo = value;
	}

	/**
	* Gets the security information.*/
	/// <summary>
	/// Gets the security information.
	/// </summary>
	public final VCardSecurity getSecurity()
	{
		return security;
	}
	/**
	* Sets the security information.*/
	public final void setSecurity(VCardSecurity value)
	{
		security = value;
	}

	/**
	* Gets the extended properties in the vCard that are not implemented in the library.*/
	/// <summary>
	/// Gets the extended properties in the vCard that are not implemented in the library.
	/// </summary>
	public final StringCollection getExtendedProperties()
	{
		return extendedProperties;
	}
	/**
	* Sets the extended properties in the vCard that are not implemented in the library.*/
	public final void setExtendedProperties(StringCollection value)
	{
		extendedProperties = value;
	}

	/**
	* Loads only the first contact.
	* @param filePath Full path to the VCard contact to load.
	* @return The loaded VCard contact.*/
	/// <summary>
	/// Loads only the first contact.
	/// </summary>
	/// <param name="filePath">Full path to the VCard contact to load.</param>
	/// <returns>The loaded VCard contact.</returns>
	public static VCardContact load(String filePath)
	{
		if (StringHelper.isNullOrEmpty(filePath))
		{
			throw new ArgumentException(TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}));
		}

		return new VCardContact(VCardIO.loadCard(filePath, new VCardLoadOptions()));
	}

	/**
	* Loads only the first contact.
	* @param filePath Full path to the VCard contact to load.
	* @param options the options used for loading VCard file.
	* @return The loaded VCard contact.*/
	/// <summary>
	/// Loads only the first contact.
	/// </summary>
	/// <param name="filePath">Full path to the VCard contact to load.</param>
	/// <param name="options">the options used for loading VCard file.</param>
	/// <returns>The loaded VCard contact.</returns>
	public static VCardContact load(String filePath, VCardLoadOptions options)
	{
		if (StringHelper.isNullOrEmpty(filePath))
		{
			throw new ArgumentException(TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}));
		}

		FileStream stream = new FileStream(filePath, 3, 1);

		try
		{
			return loadFromStream(stream, options);
		}
		finally
		{
			if (stream != null)
			{
				stream.dispose();
			}
		}
	}

	@Deprecated
	public static VCardContact load(String filePath, java.nio.charset.Charset encoding)
	{
		return loadWithEncoding(filePath, TextEncoding.fromCharset(encoding));
	}

	static VCardContact loadWithEncoding(String filePath, TextEncoding encoding)
	{
		if (StringHelper.isNullOrEmpty(filePath))
		{
			throw new ArgumentException(TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}));
		}

		VCardLoadOptions options = new VCardLoadOptions();
		options.setTextEncoding(encoding);
		return new VCardContact(VCardIO.loadCard(filePath, options));
	}

	/**
	* Loads only the first contact.
	* @param stream The stream to load the contact from.
	* @return The loaded VCard contact.*/
	/// <summary>
	/// Loads only the first contact.
	/// </summary>
	/// <param name="stream">The stream to load the contact from.</param>
	/// <returns>The loaded VCard contact.</returns>
	public static VCardContact load(InputStream stream)
	{
		return loadFromStream(Stream.fromJava(stream));
	}

	static VCardContact loadFromStream(Stream stream)
	{
		if (stream == null)
		{
			throw new ArgumentNullException(TextDecoder.decode(new byte[] {}));
		}

		if (!stream.canRead())
		{
			throw new NotSupportedException(TextDecoder.decode(new byte[] {}));
		}

		return new VCardContact(VCardIO.loadCard(stream, new VCardLoadOptions()));
	}

	/**
	* Loads only the first contact.
	* @param stream The stream from which the VCard contact is loaded.
	* @param options The options used for loading VCard file.
	* @return The loaded VCard contact.*/
	/// <summary>
	/// Loads only the first contact.
	/// </summary>
	/// <param name="stream">The stream from which the VCard contact is loaded.</param>
	/// <param name="options">The options used for loading VCard file.</param>
	/// <returns>The loaded VCard contact.</returns>
	public static VCardContact load(InputStream stream, VCardLoadOptions options)
	{
		return loadFromStream(Stream.fromJava(stream), options);
	}

	static VCardContact loadFromStream(Stream stream, VCardLoadOptions options)
	{
		if (stream == null)
		{
			throw new ArgumentNullException(TextDecoder.decode(new byte[] {}));
		}

		if (!stream.canRead())
		{
			throw new NotSupportedException(TextDecoder.decode(new byte[] {}));
		}

		return new VCardContact(VCardIO.loadCard(stream, options));
	}

	@Deprecated
	public static VCardContact load(InputStream stream, java.nio.charset.Charset encoding)
	{
		return loadFromStream(Stream.fromJava(stream), TextEncoding.fromCharset(encoding));
	}

	static VCardContact loadFromStream(Stream stream, TextEncoding encoding)
	{
		if (stream == null)
		{
			throw new ArgumentNullException(TextDecoder.decode(new byte[] {}));
		}

		if (!stream.canRead())
		{
			throw new NotSupportedException(TextDecoder.decode(new byte[] {}));
		}

		VCardLoadOptions options = new VCardLoadOptions();
		options.setTextEncoding(encoding);
		return new VCardContact(VCardIO.loadCard(stream, options));
	}

	/**
	* Checks whether a file may contain multiple VCard contacts.
	* @param filePath The file to check.
	* @return True if the file may contain multiple VCard contacts; 
	* false if the file contains a single VCard contact or is not a VCard file.*/
	/// <summary>
	/// Checks whether a file may contain multiple VCard contacts.
	/// </summary>
	/// <param name="filePath">The file to check.</param>
	/// <returns>True if the file may contain multiple VCard contacts; 
	/// false if the file contains a single VCard contact or is not a VCard file.</returns>
	public static boolean isMultiContacts(String filePath)
	{
		if (StringHelper.isNullOrEmpty(filePath))
		{
			throw new ArgumentNullException(TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}));
		}

		FileStream stream = FileOpener.open(filePath);

		try
		{
			return hasMultipleContacts(stream);
		}
		finally
		{
			if (stream != null)
			{
				stream.dispose();
			}
		}
	}

	/**
	* Checks whether a stream may contain multiple VCard contacts.
	* @param stream The stream to check.
	* @return True if the stream may contain multiple VCard contacts; 
	* false if the stream contains a single VCard contact or does not contain a VCard.*/
	/// <summary>
	/// Checks whether a stream may contain multiple VCard contacts.
	/// </summary>
	/// <param name="stream">The stream to check.</param>
	/// <returns>True if the stream may contain multiple VCard contacts; 
	/// false if the stream contains a single VCard contact or does not contain a VCard.</returns>
	public static boolean isMultiContacts(InputStream stream)
	{
		return hasMultipleContacts(Stream.fromJava(stream));
	}

	static boolean hasMultipleContacts(Stream stream)
	{
		if (stream == null)
		{
			throw new ArgumentNullException(TextDecoder.decode(new byte[] {}));
		}

		if (!stream.canRead())
		{
			throw new NotSupportedException(TextDecoder.decode(new byte[] {}));
		}

		if (!stream.canSeek())
		{
			throw new NotSupportedException(TextDecoder.decode(new byte[] {}));
		}

		boolean isFirst = true;
		boolean hasMultiContacts = false;
		String line = null;
		long initialPos = stream.getPosition();
		StreamReader reader = new StreamReader(stream);

		// The first line has to match the card marker; any later match means more than one contact.
		while ((line = reader.readLine()) != null)
		{
			if (isFirst)
			{
				if (StringHelper.indexOf(StringHelper.normalize(line), TextDecoder.decode(new byte[] {})) >= 0)
				{
					isFirst = false;
				}
				else
				{
					break;
				}
			}
			else
			{
				if (StringHelper.indexOf(StringHelper.normalize(line), TextDecoder.decode(new byte[] {})) >= 0)
				{
					hasMultiContacts = true;
				}
				else
				{
					continue;
				}

				break;
			}
		}

		stream.setPosition(initialPos);

		return hasMultiContacts;
	}

	/**
	* Loads multiple contacts.
	* @param stream The stream to load the contact from.
	* @return A collection of contacts.*/
	/// <summary>
	/// Loads multiple contacts.
	/// </summary>
	/// <param name="stream">The stream to load the contact from.</param>
	/// <returns>A collection of contacts.</returns>
	public static List<VCardContact> loadAsMultiple(InputStream stream)
	{
		return com.aspose.email.system.collections.generic.List.toJava(loadMultipleFromStream(Stream.fromJava(stream)));
	}

	static com.aspose.email.system.collections.generic.List<VCardContact> loadMultipleFromStream(Stream stream)
	{
		VCardLoadOptions options = new VCardLoadOptions();
		options.setTextEncoding(EncodingHelper.getDefaultEncodingInfo());

		return loadMultipleFromStream(stream, options);
	}

	@Deprecated
	public static List<VCardContact> loadAsMultiple(InputStream stream, java.nio.charset.Charset encoding)
	{
		return com.aspose.email.system.collections.generic.List.toJava(loadMultipleFromStream(Stream.fromJava(stream), TextEncoding.fromCharset(encoding)));
	}

	static com.aspose.email.system.collections.generic.List<VCardContact> loadMultipleFromStream(Stream stream, TextEncoding encoding)
	{
		VCardLoadOptions options = new VCardLoadOptions();
		options.setTextEncoding(encoding);

		return loadMultipleFromStream(stream, options);
	}

	/**
	* Loads a VCard stream that may contain one or multiple contacts.
	* @param stream The stream to load the contact from.
	* @param options the options used for loading VCard file.
	* @return A collection of contacts.*/
	/// <summary>
	/// Loads a VCard stream that may contain one or multiple contacts.
	/// </summary>
	/// <param name="stream">The stream to load the contact from.</param>
	/// <param name="options">the options used for loading VCard file.</param>
	/// <returns>A collection of contacts.</returns>
	public static List<VCardContact> loadAsMultiple(InputStream stream, VCardLoadOptions options)
	{
		return com.aspose.email.system.collections.generic.List.toJava(loadMultipleFromStream(Stream.fromJava(stream), options));
	}

	static com.aspose.email.system.collections.generic.List<VCardContact> loadMultipleFromStream(Stream stream, VCardLoadOptions options)
	{
		if (stream == null)
		{
			throw new ArgumentNullException(TextDecoder.decode(new byte[] {}));
		}

		if (!stream.canRead())
		{
			throw new NotSupportedException(TextDecoder.decode(new byte[] {}));
		}

		com.aspose.email.system.collections.generic.List<VCardContact> result = new com.aspose.email.system.collections.generic.List<VCardContact>();

		for (PropertyList props : VCardIO.loadCards(stream, options, false))
		{
			result.addItem(new VCardContact(props));
		}

		return result;
	}

	/**
	* Loads a VCard file that may have one or multiple contacts.
	* @param filePath The file to load the contact from.
	* @return A collection of contacts.*/
	/// <summary>
	/// Loads a VCard file that may have one or multiple contacts.
	/// </summary>
	/// <param name="filePath">The file to load the contact from.</param>
	/// <returns>A collection of contacts.</returns>
	public static List<VCardContact> loadAsMultiple(String filePath)
	{
		return com.aspose.email.system.collections.generic.List.toJava(loadMultipleFromFile(filePath));
	}

	static com.aspose.email.system.collections.generic.List<VCardContact> loadMultipleFromFile(String filePath)
	{
		VCardLoadOptions options = new VCardLoadOptions();
		options.setTextEncoding(EncodingHelper.getDefaultEncodingInfo());

		return loadMultipleFromFile(filePath, options);
	}

	@Deprecated
	public static List<VCardContact> loadAsMultiple(String filePath, java.nio.charset.Charset encoding)
	{
		return com.aspose.email.system.collections.generic.List.toJava(loadMultipleFromFile(filePath, TextEncoding.fromCharset(encoding)));
	}

	static com.aspose.email.system.collections.generic.List<VCardContact> loadMultipleFromFile(String filePath, TextEncoding encoding)
	{
		if (StringHelper.isNullOrEmpty(filePath))
		{
			throw new ArgumentException(TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}));
		}

		FileStream stream = new FileStream(filePath, 3, 1);

		try
		{
			VCardLoadOptions options = new VCardLoadOptions();
			options.setTextEncoding(encoding);
			return loadMultipleFromStream(stream, options);
		}
		finally
		{
			if (stream != null)
			{
				stream.dispose();
			}
		}
	}

	/**
	* Loads a VCard file that may have one or multiple contacts.
	* @param filePath The file to load the contact from.
	* @param options the options used for loading VCard file.
	* @return A collection of contacts.*/
	/// <summary>
	/// Loads a VCard file that may have one or multiple contacts.
	/// </summary>
	/// <param name="filePath">The file to load the contact from.</param>
	/// <param name="options">the options used for loading VCard file.</param>
	/// <returns>A collection of contacts.</returns>
	public static List<VCardContact> loadAsMultiple(String filePath, VCardLoadOptions options)
	{
		return com.aspose.email.system.collections.generic.List.toJava(loadMultipleFromFile(filePath, options));
	}

	static com.aspose.email.system.collections.generic.List<VCardContact> loadMultipleFromFile(String filePath, VCardLoadOptions options)
	{
		if (StringHelper.isNullOrEmpty(filePath))
		{
			throw new ArgumentException(TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}));
		}

		FileStream stream = new FileStream(filePath, 3, 1);

		try
		{
			return loadMultipleFromStream(stream, options);
		}
		finally
		{
			if (stream != null)
			{
				stream.dispose();
			}
		}
	}

	/**
	* Saves a contact with the default VCard save options.
	* @param filePath File path.*/
	/// <summary>
	/// Saves a contact with the default VCard save options.
	/// </summary>
	/// <param name="filePath">File path.</param>
	public final void save(String filePath)
	{
		save(filePath, VCardSaveOptions.getDefault());
	}

	/**
	* Saves a contact in the given save format.
	* @param filePath File path.
	* @param saveFormat The save options format.*/
	/// <summary>
	/// Saves a contact in the given save format.
	/// </summary>
	/// <param name="filePath">File path.</param>
	/// <param name="saveFormat">The save options format.</param>
	public final void save(String filePath, int saveFormat)
	{
		if (StringHelper.isNullOrEmpty(filePath))
		{
			throw new ArgumentException(TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}));
		}

		FileStream stream = new FileStream(filePath, 2, 2);

		try
		{
			writeToStream(stream, saveFormat);

			if (LicenseManager.isActivated())
			{
				Metered.reportStreamUsage(stream);
			}
		}
		finally
		{
			if (stream != null)
			{
				stream.dispose();
			}
		}
	}

	/**
	* Saves a contact in the supported contact format.
	* @param filePath File path.
	* @param saveOptions The options to save a contact.*/
	/// <summary>
	/// Saves a contact in the supported contact format.
	/// </summary>
	/// <param name="filePath">File path.</param>
	/// <param name="saveOptions">The options to save a contact.</param>
	public final void save(String filePath, ContactSaveOptions saveOptions)
	{
		if (StringHelper.isNullOrEmpty(filePath))
		{
			throw new ArgumentException(TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}));
		}

		if (saveOptions == null)
		{
			throw new ArgumentNullException(TextDecoder.decode(new byte[] {}));
		}

		FileStream stream = new FileStream(filePath, 2, 2);

		try
		{
			writeToStream(stream, saveOptions);

			if (LicenseManager.isActivated())
			{
				Metered.reportStreamUsage(stream);
			}
		}
		finally
		{
			if (stream != null)
			{
				stream.dispose();
			}
		}
	}

	/**
	* Saves a contact with the default VCard save options.
	* @param stream The stream to save the contact in.*/
	/// <summary>
	/// Saves a contact with the default VCard save options.
	/// </summary>
	/// <param name="stream">The stream to save the contact in.</param>
	public final void save(OutputStream stream)
	{
		StreamSaver.save(new StreamWriteAction(stream)
		{
			@Override
			public void writeTo(Stream stream)
			{
				VCardContact.this.writeToStreamDefault(stream);
			}
		});
	}

	void writeToStreamDefault(Stream stream)
	{
		writeToStream(stream, VCardSaveOptions.getDefault());
	}

	/**
	* Saves a contact in the given save format.
	* @param stream The stream to save the contact in.
	* @param saveFormat The save options format.*/
	public final void save(OutputStream stream, final int saveFormat)
	{
		StreamSaver.save(new StreamWriteAction(stream)
		{
			@Override
			public void writeTo(Stream stream)
			{
				VCardContact.this.writeToStream(stream, saveFormat);
			}
		});
	}

	void writeToStream(Stream stream, int saveFormat)
	{
		ContactSaveOptions saveOptions = null;

		switch (saveFormat)
		{
			case 0:
				saveOptions = VCardSaveOptions.getDefault();
				break;
			case 1:
				saveOptions = WebDavContactSaveOptions.getDefault();
				break;
			case 2:
				saveOptions = MapiContactSaveOptions.getDefault();
				break;
			default:
				throw new NotSupportedException(TextDecoder.decode(new byte[] {}));
		}

		writeToStream(stream, saveOptions);
	}

	/**
	* Saves a contact in the supported contact format.
	* @param stream The stream to save the contact in.
	* @param saveOptions The options to save a contact.*/
	/// <summary>
	/// Saves a contact in the supported contact format.
	/// </summary>
	/// <param name="stream">The stream to save the contact in.</param>
	/// <param name="saveOptions">The options to save a contact.</param>
	public final void save(OutputStream stream, final ContactSaveOptions saveOptions)
	{
		StreamSaver.save(new StreamWriteAction(stream)
		{
			@Override
			public void writeTo(Stream stream)
			{
				VCardContact.this.writeToStream(stream, saveOptions);
			}
		});
	}

	void writeToStream(Stream stream, ContactSaveOptions saveOptions)
	{
		if (stream == null)
		{
			throw new ArgumentNullException(TextDecoder.decode(new byte[] {}));
		}

		if (saveOptions == null)
		{
			throw new ArgumentNullException(TextDecoder.decode(new byte[] {}));
		}

		if (!stream.canWrite())
		{
			throw new NotSupportedException(TextDecoder.decode(new byte[] {}));
		}

		switch (saveOptions.getSaveFormat())
		{
			case 0:
				VCardSaveOptions vcardSaveOptions = ObjectConverter.convert(saveOptions, VCardSaveOptions.class);

				if (vcardSaveOptions == null)
				{
					throw new ArgumentException(TextDecoder.decode(new byte[] {}));
				}

				if (!com.aspose.email.system.Enum.isDefined(ObjectConverter.typeOf(VCardVersion.class), vcardSaveOptions.getVersion()))
				{
					throw new NotSupportedException(TextDecoder.decode(new byte[] {}));
				}

				VCardIO.saveCards(stream, buildProperties(), vcardSaveOptions);
				break;
			case 1:
				byte[] vCard = ObjectConverter.convert(new MapiContactConverter(buildProperties()).toStream(), MemoryStream.class).toArray();
				stream.write(vCard, 0, vCard.length);
				break;
			case 2:
				new MapiContactConverter(buildProperties()).toMapiContact().toMessage().saveTo(stream);
				break;
			default:
				throw new NotSupportedException(TextDecoder.decode(new byte[] {}));
		}
	}

	private PropertyList buildProperties()
	{
		PropertyList props = new PropertyList();

		if (this.identificationInfo != null)
		{
			this.identificationInfo.fillProperties(props);
		}

		if (this.deliveryAddresses != null)
		{
			Iterator iterator = this.deliveryAddresses.iterator();
			while (iterator.hasNext())
			{
				props.addItem(((VCardDeliveryAddress) iterator.next()).toProperty());
			}
		}

		if (this.labels != null)
		{
			Iterator iterator = this.labels.iterator();
			while (iterator.hasNext())
			{
				props.addItem(((VCardLabel) iterator.next()).getHeader());
			}
		}

		if (this.emails != null)
		{
			Iterator iterator = this.emails.iterator();
			while (iterator.hasNext())
			{
				props.addItem(((VCardEmail) iterator.next()).toProperty());
			}
		}

		if (this.explanatoryInfo != null)
		{
			this.explanatoryInfo.fillProperties(props);
		}

		if (this.geo != null && !this.geo.isEmpty())
		{
			props.setProperty(TextDecoder.decode(new byte[] {}), this.geo.toProperty());
		}

		if (!StringHelper.isNullOrEmpty(this.mailer))
		{
			VCardProperty mailerProp = new VCardProperty();
			mailerProp.setValue(TextDecoder.decode(new byte[] {}));
			mailerProp.setDecodedValue(this.mailer);
			props.setProperty(TextDecoder.decode(new byte[] {}), mailerProp);
		}

		if (this.organization != null)
		{
			this.organization.writeProperties(props);
		}

		if (this.security != null)
		{
			this.security.writeProperties(props);
		}

		if (this.telephoneNumbers != null)
		{
			Iterator iterator = this.telephoneNumbers.iterator();
			while (iterator.hasNext())
			{
				props.addItem(((VCardTelephoneNumber) iterator.next()).toProperty());
			}
		}

		if (!StringHelper.isNullOrEmpty(this.timeZone))
		{
			VCardProperty tzProp = new VCardProperty();
			tzProp.setValue("");
			tzProp.setDecodedValue(this.timeZone);
			props.setProperty("", tzProp);
		}

		if (this.extendedProperties != null)
		{
			for (String extProp : this.extendedProperties)
			{
				if (!StringHelper.isNullOrEmpty(extProp))
				{
					props.addItem(VCardProperty.parse(extProp));
				}
			}
		}

		return props;
	}
}
