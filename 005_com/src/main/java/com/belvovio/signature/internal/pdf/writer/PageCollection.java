/*
 * Collects pages in the order they are added, along with two string-keyed object tables. writeTo
 * hands each page the writer and both tables, so every page works from the same shared set of
 * fonts and XObjects.
 */
package com.belvovio.signature.internal.pdf.writer;

import com.belvovio.signature.internal.dotnet.System.Int32Helper;
import com.belvovio.signature.internal.dotnet.collections.Generic.Dictionary;
import com.belvovio.signature.internal.dotnet.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.fontrender.DictionaryFactory;

public class PageCollection
{
	private final GenericList<AnnotationHandler> pages = new GenericList<AnnotationHandler>();
	private final Dictionary<String, DestinationObject> fonts = DictionaryFactory.createStringDictionary();
	private final Dictionary<String, DestinationObject> xObjects = DictionaryFactory.createStringDictionary();

	public final void addPage(AnnotationHandler page)
	{
		pages.addItem(page);
	}

	public final void setXObject(int streamHash, DestinationObject xObject)
	{
		// The key is the hash's decimal string, so streams whose hashes are equal map to the same
		// entry.
		xObjects.set_Item(Int32Helper.intToString(streamHash), xObject);
	}

	public final void writeTo(PdfWriter writer)
	{
		for (int i = 0; i < pages.size(); i++)
		{
			AnnotationHandler page = pages.get_Item(i);
			page.process(writer, fonts, xObjects);
		}
	}
}
