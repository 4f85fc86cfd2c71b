/*
 * Keeps an ordered list of NumberFormatEntry values that are loaded from and saved to numFmt child
 * elements in the spreadsheetml main namespace. getEnumerator7, getEnumerator and iterator all
 * return the same item enumerator, so for-each loops see the entries in insertion order.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.IEnumerator;
import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericSource;
import com.belvovio.signature.internal.chart.layout.collections.Generic.IGenericEnumerator;
import com.belvovio.signature.internal.chart.layout.impl.types.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;

import java.util.Iterator;

class NumberFormatList implements GenericSource<NumberFormatEntry>
{
	private GenericList<NumberFormatEntry> items = new GenericList<NumberFormatEntry>();
	private WorkbookPackage owner;

	NumberFormatList(WorkbookPackage owner)
	{
		this.owner = owner;
	}

	public final int getCount()
	{
		return items.size();
	}


	final void add(NumberFormatEntry item)
	{
		items.addItem(item);
	}

	final void readFrom(ShapeXmlElement source)
	{
		// A null source leaves the list unchanged.
		if (source == null)
			return;

		ShapeXmlElement[] numFmtElements = source.getElementsByName("numFmt", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");

		for (int index = 0; index < numFmtElements.length; index++)
		{
			// The cast assumes the element factory built NumberFormatElement instances for numFmt,
			// and any other element type throws ClassCastException.
			NumberFormatElement numberFormat = (NumberFormatElement) numFmtElements[index];

			NumberFormatEntry entry = new NumberFormatEntry();
			entry.readFrom(numberFormat);
			// Entries are appended without clearing, so reading twice duplicates every format.
			items.addItem(entry);
		}
	}

	final void writeTo(ShapeXmlElement source)
	{
		Iterator iterator = items.getItemEnumerator();
		try
		{
			while (iterator.hasNext())
			{
				NumberFormatEntry item = (NumberFormatEntry) iterator.next();
				ShapeXmlElement numFmtElement = source.appendElement("numFmt", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
				// The empty prefix keeps each new element unprefixed.
				numFmtElement.setPrefix("");

				item.writeTo((NumberFormatElement)numFmtElement);
			}
		}
		finally
		{
			// The finally block disposes the iterator even when writing an entry throws.
			if (TypeHelper.isOfType(iterator, Disposable.class))
				((Disposable) iterator).dispose();
		}
	}

	@Override
	public IGenericEnumerator<NumberFormatEntry> getEnumerator7()
	{
		return items.getItemEnumerator();
	}


	@Override
	public IEnumerator getEnumerator() {
		return getEnumerator7();
	}

	@Override
	public Iterator iterator()
	{
		return getEnumerator7();
	}

}
