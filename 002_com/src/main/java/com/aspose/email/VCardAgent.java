/*
 * Converts a vCard agent property to and from this object. When the value location is 0, the value
 * is an inline vCard: the package constructor substitutes characters, encodes the text with the
 * load encoding and parses it into a VCardContact. toProperty writes that contact back out with
 * the save encoding and applies its own replacements. Any other location treats the decoded value
 * as a URI.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.MemoryStream;

public final class VCardAgent
{
	public VCardAgent()
	{
	}

	VCardAgent(VCardProperty agent)
	{
		if (agent == null)
		{
			throw new ArgumentNullException(TextDecoder.decode(new byte[] {}));
		}

		valueLocation = agent.getValueLocation();

		//Parse value data
		if (agent.getValueLocation() == 0)
		{
			//Fetch vCard
			String vcard = agent.getDecodedValue();
			// A missing value becomes an empty string, so the replacements and byte conversion
			// still run and loadCard receives an empty stream.
			if (vcard == null)
				vcard = "";

			// The newline replacement runs first, so its output is also scanned by the second
			// replacement, which produces semicolons.
			vcard = StringHelper.replace(StringHelper.replace(vcard, "\n", TextDecoder.decode(new byte[] {})), TextDecoder.decode(new byte[] {}), ";");
			MemoryStream stream = new MemoryStream(TextEncoding.getLoadEncoding().getBytes(vcard));
			PropertyList sourceAddress;
			try
			{
				VCardLoadOptions options = new VCardLoadOptions();
				options.setEncoding(TextEncoding.getLoadEncoding());
				sourceAddress = VCardIO.loadCard(stream, options);
			}
			finally
			{
				// The stream is disposed in finally, so it is released even when loadCard throws.
				stream.dispose();
			}

			agentCard = new VCardContact(sourceAddress);
		}
		//Parse URI
		else
		{
			// Every nonzero location takes this branch, so agentCard stays null here.
			uri = agent.getDecodedValue();
		}
	}

	private int valueLocation;
	/** 
	 Gets or sets the location of the value.
	*/
	public final int getValueLocation()
	{
		return valueLocation;
	}
	public final void setValueLocation(int value)
	{
		valueLocation = value;
	}

	private String uri;
	/** 
	 Gets or sets the uri address.
	*/
	public final String getUri()
	{
		return uri;
	}
	public final void setUri(String value)
	{
		uri = value;
	}

	private VCardContact agentCard;
	/** 
	 Gets or sets agent card.
	*/
	public final VCardContact getAgentCard()
	{
		return agentCard;
	}
	public final void setAgentCard(VCardContact value)
	{
		agentCard = value;
	}

	VCardProperty toProperty()
	{
		VCardProperty returnProperty = new VCardProperty();
		returnProperty.setValue(TextDecoder.decode(new byte[] {}));
		returnProperty.setValueLocation(valueLocation);

		//Store in inline location
		if (valueLocation == 0)
		{
			// With an inline location but no card, the property gets an empty value rather than
			// null.
			if (agentCard != null)
			{
				//Write to stream
				String addressBlock;
				MemoryStream stream = new MemoryStream();
				try
				{
					agentCard.writeToStreamDefault(stream);

					// The written bytes are decoded with the save encoding, whereas parsing in the
					// constructor uses the load encoding.
					addressBlock = TextEncoding.getSaveEncoding().getString(stream.toArray());
				}
				finally
				{
					stream.dispose();
				}

				addressBlock = StringHelper.replace(StringHelper.replace(addressBlock, TextDecoder.decode(new byte[] {}), "\n"), ";", TextDecoder.decode(new byte[] {}));

				returnProperty.setDecodedValue(addressBlock);
			}
			else
			{
				returnProperty.setDecodedValue("");
			}
		}
		//Store in uri location
		else
		{
			// For a non-inline location, only uri is written, even if agentCard is set.
			returnProperty.setDecodedValue(uri);
		}

		return returnProperty;
	}
}
