/*
 * Reads and writes a shape element with seven optional attributes and two optional children,
 * adjLst and extLst. The attributes are rotation, type, a blip reference, a z-order offset and
 * three flags. readXml fills the attributes first, then hands each known child to its own parser
 * and skips the rest until its own end tag. setDefaults covers every attribute but the blip
 * reference, and writeXml leaves out any attribute still at its default. The extLst factory and
 * setter delegates route to addExtLst and setExtLst on this instance.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.engine.slides.serialization.parsing.NameTable;
import com.belvovio.signature.internal.core.engine.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.animation.exceptions.BaseException;

public class ShapeElementParser extends ElementBase
{
	public ShapeElementParser(XmlReader reader)
	{
		readFrom(reader);
	}

	public ShapeElementParser()
	{
		resetState();
	}

	@Override
	protected void readXml(XmlReader reader)
	{
		// Saved to match against the closing tag that ends the child loop.
		String name = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// after skip() the reader already stands on the next node; node type 15 is an end element, 1 an element
		boolean parsed = false;
		// A skip() in the last pass already moved the reader, so read() runs only when nothing was
		// skipped or the reader hit end of file.
		while ((parsed && !reader.isEof() || reader.read())
		       && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(),
		                                                                    name)))
		{
			parsed = false;
			if (reader.getNodeType() != 1)
				continue;

			switch (ShapeElementParser.nameIndex.getIndex(reader.getLocalName()))
			{

				case 0:
					// Each known child is read by its own constructor from the current reader
					// position. A repeated adjLst or extLst replaces the one read before it.
					adjList = new AdjListElement(reader);
					break;
				case 1:
					extList = new ExtListElement(reader);
					break;
				default:
					// Any other child is skipped with its subtree. This includes a child whose
					// local name equals an attribute name (indices 2 to 8), since only cases 0 and
					// 1 are handled.
					reader.skip();
					parsed = true;
					break;
			}
		}
	}

	private double rotation;
	private String type;
	private String blipEmbed;
	private int zOrderOffset;
	private boolean hideGeometry;
	private boolean lockText;
	private boolean blipPlaceholder;

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// skip namespace declarations
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean parsed = true;

			// Indices 2 to 8 follow the order of the attribute names in nameIndex, e.g. rot is 2
			// and blipPhldr is 8. Indices 0 and 1 are child names and fall to default here.
			switch (ShapeElementParser.nameIndex.getIndex(reader.getName()))
			{
				case 2:
					// The parsed value is later compared with 0.0 in writeXml to decide whether
					// rot is written.
					rotation = parseDoubleValue(reader.getValue());
					break;
				case 3:
					type = reader.getValue();
					break;
				case 4:
					blipEmbed = reader.getValue();
					break;
				case 5:
					zOrderOffset = XmlConvert.toInt32(reader.getValue());
					break;
				case 6:
					hideGeometry = XmlConvert.toBoolean(reader.getValue());
					break;
				case 7:
					lockText = XmlConvert.toBoolean(reader.getValue());
					break;
				case 8:
					blipPlaceholder = XmlConvert.toBoolean(reader.getValue());
					break;
				default:
					parsed = false;
					break;
			}

			if (!parsed)
				switch (ShapeElementParser.nameIndex.getIndex(resolveQualifiedName(reader)))
				{
					case 2:
						rotation = parseDoubleValue(reader.getValue());
						break;
					case 3:
						type = reader.getValue();
						break;
					case 4:
						blipEmbed = reader.getValue();
						break;
					case 5:
						zOrderOffset = XmlConvert.toInt32(reader.getValue());
						break;
					case 6:
						hideGeometry = XmlConvert.toBoolean(reader.getValue());
						break;
					case 7:
						lockText = XmlConvert.toBoolean(reader.getValue());
						break;
					case 8:
						blipPlaceholder = XmlConvert.toBoolean(reader.getValue());
						break;
					default:
						break;
				}
		}

		// Moves the reader back from the attributes to the element, so readXml's isEmptyElement
		// test sees the element itself.
		reader.moveToElement();
	}

	@Override
	protected void setDefaults()
	{
		rotation = 0.0;
		// writeXml compares type against this same literal none. Changing one without the other
		// would make every default shape write a type attribute.
		type = "none";
		zOrderOffset = 0;
		hideGeometry = false;
		lockText = false;
		blipPlaceholder = false;
	}

	private AdjListElement.AddAdjDelegate addAdjList;
	private AdjListElement.AppendAdjDelegate setAdjList;

	@Override
	protected void initDelegates()
	{
		this.addAdjList = new AdjListElement.AddAdjDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ShapeElementData.AddAdjLstInternal()";
			}
		};
		this.setAdjList = new AdjListElement.AppendAdjDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ShapeElementData.SetAdjLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_AdjLstElementData)";
			}
		};
		this.addExtList = new CameraStateBase.Creator()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ShapeElementData.AddExtLstInternal()";
			}

			@Override
			public CameraStateBase create()
			{
				return ShapeElementParser.this.addExtLst();
			}
		};
		this.setExtList = new CameraStateBase.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ShapeElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void set(CameraStateBase extList)
			{
				ShapeElementParser.this.setExtLst(extList);
			}
		};
	}

	@Override
	protected void initCollections()
	{
	}

	@Override
	public void writeXml(final String prefix, final XmlWriter writer, final String name)
	{
		writer.writeStartElement(prefix, name, null);

		// Exact comparison: any rotation other than 0.0, however small, is written.
		if (rotation != 0.0)
			writer.writeAttributeString("rot", XmlConvert.formatDouble(rotation));

		if (!"none".equals(type))
			writer.writeAttributeString("type", type);

		// setDefaults leaves blipEmbed untouched, so it is written only when non-null.
		if (blipEmbed != null)
			writer.writeAttributeString("r:blip", blipEmbed);

		if (zOrderOffset != 0)
			writer.writeAttributeString("zOrderOff", XmlConvert.formatInt(zOrderOffset));

		// Each flag is written only when true, so its value is always 1, and a false flag is left
		// out.
		if (hideGeometry)
			writer.writeAttributeString("hideGeom", hideGeometry ? "1" : "0");

		if (lockText)
			writer.writeAttributeString("lkTxEntry", lockText ? "1" : "0");

		if (blipPlaceholder)
			writer.writeAttributeString("blipPhldr", blipPlaceholder ? "1" : "0");

		if (adjList != null)
			adjList.writeXml("dgm", writer, "adjLst");

		if (extList != null)
			extList.writeXml("dgm", writer, "extLst");

		writer.writeEndElement();
	}

	private CameraStateBase.Creator addExtList;
	private CameraStateBase.Setter setExtList;


	private CameraStateBase addExtLst()
	{
		// A second add fails with BaseException. setExtLst below has no such check and replaces
		// the list.
		if (extList != null)
			throw new BaseException("Only one <extLst> element can be added.");
		extList = new ExtListElement();
		return extList;
	}


	private void setExtLst(CameraStateBase extList)
	{
		// The cast throws ClassCastException for any CameraStateBase that is not an
		// ExtListElement.
		this.extList = (ExtListElement) extList;
	}

	private AdjListElement adjList;
	private ExtListElement extList;

	// region Properties

	public final double getRotation()
	{
		return rotation;
	}

	public final String getType()
	{
		return type;
	}

	public final int getZOrderOffset()
	{
		return zOrderOffset;
	}

	public final boolean isHideGeometry()
	{
		return hideGeometry;
	}

	public final boolean isBlipPlaceholder()
	{
		return blipPlaceholder;
	}

	public final AdjListElement getAdjList()
	{
		return adjList;
	}
	// endregion

	private static final NameTable nameIndex = new NameTable("adjLst",
	                                                         "extLst", "rot", "type", "r:blip", "zOrderOff",
	                                                                 "hideGeom", "lkTxEntry", "blipPhldr");
}
