/*
 * Copies project metadata from a property-set data block into a Project. The first parsed
 * PropertyStore supplies strings by numeric index: 2, 14 and 15 go to fieldKey5, fieldKey7 and
 * fieldKey6. The second supplies the named-value map, and its tagKey entry is decoded as ANSI
 * bytes into fieldKey72. A missing store or key leaves the matching project fields untouched.
 */
package com.aspose.tasks;

import java.util.Map;

class MetadataReader
{
	private static final String tagKey = ByteUtil.decode(new byte[] { (byte)-89, (byte)-31, (byte)66, (byte)-120, (byte)-16, (byte)-128, (byte)38, (byte)-118, (byte)-20, (byte)-33, (byte)34, (byte)-71, (byte)-36});

	public void readMetadata(Project project, byte[] dataBlock)
	{
		EntryTableParser mpxjStgPropSetFmt = new EntryTableParser();

		mpxjStgPropSetFmt.parse(dataBlock);

		if (mpxjStgPropSetFmt.getEntries().size() >= 1)
		{
			PropertyStore properties = (PropertyStore) mpxjStgPropSetFmt.getEntries().get(0);

			Map indexedValues = properties.getIndexedValues();

			// Values are cast to String, so a non-string value at one of these indexes throws
			// ClassCastException.
			if (indexedValues.containsKey(2))
			{
				project.set(ContextKeys.fieldKey5, (String) indexedValues.get(2));
			}

			if (indexedValues.containsKey(14))
			{
				project.set(ContextKeys.fieldKey7, (String) indexedValues.get(14));
			}

			if (indexedValues.containsKey(15))
			{
				project.set(ContextKeys.fieldKey6, (String) indexedValues.get(15));
			}

		}

		if (mpxjStgPropSetFmt.getEntries().size() >= 2)
		{
			PropertyStore properties = (PropertyStore) mpxjStgPropSetFmt.getEntries().get(1);

			project.setNamedValues(properties.getNamedValues());

			if (properties.getNamedValues().containsKey(tagKey))
			{
				project.set(ContextKeys.fieldKey72.getKey(),
						ByteReader.decodeAnsi(
								com.aspose.tasks.private_.NumericConverter.ArrayConverter.castTo(
										properties.getNamedValues().get(tagKey), byte[].class)));
			}

		}

	}
}
