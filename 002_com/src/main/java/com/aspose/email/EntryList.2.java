/*
 * Holds the SettingsEntry items parsed from an XML entry-list element.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

final class EntryList
{
	private List<SettingsEntry> items;

	EntryList()
	{
		this.setItems(new List<SettingsEntry>());
	}

	static EntryList parse(XmlElementReader reader)
	{
		EntryList list = null;
		// A null reader is rejected before any list is created.
		ArgumentChecks.requireNonNull(reader, StringDecoder.decode(new byte[] { }));
		list = new EntryList();

		// Advances one node per pass; a node of type 1 named with the entry tag goes to
		// SettingsEntry.parse, and the loop stops once isEndElementOfType reports the entry-list
		// tag.
		for (;;)
		{
			reader.readNext();

			if ((reader.getNodeType() == 1) && TagConstants.entryTag.equals(reader.getLocalName()))
			{
				list.getItems().addItem(SettingsEntry.parse(reader));
			}

			if (reader.isEndElementOfType(10, TagConstants.entryListTag))
			{
				break;
			}
		}

		return list;
	}

	List<SettingsEntry> getItems()
	{
		return items;
	}

	private void setItems(List<SettingsEntry> value)
	{
		items = value;
	}
}
