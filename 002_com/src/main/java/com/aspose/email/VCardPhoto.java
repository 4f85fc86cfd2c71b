package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericDictionary;
import com.aspose.email.system.exceptions.ArgumentNullException;

/**
* 
* Represents a photo associated with a contact
*/
public final class VCardPhoto
{
	/**
	* 
	* Gets and sets the photo type associated with this object
	* @return Gets and sets the photo type
	*/
	/**
	* 
	* Gets and sets the photo type associated with this object
	* @param value Gets and sets the photo type
	*/
	private int photoType = (int)-1;
	public final int getPhotoType()
	{
		return photoType;
	}
	public final void setPhotoType(int value)
	{
		photoType = value;
	}

	/**
	* 
	* Gets and sets the photo data represented by Data byte array
	*/
	/**
	* 
	* Gets and sets the photo data represented by Data byte array
	*/
	private byte[] data;
	public final byte[] getData()
	{
		return data;
	}
	public final void setData(byte[] value)
	{
		data = value;
	}

	/**
	* 
	* Gets and sets the Uri of the photo
	*/
	/**
	* 
	* Gets and sets the Uri of the photo
	*/
	private String uri;
	public final String getUri()
	{
		return uri;
	}
	public final void setUri(String value)
	{
		uri = value;
	}

	/**
	* 
	* Gets and sets the value location associated with this object
	* @return Gets and sets the value location
	*/
	/**
	* 
	* Gets and sets the value location associated with this object
	* @param value Gets and sets the value
	*/
	private int valueLocation;
	public final int getValueLocation()
	{
		return valueLocation;
	}
	public final void setValueLocation(int value)
	{
		valueLocation = value;
	}

	private String typeName;
	private IGenericDictionary<String, Integer> typeCodes = new Dictionary<String, Integer>();

	/**
	* 
	* Creates an instance of VCardPhoto class.
	* This constructor should be used for building a new vCard 
	* property content.
	*/
	public VCardPhoto()
	{

		this.typeCodes.addItem(zbnx.a(new byte[]{}), (Integer)VCardPhotoType.AVI);
		this.typeCodes.addItem(zbnx.a(new byte[]{}), (Integer)VCardPhotoType.BMP);
		this.typeCodes.addItem(zbnx.a(new byte[]{}), (Integer)VCardPhotoType.CGM);
		this.typeCodes.addItem(zbnx.a(new byte[]{}), (Integer)VCardPhotoType.DIB);
		this.typeCodes.addItem(zbnx.a(new byte[]{}), (Integer)VCardPhotoType.GIF);
		this.typeCodes.addItem(zbnx.a(new byte[]{}), (Integer)VCardPhotoType.JPEG);
		this.typeCodes.addItem(zbnx.a(new byte[]{}), (Integer)VCardPhotoType.MET);
		this.typeCodes.addItem(zbnx.a(new byte[]{}), (Integer)VCardPhotoType.MPEG);
		this.typeCodes.addItem(zbnx.a(new byte[]{}), (Integer)VCardPhotoType.MPEG2);
		this.typeCodes.addItem(zbnx.a(new byte[]{}), (Integer)VCardPhotoType.PDF);
		this.typeCodes.addItem(zbnx.a(new byte[]{}), (Integer)VCardPhotoType.PICT);
		this.typeCodes.addItem(zbnx.a(new byte[]{}), (Integer)VCardPhotoType.PMB);
		this.typeCodes.addItem("", (Integer)VCardPhotoType.PS);
		this.typeCodes.addItem(zbnx.a(new byte[]{}), (Integer)VCardPhotoType.QTIME);
		this.typeCodes.addItem(zbnx.a(new byte[]{}), (Integer)VCardPhotoType.TIFF);
		this.typeCodes.addItem(zbnx.a(new byte[]{}), (Integer)VCardPhotoType.WMF);
	}

	/**
	* 
	* Creates an instance of the VCardPhoto class.
	* This constructor should be used for creating an object,
	* represented as an uri.
	* @param photo The photo as VCard Property.
	*/
	VCardPhoto(VCardProperty photo)
	{
		this();

		if (photo == null)
		{
			throw new ArgumentNullException(zbnx.a(new byte[]{}));
		}

		// Set up the Type
		typeName = photo.getCharset();
		parseType(photo);
		valueLocation = photo.getValueLocation();
		String uriValue = photo.getDecodedValue();

		// Check how we will represent the photo.
		if (photo.getValueLocation() == 0)
		{
			// Check to see if it looks like a URI or if the photo data 
			// is encoded.
			if (ImapValidator.isValidAtom(uriValue)
					&& (photo.getEncodingType() != 1
					&& photo.getEncodingType() != 4))
			{
				if (ImapValidator.isValidToken(uriValue))
				{
					setValueLocation(1);
				}
				else if (!StringHelper.isNullOrEmpty(uriValue.trim()) && StringHelper.startsWith(uriValue, zbnx.a(new byte[]{}), (short)5))
				{
					setValueLocation(2);
				}
				else
				{
					setValueLocation(3);
				}

				// Use the URI as the photo value.
				uri = uriValue;
			}
			else
			{
				// Use the value as the decoded binary data of the photo.
				data = photo.getValueBytes();
			}
		}
		else
		{
			// Always treat the value as an URI
			uri = uriValue;
		}
	}

	private void parseType(VCardProperty vp)
	{
		Iterable<String> types = VCardTypeHelper.getTypeList(vp);

		if (types != null)
		{
			for (String item : types)
			{
				if (!StringHelper.isNullOrEmpty(item) && typeCodes.containsKey(StringHelper.toUpperInvariant(item)))
				{
					photoType = typeCodes.get_Item(StringHelper.toUpperInvariant(item));
				}
			}
		}
	}

	/**
	* 
	* This method is used for building a new vCard 
	* property content from the object content.
	* @param propertyName Name of the property
	*/
	final VCardProperty toProperty(String propertyName)
	{
		VCardProperty vcard = new VCardProperty();
		vcard.setValue(propertyName);
		vcard.setCharset(com.aspose.email.system.Enum.isDefined(ObjectConverter.toType(VCardPhotoType.class), photoType) ? EnumExtensions.toString(VCardPhotoType.class, photoType) : typeName);
		vcard.setValueLocation(valueLocation);
		if (valueLocation == 0)
		{
			// Data is set.
			vcard.setEncodingType(1);
			vcard.setValueBytes(data);
		}
		else
		{
			vcard.setDecodedValue(uri);
		}
		return vcard;
	}

}
