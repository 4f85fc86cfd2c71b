package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericDictionary;
import com.aspose.email.system.exceptions.ArgumentNullException;

/**
* 
* Represents sound associated with a contact
*/
public final class VCardSound
{
	/**
	* 
	* Gets and sets the sound type associated with this object
	* @return Gets and sets the sound type
	*/
	/**
	* 
	* Gets and sets the sound type associated with this object
	* @param value Gets and sets the sound type
	*/
	private int soundType = (int)-1;
	public final int getSoundType()
	{
		return soundType;
	}
	public final void setSoundType(int value)
	{
		soundType = value;
	}

	/**
	* 
	* Gets and sets the sound data represented by Data byte array
	*/
	/**
	* 
	* Gets and sets the sound data represented by Data byte array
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
	* Gets and sets the Uri of the sound
	*/
	/**
	* 
	* Gets and sets the Uri of the sound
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
	* Creates an instance of VCardSound class.
	* This constructor should be used for building a new vCard 
	* property content.
	*/
	public VCardSound()
	{

		this.typeCodes.addItem(zbnx.a(new byte[]{}), (Integer)VCardSoundType.BASIC);
		this.typeCodes.addItem(zbnx.a(new byte[]{}), (Integer)VCardSoundType.WMA);
		this.typeCodes.addItem(zbnx.a(new byte[]{}), (Integer)VCardSoundType.WAVE);
		this.typeCodes.addItem(zbnx.a(new byte[]{}), (Integer)VCardSoundType.PCM);
		this.typeCodes.addItem(zbnx.a(new byte[]{}), (Integer)VCardSoundType.OGG);
		this.typeCodes.addItem(zbnx.a(new byte[]{}), (Integer)VCardSoundType.MPEG);
		this.typeCodes.addItem(zbnx.a(new byte[]{}), (Integer)VCardSoundType.MP4);
		this.typeCodes.addItem(zbnx.a(new byte[]{}), (Integer)VCardSoundType.AIFF);
	}

	/**
	* 
	* Creates an instance of the VCardSound class.
	* This constructor should be used for creating an object,
	* represented as an uri.
	* @param sound The sound as VCard Property.
	*/
	VCardSound(VCardProperty sound)
	{
		this();

		if (sound == null)
		{
			throw new ArgumentNullException(zbnx.a(new byte[]{}));
		}

		// Set up the Type
		valueLocation = sound.getValueLocation();
		typeName = sound.getCharset();
		parseType(sound);
		String uriValue = sound.getDecodedValue();

		// Check how we will represent the sound.
		if (sound.getValueLocation() == 0)
		{
			// Check to see if it looks like a URI or if the sound data 
			// is encoded.
			if (ImapValidator.isValidAtom(uriValue)
					&& (sound.getEncodingType() != 1
					&& sound.getEncodingType() != 4))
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

				// Use the URI as the sound value.
				uri = uriValue;
			}
			else
			{
				// Use the value as the decoded binary data of the sound.
				data = sound.getValueBytes();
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
					soundType = typeCodes.get_Item(StringHelper.toUpperInvariant(item));
				}
			}
		}
	}


	/**
	* 
	* This method is used for building a new vCard 
	* property content from the object content.
	*/
	final VCardProperty toProperty()
	{
		VCardProperty vcard = new VCardProperty();
		vcard.setValue(zbnx.a(new byte[]{}));
		vcard.setCharset(com.aspose.email.system.Enum.isDefined(ObjectConverter.toType(VCardSoundType.class), soundType) ? EnumExtensions.toString(VCardSoundType.class, soundType) : typeName);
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
