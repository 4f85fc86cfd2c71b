/*
 * Reads and writes a cell-format collection element, made of an optional unsigned count attribute
 * and any number of xf children kept in document order. The XmlReader constructor calls readFrom,
 * which drives readXml. readXml parses attributes first, then builds a CellFormatElementData for
 * each xf child and skips any other element. The count field uses 0xFFFFFFFF as an unset marker,
 * and writeXml checks for it before emitting the attribute. New entries can also come from the
 * factory delegate, which appends to the same list that writeXml walks.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.components.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.components.office.slides.impl.helpers.NameTable;
import com.belvovio.signature.internal.components.office.slides.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.components.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.components.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.components.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlWriter;
import java.util.Iterator;

/**
 * 
 * Cell formats.
 * 
 */
public class CellXfsElement extends ElementBase
{
	/**
	 * Child Node Name Table
	 * 
	 */
	private static final NameTable CHILD_NAMES = new NameTable("xf", "count");

	@Override
	protected void readXml(XmlReader reader)
	{
		String elementName = reader.getName();

		parseAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// reader.skip() leaves the reader on the node that follows. The move flag lets the next
		// pass test that node directly instead of calling hasNextNode, which would step past it.
		boolean move = false;

		while ((move && !reader.isEof()) || reader.hasNextNode())
		{
			move = false;

			// 15: end element
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), elementName))
			{
				break;
			}

			// 1: element
			if (reader.getNodeType() != 1)
			{
				continue;
			}

			// One table serves both children and attributes: index 0 is the xf child and index 1
			// the count attribute. A count child or an xf attribute therefore falls to the default
			// branch.
			switch (CellXfsElement.CHILD_NAMES.indexOf(reader.getLocalName()))
			{

				case 0: {
					CellFormatElementData xf = new CellFormatElementData(reader);
						xfs.addItem(xf);

					break;
				}

				default:
					reader.skip();
					move = true;
					break;
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}

			boolean processed = true;

			switch (CellXfsElement.CHILD_NAMES.indexOf(reader.getAttributeLocalName()))
			{

				case 1:
					// The mask keeps the parsed value in the unsigned 32-bit range inside a long.
					// For example, "4294967295" yields 0xFFFFFFFF, the unset marker, so that count
					// is not written back.
					this.count = XmlConvert.toUInt32(reader.getAttributeValue()) & 0xFFFFFFFFl;
					break;

				default:
					processed = false;
					break;
			}

			if (!processed)
			{
				// This fallback lookup uses the name from resolveQualifiedName and runs only when
				// the local name did not match count.
				switch (CellXfsElement.CHILD_NAMES.indexOf(resolveQualifiedName(reader)))
				{

					case 1:
						this.count = XmlConvert.toUInt32(reader.getAttributeValue()) & 0xFFFFFFFFl;
						break;

					default:
						break;
				}
			}
		}

		reader.finishAttributes();
	}

	/**
	 * Deserialization constructor
	 * 
	 * @param reader
	 *            - XML reader
	 * 
	 */
	public CellXfsElement(XmlReader reader)
	{
		this.readFrom(reader);
	}

	/**
	 * Default Constructor
	 * 
	 */
	public CellXfsElement()
	{
		this.resetState();
	}

	@Override
	protected void initDefaults()
	{

		// 0xFFFFFFFF marks count as absent, so a freshly built element writes no count attribute.
		this.count = 0xFFFFFFFFl;

		this.xfs = new GenericList<CellFormatElementData>();

	}

	@Override
	protected void initDelegates()
	{

		this.xfFactory = new CellFormatElementData.AddDelegateBase()
		{

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellXfsElementData.AddXfInternal()";
			}

			@Override
			public CellFormatElementData add()
			{
				return CellXfsElement.this.createXf();
			}
		};
		this.xfAppender = new CellFormatElementData.SetDelegateBase()
		{

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellXfsElementData.AppendXfInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_XfElementData)";
			}
		};
	}

	@Override
	protected void initContent()
	{

	}

	/**
	 * The number of xf records contained in this collection.
	 * 
	 */
	private long count;

	/**
	 * Cell Format data.
	 * 
	 */
	private GenericList<CellFormatElementData> xfs;

	@Override
	public void writeXml(String nsPrefix, XmlWriter writer, String nodeName)
	{

		writer.writeStartElement(nsPrefix, nodeName, null);

		// The mask is applied here because setCount stores its argument unmasked. For example,
		// setCount(-1) becomes 0xFFFFFFFF after masking, and the attribute is left out.
		if ((this.count & 0xFFFFFFFFl) != 0xFFFFFFFFl)
		{

			writer.writeAttributeString("count", XmlConvert.toString(this.count));
		}
		Iterator iterator = this.xfs.getEnumerator();
		try
		{
			// Each xf is written with prefix ssml and tag xf, whatever prefix the caller passed
			// for this element; an empty list gives a start and end tag only.
			while (iterator.hasNext())
			{
				((CellFormatElementData) iterator.next()).writeXml("ssml", writer,"xf");
			}
		}
		finally
		{
			// Runs in finally so the enumerator is disposed even if writing a child throws.
			if (TypeHelper.isInstanceOf(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}

		writer.writeEndElement();
	}

	private CellFormatElementData.AddDelegateBase xfFactory;

	public final CellFormatElementData.AddDelegateBase getXfFactory()
	{
		return xfFactory;
	}

	/**
	 * Reached through xfFactory.add(). The new empty entry is appended to xfs, so it is serialized
	 * after all existing entries.
	 */
	private CellFormatElementData createXf()
	{
		CellFormatElementData xf = new CellFormatElementData();
		this.xfs.addItem(xf);
		return xf;
	}

	private CellFormatElementData.SetDelegateBase xfAppender;

	public final void setCount(long value)
	{
		count = value;
	}

	public final CellFormatElementData[] getXfs()
	{
		return this.xfs.toArray(new CellFormatElementData[0]);
	}

	public abstract static class CellXfsElementBase extends Delegate
	{
	}

	public abstract static class CellXfsElementFactory extends Delegate
	{
		public abstract CellXfsElement createElement();
	}
}
