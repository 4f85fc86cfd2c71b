package com.aspose.email;

import com.aspose.email.internal.common.ApiVisibility;

/**
 * <p>Represents contact.</p>
 */

@ApiVisibility
public class Contact implements IPreferredTextEncodingProvider
{
	private String displayName;
	private String prefix;
	private String givenName;
	private String middleName;
	private String surname;
	private String suffix;
	private String nickname;
	private String notes;
	private int notesFormat = 0;
	private String companyName;
	private String departmentName;
	private ContactPhoto photo;
	private String hobbies;
	private String language;
	private String jobTitle;
	private String profession;
	private String officeLocation;
	private com.aspose.email.internal.text.TextEncoding textEncoding;
	private String initials;
	private String fileAs;
	private long fileAsMapping = 0xFFFFFFFFL;
	private String account;
	private String organizationalIdNumber;
	private String customerId;
	private String governmentIdNumber;
	private final ObjectIdentifier id = new ObjectIdentifier();
	private int gender;
	private String location;
	private String computerNetworkName;
	private String freeBusyLocation;
	private final com.aspose.email.EmailAddressList emailAddresses = new com.aspose.email.EmailAddressList();
	private final com.aspose.email.PhoneNumberList phoneNumbers = new com.aspose.email.PhoneNumberList();
	private final com.aspose.email.PostalAddressList physicalAddresses = new com.aspose.email.PostalAddressList();
	private final com.aspose.email.UrlList urls = new com.aspose.email.UrlList();
	private final com.aspose.email.AssociatedPersonsList associatedPersons = new com.aspose.email.AssociatedPersonsList();
	private final com.aspose.email.EventList events = new com.aspose.email.EventList();
	private final com.aspose.email.InstantMessengerList instantMessengers = new com.aspose.email.InstantMessengerList();
	private final com.aspose.email.AttachmentCollection attachments = new com.aspose.email.AttachmentCollection();
	private final com.aspose.email.system.collections.generic.Dictionary<com.aspose.email.PropertyDescriptor, Object> properties = new com.aspose.email.system.collections.generic.Dictionary<com.aspose.email.PropertyDescriptor, Object>();
	/**
	 * <p>Initialize empty instance of  class.</p>
	 */


	public Contact()
	{

	}

	/**
	 * <p>Describes unique identifier of contact.</p>
	 */

	public final ObjectIdentifier getId()
	{
		return id;
	}

	/**
	 * <p>Gets or sets the gender of contact.</p>
	 */

	public final int getGender()
	{
		return gender;
	}

	public final void setGender(int value)
	{
		gender = value;
	}

	/**
	 * <p>Gets or sets the location of the contact.</p>
	 */

	public final String getLocation()
	{
		return location;
	}

	public final void setLocation(String value)
	{
		location = value;
	}

	/**
	 * <p>Describes the geographical location where the contact works.</p>
	 * <p>Office location refers to a location independent from city where user works.</p>
	 */

	public final String getOfficeLocation()
	{
		return officeLocation;
	}

	public final void setOfficeLocation(String value)
	{
		officeLocation = value;
	}

	/**
	 * <p>Describes the location URL information for the contact that can be used to view the
	 *    contact&#39;s free/busy status.</p>
	 */

	public final String getFreeBusyLocation()
	{
		return freeBusyLocation;
	}

	public final void setFreeBusyLocation(String value)
	{
		freeBusyLocation = value;
	}

	/**
	 * <p>Describes the name of the contact&#39;s online meeting or conference server.</p>
	 */

	public final String getComputerNetworkName()
	{
		return computerNetworkName;
	}

	public final void setComputerNetworkName(String value)
	{
		computerNetworkName = value;
	}

	/**
	 * <p>Gets and sets preferred text encoding.</p>
	 * <p>Preferred text encoding</p>
	 */
	@Override
	public final java.nio.charset.Charset getPreferredTextEncoding()
	{
		return CharsetUtil.toCharset(resolveTextEncoding());
	}

	com.aspose.email.internal.text.TextEncoding resolveTextEncoding()
	{
		com.aspose.email.internal.text.TextEncoding r = this.textEncoding;
		if (r == null)
		{
			r = com.aspose.email.internal.text.TextEncoding.getDefault();
		}

		return r;
	}
	@Override
	public final void setPreferredTextEncoding(java.nio.charset.Charset value)
	{
		setTextEncoding(com.aspose.email.internal.text.TextEncoding.fromCharset(value));
	}
	void setTextEncoding(com.aspose.email.internal.text.TextEncoding r)
	{
		this.textEncoding = r;
	}

	/**
	 * <p>Describes the initials for the contact.</p>
	 */

	public final String getInitials()
	{
		return initials;
	}

	public final void setInitials(String value)
	{
		initials = value;
	}

	/**
	 * <p>Describes the contact&#47;user display name specified by the user&#39;s given name,
	 *    middle name initial, surname,generational suffix and nickname fiels.</p>
	 */

	/// Name fields
	public final String getDisplayName()
	{
		return displayName;
	}

	public final void setDisplayName(String value)
	{
		displayName = value;
	}

	/**
	 * <p>Describes the contact name prefix.</p>
	 */

	/// Prefix
	public final String getPrefix()
	{
		return prefix;
	}

	public final void setPrefix(String value)
	{
		prefix = value;
	}

	/**
	 * <p>Describes the contact&#47;user given name.</p>
	 */

	/// Given name
	public final String getGivenName()
	{
		return givenName;
	}

	public final void setGivenName(String value)
	{
		givenName = value;
	}

	/**
	 * <p>Describes the contact&#47;user middle name.</p>
	 */

	/// Middle name
	public final String getMiddleName()
	{
		return middleName;
	}

	public final void setMiddleName(String value)
	{
		middleName = value;
	}

	/**
	 * <p>Describes the contact&#47;user last name.</p>
	 */

	/// Surname
	public final String getSurname()
	{
		return surname;
	}

	public final void setSurname(String value)
	{
		surname = value;
	}

	/**
	 * <p>Describes the contact name suffix.</p>
	 */

	/// Suffix
	public final String getSuffix()
	{
		return suffix;
	}

	public final void setSuffix(String value)
	{
		suffix = value;
	}

	/**
	 * <p>Gets or sets the user notes.</p>
	 */
	/// Notes
	public final String getNotes()
	{
		return notes;
	}
	public final void setNotes(String value)
	{
		notes = value;
	}
	/**
	 * <p>Gets or sets format of note.</p>
	 */
	/// Notes format
	public final int getNotesFormat()
	{
		return notesFormat;
	}
	public final void setNotesFormat(int value)
	{
		notesFormat = value;
	}
	/**
	 * <p>Describes the user&#39;s nickname.</p>
	 */

	/// Nick name
	public final String getNickname()
	{
		return nickname;
	}

	public final void setNickname(String value)
	{
		nickname = value;
	}

	/**
	 * <p>Describes the photo of a contact. This property can be null.</p>
	 */

	/// Photo
	public final ContactPhoto getPhoto()
	{
		return photo;
	}

	public final void setPhoto(ContactPhoto value)
	{
		photo = value;
	}

	/**
	 * <p>Describes the name of the company the contact works for.</p>
	 */

	/// Company name
	public final String getCompanyName()
	{
		return companyName;
	}

	public final void setCompanyName(String value)
	{
		companyName = value;
	}

	/**
	 * <p>Type of business.</p>
	 */

	/// Contact&#39;s profession
	public final String getProfession()
	{
		return profession;
	}

	public final void setProfession(String value)
	{
		profession = value;
	}

	/**
	 * <p>Describes the contact&#39;s business title.</p>
	 */

	/// Job title
	public final String getJobTitle()
	{
		return jobTitle;
	}

	public final void setJobTitle(String value)
	{
		jobTitle = value;
	}

	/**
	 * <p>Describes the name of the department in which the contact works.</p>
	 */

	/// Department name
	public final String getDepartmentName()
	{
		return departmentName;
	}

	public final void setDepartmentName(String value)
	{
		departmentName = value;
	}

	/**
	 * <p>Describes the name under which the contact is filed.</p>
	 */

	/// File as
	public final String getFileAs()
	{
		return fileAs;
	}

	public final void setFileAs(String value)
	{
		fileAs = value;
	}

	/**
	 * <p>Specifies how the FileAs property should map to a string.</p>
	 */

	/// File as mapping
	public final long getFileAsMapping()
	{
		return fileAsMapping;
	}

	public final void setFileAsMapping(long value)
	{
		fileAsMapping = value;
	}

	/**
	 * <p>Specifies a unique identifier for an account that this contact relates to. 
	 *    The property differs from OtherAddress in that it identifies an account 
	 *    number that relates to this contact instead of an address.</p>
	 */
	/// Account
	public final String getAccount()
	{
		return account;
	}
	public final void setAccount(String value)
	{
		account = value;
	}
	/**
	 * <p> Identifies the contact&#39;s company identification number.</p>
	 * <p> Contact&#39;s company identification number</p>
	 */
	/// Organizational Id number
	public final String getOrganizationalIdNumber()
	{
		return organizationalIdNumber;
	}
	public final void setOrganizationalIdNumber(String value)
	{
		organizationalIdNumber = value;
	}
	/**
	 * <p>Identifies the contact&#39;s customer identification code that an organization uses to file this contact.</p>
	 */
	public final String getCustomerId()
	{
		return customerId;
	}
	public final void setCustomerId(String value)
	{
		customerId = value;
	}
	/**
	 * <p>Identifies the contact&#39;s government identification number.</p>
	 */
	/// Government Id number 
	public final String getGovernmentIdNumber()
	{
		return governmentIdNumber;
	}
	public final void setGovernmentIdNumber(String value)
	{
		governmentIdNumber = value;
	}
	/**
	 * <p>Describes the contact&#47;user hobbies.</p>
	 */

	/// Hobbies
	public final String getHobbies()
	{
		return hobbies;
	}

	public final void setHobbies(String value)
	{
		hobbies = value;
	}

	/**
	 * <p>Describes the primary language of the contact.</p>
	 */

	/// Language
	public final String getLanguage()
	{
		return language;
	}

	public final void setLanguage(String value)
	{
		language = value;
	}

	/**
	 * <p>Gets email addresses of contact.</p>
	 */
	/// Email addresses
	public final com.aspose.email.EmailAddressList getEmailAddresses()
	{
		return emailAddresses;
	}
	/**
	 * <p>Gets postal address of contact.</p>
	 */
	/// Physical addresses
	public final com.aspose.email.PostalAddressList getPhysicalAddresses()
	{
		return physicalAddresses;
	}
	/**
	 * <p>Gets phone numbers of contact.</p>
	 */

	/// Phone numbers
	public final com.aspose.email.PhoneNumberList getPhoneNumbers()
	{
		return phoneNumbers;
	}

	/**
	 * <p>Gets a list of web addresses for a contact.</p>
	 * 
	 * <p>Using the string objects associated with this property, you can get and set
	 *    a list of web addresses for a contact. Each item represents a separate URL.</p>
	 */

	public final com.aspose.email.UrlList getUrls()
	{
		return urls;
	}

	/**
	 * <p>Gets a list of events associated with a contact.</p>
	 */

	/// Events
	public final com.aspose.email.EventList getEvents()
	{
		return events;
	}

	/**
	 * <p>Gets list of instant messengers addresses of contact.</p>
	 */

	/// Instant messengers
	public final com.aspose.email.InstantMessengerList getInstantMessengers()
	{
		return instantMessengers;
	}

	/**
	 * <p>Gets a list of persons related to a contact.</p>
	 */

	/// Associated persons
	public final com.aspose.email.AssociatedPersonsList getAssociatedPersons()
	{
		return associatedPersons;
	}
	/**
	 * <p>Collection of contact attachments.</p>
	 */
	/// Attachments
	public final AttachmentCollection getAttachments()
	{
		return attachments;
	}
	final com.aspose.email.system.collections.generic.Dictionary<com.aspose.email.PropertyDescriptor, Object> getProperties()
	{
		return properties;
	}
	/**
	 * <p>Converts the contact to a  class instance.</p>
	 */

	/// Conversion 
	public static MapiContact to_MapiContact(Contact instance)
	{
		if (instance == null)
		{
			return null;
		}

		return new MapiContactConverter(instance).toMapiContact();
	}

	/**
	 * <p>Converts the MAPI contact to a  class instance.</p>
	 */

	public static Contact to_Contact(MapiContact instance)
	{
		if (instance == null)
		{
			return null;
		}

		return new MapiContactConverter(instance).toContact();
	}

	/**
	 * <p>Saves the contact to the specified stream in vCard format</p>
	 * 
	 * @param stream The output stream.
	 */

	public final void save(java.io.OutputStream stream)
	{
		com.aspose.email.internal.streams.StreamActions.invoke(new com.aspose.email.internal.streams.OutputStreamAction(stream)
		{
			@Override
			public void execute(com.aspose.email.system.io.Stream stream)
			{
				Contact.this.saveToStream(stream);
			}
		});
	}

	void saveToStream(com.aspose.email.system.io.Stream stream)
	{
		saveToStreamOptions(stream, VCardSaveOptions.getDefault());
	}

	/**
	 * <p>Saves the contact to the specified file in vCard format</p>
	 * 
	 * @param filePath The name of the output file.
	 */

	public final void save(String filePath)
	{
		save(filePath, VCardSaveOptions.getDefault());
	}

	/**
	 * <p>Saves the contact to the specified file in defined format</p>
	 * 
	 * @param filePath The name of the output file.
	 * @param saveOptions Contact save options
	 */

	public final void save(String filePath, ContactSaveOptions saveOptions)
	{
		if (com.aspose.email.internal.common.StringHelper.isNullOrEmpty(filePath))
		{
			throw new com.aspose.email.system.exceptions.ArgumentException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
		}

		if (saveOptions == null)
		{
			throw new com.aspose.email.system.exceptions.ArgumentNullException(zbnx.a(new byte[]{}));
		}

		com.aspose.email.system.io.FileStream stream = new com.aspose.email.system.io.FileStream(filePath, 2, 2);
		try {
			saveToStreamOptions(stream, saveOptions);
if (com.aspose.email.LicenseManager.isActivated())
{
    com.aspose.email.Metered.reportStreamUsage(stream);
}

		}
		finally {
			if (stream != null) stream.dispose();
		}
	}

	/**
	 * <p>Saves the contact to the specified file in defined format</p>
	 * 
	 * @param filePath The name of the output file.
	 * @param saveFormat Contact save format
	 */

	public final void save(String filePath, int saveFormat)
	{
		com.aspose.email.ContactSaveOptions options;
		switch (saveFormat)
		{
			case 0:
				options = VCardSaveOptions.getDefault();
				break;
			case 1:
				options = WebDavContactSaveOptions.getDefault();
				break;
			case 2:
				options = MapiContactSaveOptions.getDefault();
				break;
			default:
				throw new com.aspose.email.system.exceptions.NotSupportedException(zbnx.a(new byte[]{}));
		}

		save(filePath, options);
	}

	/**
	 * <p>Saves the contact to the specified stream in defined format</p>
	 * 
	 * @param stream The output stream.
	 * @param saveFormat Contact save format
	 */

	public final void save(java.io.OutputStream stream, int saveFormat)
	{
		com.aspose.email.internal.streams.StreamActions.invoke(new com.aspose.email.internal.streams.OutputStreamAction(stream)
		{
			@Override
			public void execute(com.aspose.email.system.io.Stream stream)
			{
				Contact.this.saveToStreamFormat(stream, saveFormat);
			}
		});
	}

	void saveToStreamFormat(com.aspose.email.system.io.Stream stream, int saveFormat)
	{
		com.aspose.email.ContactSaveOptions options;
		switch (saveFormat)
		{
			case 0:
				options = VCardSaveOptions.getDefault();
				break;
			case 1:
				options = WebDavContactSaveOptions.getDefault();
				break;
			case 2:
				options = MapiContactSaveOptions.getDefault();
				break;
			default:
				throw new com.aspose.email.system.exceptions.NotSupportedException(zbnx.a(new byte[]{}));
		}

		saveToStreamOptions(stream, options);
	}

	/**
	 * <p>Saves the contact to the specified stream in defined format</p>
	 * 
	 * @param stream The output stream.
	 * @param saveOptions Contact save options
	 */

	public final void save(java.io.OutputStream stream, ContactSaveOptions saveOptions)
	{
		com.aspose.email.internal.streams.StreamActions.invoke(new com.aspose.email.internal.streams.OutputStreamAction(stream)
		{
			@Override
			public void execute(com.aspose.email.system.io.Stream stream)
			{
				Contact.this.saveToStreamOptions(stream, saveOptions);
			}
		});
	}

	void saveToStreamOptions(com.aspose.email.system.io.Stream stream, ContactSaveOptions saveOptions)
	{
		if (stream == null)
		{
			throw new com.aspose.email.system.exceptions.ArgumentNullException(zbnx.a(new byte[]{}));
		}

		if (saveOptions == null)
		{
			throw new com.aspose.email.system.exceptions.ArgumentNullException(zbnx.a(new byte[]{}));
		}

		if (!stream.canWrite())
		{
			throw new com.aspose.email.system.exceptions.NotSupportedException(zbnx.a(new byte[]{}));
		}

		switch (saveOptions.getSaveFormat())
		{
			case 0:
			{
				VCardSaveOptions vcardSaveOptions = com.aspose.email.internal.operators.Operators.as(saveOptions, VCardSaveOptions.class);
				if (vcardSaveOptions == null)
				{
					throw new com.aspose.email.system.exceptions.ArgumentException(zbnx.a(new byte[]{}));
				}

				if (!com.aspose.email.system.Enum.isDefined(com.aspose.email.internal.operators.Operators.typeOf(VCardVersion.class), com.aspose.email.internal.operators.Operators.box(vcardSaveOptions.getVersion())))
				{
					throw new com.aspose.email.system.exceptions.NotSupportedException(zbnx.a(new byte[]{}));
				}

				VCardIO.saveCards(stream, new MapiContactConverter(this).toVCard(), vcardSaveOptions);
			} break;

			case 2:
			{
				new MapiContactConverter(this).toMapiContact().toMapiMessage().writeDefaultMsg(stream);
			} break;

			case 1:
			{
				byte[] streamBytes = ((com.aspose.email.system.io.MemoryStream) new MapiContactConverter(this).toStream()).toArray();
				stream.write(streamBytes, 0, streamBytes.length);
			} break;

			default:
				throw new com.aspose.email.system.exceptions.NotSupportedException(zbnx.a(new byte[]{}));
		}
	}

	/**
	 * <p>Loads the contact from the specified file in default format.</p>
	 * 
	 * @param filePath The name of the file to load from.
	 * @return Created contact
	 */
	/**
	 * @deprecated Method is obsolete.
	 */
	///Loads the contact from the specified file in default format.
	@Deprecated

	public static Contact load(String filePath)
	{
		com.aspose.email.system.io.FileStream stream = new com.aspose.email.system.io.FileStream(filePath, 3, 1);
		try {
			Contact returnValue = loadFromStream(stream);
			if (com.aspose.email.LicenseManager.isActivated())
			{
			    com.aspose.email.Metered.reportStreamUsage(stream);
			}
			return returnValue;
		}
		finally {
			if (stream != null) stream.dispose();
		}
	}

	/**
	 * <p>Loads the contact from the specified file in defined format.</p>
	 * 
	 * @param filePath The name of the file to load from.
	 * @param format Contact load format
	 * @return Created contact
	 */
	/**
	 * @deprecated Method is obsolete.
	 */
	///Loads the contact from the specified file in defined format.
	@Deprecated

	public static Contact load(String filePath, int format)
	{
		com.aspose.email.system.io.FileStream stream = new com.aspose.email.system.io.FileStream(filePath, 3, 1);
		try {
			Contact returnValue = loadFromStreamFormat(stream, format);
			if (com.aspose.email.LicenseManager.isActivated())
			{
			    com.aspose.email.Metered.reportStreamUsage(stream);
			}
			return returnValue;
		}
		finally {
			if (stream != null) stream.dispose();
		}
	}

	/**
	 * <p>Loads the contact from the specified stream in default format</p>
	 * 
	 * @param stream The input stream.
	 * @return Created contact
	 */
	/**
	 * @deprecated Method is obsolete.
	 */
	///Loads the contact from the specified stream in default format
	@Deprecated

	public static Contact load(java.io.InputStream stream)
	{
		return loadFromStream(com.aspose.email.system.io.Stream.fromJava(stream));
	}

	static Contact loadFromStream(com.aspose.email.system.io.Stream stream)
	{
		return loadFromStreamFormat(stream, 0);
	}

	/**
	 * <p>Loads the contact from the specified stream in defined format</p>
	 * 
	 * @param stream The input stream.
	 * @param format Contact load format
	 * @return Created contact
	 */
	/**
	 * @deprecated Method is obsolete.
	 */
	///Loads the contact from the specified stream in defined format
	@Deprecated

	public static Contact load(java.io.InputStream stream, int format)
	{
		return loadFromStreamFormat(com.aspose.email.system.io.Stream.fromJava(stream), format);
	}

	static Contact loadFromStreamFormat(com.aspose.email.system.io.Stream stream, int format)
	{
		com.aspose.email.MapiContact mapiContact;
		switch (format)
		{
			case 0:
			{
				return new MapiContactConverter(stream).toContact();
			}
			case 1:
			{
				com.aspose.email.system.collections.generic.List<com.aspose.email.system.collections.generic.IGenericEnumerable<FolderEntry2>> readVCardEntries = readVCardEntries(stream);
				return new MapiContactConverter((Iterable) readVCardEntries.get_Item(0), 0).toContact();
			}
			case 2:
			{
				MapiMessage mapiMessage = MapiMessage.loadFromStreamDefault(stream);
				mapiContact = new MapiContact(mapiMessage);
				break;
			}
			default:
				throw new com.aspose.email.system.exceptions.NotSupportedException(zbnx.a(new byte[]{}));
		}

		return new MapiContactConverter(mapiContact).toContact();
	}

	/**
	 * <p>Overrides  method.</p>
	 * 
	 * @return The name of DisplayName.
	 */


	@Override
	public String toString()
	{
		return getDisplayName();
	}

	static com.aspose.email.system.collections.generic.List<com.aspose.email.system.collections.generic.IGenericEnumerable<FolderEntry2>> readVCardEntries(com.aspose.email.system.io.Stream stream)
	{
		com.aspose.email.internal.readers.ContentReader reader = new com.aspose.email.internal.readers.ContentReader(stream);
		try {
			reader.setMode(2);
			com.aspose.email.system.collections.generic.List<com.aspose.email.system.collections.generic.IGenericEnumerable<FolderEntry2>> result = new com.aspose.email.system.collections.generic.List<com.aspose.email.system.collections.generic.IGenericEnumerable<FolderEntry2>>();
			com.aspose.email.system.collections.generic.List<FolderEntry2> cardList = new com.aspose.email.system.collections.generic.List<FolderEntry2>();
			while (reader.read())
			{
				if (zbnx.a(new byte[]{}).equals(reader.getName()) && zbnx.a(new byte[]{}).equals(reader.getValue()))
				{
					int expectedStreamLevel = reader.getDepth() + 1;
					if (reader.read())
					{
						while (reader.getDepth() == expectedStreamLevel)
						{
							FolderEntry2 folder = new FolderEntry2();
							folder.setName(reader.getName());
							folder.setAlias(reader.getValue());
							folder.setLocation(reader.readContent());
if (com.aspose.email.LicenseManager.isActivated())
{
    com.aspose.email.Metered.reportBytesUsed(com.aspose.email.internal.text.TextEncoding.getDefault().getBytes(folder.toString()));
}

							cardList.addItem(folder);
						}
					}
				}

				if (zbnx.a(new byte[]{}).equals(reader.getName()) && zbnx.a(new byte[]{}).equals(reader.getValue()) && cardList.size() > 0)
				{
					result.addItem(cardList);
					cardList = new com.aspose.email.system.collections.generic.List<FolderEntry2>();
				}
			}

			if (cardList.size() > 0)
			{
				result.addItem(cardList);
			}

			return result;
		}
		finally {
			if (reader != null) reader.dispose();
		}
	}
}
