/*
 * Holds the content-validation entries of a table. readXml builds a ContentValidation for each
 * matching child element and appends it, and writeXml writes the entries back in the same order.
 * The container reads no attributes, so writeXml emits only the start tag, the children and the
 * end tag. Its two delegates only report fixed identifier strings.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.format.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.format.util.TypeHelper;
import com.belvovio.signature.internal.core.api.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import java.util.Iterator;

public class ContentValidations extends ShapeElementBase
{
	public ContentValidations(XmlReader reader)
	{
		readFrom(reader);
	}

	public ContentValidations()
	{
		resetState();
	}

	private GenericList<ContentValidation> contentValidations;
	private ContentValidation.AddErrorMessageDelegate addValidationDelegate;
	private ContentValidation.SetHelpMessageDelegate appendValidationDelegate;

	public abstract static class AddValidationDelegate extends Delegate
	{
	}

	public abstract static class SetValidationDelegate extends Delegate
	{
	}

	@Override
	protected void setDefaults()
	{
		// A fresh empty list here means that an empty element, or one with no matching children,
		// yields zero entries, and writeXml then writes an empty container.
		contentValidations = new GenericList<ContentValidation>();
	}

	@Override
	protected void initDelegates()
	{
		addValidationDelegate = new ContentValidation.AddErrorMessageDelegate(){@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationsElementData.AddContentValidationInternal()";
			}};
		appendValidationDelegate = new ContentValidation.SetHelpMessageDelegate(){@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationsElementData.AppendContentValidationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationElementData)";
			}};
	}

	@Override
	protected void initRequiredElements()
	{
	}

	/**
	 * Holds a single entry, index 0, for the one child element that is kept.
	 */
	private static final NameTable attributeIndex = new NameTable("content-validation");

	@Override
	protected void readXml(XmlReader reader)
	{
		String startName = reader.getName();
		parseAttributes(reader);

		// An empty element has no end tag, so the child loop must not run.
		if (reader.isEmptyElement())
		{
			return;
		}

		// node type 1 is an element, 15 an end element
		boolean skip = false;
		// The skip flag stops an extra read() after reader.skip(), which has already advanced past
		// the skipped subtree.
		while ((skip && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), startName)))
		{
			skip = false;
			if (reader.getNodeType() == 1)
			{
				// This compares the full node name, not the local name, so a child matches only
				// when its name is exactly content-validation.
				switch (attributeIndex.indexOf(reader.getName()))
				{
				case 0:
				{
					// Each ContentValidation constructor reads its own subtree up to its end
					// element before it is appended, so the list keeps document order.
					ContentValidation p = new ContentValidation(reader);
					contentValidations.addItem(p);
					break;
				}

				default:
					reader.skip();
					skip = true;
					break;
				}
			}
		}
	}

	/**
	 * The element defines no attributes, so this method reads none.
	 */
	private void parseAttributes(XmlReader reader)
	{
	}

	@Override
	public void writeXml(String ns, XmlWriter writer, String name)
	{
		writer.writeStartElement(ns, name, null);
		// Entries are written in list order as table-prefixed content-validation elements; the
		// finally block disposes the iterator if it is Disposable, even when a write throws.
		Iterator iterator = contentValidations.getEnumerator();
		try
		{
			while (iterator.hasNext())
			{
				((ContentValidation) iterator.next()).writeXml("table", writer, "content-validation");
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}

		writer.writeEndElement();
	}
}
