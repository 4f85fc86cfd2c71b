package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.api.shared.ms.System.DelegateBase;
import com.belvovio.signature.internal.core.api.shared.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringExtensions;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.api.shared.odf.util.NameTable;
import com.belvovio.signature.internal.core.api.shared.odf.util.TypeHelper;

import java.util.Iterator;

public class CopyrightListElement extends ShapeElementBase
{
	/**
	 * Created in initializeDefaults; readXml's addItem and writeXml's iteration both depend on it
	 * existing.
	 */
	private GenericList<String> copyrights;
	private static final NameTable ATTRIBUTE_NAMES = new NameTable("copyright");

	@Override
	protected void readXml(XmlReader xmlReader)
	{
		String str = xmlReader.getName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
			return;
		boolean flag = false;
		// flag marks that skip has already advanced the reader, so the next pass does not call
		// read and miss a node.
		while (flag && !xmlReader.isEof() || xmlReader.read())

			// node type 15: end element
			if (15 == xmlReader.getNodeType() && StringExtensions.equalsNullSafe(xmlReader.getName(), str))
				break;
			else
			{
				flag = false;
				// node type 1: element
				if (xmlReader.getNodeType() == 1)
				{
					// The child is matched by its full name from getName, not its local name.
					switch (ATTRIBUTE_NAMES.indexOf(xmlReader.getName()))
					{
						case 0:
							// Text read from the element is joined with any further text read
							// until the reader sits on an end node, and the joined string is added
							// as one entry.
							String str2 = xmlReader.readElementText();
							if (xmlReader.isEmptyElement())
								break;
							// collect text until the closing tag
							while (xmlReader.getNodeType() != 15)
							{
								xmlReader.read();
								str2 = StringExtensions.concat(str2, xmlReader.readElementText());
							}
							copyrights.addItem(str2);
							break;
						default:
							xmlReader.skip();
							flag = true;
							break;
					}
				}
			}
	}

	private void readAttributes(XmlReader xmlReader)
	{
	}

	public CopyrightListElement(XmlReader xmlReader)
	{
		readFrom(xmlReader);
	}

	public CopyrightListElement()
	{
		resetState();
	}

	@Override
	protected void initializeDefaults()
	{
		copyrights = new GenericList<String>();
	}

	@Override
	protected void initializeDelegates()
	{
	}

	@Override
	protected void completeInitialization()
	{
	}

	@Override
	public void writeXml(String str, XmlWriter xmlWriter, String str2)
	{
		xmlWriter.writeStartElement(str, str2, null);
		Iterator iterator = copyrights.getIterator();

		try
		{
			String text;
			while (iterator.hasNext())
			{
				text = ((String) iterator.next());
				writeText("cx", xmlWriter, "copyright", text, false);
			}
		}
		finally
		{
			// The iterator is disposed in finally, and only when it implements Disposable, so it
			// is released even if writing an entry throws.
			if (TypeHelper.isInstance(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}
		xmlWriter.writeEndElement();
	}

	public static abstract class CopyrightSetHandler extends DelegateBase
	{
	}

	public static abstract class CopyrightAddHandler extends DelegateBase
	{
	}
}
