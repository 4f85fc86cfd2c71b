/*
 * Stores BlipStoreEntry children in order under 1-based indexes. addEntry returns the number the
 * new child will be found under, and getEntry maps that number back, returning null outside 1 to
 * the child count.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.IntParser;

class BlipStoreContainer extends OfficeArtContainer implements OfficeArtRecordIndex
{
	BlipStoreContainer()
	{
		super(61441);
	}

	@Override
	protected final void writeData(IntParser output)
	throws Exception
	{
		// The record instance holds the number of stored BlipStoreEntry records.
		getHeader().setInstance(getChildren().size());

		super.writeData(output);
	}

	@Override
	public final BlipStoreEntry getEntry(int index)
	{
		// Entries are referenced by a 1-based index.
		index -= 1;

		if (index >= 0 && index < getChildren().size())
		{
			return (BlipStoreEntry)getChildren().getItem(index);
		}

		return null;
	}

	@Override
	public final int addEntry(BlipStoreEntry child)
	{
		// With two children already stored, the new one gets index 3.
		int index = getChildren().size() + 1;
		Adapters.addItem(getChildren(), child);
		return index;
	}
}
