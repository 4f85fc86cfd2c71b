/*
 * Reads and writes a pivot area element made of twelve attributes and two optional children,
 * references and extLst. readXml takes the attributes through readAttributes and then walks the
 * child nodes until its own closing tag. It builds a PivotAreaReferences or an ExtensionList3 for
 * the matching names and skips the rest. initDefaults sets the value each absent attribute stands
 * for, and writeXml writes an attribute only when its field differs from that value, so a round
 * trip drops attributes that only restated a default. Children are always written after the
 * attributes, references before extLst, under the ssml prefix.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.api.sheets.io.util.NameTable;
import com.belvovio.signature.internal.common.api.sheets.ms.System.StringUtils;
import com.belvovio.signature.internal.common.api.sheets.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.common.api.sheets.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.sheets.ms.System.Xml.XmlWriter;

public class PivotArea extends ElementBase
{

	private int field;
	private int type;
	private boolean dataOnly;
	private boolean labelOnly;
	private boolean grandRow;
	private boolean grandCol;
	private boolean cacheIndex;
	private boolean outline;
	/**
	 * Kept as the raw attribute string. Null means absent and suppresses output.
	 */
	private String offset;
	private boolean collapsedLevelsAreSubtotals;
	private int axis;
	/**
	 * Unsigned 32-bit position held in a long. 0xFFFFFFFF is the default, and at that value the
	 * attribute is not written.
	 */
	private long fieldPosition;
	/**
	 * Child elements, null until read or set. A repeated child replaces the earlier one.
	 */
	private PivotAreaReferences referencesElement;
	private ExtensionList3 extLstElement;

	private PivotAreaReferences.ReferenceAdder addReferencesHandler;
	private PivotAreaReferences.ReferenceAppender setReferencesHandler;
	private ExtensionList3.ExtensionListAddHandler addExtLstHandler;
	private ExtensionList3.ExtensionListAppendHandler setExtLstHandler;

	@Override
	protected void readXml(XmlReader reader)
	{
		String nodeName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean endElementRead = false;
		for (;;)
		{
			// After a skip the reader already stands on the next node
			if (!(endElementRead && !reader.isEOF() || reader.read()))
			{
				break;
			}

			int nodeType = reader.getNodeType();
			// Node type 15 with this element's own local name is its closing tag. Nested closing
			// tags with other names are passed over.
			if (nodeType == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), nodeName))
			{
				break;
			}

			endElementRead = false;
			switch (nodeType)
			{
				case 1:
				{
					// Indices 0 and 1 are the child names, and indices 2 to 13 are attribute
					// names, so a child element bearing one of those names is skipped.
					final int VALUE_ELEMENT_ID = attributeNames.indexOf(reader.getLocalName());
					switch (VALUE_ELEMENT_ID)
					{
						case 0:
						{
							this.referencesElement = new PivotAreaReferences(reader);
							break;
						}
						case 1:
						{
							this.extLstElement = new ExtensionList3(reader);
							break;
						}
						default:
							reader.skip();
							// skip already moved the reader to the following node; the flag makes
							// the next pass use it instead of calling read again.
							endElementRead = true;
							break;
					}

					break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean valueAssigned = true;

			// Each index from 2 to 13 maps one attribute to its field. Booleans are converted with
			// XmlConvert.toBoolean, and enumerations go through DrawingObjectDisplay and
			// PivotAxisMap.
			final int ATTRIBUTE_ID = attributeNames.indexOf(reader.getName());
			switch (ATTRIBUTE_ID)
			{
				case 2:
				{
					this.field = XmlConvert.toInt32(reader.getValue());
					break;
				}
				case 3:
				{
					this.type = DrawingObjectDisplay.parse(reader.getValue());
					break;
				}
				case 4:
				{
					this.dataOnly = XmlConvert.toBoolean(reader.getValue());
					break;
				}
				case 5:
				{
					this.labelOnly = XmlConvert.toBoolean(reader.getValue());
					break;
				}
				case 6:
				{
					this.grandRow = XmlConvert.toBoolean(reader.getValue());
					break;
				}
				case 7:
				{
					this.grandCol = XmlConvert.toBoolean(reader.getValue());
					break;
				}
				case 8:
				{
					this.cacheIndex = XmlConvert.toBoolean(reader.getValue());
					break;
				}
				case 9:
				{
					this.outline = XmlConvert.toBoolean(reader.getValue());
					break;
				}
				case 10:
				{
					this.offset = reader.getValue();
					break;
				}
				case 11:
				{
					this.collapsedLevelsAreSubtotals = XmlConvert.toBoolean(reader.getValue());
					break;
				}
				case 12:
				{
					this.axis = PivotAxisMap.indexOfAxis(reader.getValue());
					break;
				}
				case 13:
				{
					// The mask keeps only the low 32 bits, so an int result of -1 is stored as
					// 4294967295, which equals the default and is then omitted on output.
					this.fieldPosition = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;
				}
				default:
					valueAssigned = false;
					break;
			}

			if (!valueAssigned)
			{
				// Second lookup by the name from resolveQualifiedName, for attributes whose
				// written name was not in the table.
				final String ATTRIBUTE_FULL_NAME = resolveQualifiedName(reader);
				switch (attributeNames.indexOf(ATTRIBUTE_FULL_NAME))
				{
					case 2:
					{
						this.field = XmlConvert.toInt32(reader.getValue());
						break;
					}
					case 3:
					{
						this.type = DrawingObjectDisplay.parse(reader.getValue());
						break;
					}
					case 4:
					{
						this.dataOnly = XmlConvert.toBoolean(reader.getValue());
						break;
					}
					case 5:
					{
						this.labelOnly = XmlConvert.toBoolean(reader.getValue());
						break;
					}
					case 6:
					{
						this.grandRow = XmlConvert.toBoolean(reader.getValue());
						break;
					}
					case 7:
					{
						this.grandCol = XmlConvert.toBoolean(reader.getValue());
						break;
					}
					case 8:
					{
						this.cacheIndex = XmlConvert.toBoolean(reader.getValue());
						break;
					}
					case 9:
					{
						this.outline = XmlConvert.toBoolean(reader.getValue());
						break;
					}
					case 10:
					{
						this.offset = reader.getValue();
						break;
					}
					case 11:
					{
						this.collapsedLevelsAreSubtotals = XmlConvert.toBoolean(reader.getValue());
						break;
					}
					case 12:
					{
						this.axis = PivotAxisMap.indexOfAxis(reader.getValue());
						break;
					}
					case 13:
					{
						this.fieldPosition = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
						break;
					}
				}
			}
		}
		// Returns the reader from the attributes to the element so readXml can test isEmptyElement
		// on it.
		reader.moveToElement();
	}

	public PivotArea(XmlReader reader)
	{
		load(reader);
	}

	public PivotArea()
	{
		super();
		resetState();
	}

	@Override
	protected void initDefaults()
	{
		// These values mirror the write conditions in writeXml: dataOnly and outline default to
		// true, the other flags to false, and fieldPosition to 0xFFFFFFFF.
		this.field = 0;
		this.type = PivotArea.defaultType;
		this.dataOnly = true;
		this.labelOnly = false;
		this.grandRow = false;
		this.grandCol = false;
		this.cacheIndex = false;
		this.outline = true;
		this.collapsedLevelsAreSubtotals = false;
		this.axis = 0;
		this.fieldPosition = 0xFFFFFFFFL;
	}

	@Override
	protected void initDelegates()
	{
		// Handler objects that identify themselves through getDelegateId strings.
		this.addReferencesHandler =
		new PivotAreaReferences.ReferenceAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotAreaElementData.AddReferencesInternal()";
			}
		};
		this.setReferencesHandler =
		new PivotAreaReferences.ReferenceAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotAreaElementData.SetReferencesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotAreaReferencesElementData)";
			}
		};
		this.addExtLstHandler =
		new ExtensionList3.ExtensionListAddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotAreaElementData.AddExtLstInternal()";
			}
		};
		// This is the one handler here that also overrides invoke. Calling it with a list stores
		// that list as extLstElement, the same field readXml fills.
		this.setExtLstHandler =
		new ExtensionList3.ExtensionListAppendHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotAreaElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
			}
			@Override
			public void invoke(ExtensionList3 extLst)
			{
				setExtLst(extLst);
			}
		};
	}

	@Override
	protected void initCollections()
	{
	}


	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		if (field != 0)
		{
			writer.writeAttributeString("field", XmlConvert.formatInt32(field));
		}
		if (type != PivotArea.defaultType)
		{
			writer.writeAttributeString("type", DrawingObjectDisplay.toName(type));
		}
		// Booleans are written as 1 or 0, and only when they differ from their defaults. For
		// example, dataOnly false is written as dataOnly="0", while dataOnly true is omitted.
		if (dataOnly != true)
		{
			writer.writeAttributeString("dataOnly", this.dataOnly ? "1" : "0");
		}
		if (labelOnly != false)
		{
			writer.writeAttributeString("labelOnly", this.labelOnly ? "1" : "0");
		}
		if (grandRow != false)
		{
			writer.writeAttributeString("grandRow", this.grandRow ? "1" : "0");
		}
		if (grandCol != false)
		{
			writer.writeAttributeString("grandCol", this.grandCol ? "1" : "0");
		}
		if (cacheIndex != false)
		{
			writer.writeAttributeString("cacheIndex", this.cacheIndex ? "1" : "0");
		}
		if (outline != true)
		{
			writer.writeAttributeString("outline", this.outline ? "1" : "0");
		}
		if (offset != null)
		{
			writer.writeAttributeString("offset", this.offset);
		}
		if (collapsedLevelsAreSubtotals != false)
		{
			writer.writeAttributeString("collapsedLevelsAreSubtotals", collapsedLevelsAreSubtotals ? "1" : "0");
		}
		// An axis code of 0 is treated as absent and not written.
		if (axis != 0)
		{
			writer.writeAttributeString("axis", PivotAxisMap.nameOfAxis(axis));
		}
		// Only the low 32 bits are compared, so any long whose low 32 bits are all set counts as
		// the default and is omitted.
		if ((fieldPosition & 0xFFFFFFFFL) != 0xFFFFFFFFL)
		{
			writer.writeAttributeString("fieldPosition", XmlConvert.formatUInt32(fieldPosition));
		}
		if (referencesElement != null)
		{
			referencesElement.writeXml("ssml", writer, "references");
		}
		if (extLstElement != null)
		{
			extLstElement.writeXml("ssml", writer, "extLst");
		}
		writer.writeEndElement();
	}

	/**
	 * Shared by initDefaults and writeXml. A type equal to the code parsed from normal is not
	 * written.
	 */
	public static final int defaultType = DrawingObjectDisplay.parse("normal");

	/**
	 * Table order fixes the case numbers: references is 0, extLst is 1, and field through
	 * fieldPosition are 2 to 13.
	 */
	private static final NameTable attributeNames = new NameTable(
		"references",
		"extLst",
		"field",
		"type",
		"dataOnly",
		"labelOnly",
		"grandRow",
		"grandCol",
		"cacheIndex",
		"outline",
		"offset",
		"collapsedLevelsAreSubtotals",
		"axis",
		"fieldPosition");

	/**
	 * Target of setExtLstHandler. It replaces any list read earlier.
	 */
	private void setExtLst(ExtensionList3 extLst)
	{
		this.extLstElement = extLst;
	}
}
