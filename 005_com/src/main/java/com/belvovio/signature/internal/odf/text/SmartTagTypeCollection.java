/*
 * Parses and writes a wrapper element whose content is a list of smartTagType children, each
 * stored as a NamespaceReference carrying its namespaceUri, name and url. The reader constructor
 * parses through readFrom, and the no-argument one starts empty through initialize. readXml
 * appends each smartTagType child to items in document order and skips any other child; writeXml
 * writes the wrapper and then each item under the ssml prefix. The wrapper has no attributes of
 * its own.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.api.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

/// <summary>
/// Element holding a list of smartTagType child elements.
/// </summary>
public class SmartTagTypeCollection extends ElementBase
{
	/**
	 * Created in initializeFields; holds the children in reading or insertion order.
	 */
	private GenericList<NamespaceReference> items;
	private NamespaceReference.NamespaceReferenceFactory addDelegate;
	private NamespaceReference.NamespaceReferenceVisitor appendDelegate;
	private static final NameTable ATTRIBUTE_INDEX = new NameTable("smartTagType");

	@Override
	protected void readXml(XmlReader reader)
	{
		String localName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean skipReadToNextNode = false;
		// node type 15 closes an element, node type 1 opens one
		while ((skipReadToNextNode && !reader.isEOF() || reader.moveNext())
				&& (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), localName)))
		{
			skipReadToNextNode = false;
			if (reader.getNodeType() == 1)
			{
				// Unlike the cell collection, this compares getName rather than the local name,
				// against the single entry smartTagType at index 0.
				switch (ATTRIBUTE_INDEX.indexOf(reader.getName()))
				{
				case 0:
					// The reader is passed on to the NamespaceReference constructor, which reads
					// the child through readFrom.
					NamespaceReference original = new NamespaceReference(reader);
					items.addItem(original);
					break;
				default:
					// skip leaves the reader on the following node, so the flag suppresses the
					// next moveNext to avoid passing over it.
					reader.skip();
					skipReadToNextNode = true;
					continue;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
	}

	public SmartTagTypeCollection(XmlReader reader)
	{
		readFrom(reader);
	}

	public SmartTagTypeCollection()
	{
		initialize();
	}

	@Override
	protected void initializeFields()
	{
		items = new GenericList<NamespaceReference>();
	}

	@Override
	protected void initializeDelegates()
	{
		// Both delegates only return a fixed identifier from getDelegateId.
		addDelegate = new NamespaceReference.NamespaceReferenceFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SmartTagTypesElementData.AddSmartTagTypeInternal()";
			}
		};
		appendDelegate = new NamespaceReference.NamespaceReferenceVisitor()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SmartTagTypesElementData.AppendSmartTagTypeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SmartTagTypeElementData)";
			}
		};
	}

	@Override
	protected void finishInitialization()
	{
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// Items go out in list order; if the iterator is Disposable it is disposed in finally,
		// even when writing an item throws.
		Iterator<NamespaceReference> enumerator = items.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				NamespaceReference item = enumerator.next();
				item.writeXml("ssml", writer, "smartTagType");
			}
		}
		finally
		{
			if (TypeHelper.isInstance(enumerator, Disposable.class))
				((Disposable)enumerator).dispose();
		}
		writer.writeEndElement();
	}

	public abstract static class SmartTagTypeCollectionFactory extends Delegate
	{
	}

	public abstract static class SmartTagTypeCollectionVisitor extends Delegate
	{
		public abstract void apply(SmartTagTypeCollection arg);
	}
}
