/*
 * Parses the Properties stream of a stored custom XML part into an Entity. The root's itemID
 * attribute becomes the entity id, and each uri attribute of a schemaRef inside schemaRefs is
 * added to the entity's schemas. Names are looked up in one table, so the case numbers are
 * positions in it.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.common.Stream;

final class CustomXmlItemPropertiesReader
{
	private static final ElementNameTable itemAttributeNames = new ElementNameTable("itemID", "schemaRefs", "schemaRef", "uri");

	static void readItem(Stream stream, Entity entity, WarningHandler errorHandler)
		throws Exception
	{
		// An empty stream leaves the entity unchanged.
		if (stream.getLength() == 0L)
		{
			return;
		}
		try
		{
			XmlReader reader = new XmlReader(stream);
			while (reader.moveToNextAttribute())
			{
				switch (itemAttributeNames.indexOf(reader.getLocalName()))
				{
					case 0:
						entity.setId(reader.getValue());
						continue;
					default:
						continue;
				}
			}
			// Returns from the root's attributes to the element itself before its children are
			// read.
			reader.moveToElement();
			while (reader.readChild("datastoreItem"))
			{
				switch (itemAttributeNames.indexOf(reader.getLocalName()))
				{
					case 1:
						while (reader.readChild("schemaRefs"))
						{
							switch (itemAttributeNames.indexOf(reader.getLocalName()))
							{
								case 2:
									while (reader.moveToNextAttribute())
									{
										switch (itemAttributeNames.indexOf(reader.getLocalName()))
										{
											case 3:
												entity.getSchemas().add(reader.getValue());
												continue;
											default:
												continue;
										}
									}
									continue;
								default:
									// Unexpected elements are skipped along with their content.
									reader.skip();
									continue;
							}
						}
						continue;
					default:
						reader.skip();
						continue;
				}
			}
		}
		catch (Exception e)
		{
			// Any parse error becomes a warning instead of an exception; values read before the
			// error stay on the entity.
			XmlIoHelper.warn(errorHandler, 0, "Error is occurred while parsing Custom XML data.", new Object[0]);
		}
	}
}
