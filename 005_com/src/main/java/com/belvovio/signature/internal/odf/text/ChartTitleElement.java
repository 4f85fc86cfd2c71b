/*
 * Models a chart title with position, alignment and overlay attributes and up to four optional
 * children (text, shape properties, text body properties and an extension list), reading them from
 * XML and writing them back. readXml reads attributes first, then creates one child object per
 * recognised element until the title's end tag and skips anything else. The shape-properties and
 * text-properties handlers route into createSpPr/setSpPr and createTxPr/setTxPr, which share the
 * spPr and txPr fields with the reader and writer. writeXml omits attributes equal to the defaults
 * set in initializeDefaults and emits children in a fixed order under the cx prefix.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.api.shared.ms.System.DelegateBase;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringExtensions;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlHelperClass;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.api.shared.odf.util.NameTable;

public class ChartTitleElement extends ShapeElementBase
{
	private int position;
	private int alignment;
	private boolean overlay;
	private TextElement tx;
	private ShapeProperties2 spPr;
	private TextBody txPr;
	private ExtensionListElementData extLst;
	private TextElement.Reader addTxHandler;
	private TextElement.Creator setTxHandler;
	private ShapeProperties2.ShapePropertiesFactory addSpPrHandler;
	private ShapeProperties2.ShapePropertiesSetter setSpPrHandler;
	private TextBody.Creator addTxPrHandler;
	private TextBody.Handler setTxPrHandler;
	private ExtensionListElementData.ExtensionListChildAddDelegate addExtLstHandler;
	private ExtensionListElementData.ExtensionListChildSetDelegate setExtLstHandler;
	/**
	 * Default position is the parsed form of t; writeXml compares against it, so a title at that
	 * edge writes no pos attribute.
	 */
	public static final int POS_DEFAULT;

	static
	{
		POS_DEFAULT = EdgeSide.parse("t");
	}

	/**
	 * Default alignment is the parsed form of ctr and likewise suppresses the align attribute when
	 * matched.
	 */
	public static final int ALIGN_DEFAULT;

	static
	{
		ALIGN_DEFAULT = AlignmentType.parse("ctr");
	}

	/**
	 * Indexes 0 to 3 name child elements and 4 to 6 name attributes; each switch lists only its
	 * own range, so an attribute called tx, for example, falls to the default branch in both
	 * lookups and is ignored.
	 */
	private static final NameTable ATTRIBUTE_NAMES = new NameTable("tx", "spPr", "txPr", "extLst", "pos", "align",
		"overlay");

	@Override
	protected void readXml(XmlReader xmlReader)
	{
		// Kept so the loop ends at this element's own end tag.
		String str = xmlReader.getName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
			return;
		// Set after skip, which leaves the reader on the following node already; while it is true
		// the loop checks only for end of input and does not call read, so that sibling is still
		// handled.
		boolean flag = false;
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
					switch (ATTRIBUTE_NAMES.indexOf(xmlReader.getLocalName()))
					{
						// A repeated child replaces the object read before it, so only the last of
						// each kind is kept.
						case 0:
							tx = new TextElement(xmlReader);
							break;
						case 1:
							spPr = new ShapeProperties2(xmlReader);
							break;
						case 2:
							txPr = new TextBody(xmlReader);
							break;
						case 3:
							extLst = new ExtensionListElementData(xmlReader);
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
		while (xmlReader.moveToNextAttribute())
			if ("xmlns".equals(xmlReader.getPrefix()))
			{
				// namespace declarations are skipped
			}
			else
			{
				boolean flag = true;
				// The table entries are unprefixed, so plain pos, align and overlay match here by
				// local name; only a miss falls through to the qualified-name lookup below.
				switch (ATTRIBUTE_NAMES.indexOf(xmlReader.getLocalName()))
				{
					case 4:
						position = EdgeSide.parse(xmlReader.getValue());
						break;
					case 5:
						alignment = AlignmentType.parse(xmlReader.getValue());
						break;
					case 6:
						overlay = XmlHelperClass.toBoolean(xmlReader.getValue());
						break;
					default:
							flag = false;
						break;
				}
				if (!flag)
				{
					String str = resolveQualifiedName(xmlReader);
					switch (ATTRIBUTE_NAMES.indexOf(str))
					{
						case 4:
							position = EdgeSide.parse(xmlReader.getValue());
							break;
						case 5:
							alignment = AlignmentType.parse(xmlReader.getValue());
							break;
						case 6:
							overlay = XmlHelperClass.toBoolean(xmlReader.getValue());
							break;
					}
				}
			}

		// Moves back from the last attribute to the element so readXml can check isEmptyElement.
		xmlReader.moveToElement();
	}

	public ChartTitleElement(XmlReader xmlReader)
	{
		readFrom(xmlReader);
	}

	public ChartTitleElement()
	{
		resetState();
	}

	@Override
	protected void initializeDefaults()
	{
		position = POS_DEFAULT;
		alignment = ALIGN_DEFAULT;
		// overlay starts false, which writeXml treats as the default and does not write.
		overlay = false;
	}

	@Override
	protected void initializeDelegates()
	{
		// Each handler reports a fixed identifier string; the spPr and txPr handlers also forward
		// create and apply calls to this instance's private methods, so they act on this title's
		// own fields.
		addTxHandler = new TextElement.Reader()
		{
			@Override
			public String getDelegateId()
			{
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser" + ".cx_CT_ChartTitleElementData.AddTxInternal()";
			}
		};
		setTxHandler = new TextElement.Creator()
		{
			@Override
			public String getDelegateId()
			{
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
						".cx_CT_ChartTitleElementData.SetTxInternal" +
						"(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_TextElementData)";
			}
		};
		addSpPrHandler = new ShapeProperties2.ShapePropertiesFactory()
		{
			@Override
			public String getDelegateId()
			{
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser" + ".cx_CT_ChartTitleElementData.AddSpPrInternal()";
			}

			@Override
			public ShapeProperties2 create()
			{
				return ChartTitleElement.this.createSpPr();
			}
		};
		setSpPrHandler = new ShapeProperties2.ShapePropertiesSetter()
		{
			@Override
			public String getDelegateId()
			{
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
						".cx_CT_ChartTitleElementData.SetSpPrInternal" +
						"(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
			}

			@Override
			public void apply(ShapeProperties2 shapeProperties2)
			{
				ChartTitleElement.this.setSpPr(shapeProperties2);
			}
		};
		addTxPrHandler = new TextBody.Creator()
		{
			@Override
			public String getDelegateId()
			{
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser" + ".cx_CT_ChartTitleElementData.AddTxPrInternal()";
			}

			@Override
			public TextBody create()
			{
				return ChartTitleElement.this.createTxPr();
			}
		};
		setTxPrHandler = new TextBody.Handler()
		{
			@Override
			public String getDelegateId()
			{
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
						".cx_CT_ChartTitleElementData.SetTxPrInternal" +
						"(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
			}

			@Override
			public void apply(TextBody textBody)
			{
				ChartTitleElement.this.setTxPr(textBody);
			}
		};
		addExtLstHandler = new ExtensionListElementData.ExtensionListChildAddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser" + ".cx_CT_ChartTitleElementData.AddExtLstInternal()";
			}
		};
		setExtLstHandler = new ExtensionListElementData.ExtensionListChildSetDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
						".cx_CT_ChartTitleElementData.SetExtLstInternal" +
						"(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
			}
		};
	}

	@Override
	protected void completeInitialization()
	{
	}

	@Override
	public void writeXml(String str, XmlWriter xmlWriter, String str2)
	{
		xmlWriter.writeStartElement(str, str2, null);
		if (position != POS_DEFAULT)
		{
			xmlWriter.writeAttributeString("pos", EdgeSide.format(position));
		}
		if (alignment != ALIGN_DEFAULT)
		{
			xmlWriter.writeAttributeString("align", AlignmentType.format(alignment));
		}
		// The overlay attribute appears only when overlay is true.
		if (overlay)
		{
			xmlWriter.writeAttributeString("overlay", overlay ? "1" : "0");
		}
		// Children are written in the order tx, spPr, txPr, extLst, whatever order they were read
		// in.
		if (tx != null)
		{
			tx.writeXml("cx", xmlWriter, "tx");
		}
		if (spPr != null)
		{
			spPr.writeXml("cx", xmlWriter, "spPr");
		}
		if (txPr != null)
		{
			txPr.writeXml("cx", xmlWriter, "txPr");
		}
		if (extLst != null)
		{
			extLst.writeXml("cx", xmlWriter, "extLst");
		}
		xmlWriter.writeEndElement();
	}

	/**
	 * Creates and stores a fresh spPr only when none exists; a second call while one is held
	 * throws BaseException, so the factory handler can add at most one.
	 */
	private ShapeProperties2 createSpPr()
	{
		if (spPr != null)
		{
			throw new BaseException("Only one <spPr> element can be added.");
		}
		spPr = new ShapeProperties2();
		return spPr;
	}

	/**
	 * Unlike createSpPr, this replaces any existing value without a check.
	 */
	private void setSpPr(ShapeProperties2 shapeProperties2)
	{
		spPr = shapeProperties2;
	}

	/**
	 * Same one-only rule as createSpPr, applied to txPr.
	 */
	private TextBody createTxPr()
	{
		if (txPr != null)
		{
			throw new BaseException("Only one <txPr> element can be added.");
		}
		txPr = new TextBody();
		return txPr;
	}

	/**
	 * Replaces txPr directly, with no one-only check.
	 */
	private void setTxPr(TextBody textBody)
	{
		txPr = textBody;
	}

	/**
	 * Declares no members; all behaviour comes from DelegateBase.
	 */
	public static abstract class ChartTitleSetHandler extends DelegateBase
	{
	}

	public static abstract class ChartTitleAddHandler extends DelegateBase
	{
	}
}
