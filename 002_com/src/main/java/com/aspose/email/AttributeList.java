/*
 * Parses a list of attribute entries from an XML reader into an ordered collection of
 * NameValuePair items, handing each attribute element to NameValuePair.read.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * Represents the manifest AttributeList type.
 */
final class AttributeList
{
	private final List<NameValuePair> items =
		new List<NameValuePair>();

	final List<NameValuePair> getItems()
	{
		return items;
	}

	static AttributeList read(XmlElementReader reader)
	{
		ArgumentValidator.requireNonNull(reader, TextDecoder.decode(new byte[] {}));

		AttributeList result = new AttributeList();
		// The reader is advanced before each check, so parsing starts after the current node. The
		// loop stops at the end tag of the attribute-list element, and nodes of type 1 with any
		// other local name are skipped.
		do
		{
			reader.readNext();
			if (reader.getNodeType() == 1 && TagConstants.attributeElement.equals(reader.getLocalName()))
			{
				result.getItems().addItem(NameValuePair.read(reader));
			}

		} while (!reader.isEndElementOfType(10, TagConstants.attributeListElement));

		return result;
	}
}
