package com.aspose.email;

import com.aspose.email.internal.reflection.ObjectConverter;
import com.aspose.email.internal.util.StringHelper;
import com.aspose.email.system.Enum;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericDictionary;
import com.aspose.email.system.exceptions.ArgumentNullException;

/**
 Provides information about a url associated with a contact
*/
public final class VCardUrl
{
	private int urlType;

	/**
	 Gets and sets a the type of url for this entry
	  
	 @see com.aspose.email.VCardUrl#getUrlType()
	 
	*/
	public final int getUrlType()
	{
		return this.urlType;
	}

	public final void setUrlType(int value)
	{
		this.urlType = value;
	}

	private String url;

	/**
	 Gets and sets the url value for this entry
	  
	 @see com.aspose.email.VCardUrl#getUrl()
	 
	*/
	public final String getUrl()
	{
		return this.url;
	}

	public final void setUrl(String value)
	{
		this.url = value;
	}

	private String charset;


	private IGenericDictionary<String, Integer> typeMap;

	/*
	 Initializes a new instance of the VCardUrl class.
	*/
	public VCardUrl()
	{
		this.urlType = 0;
		this.typeMap = new Dictionary<String, Integer>();
		this.typeMap.addItem(StringDecoder.decode(new byte[]{}), 1);

		this.typeMap.addItem(StringDecoder.decode(new byte[]{}), 2);

	}

	 /*
 Initializes a VCardUrl with previous provied data.
 */ 

	VCardUrl(VCardProperty property)
	{
		this();
		if (property == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		this.url = property.getDecodedValue();
		this.charset = property.getCharset();
		this.readTypes(property);
	}

	private void readTypes(VCardProperty property)
	{
		Iterable urlTypes = VCardTypeHelper.getTypeList(property);
		if (urlTypes != null)
		{
			for (String type: (Iterable<String>) urlTypes)
			{
				if (StringHelper.isNullOrEmpty(type))
				{
					continue;
				}
				if (this.typeMap.containsKey(StringHelper.normalize(type)))// if the next section is a type (1:1)
				{
					this.urlType = this.typeMap.get_Item(StringHelper.normalize(type));
				}
			}
		}
	}

	final VCardProperty toProperty()
	{
		VCardProperty vCardProperty = new VCardProperty();
		vCardProperty.setValue(StringDecoder.decode(new byte[]{}));
		if (((Enum.isDefined(ObjectConverter.toType(VCardUrlType.class), this.urlType) && (this.urlType != 0))) || (StringHelper.isNullOrEmpty(this.charset) == false))
		{
			vCardProperty.setCharset(((Enum.isDefined(ObjectConverter.toType(VCardUrlType.class), this.urlType) && (this.urlType != 0)) ? EnumExtensions.toString(VCardUrlType.class, this.urlType) : this.charset));
		}

		vCardProperty.setDecodedValue(this.getUrl());
		return vCardProperty;
	}

}
