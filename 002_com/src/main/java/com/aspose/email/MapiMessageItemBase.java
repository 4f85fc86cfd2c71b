/*
 * Wraps a MAPI property collection as a message item, adding body, subject, recipient, attachment
 * and named-property handling on top of the inherited property storage. Constructors build the
 * recipient and attachment collections and then seed a named-property mapping storage; every later
 * named-property write goes through that storage, which assigns property ids and records how each
 * id maps to a numeric or string name plus a property-set GUID. Body getters choose between the
 * compressed RTF, plain and HTML properties and pick a text encoding from stored code pages or
 * byte patterns, while the body setters write those same properties and then call
 * HeaderFixer.applyMapiHeaders. Most public members call checkIsDisposed first, so once dispose
 * has run they throw ObjectDisposedException.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.regex.Base64Encoder;
import com.aspose.email.internal.lang.Base642;
import com.aspose.email.internal.lang.Guid2;
import com.aspose.email.internal.lang.ObjectHelper;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.IEnumerable;
import com.aspose.email.system.collections.IEnumerator;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.ObjectDisposedException;

import java.io.Closeable;

/**
* 
* Represents an email message, other message item or attachment, mapped to outlook structures.
* 
*/
public abstract class MapiMessageItemBase extends MapiPropertyContainer implements IMapiMessageItem, IDisposable, Closeable
{
	/**
	 * Name looked up by getCategories through getTagByName; an empty name there throws
	 * ArgumentException.
	 */
	private static final String categoriesName = StringDecoder.decode(new byte[] {});
	protected MapiAttachmentCollection attachments;
	protected MapiRecipientCollection recipients;
	protected MapiNamedPropertyMappingStorage namedPropertyMappingStorage;
	private boolean disposed;
	/**
	 * Starts as a VerifiedBlob instance; setUserObject replaces it and calls applyMapiHeaders when
	 * the new value is non-null.
	 */
	private Object userObject = new VerifiedBlob();
	/**
	 * Each entry is disposed when this item is disposed.
	 */
	protected List<IDisposable> objectsToDispose = new List<IDisposable>();
	
    /**
     * Initializes a new instance of the MapiMessageItemBase class.
     */
	protected MapiMessageItemBase()
	{
		// The collections are created before the mapping storage; getTagById iterates
		// getAttachments, so the attachment collection has to exist before any named-property
		// lookup.
		this.initCollections();
		this.initNamedPropertyMappingStorage();
	}
	
    /**
     * Initializes a new instance of the MapiMessageItemBase class.
     * 
     * @param properties Properties hash to be used as base properties.
     */
	protected MapiMessageItemBase(MapiPropertyCollection properties)
	{
		super(properties);
		this.initCollections();
		this.initNamedPropertyMappingStorage();
	}

    /**
     * 
     * Gets the item id. For Exchange it is PidTagObjectUri.
     * 
     */
	public String getItemId()
	{
		String id = null;
		MapiProperty prop = getProperty(KnownPropertyList.OBJECT_URI);
		if (prop != null)
			id = prop.getString();
		return id;
	}

	/**
	 * A null value removes the object-URI property instead of storing an empty string, so
	 * getItemId then returns null.
	 */
	void setItemId(String value)
	{
		if (value == null)
		{
			this.getProperties().remove(KnownPropertyList.OBJECT_URI.getTag());
		}
		else
		{
			this.setProperty(KnownPropertyList.OBJECT_URI, value);
		}
	}

	/**
	 * Maps a MailPriority onto two Int32 properties. High writes 1 and 2, Low writes 0xFFFFFFFF
	 * (all 32 bits set, the signed value -1) and 0, and every other value falls through to the
	 * defaults 0 and 1.
	 */
	static void applyPriority(MapiMessageItemBase item, MailPriority value)
	{
		long imp = 0;
		long pri = 1;
		switch (value)
		{
			case High:
				imp = 1;
				pri = 2;
				break;
			case Low:
				imp = 0xFFFFFFFFL;
				pri = 0;
				break;
			default:
				break;
		}
		item.setPropertyInt32(2490371, imp);
		item.setPropertyInt32(1507331, pri);
	}

    /**
     * Gets the MapiProperty by PropertyDescriptor.Returns null if there is no such property.
     * 
     * @return MapiProperty
     * @param pd PropertyDescriptor
     */
	@Override
	public MapiProperty getProperty(PropertyDescriptor pd)
	{
		// Regular properties are searched first, and the named-property view only when no regular
		// property matches the descriptor.
		MapiProperty property = this.getProperties().getProperty(pd);
        if (property == null)
			property = this.getNamedProperties().getProperty(pd);

		return property;
	}

	@Override
	boolean resolveNamedProperty(MapiProperty property, MapiNamedProperty[] nameProperty)
	{
		return this.namedPropertyMappingStorage.resolveNamedProperty(property, nameProperty);
	}

	/**
	 * Dispatches on the descriptor's concrete type after encoding the value to bytes. Tag
	 * descriptors replace any existing entry under the same tag. Long-id and name descriptors
	 * become named properties, taking the list form when the descriptor is multi-valued and the
	 * value's type is an array. A descriptor of any other type is encoded but nothing is stored.
	 */
	@Override
	public void setProperty(PropertyDescriptor property, Object value)
	{
		ArgumentValidator.requireNonNull(property, "");
		byte[] b = PropertyDescriptor.toBytes(property, value);
		PidTagPropertyDescriptor ptPd = ObjectConverter.tryCast(property, PidTagPropertyDescriptor.class);
		if (ptPd != null)
		{
			// The old entry is removed before the new one is set, so a re-set tag never keeps
			// stale data.
			if (this.getProperties().containsKey(ptPd.getTag()))
			{
				this.getProperties().remove(ptPd.getTag());
			}
			setProperty(MapiProperty.createMapiPropertyFromBytes(ptPd.getTag(), b));
		}
		else
		{
			PidLidPropertyDescriptor plPd = ObjectConverter.tryCast(property, PidLidPropertyDescriptor.class);
			if (plPd != null)
			{
				if (plPd.getMultipleValuesDataType() && ObjectHelper.getType(value).isArray())
				{
					setNamedPropertyList(plPd.getDataType(), b, plPd.getLongId(), plPd.getPropertySetInternal().Clone(), toGenericList(value));
				}
				else
				{
					setNamedPropertyBytes(plPd.getDataType(), b, plPd.getLongId(), plPd.getPropertySetInternal().Clone());
				}
			}
			else
			{
				PidNamePropertyDescriptor pnPd = ObjectConverter.tryCast(property, PidNamePropertyDescriptor.class);
				if (pnPd != null)
				{
					if (pnPd.getMultipleValuesDataType() && ObjectHelper.getType(value).isArray())
					{
						setNamedPropertyListByName(pnPd.getDataType(), b, pnPd.getName(), pnPd.getPropertySetInternal().Clone(), toGenericList(value));
					}
					else
					{
						setNamedPropertyBytesByName(pnPd.getDataType(), b, pnPd.getName(), pnPd.getPropertySetInternal().Clone());
					}
				}
			}
		}
	}

	/**
	 * Copies the elements of an IEnumerable into a new list in iteration order; a value that is
	 * not an IEnumerable yields an empty list.
	 */
	private IGenericList<Object> toGenericList(Object value)
	{
		List<Object> list = new List<Object>();
		if (ObjectConverter.isInstance(value, IEnumerable.class))
		{
			IEnumerator enumerator = ((IEnumerable)value).iterator();
			while (enumerator.hasNext())
			{
				list.addItem(enumerator.next());
			}
		}
		return list;
	}

	/**
     * Gets or sets the collection attachments for the MAPI message item.
     * 
     * @return MapiAttachmentCollection
     */
	public final MapiAttachmentCollection getAttachments()
	{
		checkIsDisposed();
		return attachments;
	}

	final void setAttachments(MapiAttachmentCollection value)
	{
		checkIsDisposed();
		attachments = value;
	}

    /**
     * Gets the MAPI message item property stream.
     * 
     * @return MapiPropertyStream
     */
	public final MapiPropertyStream getPropertyStream()
	{
		checkIsDisposed();

		// A new stream object is built on every call, each wrapping this item.
		return new MapiMessagePropertyStream(this);
	}

    /**
     * Gets the named properties collection.
     * 
     */
	public final MapiPropertyCollection getNamedProperties()
	{
		checkIsDisposed();
		// The named-property view is produced from the base properties through the current mapping
		// storage, so it reflects changes made to that mapping.
		return properties.getNamedProperties(this.namedPropertyMappingStorage);
	}

    /**
     * Gets the recipients collection.
     * 
     */
	public final MapiRecipientCollection getRecipients()
	{
		checkIsDisposed();
		return this.recipients;
	}
	/**
	 * Recipients are appended to the existing collection rather than replacing it. The distinct
	 * recipient types seen are gathered so that each type's display-name property is rebuilt once
	 * at the end instead of once per recipient.
	 */
	public final void setRecipients(MapiRecipientCollection value)
	{
		ArgumentValidator.requireNonNull(value, StringDecoder.decode(new byte[] {}));
		IGenericList<Integer> names = new List<Integer>();
		for (MapiRecipient rec : value)
		{
			if (!names.containsItem(rec.getRecipientType()))
			{
				names.addItem(rec.getRecipientType());
			}
			recipients.addRecipient(rec.getEmailAddress(), rec.getAddressType(), rec.getDisplayName(), rec.getRecipientType(), false);
		}
		// Runs after every recipient has been added, so each rebuilt name list includes all
		// recipients of that type.
		for (int i : names)
		{
			setRecipientNames(i);
		}
	}

    /**
     * Gets the sub storages collection.
     * 
     */
	public final MapiPropertyCollection getSubStorages()
	{
		checkIsDisposed();
		return getSubStorageCollection();
	}

    /**
     * Gets the named properties mapping used by the current file, storing info about how actual named property ids are mapped to
     * named property nameHash and name.
     * 
     */
	public final MapiNamedPropertyMappingStorage getNamedPropertyMapping()
	{
		checkIsDisposed();
		return this.namedPropertyMappingStorage;
	}

    /**
     * Gets the "Re:" or "Fwd:" prefix of the subject.
     * 
     * @return String
     */
	public final String getSubjectPrefix()
	{
		checkIsDisposed();
		return tryGetPropertyString(3997726);
	}

    /**
     * Gets the body type of the MAPI message item.
     * 
     * @return int
     */
	public final int getBodyType()
	{
		checkIsDisposed();

		// Data of 16 bytes or fewer is not decompressed, and the body type is then decided by
		// whether tag 269680898 or tag 269680670 is present.
		if (this.getProperties().containsKey(269025538) && this.getProperties().get_Item(269025538).getData() != null && this.getProperties().get_Item(269025538).getData().length > 16)
		{
			RtfCompressor dec = new RtfCompressor();
			byte[] b = dec.decompress(this.getProperties().get_Item(269025538).getData(), (int)100);

			TextEncoding e = EncodingHelper.getEncoding(cachedCodePage);
			// A zero at bytes 1 and 3 marks the text as UTF-16LE, where ASCII characters carry a
			// zero high byte; for example the bytes 7B 00 5C 00 select Unicode instead of the
			// cached code page.
			if (b != null && b.length > 4 && ((b[1] & 0xff) == 0) && ((b[3] & 0xff) == 0))
				e = TextEncoding.getUnicode();

			String s = e.getString(b);
			return this.getRtfFormat(s);
		}
		else if (this.getProperties().containsKey(269680898) || this.getProperties().containsKey(269680670))
		{
			return 1;
		}
		else
		{
			return 0;
		}
	}

    /**
     * Gets the rich text format of the MAPI message item body.
     * This method decompresses the compressed RTF body.
     * 
     * @return String
     */
	public final String getBodyRtf()
	{
		checkIsDisposed();
		String value = this.getRawBodyRtf();
		// Format 2 means neither marker tested in getRtfFormat was found; the text is then rebuilt
		// from the cached compressed data through TextCodec.splitParts instead of being returned
		// as is.
		if (this.getRtfFormat(value) == 2)
		{
			return TextEncoding.getDefault().getString(TextCodec.splitParts(this.getProperties().getCachedCompressedData()));
		}
		return value;
	}
	public final void setBodyRtf(String value)
	{
		this.setBodyRtf(value, false);
		HeaderFixer.applyMapiHeaders(this);
	}

	/**
	 * True only when tag 269025538 exists and carries at least one byte of data.
	 */
	private boolean hasCompressedRtf()
	{
		return getProperties().containsKey(269025538) && getProperties().get_Item(269025538).getData() != null &&
				getProperties().get_Item(269025538).getData().length > 0;
	}

    /**
     * Gets HTML body of the MAPI message item object.
     * 
     * @return String
     */
	public final String getBodyHtml()
	{
		checkIsDisposed();

		// The first branch is taken when bit 0x8 of the message flags is set and compressed RTF
		// exists, or whenever tag 269680898 is absent. Otherwise the bytes under tag 269680898 are
		// decoded with a code page chosen further down.
		if ((getMessageFlags() & 0x8) == 0x8 && hasCompressedRtf() || !this.getProperties().containsKey(269680898))
		{
			if (this.getProperties().containsKey(269680670))
			{
				int tag = 0;

				int[] ref0 = {tag};
				// The code page read from tag 1071513603 is used when present; if EncodingHelper
				// rejects it, the item's own code page replaces it.
				boolean containsCodePage = tryGetPropertyInt32(1071513603, ref0);
				tag = ref0[0];

				if (containsCodePage)
				{
					TextEncoding cp;
					try
					{
						cp = EncodingHelper.getEncoding(tag);
					}
					catch (RuntimeException ex)
					{
						tag = getCodePage();
						cp = EncodingHelper.getEncoding(tag);
					}
					return cp.getString(this.getProperties().get_Item(269680670).getData());
				}
				return TextEncoding.getDefault().getString(this.getProperties().get_Item(269680670).getData());
			}
			else
			{
				if (StringHelper.isNullOrEmpty(this.getBodyRtf()))
					return StringHelper.empty;

				if (this.getBodyType() == 0)
					return !StringHelper.isNullOrEmpty(this.getBody()) ? TextCodec.decodeDefault(this.getBody()) : StringHelper.empty;
				
				// With neither HTML-style tag present, the text comes from the cached compressed
				// data. UTF-8 is forced when the store is not Unicode and the item's code page is
				// 65001; otherwise TextCodec.decodeStream is given no encoding.
				byte[] data = getProperties().getCachedCompressedData();
				if(data != null)
				{
					com.aspose.email.system.io.MemoryStream stream = new com.aspose.email.system.io.MemoryStream(data);
					try
					{
						return !isStoreUnicodeOk() && getCodePage() == 65001 ? TextCodec.decodeStream(stream, TextEncoding.getUtf8()) : TextCodec.decodeStream(stream, null);
					}
					finally
					{
						if (stream != null)
							stream.dispose();
					}
				}
				return StringHelper.empty;
			}

		}
		// Code pages outside 1 to 65535, including 0, skip every code-page lookup and decode tag
		// 269680898 with the default encoding.
		int cp2 = getCodePage();
		if (cp2 > 0 && cp2 <= 65535)
		{
			int[] ref1 = {cp2};
			boolean containsCodePage = tryGetPropertyInt32(1071513603, ref1);
			cp2 = ref1[0];

			if (containsCodePage)
			{
				TextEncoding cp;
				try
				{
					cp = EncodingHelper.getEncoding(cp2);
				}
				catch (RuntimeException ex)
				{
					cp2 = getCodePage();
					cp = EncodingHelper.getEncoding(cp2);
				}
				return cp.getString(this.getProperties().get_Item(269680898).getData());
			}
			else
			{
				// With no stored code page, cached compressed data takes precedence, and the raw
				// tag 269680898 bytes decoded with the item's code page are the last resort.
				byte[] data = getProperties().getCachedCompressedData();
				if(data != null)
				{
					com.aspose.email.system.io.MemoryStream stream = new com.aspose.email.system.io.MemoryStream(data);
					try
					{
						return !isStoreUnicodeOk() && getCodePage() == 65001 ? TextCodec.decodeStream(stream, TextEncoding.getUtf8()) : TextCodec.decodeStream(stream, null);
					}
					finally
					{
						if(stream != null)
							stream.dispose();
					}					
				}
				return EncodingHelper.getEncoding(cp2).getString(this.getProperties().get_Item(269680898).getData());
			}

		}
		else
		{
			return TextEncoding.getDefault().getString(this.getProperties().get_Item(269680898).getData());
		}

	}

    /**
     * Gets or sets the message item companies
     * 
     * @return java.lang.String[]
     */
	public final String[] getCompanies()
	{
		String[] ret = null;
		// getTagById returns 1 when no named property carries this id, and the method returns null
		// when no property is found under the resulting tag.
		long tag = getTagById(0x8539); //PidLidCompanies
		MapiProperty prop = getProperties().get_Item(tag);
		if (prop != null)
		{
			// Each multi-value entry is converted with toString, so the array has one element per
			// stored entry.
			ret = new String[prop.getMVEntries().size()];
			for (int i = 0; i < prop.getMVEntries().size(); i++)
			{
				ret[i] = prop.getMVEntries().get_Item(i).toString();
			}
		}
		return ret;
	}

	public final void setCompanies(String[] value)
	{
		if (value == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}
		long tag = getTagById(0x8539); //PidLidCompanies
		MapiProperty prop = getProperties().get_Item(tag);
		// An existing property keeps its tag and only has its entries replaced, so earlier
		// mappings for it stay valid.
		if (prop != null)
		{
			prop.getMVEntries().clear();
			for (String entry : value)
				prop.getMVEntries().addItem(entry);
		}
		else
		{
			// The multi-valued string type code is chosen by isStoreUnicodeOk, in the same way
			// single strings choose between types 31 and 30.
			int type = isStoreUnicodeOk() ? 0x101f : 0x101e;
			List<Object> arr = new List<Object>();
			for (String item : value)
				arr.addItem(item);

			// A new id is allocated from the mapping storage and then mapped to long id 0x8539 in
			// the common property set, so later getTagById(0x8539) calls find it.
			long id = getNamedPropertyMapping().getNextAvailablePropertyId(type);
			MapiProperty p0 = new MapiProperty(id, arr);
			setProperty(p0);
			getNamedPropertyMapping().addMappingByLongId(p0, 0x8539, PropertySetGuids.common.Clone());
		}
	}

    /**
     * Gets or sets the message item categories
     * 
     * @return java.lang.String[]
     */
	public final String[] getCategories()
	{
		String[] ret = null;
		// Looked up by string name rather than numeric id, searching this item's named properties
		// and then each attachment's.
		long tag = getTagByName(categoriesName);
		MapiProperty prop = getProperties().get_Item(tag);
		if (prop != null)
		{
			ret = new String[prop.getMVEntries().size()];
			for (int i = 0; i < prop.getMVEntries().size(); i++)
			{
				ret[i] = prop.getMVEntries().get_Item(i).toString();
			}
		}
		return ret;
	}
	public final void setCategories(String[] value)
	{
		ArgumentValidator.requireNonNull(value, StringDecoder.decode(new byte[] {}));
		// Each category is passed to FollowUpManager.addCategory in array order; a null array is
		// rejected first.
		for(String item : value)
		{
			FollowUpManager.addCategory(this, item);
		}
	}

    /**
     * Gets PidLidMileage value
     */
	public final String getMileage()
	{
		return tryGetPropertyString(getTagById(0x8534));
	}

    /**
     * Sets PidLidMileage value
     */
	public final void setMileage(String value)
	{
		// A null or empty value leaves any existing mileage untouched instead of clearing it.
		if (!StringHelper.isNullOrEmpty(value))
		{
			setStringByNamedId(value, 0x8534, PropertySetGuids.common.Clone());
		}
	}

    /**
     * Gets PidLidBilling value
     */
	public final String getBilling()
	{
		return tryGetPropertyString(getTagById(0x8535));
	}

    /**
     * Sets PidLidBilling value
     */
	public final void setBilling(String value)
	{
		if (!StringHelper.isNullOrEmpty(value))
		{
			setStringByNamedId(value, 0x8535, PropertySetGuids.common.Clone());
		}
	}

    /**
     * Gets or sets MAPI PidTagSensitivity value
     * 
     * @return int
     */
	public final int getSensitivity()
	{
		// Returns 0 when the property is absent.
		if (getProperties().containsKey(0x360003))
		{
			return getProperties().get_Item(0x360003).getInt32();
		}
		else
		{
			return 0;
		}
	}
	public final void setSensitivity(int value)
	{
		setPropertyInt32(0x360003, value);
	}

	/**
	 * Writes a string named property by numeric id. An existing property has its data updated in
	 * place and is then set again, while a missing one is created with type 31 when the store is
	 * Unicode and type 30 otherwise.
	 */
	final void setStringByNamedId(String s, int id, Guid2 guid)
	{
		if (StringHelper.isNullOrEmpty(s))
			return;

		int type = 30;
		if (isStoreUnicodeOk())
			type = 31;

		long tag = getTagById(id);
		if (getProperties().containsKey(tag))
		{
			MapiProperty prop = getProperties().get_Item(tag);
			prop.updateData(getStringEncoding().getBytes(s));
			setProperty(prop);
		}
		else
		{
			setNamedPropertyBytes(type, getStringEncoding().getBytes(s), id, guid.Clone());
		}
	}

    /**
     * Gets or sets the MAPI message item class.
     * 
     * @return String
     */
	@Override
	public final String getMessageClass()
	{
		checkIsDisposed();
		return tryGetPropertyString(1703966);
	}
	public final void setMessageClass(String value)
	{
		setPropertyString(1703966, value);
	}

    /**
     * Gets the supported item type.
     * 
     * @return int
     */
	@Override
	public final int getSupportedType()
	{
		// Compares the message class against a series of fixed prefixes, plus two exact matches in
		// the type-3 group, in order; the first match decides the returned code and 0 is returned
		// when nothing matches.
		if (StringHelper.startsWith(getMessageClass(), StringDecoder.decode(new byte[] {}), (short)5) || StringHelper.startsWith(getMessageClass(), StringDecoder.decode(new byte[] {}), (short)5))
		{
			return 1;
		}
		else if (StringHelper.startsWith(getMessageClass(), StringDecoder.decode(new byte[] {}), (short)5))
		{
			return 6;
		}
		else if (StringHelper.startsWith(getMessageClass(), StringDecoder.decode(new byte[] {}), (short)5))
		{
			return 2;
		}
		else if (StringHelper.startsWith(getMessageClass(), StringDecoder.decode(new byte[] {}), (short)5))
		{
			return 4;
		}
		else if (StringHelper.startsWith(getMessageClass(), StringDecoder.decode(new byte[] {}), (short)5))
		{
			return 5;
		}
		else if (StringHelper.areEqual(getMessageClass(), StringDecoder.decode(new byte[] {}), (short)5) || StringHelper.startsWith(getMessageClass(), StringDecoder.decode(new byte[] {}), (short)5) || StringHelper.startsWith(getMessageClass(), StringDecoder.decode(new byte[] {}), (short)5) || StringHelper.areEqual(getMessageClass(), StringDecoder.decode(new byte[] {}), (short)5))
		{
			return 3;
		}
		else if (StringHelper.startsWith(getMessageClass(), StringDecoder.decode(new byte[] {}), (short)5))
		{
			return 7;
		}
		else
		{
			return 0;
		}
	}

    /**
     * Gets the plain text body of the MAPI message item.
     * 
     * @return String
     */
	@Override
	public String getBody()
	{
		return this.getBodyText();
	}

	String getBodyText()
	{
		checkIsDisposed();
		// The Unicode or 8-bit body tag is picked by isStoreUnicodeOk, the two tags differing only
		// in their low type code.
		final String body = this.tryGetPropertyString(isStoreUnicodeOk() ? 0x1000001fL : 0x1000001eL);

		// The stored plain body is replaced when it fails a TextValidator check, when it is empty
		// while the body type is 0, or when the message class equals a fixed value and the code
		// page is neither UTF-8 nor accepted by hasSameCodePage.
		if (TextValidator.isValidAddress(body) || TextValidator.hasControlChars(body) || StringHelper.isNullOrEmpty(body) && this.getBodyType() == 0 || StringDecoder.decode(new byte[] {}).equals(this.getMessageClass()) && (this.getCodePage() != TextEncoding.getUtf8().getCodePage() && !TextValidator.hasSameCodePage(this)))
		{
			// The compressed data is re-encoded only when the code-page tag 1071513603 is present.
			// Unicode is used when the store is Unicode, and the stored code page otherwise.
			if (this.getProperties().getCachedCompressedData() != null && this.getProperties().containsKey(1071513603))
			{
				int tag = 0;
				int[] ref2 = {tag};
				boolean containsCodePage = tryGetPropertyInt32(1071513603, ref2);
				tag = ref2[0];
				if (containsCodePage)
				{
					TextEncoding e = isStoreUnicodeOk() ? TextEncoding.getUnicode() : EncodingHelper.getEncoding(tag);
					com.aspose.email.system.io.MemoryStream ms = new com.aspose.email.system.io.MemoryStream(this.getProperties().getCachedCompressedData());
					return TextCodec.encodeStream(ms, e);
				}
			}
			// Otherwise the text is derived from the RTF body, and the original body is returned
			// only when getBodyRtf gives null.
			return this.getBodyRtf() != null ? TextCodec.inflateText(this.getBodyRtf()) : body;

		}
		else
		{
			return body;
		}
	}

    /**
     * Sets the MAPI message item body, keeping the current body type.
     * 
     * @param value String
     */
	@Override
	public void setBody(String value)
	{
		checkIsDisposed();
		if (value == null)
			value = StringHelper.empty;
		// The current body type is read before writing, so plain, HTML and RTF bodies each stay in
		// their own representation.
		setBodyContent(value, getBodyType());
	}

    /**
     * Gets or sets the MAPI messages item subject.
     * 
     * @return String
     */
	@Override
	public final String getSubject()
	{
		checkIsDisposed();
		return tryGetPropertyString(3604510);
	}
	@Override
	public final void setSubject(String value)
	{
		checkIsDisposed();
		if (value == null)
			value = StringHelper.empty;
		// Subjects longer than 255 characters are cut to their first 255 before the prefix is
		// split off.
		value = value.length() > 255 ? StringHelper.substring(value, (int)0, (int)255) : value;
		String prefix = StringDecoder.decode(new byte[] {});
		String subjectWithoutPrefix;
		// A pattern match splits the value into a prefix and a remainder. The prefix is stored
		// only when it differs from the current one, and with no match the stored prefix is
		// cleared to empty.
		if (Base64Encoder.isMatch(value, prefix))
		{
			String subjectPrefix = Base64Encoder.match(value, prefix).getValue();
			// StringHelper.substring takes a start and a length here. For example, a 10-character
			// subject with a 4-character prefix yields substring(4, 6), the last six characters.
			subjectWithoutPrefix = StringHelper.substring(value, subjectPrefix.length(), value.length() - subjectPrefix.length());
			if (!StringHelper.areEqual(subjectPrefix, this.getSubjectPrefix()))
			{
				this.setPropertyString(3997726, subjectPrefix);
			}
		}
		else
		{
			subjectWithoutPrefix = value;
			this.setPropertyString(3997726, StringHelper.empty);
		}
		// The remainder and the full value go to separate tags, and getSubject reads the full one.
		setPropertyString(236781598, subjectWithoutPrefix);
		setPropertyString(3604510, value);
	}

	/**
	 * An empty or null message class throws before anything is written; the body and subject are
	 * then written through setBody and setSubject, with their null handling.
	 */
	protected final void setsIMapiMessageItemMembers(String messageClass, String rawBody, String subject)
	{
		if (StringHelper.isNullOrEmpty(messageClass))
		{
			throw new ArgumentException(StringDecoder.decode(new byte[] {}));
		}
		setPropertyString(1703967, messageClass);
		this.setBody(rawBody);
		this.setSubject(subject);
	}

	
     /**
     * The user object can be used to provide additional interface to MapiMessage objects.
     * 
     * @return Object
     */
	final Object getUserObject()
	{
		return userObject;
	}
	@Override
	public void dispose()
	{
		// The disposed flag makes repeated calls do nothing. After the first call the mapping
		// storage and properties are null and the collections are cleared, so guarded members
		// throw.
		if (!disposed)
		{
			namedPropertyMappingStorage = null;
			properties = null;
			if (recipients != null)
				recipients.clear();
			if (attachments != null)
				attachments.clear();
			// Every registered object is disposed in list order.
			for (IDisposable objectToDispose : objectsToDispose)
				objectToDispose.dispose();
			disposed = true;
		}
	}
	
	@Override
	public void close()
	{
		dispose();
	}

	protected final void checkIsDisposed()
	{
		if (disposed)
			throw new ObjectDisposedException(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
	}

	MapiMessage toMapiMessage()
	{
		// Properties are copied through fromPropertyCollection, and then the mapping, subject,
		// mileage, billing and message class are written again through the new message's own
		// setters.
		MapiMessage msg = MapiMessage.fromPropertyCollection(this.getProperties(), false);
		msg.setNamedPropertyMapping(this.namedPropertyMappingStorage);
		msg.setSubject(this.getSubject());
		msg.setMileage(this.getMileage());
		msg.setBilling(this.getBilling());
		msg.setPropertyString(1703966, this.getMessageClass());
		return msg;
	}

	protected final void initNamedPropertyMappingStorage()
	{
		// Only a missing storage is replaced, so a mapping already assigned by a subclass is kept.
		if (namedPropertyMappingStorage == null)
		{
			this.setNamedPropertyMapping(createNamedPropertyMappingStorage());
		}
	}

	/**
	 * Seeds a new storage with three binary properties under tags 0x30102, 0x40102 and 0x20102,
	 * each holding the given byte array, before any named property is added.
	 */
	private static MapiNamedPropertyMappingStorage createNamedPropertyMappingStorage()
	{
		long emailId = 0x30102L;
		long nameId = 0x40102L;
		long guid = 0x20102L;
		MapiNamedPropertyMappingStorage n = new MapiNamedPropertyMappingStorage();
		n.getProperties().add(0x30102, new MapiProperty(emailId, new byte[]
		{

		}));
		n.getProperties().add(0x40102, new MapiProperty(nameId, new byte[]
		{

		}));
		n.getProperties().add(0x20102, new MapiProperty(guid, new byte[]
		{

		}));
		return n;
	}

	/**
	 * Holds the result of value.copyMappingStorage() rather than the passed object.
	 */
	public final void setNamedPropertyMapping(MapiNamedPropertyMappingStorage value)
	{
		namedPropertyMappingStorage = value.copyMappingStorage();
	}

	/**
	 * Returns 1 as the not-found value. The item's own named properties are searched first and
	 * then each attachment's, so a match on an attachment can supply the tag.
	 */
	final long getTagById(int id)
	{
		long tag = 1;
		tag = findNamedPropertyTag(id, getNamedProperties());
		if (tag > 1)
			return tag;
		for (MapiAttachment attachment : getAttachments())
		{
			tag = findNamedPropertyTag(id, attachment.getNamedProperties());
			if (tag > 1)
				return tag;
		}
		return 1;
	}

	/**
	 * Only MapiNamedProperty entries are tested, comparing the low 32 bits of nameHash with id;
	 * the first match in iteration order wins and 1 is returned when none matches.
	 */
	static long findNamedPropertyTag(int id, MapiPropertyCollection properties)
	{
		long tag = 1;
		for (Object o : properties.getValues())
		{
			MapiNamedProperty property = ObjectConverter.tryCast((MapiProperty)o, MapiNamedProperty.class);
			// The mask keeps only the low 32 bits of nameHash, so an int id is compared against an
			// unsigned 32-bit value.
			if (property != null && ((property.nameHash & (long) 0xffffffffL) == id))
			{
				tag = property.getTag();
				break;
			}
		}
		return tag;
	}

	/**
	 * Works like getTagById but matches the string name, and rejects a null or empty name with
	 * ArgumentException.
	 */
	final long getTagByName(String name)
	{
		long tag = 1;
		if (StringHelper.isNullOrEmpty(name))
		{
			throw new ArgumentException(StringDecoder.decode(new byte[] {}));
		}
		tag = findNamedPropertyTagByName(name, getNamedProperties());
		if (tag > 1)
			return tag;
		for (MapiAttachment attachment : getAttachments())
		{
			tag = findNamedPropertyTagByName(name, attachment.getNamedProperties());
			if (tag > 1)
				return tag;
		}
		return 1;
	}

	static long findNamedPropertyTagByName(String propertyName, MapiPropertyCollection prop)
	{
		long tag = 1;
		for (Object o : prop.getValues())
		{
			MapiNamedProperty property = ObjectConverter.tryCast((MapiProperty)o, MapiNamedProperty.class);
			// Entries without a name id are skipped; the comparison passes flag value 5 to
			// StringHelper.areEqual.
			if (property != null && property.getNameId() != null && StringHelper.areEqual(propertyName, property.getNameId(), (short)5))
			{
				tag = property.getTag();
				break;
			}
		}
		return tag;
	}

	/**
	 * createNamedPropertyWithId decides whether the property reuses an existing tag or gets a new
	 * id and mapping.
	 */
	final void setNamedPropertyBytes(int dataType, byte[] data, long nameId, Guid2 guid)
	{
		MapiNamedProperty m = createNamedPropertyWithId(dataType, data, nameId, guid.Clone());
		setProperty(m);
	}

	final void setAttachmentNamedPropertyBytes(MapiAttachment attachment, int dataType, byte[] data, long nameId, Guid2 guid)
	{
		MapiNamedProperty m = createNamedPropertyWithId(dataType, data, nameId, guid.Clone());
		attachment.setProperty(m);
	}

	final void setNamedPropertyList(int dataType, byte[] data, long nameId, Guid2 guid, IGenericList<Object> list)
	{
		MapiNamedProperty m = createNamedPropertyWithId(dataType, data, nameId, guid.Clone());
		m.setMultipleValues(list);
		setProperty(m);
	}

	final void setNamedPropertyBytesByName(int dataType, byte[] data, String nameId, Guid2 guid)
	{
		MapiNamedProperty m = createNamedProperty(dataType, data, nameId, guid.Clone());
		setProperty(m);
	}

	final void setAttachmentNamedPropertyBytesByName(MapiAttachment attachment, int dataType, byte[] data, String nameId, Guid2 guid)
	{
		MapiNamedProperty m = createNamedProperty(dataType, data, nameId, guid.Clone());
		attachment.setProperty(m);
	}

	final void setNamedPropertyListByName(int dataType, byte[] data, String nameId, Guid2 guid, IGenericList<Object> list)
	{
		MapiNamedProperty m = createNamedProperty(dataType, data, nameId, guid.Clone());
		m.setMultipleValues(list);
		setProperty(m);
	}

	/**
	 * The property is stored on the given message, while the id and the mapping come from this
	 * item's storage. A String name maps by name and a Long by its low 32 bits; any other value is
	 * stored with no mapping at all.
	 */
	final long addNamedProperty(MapiMessage message, int dataType, byte[] data, Object nameValueToAdd, Guid2 guid)
	{
		ArgumentValidator.requireNonNull(message, StringDecoder.decode(new byte[] {}));
		long longId = getNamedPropertyMapping().getNextAvailablePropertyId(dataType);
		MapiProperty namedProp = MapiProperty.createMapiPropertyFromBytes(longId, data);
		String nameIdStr = ObjectConverter.tryCast(nameValueToAdd, String.class);
		if (nameIdStr != null)
			getNamedPropertyMapping().addMappingByStringName(namedProp, nameIdStr, guid.Clone());
		else if (ObjectConverter.isInstance(nameValueToAdd, Long.class))
			getNamedPropertyMapping().addMappingByLongId(namedProp, (long)(long) ((Long)nameValueToAdd & (long) 0xffffffffL), guid.Clone());
		message.setProperty(namedProp);
		return longId;
	}

	/**
	 * Reuses the tag of an existing named property with this id so an update overwrites it. Only
	 * when none exists is a fresh id taken for the data type and mapped to nameId in the given
	 * set.
	 */
	private MapiNamedProperty createNamedPropertyWithId(int dataType, byte[] data, long nameId, Guid2 guid)
	{
		MapiNamedProperty mnp = null;
		long tag = getTagById((int)nameId);
		// Both branches label the property with nameId formatted by Base642.format, so a reused
		// and a new property carry the same name.
		if (tag != 1)
		{
			mnp = new MapiNamedProperty(Base642.format(nameId, ""), guid.Clone(), MapiProperty.createMapiPropertyFromBytes(tag, data));
		}
		else
		{
			long longId = getNamedPropertyMapping().getNextAvailablePropertyId(dataType);
			mnp = new MapiNamedProperty(Base642.format(nameId, ""), guid.Clone(), MapiProperty.createMapiPropertyFromBytes(longId, data));
			getNamedPropertyMapping().addMappingByLongId(mnp, nameId, guid.Clone());
		}
		return mnp;
	}

	/**
	 * Same reuse-or-allocate rule as createNamedPropertyWithId, but keyed by string name and
	 * mapped with addMappingByStringName.
	 */
	protected MapiNamedProperty createNamedProperty(int dataType, byte[] data, String nameId, Guid2 guid)
	{
		MapiNamedProperty mnp = null;
		long tag = getTagByName(nameId);
		if (tag != 1)
		{
			mnp = new MapiNamedProperty(nameId, guid.Clone(), MapiProperty.createMapiPropertyFromBytes(tag, data));
		}
		else
		{
			long longId = getNamedPropertyMapping().getNextAvailablePropertyId(dataType);
			mnp = new MapiNamedProperty(nameId, guid.Clone(), MapiProperty.createMapiPropertyFromBytes(longId, data));
			getNamedPropertyMapping().addMappingByStringName(mnp, nameId, guid.Clone());
		}
		return mnp;
	}

    /**
     * Sets the RTF body.
     * 
     * @param value String
     * @param force boolean
     */
	public final void setBodyRtf(String value, boolean force)
	{
		checkIsDisposed();
		if (value == null)
			value = StringHelper.empty;
		// A code page detected in the RTF text picks the encoding, and the default encoding is
		// used when none is detected.
		Integer listCpId = RtfParser.detectCodePage(value);
		TextEncoding e = listCpId != null ? EncodingHelper.getEncoding(listCpId) : TextEncoding.getDefault();
		byte[] encoded = e.getBytes(value);
		// The plain-text copy is empty for empty input. Otherwise the encoded bytes are decoded
		// through TextCodec, with UTF-8 when the store is Unicode and the detected encoding
		// otherwise.
		String normalized = StringHelper.areEqual(value, StringHelper.empty) ? StringHelper.empty : isStoreUnicodeOk() ? TextCodec.decodeLenient(TextCodec.decodeBytes(encoded, TextEncoding.getUtf8()), TextEncoding.getUtf8()) : TextCodec.decodeLenient(TextCodec.decodeBytes(encoded, e), e);
		// The compressed RTF property is added under tag 269025538; force selects the constructor
		// overload that takes a boolean.
		this.getProperties().add(269025538, force ? new CompressedRtfProperty(encoded, true) : new CompressedRtfProperty(encoded));
		// The derived plain text is written under tag 268435486 with the detected encoding, so the
		// plain body and the RTF stay in step.
		this.setStringWithEncoding(268435486, normalized, e);
	}

    /**
     * Sets the MAPIMessage body.
     * 
     * @param rawBody String
     * @param objectBodyType int
     */
	public void setBodyContent(String rawBody, int objectBodyType)
	{
		this.setBodyContent(rawBody, objectBodyType, false);
	}

    /**
     * Sets message body contents depending on its type.
     * 
     * @param rawBody String
     * @param objectBodyType int
     * @param force boolean
     */
	public void setBodyContent(String rawBody, int objectBodyType, boolean force)
	{
		checkIsDisposed();
		if (rawBody == null)
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
		// Body type 0 writes plain text and a compressed-text RTF copy, 2 goes through RTF, and 1
		// normalizes text before storing it as RTF. Any other value throws
		// ArgumentOutOfRangeException.
		switch (objectBodyType)
		{
			case 0:
				byte[] b = isStoreUnicodeOk() ? TextEncoding.getUnicode().getBytes(rawBody) : EncodingHelper.getEncoding(getCodePage()).getBytes(rawBody);
				// Tag 268435486 ends in type code 30, so adding 1 gives type 31 for a Unicode
				// store, matching the convention in setStringPropertyWithEncoding.
				int trick = isStoreUnicodeOk() ? 1 : 0;
				setProperty(new MapiProperty((long)268435486 + trick, b));
				// The plain text is also kept as compressed RTF so that RTF readers see the same
				// content.
				String compressedText = TextCodec.compressText(rawBody);
				byte[] b2 = TextEncoding.getDefault().getBytes(compressedText);
				getProperties().add(269025538, new CompressedRtfProperty(b2));
				break;
			case 2:
				// Text that does not begin with the fixed marker is first run through
				// TextCodec.compressWith using the item's string encoding.
				String textToWrite = !StringHelper.beginsWith(rawBody, StringDecoder.decode(new byte[] {})) ? TextCodec.compressWith(rawBody, getStringEncoding()) : rawBody;
				setBodyRtf(textToWrite, force);
				break;
			case 1:
				String normalized = TextCodec.normalizeText(rawBody);
				setBodyRtf(normalized, force);
				// The tag 269680898 property is removed after the RTF write.
				removeProperty(269680898);
				break;
			default:
				throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[] {}));
		}
		// Headers are reapplied after every successful body write, whatever the body type.
		HeaderFixer.applyMapiHeaders(this);
	}

    /**
     * Sets the MAPI message flags.
     * 
     * @param value long
     */
	public final void setMessageFlags(long value)
	{
		checkIsDisposed();
		// Stores the whole flag word; getMessageFlags reads it back as an unsigned 32-bit value.
		this.setProperty(MapiProperty.createMapiPropertyFromLong(235339779, value));
	}

    /**
     * Removes a property from message item
     * 
     * @param tag long
     */
	public final void removeProperty(long tag)
	{
		this.getProperties().remove(tag);
	}

	final void setUserObject(Object value)
	{
		this.userObject = value;
		// A null value is stored without reapplying headers.
		if (this.userObject != null)
		{
			HeaderFixer.applyMapiHeaders(this);
		}
	}

	/**
	 * Acts only when there is at least one attachment: it sets the boolean property if it is
	 * missing or false and adds bit 0x10 to the flags. With zero attachments nothing is cleared.
	 */
	final void updateHasAttachmentFlag()
	{
		byte[] b = new byte[]
		{

		};
		long flags = getMessageFlags();
		if (getAttachments().size() > 0)
		{
			if (!getProperties().containsKey(236650507) || !getProperties().get_Item(236650507).getBoolean())
			{
				setPropertyBytes(236650507, b);
			}
			// The flags are rewritten only when bit 0x10 is missing. For example, flags 0x1 become
			// 0x11, while 0x11 is left as is.
			if ((flags & 0x10) != 0x10)
			{
				setMessageFlags(flags | 0x10);
			}
		}
	}

	long getMessageFlags()
	{
		long flags = 0;
		if (this.getProperties().containsKey(235339779))
		{
			byte[] b = this.getProperties().get_Item(235339779).getData();
			if (b != null && b.length >= 4)
			{
				// The first four bytes are read as an unsigned value; a missing property or fewer
				// than four bytes gives 0.
				flags = BitConverter.toUInt32(b, 0) & 0xffffffffL;
			}
		}
		return flags;
	}

	/**
	 * Types 1, 2 and 3 each select their own target tag, while any other type leaves the tag as 0.
	 */
	final void setRecipientNames(int type)
	{
		long id = 0;
		if (type == 1)
		{
			id = 235143198;
		}
		else if (type == 2)
		{
			id = 235077662;
		}
		else if (type == 3)
		{
			id = 235012126;
		}
		// Display names of matching recipients are joined with "; "; for example two recipients
		// named A and B give "A; B", and none gives an empty string.
		TextBuilder emails = new TextBuilder(1024);
		for (MapiRecipient rec : this.getRecipients())
		{
			if (rec.getRecipientType() == type)
			{
				if (emails.getLength() > 0)
				{
					emails.append("; ");
				}
				emails.append(rec.getDisplayName());
			}
		}
		this.setPropertyString(id, emails.toString());
	}

	final void setDateProperty(DateTime value, long nameId, Guid2 guid)
	{
		// A property with tag 0 is built only to obtain the encoded date bytes, which are then
		// stored as a type-64 named property.
		MapiProperty prop = MapiProperty.createFromDateTime(0, value.Clone());
		byte[] b = prop.getData();
		setNamedPropertyBytes(64, b, nameId, guid.Clone());
	}

	final void setDatePropertyById(DateTime value, int id, Guid2 guid)
	{
		setDateProperty(value.Clone(), id, guid.Clone());
	}

	final void setBooleanPropertyById(boolean value, int id, Guid2 guid)
	{
		setBooleanProperty(value, (long)id, guid.Clone());
	}

	final void setBooleanProperty(boolean value, long nameId, Guid2 guid)
	{
		long x = value ? 1 : 0;
		// The 1 or 0 is written as eight bytes from an Int64 and stored with type 11.
		byte[] b = BitConverter.getBytesInt64(x);
		setNamedPropertyBytes(11, b, nameId, guid.Clone());
	}

	final void setLongPropertyFromInt(long value, int nameId, Guid2 guid)
	{
		setInt64Property(value, (long)nameId, guid.Clone());
	}

	final void setInt64Property(long value, long nameId, Guid2 guid)
	{
		// The eight bytes of the Int64 value are stored with type 3.
		byte[] b = BitConverter.getBytesInt64(value);
		setNamedPropertyBytes(3, b, nameId, guid.Clone());
	}

	final void setStringPropertyWithCodePage(String value, int cp, int nameId, Guid2 guid)
	{
		setStringPropertyWithEncoding(value, cp, (long)nameId, guid.Clone());
	}

	final void setStringPropertyByEncoding(String value, int nameId, Guid2 guid)
	{
		setStringPropertyWithEncoding(value, isStoreUnicodeOk() ? 1 : 0, (long)nameId, guid.Clone());
	}

	// cp == 1 stores the value as a unicode string (type 31), anything else as an 8-bit string (type 30)
	final void setStringPropertyWithEncoding(String value, int cp, long nameId, Guid2 guid)
	{
		if (cp == 1)
			setNamedPropertyBytes(31, TextEncoding.getUnicode().getBytes(value), nameId, guid.Clone());
		else
			setNamedPropertyBytes(30, getStringEncoding().getBytes(value), nameId, guid.Clone());
	}

	/**
	 * 0x102 and 258 are the same binary type code, so both binary setters store identically.
	 */
	final void setBinaryProperty(byte[] value, long nameId, Guid2 guid)
	{
		setNamedPropertyBytes(0x102, value, nameId, guid.Clone());
	}

	final void setBinaryPropertyById(byte[] value, int id, Guid2 guid)
	{
		setNamedPropertyBytes(258, value, id, guid.Clone());
	}

	/**
	 * Without cached compressed data the text of tag 269680898 is used first and tag 269680670
	 * second, each normalized. When none of these exists the result is null.
	 */
	private String getRawBodyRtf()
	{
		if (this.getProperties().getCachedCompressedData() == null)
		{
			if (this.getProperties().containsKey(269680898))
			{
				return TextCodec.normalizeText(TextEncoding.getDefault().getString(this.getProperties().get_Item(269680898).getData()));
			}
			if (this.getProperties().containsKey(269680670))
			{
				return TextCodec.normalizeText(TextEncoding.getDefault().getString(this.getProperties().get_Item(269680670).getData()));
			}
		}

		TextEncoding e = EncodingHelper.getEncoding(cachedCodePage);
		byte[] b = this.getProperties().getCachedCompressedData();
		// The same zero-byte test as getBodyType switches decoding from the cached code page to
		// UTF-16.
		if (b != null && b.length > 4 && ((b[1] & 0xff) == 0) && ((b[3] & 0xff) == 0))
			e = TextEncoding.getUnicode();
		return (b != null ? e.getString(b) : null);
	}

	/**
	 * Returns 1 when the first marker occurs in the text and 0 when only the second does; text
	 * with neither gives 2, and null gives 0.
	 */
	private int getRtfFormat(String rawBody)
	{
		if (rawBody != null)
		{
			if (StringHelper.contains(rawBody, StringDecoder.decode(new byte[] {})))
				return 1;
			if (StringHelper.contains(rawBody, StringDecoder.decode(new byte[] {})))
				return 0;
			return 2;
		}
		return 0;
	}

	/**
	 * Encoders are preloaded before the collections are built.
	 */
	private void initCollections()
	{
		//Preload encoders
		EncodingHelper.preload(StringDecoder.decode(new byte[] {}));

		// Both collections are created with this item as their owner.
		this.recipients = new MapiRecipientCollection(this);

		this.attachments = new MapiAttachmentCollection(this);
	}
}
