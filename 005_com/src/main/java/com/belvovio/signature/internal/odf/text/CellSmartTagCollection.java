/*
 * Parses and writes a wrapper element whose only content is a list of cellSmartTags children, each
 * kept as a CellSmartTag in document order. The reader constructor parses through readFrom, and
 * the no-argument one starts empty through initialize. readXml appends each recognised child to
 * items and skips every other child, and writeXml writes the wrapper and then every item. The
 * wrapper has no attributes of its own.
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
/// Element holding a list of cellSmartTags child elements.
/// </summary>
public class CellSmartTagCollection extends ElementBase
{
	/**
	 * Created in initializeFields; readXml appends to it and writeXml walks it in order.
	 */
	private GenericList<CellSmartTag> items;
	private CellSmartTag.AddDelegate addDelegate;
	private CellSmartTag.AppendDelegate appendDelegate;
	private static final NameTable ATTRIBUTE_INDEX = new NameTable("cellSmartTags");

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
				// Matched on the local name, so a prefixed cellSmartTags child still hits index 0,
				// the table's only entry.
				switch (ATTRIBUTE_INDEX.indexOf(reader.getLocalName()))
				{
				case 0:
					// The reader is passed on to the CellSmartTag constructor, which reads the
					// child from the current position.
					CellSmartTag original = new CellSmartTag(reader);
					items.addItem(original);
					break;
				default:
					// skip already leaves the reader on the node after the unknown child; the flag
					// keeps the loop test from calling moveNext and passing over that node unread.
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

	public CellSmartTagCollection(XmlReader reader)
	{
		readFrom(reader);
	}

	public CellSmartTagCollection()
	{
		initialize();
	}

	@Override
	protected void initializeFields()
	{
		items = new GenericList<CellSmartTag>();
	}

	@Override
	protected void initializeDelegates()
	{
		// Each delegate only returns a fixed identifier string from getDelegateId.
		addDelegate = new CellSmartTag.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SmartTagsElementData.AddCellSmartTagsInternal()";
			}
		};
		appendDelegate = new CellSmartTag.AppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SmartTagsElementData.AppendCellSmartTagsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellSmartTagsElementData)";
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
		// The finally block disposes the iterator if it is Disposable, even when an item's
		// writeXml throws.
		Iterator<CellSmartTag> enumerator = items.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				CellSmartTag item = enumerator.next();
				// Every child is written under the ssml prefix with the name cellSmartTags, the
				// same name readXml accepts.
				item.writeXml("ssml", writer, "cellSmartTags");
			}
		}
		finally
		{
			if (TypeHelper.isInstance(enumerator, Disposable.class))
				((Disposable)enumerator).dispose();
		}
		writer.writeEndElement();
	}

	public abstract static class CellSmartTagCollectionFactory extends Delegate
	{
	}

	public abstract static class CellSmartTagCollectionVisitor extends Delegate
	{
		public abstract void apply(CellSmartTagCollection arg);
	}
}
