/*
 * Pairs a TextItem with the format data a record writer needs. The constructor decides by item
 * type whether to load the range format and extended properties, and assigns the slot only when
 * the checks pass. isValid accepts slots 0 to 2, and computeSize adds the range size plus 8 bytes
 * and the property size to a 4-byte base.
 */
package com.belvovio.signature.internal.biff.records;

class TextPropertyHolder
{
	TextItem source;
	int kind, slot = -1;
	ExtendedProperties propertyList;
	CellFormatRecord2 rangeData = null;
	byte[] payload;
		
	TextPropertyHolder(int reason, TextItem textItem, int order)
	{
		kind = reason;
		source = textItem;
		
		// Types 2 to 4 load nothing and keep slot -1, so isValid is false for them.
		switch (source.type)
		{
			case 2:
			case 3:
			case 4:
			{
				// do nothing
				break;
			}
			case 1:
			case 0:
			{
				loadProperties();

				// only valid properties will make it past here
				if (rangeData == null 
					|| rangeData.nameBytes == null 
					|| rangeData.nameBytes.length == source.textRun.getText().length())
				{
					slot = order;
				}
				break;
			}
			default:
			{
				loadProperties();
				payload = source.getData();
				if (payload != null) slot = order;
				break;
			}
		}
	}

	boolean isValid()
	{
		return slot > -1 && slot < 3;
	}

	boolean hasExtraData()
	{
		boolean retVal = true;
		
		// The result is false only when no property list exists and the type is 0 or 1.
		if (propertyList != null) retVal = true;
		else
		{
			switch (source.type)
			{
				case 0:
				case 1:
				{
					retVal = false;
					break;
				}
			}
		}
		return retVal;
	}

	int computeSize()
	{
		int totalSize = 4;
		
		if (rangeData != null) totalSize += rangeData.getSize();
		if (propertyList != null)
		{
			totalSize += 8 + ExtendedPropertiesUtil.getSize(propertyList);
		}

		// With no range data and no properties the total stays at 4, so 6 is returned instead.
		return totalSize > 4 ? totalSize : 6;	// we need something that's at least 6 bytes wide
	}
		
	private void loadProperties()
	{
		if (source.textRun != null)
		{
			rangeData = new CellFormatRecord2(source.textRun);
			propertyList = new ExtendedProperties();
			propertyList.loadFrom(source.textRun);

			// An empty list is dropped to null, so computeSize and hasExtraData treat it as
			// absent.
			if (propertyList.getCount() < 1) propertyList = null;
		}
	}
}
