package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.ky.StreamAction;
import com.aspose.email.internal.ky.StreamActionRunner;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

import java.io.OutputStream;

/**
* 
* Represents a single VCard Security.
*/
public final class VCardSecurity
{
	/**
	* 
	* Gets and sets the key representing this vCard.
	*/
	/**
	* 
	* Gets and sets the key representing this vCard.
	*/
	private String key;
	public final String getKey()
	{
		return key;
	}
	public final void setKey(String value)
	{
		key = value;
	}

	/**
	* 
	* Gets and sets the access class representing this vCard.
	*/
	/**
	* 
	* Gets and sets the access class representing this vCard.
	*/
	private String accessClass;
	public final String getAccessClass()
	{
		return accessClass;
	}
	public final void setAccessClass(String value)
	{
		accessClass = value;
	}

	/**
	* 
	* Gets and sets the encoding (TEXT or BASE64) of the Key field referenced by this vCard.
	* 
	* @return The enumeration which specifies the Encoding
	*/
	/**
	* 
	* Gets and sets the encoding (TEXT or BASE64) of the Key field referenced by this vCard.
	*/
	private int encoding = (int)-1;
	public final int getEncoding()
	{
		return encoding;
	}
	public final void setEncoding(int value)
	{
		encoding = value;
	}

	private String type;
	/**
	* 
	* Gets and sets the type of the Key field referenced by this vCard.
	*/
	public final String getType()
	{
		return type;
	}
	public final void setType(String value)
	{
		type = value;
	}


	/**
	* 
	* Creates an instance of VCardSecurity class.
	* This constructor should be used for building a new vCard 
	* property content.
	*/
	public VCardSecurity()
	{
	}

	/**
	* 
	* Creates an instance of VCardSecurity class.
	*/
	// This constructor should be used for building a vCard
	// from an existing collection of vCard properties.
	VCardSecurity(PropertyList properties)
	{
		if (properties == null)
		{
			throw new ArgumentNullException(zbnx.a(new byte[]{}));
		}

		// Get the Security Key
		if (properties.containsProperty(zbnx.a(new byte[]{})))
		{
			encoding = properties.getProperty(zbnx.a(new byte[]{})).getEncodingType();
			if (encoding == 1)
			{
				key = properties.getProperty(zbnx.a(new byte[]{})).getGroup();
			}
			else
			{
				key = properties.getProperty(zbnx.a(new byte[]{})).getDecodedValue();
			}
			if (properties.getProperty(zbnx.a(new byte[]{})).getParams().size() > 0 && !StringHelper.isNullOrEmpty((String) properties.getProperty(zbnx.a(new byte[]{})).getParams().get_Item(0)))
			{
				type = (String) properties.getProperty(zbnx.a(new byte[]{})).getParams().get_Item(0);
			}
			properties.removeProperty(zbnx.a(new byte[]{}));
		}


		// Get the Access Class
		if (properties.containsProperty(zbnx.a(new byte[]{})))
		{
			accessClass = properties.getProperty(zbnx.a(new byte[]{})).getDecodedValue();
			properties.removeProperty(zbnx.a(new byte[]{}));
		}
	}


	/**
	* 
	* Saves object to PEM file
	* @param dest_file Destination file
	*/
	public final void saveToPEM(String dest_file)
	{
		FileStream fileStream = new FileStream(dest_file, 2, 2);

		try
		{
			writePem(fileStream);
			if (LicenseManager.isActivated())
			{
				Metered.reportStreamUsage(fileStream);
			}
		}
		finally
		{
			if (fileStream != null)
			{
				fileStream.dispose();
			}
		}
	}

	/**
	* 
	* Saves object to PEM stream
	* @param dest_stream Destination stream
	*/
	public final void saveToPEM(OutputStream dest_stream)
	{
		StreamActionRunner.run(new StreamAction(dest_stream)
		{
			@Override
			public void invoke(Stream p)
			{
				VCardSecurity.this.writePem(p);
			}
		});
	}

	void writePem(Stream dest_stream)
	{
		// The key can only be written as PEM when its encoding type is 1.
		if (encoding != 1)
		{
			throw new InvalidOperationException(zbnx.a(new byte[]{}));
		}

		String begin;
		String end;
		if (StringHelper.startsWith(key, "\n"))
		{
			begin = zbnx.a(new byte[]{});
		}
		else
		{
			begin = zbnx.a(new byte[]{});
		}
		if (StringHelper.endsWith(key, "\n"))
		{
			end = zbnx.a(new byte[]{});
		}
		else
		{
			end = zbnx.a(new byte[]{});
		}

		byte[] buffer = EncodingHelper.getDefaultEncodingInfo().getBytes(StringHelper.concat(new String[] {begin, key, end}));
		dest_stream.write(buffer, 0, buffer.length);

	}


	/**
	* 
	* Creates properties from object content
	* @param properties The properties to write
	*/
	// This method is used for building properties collection
	// from the object content.
	final void writeProperties(PropertyList properties)
	{
		if (properties == null)
		{
			throw new ArgumentNullException(zbnx.a(new byte[]{}));
		}

		// Set up the Key
		if (!StringHelper.isNullOrEmpty(key))
		{
			VCardProperty vcard2;vcard2 = new VCardProperty();
			vcard2.setValue(zbnx.a(new byte[]{}));
			vcard2.setEncoding(TextEncoding.getDefaultEncoding());
			if (!StringHelper.isNullOrEmpty(type))
			{
				vcard2.addParam(type);
			}
			if (encoding == 1)
			{
				vcard2.setEncodingType(1);
				vcard2.setGroup(key);
			}
			else
			{
				vcard2.setDecodedValue(key);
			}

			properties.setProperty(zbnx.a(new byte[]{}), vcard2);
		}
	}

}
