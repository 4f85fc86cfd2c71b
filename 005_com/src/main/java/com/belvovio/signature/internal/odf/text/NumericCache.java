/*
 * Models a cache of numeric points: it reads ptCount, formatCode and name attributes plus a list
 * of pt child elements, each parsed by NumericPoint, and writes them back in the same shape. The
 * points list is created in initFields and filled in document order by readXml. writeXml
 * serialises the attributes, then asks each point to write itself as cx:pt. Child elements other
 * than pt are skipped along with their subtrees. The two delegate fields are built in
 * initDelegates, and each supplies only a fixed identifier string.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.Disposable;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.odf.util.NameTable;
import com.belvovio.signature.internal.odf.util.TypeHelper;
import java.util.Iterator;

public class NumericCache extends ElementBase
{
	public abstract static class PointAddCallback extends
			Delegate
	{
	}

	public abstract static class PointAppendCallback extends
			Delegate
	{
	}

	/**
	 * Unsigned 32-bit count held in a long. writeXml writes it on every call, as 0 if the
	 * attribute was never read.
	 */
	private long ptCount;
	private String formatCode;
	private String name;
	/**
	 * Created empty in initFields. readXml appends one entry per pt child, so pt elements that
	 * repeat the same idx are all kept, in input order.
	 */
	private GenericList<NumericPoint> points;

	private NumericPoint.AddPtDelegate addPtDelegate;
	private NumericPoint.AppendPtDelegate appendPtDelegate;

	@Override
	protected void readXml(XmlReader reader)
	{
		final String elementName = reader.getName();

		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		boolean skip = false;
		// after a skipped subtree the reader already stands on the next node
		while (skip && !reader.isEof() || reader.read())
		{
			skip = false;

			if (reader.getNodeType() == 15) // EndElement
			{
				if (StringUtils
						.equalsNullSafe(reader.getName(), elementName))
				{
					break;
				}
			}
			else if (reader.getNodeType() == 1) // Element
			{
				// Child element names share the attribute table, so only pt (index 0) is parsed;
				// ptCount, formatCode, name and any other child names fall to default and are
				// skipped.
				int attrIdx = attributeIndex.indexOf(reader.getName());
				switch (attrIdx)
				{
					case 0: // PT
					{
						// Built from the reader while it stands on the pt start tag; skip is left
						// false, so the loop resumes with read().
						NumericPoint ptValue = new NumericPoint(reader);
						points.addItem(ptValue);

						break;
					}

					default:
					{
						reader.skip();
						skip = true;

						break;
					}
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			boolean processed = true;
			switch (attributeIndex.indexOf(reader.getAttributeLocalName()))
			{
				case 1: // PTCOUNT
					// Masking with 0xffffffffL keeps only the low 32 bits as a non-negative long,
					// so a parsed 4000000000 stays 4000000000 instead of turning negative.
					ptCount = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
					break;
				case 2: // FORMATCODE
					formatCode = reader.getValue();
					break;
				case 3: // NAME
					name = reader.getValue();
					break;
				default:
					processed = false;
			}

			// fall back to the qualified attribute name
			if (!processed)
			{
				int attrIdx = attributeIndex
						.indexOf(resolveQualifiedName(reader));
				switch (attrIdx)
				{
					case 1:
						ptCount = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
						break;
					case 2:
						formatCode = reader.getValue();
						break;
					case 3:
						name = reader.getValue();
						break;
				}
			}
		}

		reader.moveToElement();
	}

	public NumericCache(XmlReader reader)
	{
		readFrom(reader);
	}

	public NumericCache()
	{
		resetState();
	}

	@Override
	protected void initFields()
	{
		points = new GenericList<NumericPoint>();
	}

	@Override
	protected void initDelegates()
	{
		// Each anonymous subclass only overrides getDelegateId and returns a fixed identifier
		// string.
		addPtDelegate = new NumericPoint.AddPtDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_NumericLevelElementData.AddPtInternal()";
			}
		};
		appendPtDelegate = new NumericPoint.AppendPtDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_NumericLevelElementData.AppendPtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_NumericValueElementData)";
			}
		};
	}

	@Override
	protected void postInit()
	{
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		{
			writer.writeAttributeString("ptCount", XmlConvert.toInvariantString(ptCount));
			// formatCode and name are optional: a null field, which is the state when the
			// attribute was absent, produces no attribute.
			if (formatCode != null)
				writer.writeAttributeString("formatCode", formatCode);
			if (name != null)
				writer.writeAttributeString("name", name);
		}

		// The finally block disposes the iterator when it implements Disposable, even if a point's
		// writeXml throws.
		Iterator iterator = points.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((NumericPoint) iterator.next()).writeXml("cx", writer, "pt");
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

	private static final NameTable attributeIndex = new NameTable(
			"pt", "ptCount", "formatCode", "name");
}
