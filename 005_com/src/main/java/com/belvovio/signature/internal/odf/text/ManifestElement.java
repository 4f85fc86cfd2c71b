/*
 * Keeps the manifest root as an ordered list of file entries, filled from XML by readXml or one at
 * a time through the add delegate, and written back by writeXml in list order. readXml,
 * addNewFileEntry and writeXml all share the list created by initCollections, so that list must
 * exist before any of them runs.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.vendor.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.vendor.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.vendor.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Disposable;
import java.util.Iterator;

public class ManifestElement extends ElementBase
{
	/**
	 * Entries in document order; every matching child is appended, so duplicates are kept.
	 */
	private GenericList<ManifestFileEntryElement> _items;

	private ManifestFileEntryElement.FileEntryAddDelegate _addFileEntry;

	private ManifestFileEntryElement.FileEntrySetDelegate _appendFileEntry;

	private static final NameTable childNames = new NameTable("file-entry");

	@Override 
	protected void readXml(XmlReader xmlReader)
	{
		String name = xmlReader.getName();
		readAttributes(xmlReader);
		// A self-closing element has no children, so the list stays unchanged.
		if (xmlReader.isEmptyElement())
		{
			return;
		}
		boolean isInitial = false;		
		// after skip() the reader already stands on the next node, so no read() is needed then
		while ((isInitial && !xmlReader.isEndOfFile()) || xmlReader.read())
		{
			isInitial = false;
			// A node of type 15 bearing this element's own name ends the loop; every other node
			// falls through to the type check.
			if (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getName(), name))
			{
				if (xmlReader.getNodeType() == 1)
				{
					// Matched on the full node name; only index 0 builds an entry, and any other
					// element is skipped.
					switch (childNames.indexOf(xmlReader.getName()))
					{
						case 0:
						{
							ManifestFileEntryElement manifestFileEntryElement = new ManifestFileEntryElement(xmlReader);
							_items.addItem(manifestFileEntryElement);
							break;
						}
						default: 
							xmlReader.skip();
							isInitial = true;
							break;
					}
				}
			}
			else
			{
				break;
			}
		}
	}

	private void readAttributes(XmlReader xmlReader)
	{
	}	

	public ManifestElement()
	{
		resetState();
	}

	@Override 
	protected void initCollections()
	{
		_items = new GenericList<ManifestFileEntryElement>();
	}

	@Override 
	protected void initDelegates()
	{
		_addFileEntry = new ManifestFileEntryElement.FileEntryAddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfmanifest_CT_ManifestElementData.AddFileEntryInternal()";
			}

			@Override
			public ManifestFileEntryElement newFileEntry()
			{
				return addNewFileEntry();
			}
		};
		_appendFileEntry = new ManifestFileEntryElement.FileEntrySetDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfmanifest_CT_ManifestElementData.AppendFileEntryInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfmanifest_CT_FileEntryElementData)";
			}
		};
	}

	@Override 
	protected void initDefaults()
	{
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		// The prefix argument is ignored; the element always uses prefix manifest.
		writer.writeStartElement("manifest", localName, "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0");
		// Declares the xs prefix only when the writer has none bound to that namespace, avoiding a
		// repeated declaration.
		if (writer.lookupPrefix("http://www.w3.org/2001/XMLSchema") == null)
		{
			writer.writeAttributeString("xmlns", "xs", null, "http://www.w3.org/2001/XMLSchema");
		}
		Iterator<ManifestFileEntryElement> iterator = _items.iterator();
		try
		{
			while (iterator.hasNext())
			{
				iterator.next().writeXml("manifest",writer,"file-entry");
			}
		}
		finally
		{
			// Runs even if writing an entry throws, and disposes the iterator only when it
			// implements Disposable.
			if (TypeHelper.isInstanceOf(iterator, Disposable.class))
			{
				((Disposable)iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	public final ManifestFileEntryElement.FileEntryAddDelegate getAddFileEntryDelegate()
	{
		return _addFileEntry;
	}

	/**
	 * Appends after every entry read so far, so a new entry is written last.
	 */
	private ManifestFileEntryElement addNewFileEntry()
	{
		ManifestFileEntryElement manifestFileEntryElement = new ManifestFileEntryElement();
		_items.addItem(manifestFileEntryElement);
		return manifestFileEntryElement;
	}
}
