/*
 * Models one table cell from an OpenDocument spreadsheet or text table and moves it between XML
 * and memory. readXml first calls parseAttributes to fill the scalar fields, then walks the child
 * elements. Three children (a cell range source, an annotation and a detective) go into their own
 * fields. Every other known child is wrapped in a NamedChoice and appended to contentElements in
 * document order. writeXml reverses the process, writing only attributes that differ from the
 * defaults set in initDefaults. All dispatch in reading, writing and createContentElement goes
 * through positions in the shared elementIndex name table.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.engine.office.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.engine.office.presentation.impl.util.NameTable;
import com.belvovio.signature.internal.engine.office.presentation.impl.util.TypeHelper;
import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.engine.office.presentation.ms.System.DateTime;
import com.belvovio.signature.internal.engine.office.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.engine.office.presentation.ms.System.DoubleUtil;
import com.belvovio.signature.internal.engine.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.engine.office.presentation.ms.System.TimeSpan;
import com.belvovio.signature.internal.engine.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.engine.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.engine.office.presentation.ms.System.Xml.XmlWriter;

/**
 * Holds the parsed attributes as plain fields, with sentinel defaults that mark an attribute as
 * absent, plus the child elements. Unsigned 32-bit counts are kept in long fields so values above
 * Integer.MAX_VALUE stay positive.
 */
public class TableCellElement extends ElementBase
{
	/**
	 * Defaults to 1 in initDefaults, and writeXml omits the attribute when it is 1.
	 */
	private long numberColumnsRepeated;
	private String styleName;
	private String contentValidationName;
	private String formula;
	/**
	 * Stores a code produced by ValueTypeCodec.parseValueType; 0 counts as unset, and writeXml
	 * leaves the attribute out when the code is 0.
	 */
	private int valueType;
	/**
	 * NaN means no office:value was read or set. writeXml tests it with DoubleUtil.isNaN because
	 * NaN never compares equal to itself.
	 */
	private double value;
	private String currency;
	/**
	 * dateValue and timeValue are filled in place through copyTo rather than reassigned. They
	 * count as unset while they equal defaultDate and defaultTime.
	 */
	private DateTime dateValue = new DateTime();
	private TimeSpan timeValue = new TimeSpan();
	/**
	 * Three-state flag: -1 means unset, 1 is written as true, and any other value is written as
	 * false.
	 */
	private byte booleanValue;
	private String stringValue;
	private boolean protect;
	private long numberColumnsSpanned;
	private long numberRowsSpanned;
	/**
	 * The two matrix spans default to 0xFFFFFFFF, which serves as their unset marker instead of 1.
	 */
	private long numberMatrixColumnsSpanned;
	private long numberMatrixRowsSpanned;
	private TableSource cellRangeSource;
	private AnnotationElement annotation;
	private TableDetective detective;
	/**
	 * Ordered list of content children, each tagged with its local element name; writeXml emits
	 * them in this order.
	 */
	private GenericList<NamedChoice> contentElements;

	@Override
	protected void readXml(XmlReader reader)
	{
		// Kept so the loop below can recognise the closing tag that belongs to this element.
		String startName = reader.getLocalName();
		// parseAttributes ends with moveToElement, so the isEmptyElement test that follows is
		// asked of the element itself, not of its last attribute.
		parseAttributes(reader);
		// A self-closing cell has no end tag to wait for, and reading on would consume nodes that
		// belong to the parent.
		if (reader.isEmptyElement())
		{
			return;
		}

		// after skipping an unknown child the reader already stands on the next node, so it is not read again
		boolean skipped = false;
		// The first half advances with read unless a skip already moved the reader; the second
		// half stops at a node of type 15 whose local name equals startName. Example: for a
		// table-cell holding one p, read reaches p and case 4 handles it. The next read reaches
		// the closing table-cell, and the loop ends. When read returns false at end of input, the
		// loop also ends.
		while ((skipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), startName)))
		{
			skipped = false;
			// Only nodes of type 1 are dispatched. Text, whitespace and other node types are
			// passed over by the next read.
			if (reader.getNodeType() == 1)
			{
				// Child names sit at positions 0 to 37 of elementIndex. A name at one of the
				// attribute positions, or one not in the table, falls through to the default
				// branch.
				switch (elementIndex.getIndex(reader.getLocalName()))
				{
					case 0:
					{
						// The three single children overwrite their field, so a second occurrence
						// replaces the first.
						cellRangeSource = new TableSource(reader);
						break;
					}
					case 1:
					{
						annotation = new AnnotationElement(reader);
						break;
					}
					case 2:
					{
						detective = new TableDetective(reader);
						break;
					}
					case 3:
					{
						// Each content child is wrapped with its local name. writeXml and
						// createContentElement look up that name again to recover the concrete
						// type and prefix.
						HeadingElement content = new HeadingElement(reader);
						contentElements.addItem(new NamedChoice("h", content));
						break;
					}
					case 4:
					{
						ParagraphElement content = new ParagraphElement(reader);
						contentElements.addItem(new NamedChoice("p", content));
						break;
					}
					case 5:
					{
						NodeCursor content = new NodeCursor(reader);
						contentElements.addItem(new NamedChoice("list", content));
						break;
					}
					case 6:
					{
						ListLevelNumber content = new ListLevelNumber(reader);
						contentElements.addItem(new NamedChoice("numbered-paragraph", content));
						break;
					}
					case 7:
					{
						TextContent content = new TextContent(reader);
						contentElements.addItem(new NamedChoice("table", content));
						break;
					}
					case 8:
					{
						FrameElement content = new FrameElement(reader);
						contentElements.addItem(new NamedChoice("a", content));
						break;
					}
					case 9:
					{
						SectionElement content = new SectionElement(reader);
						contentElements.addItem(new NamedChoice("section", content));
						break;
					}
					case 10:
					{
						PlainElement2 content = new PlainElement2(reader);
						contentElements.addItem(new NamedChoice("soft-page-break", content));
						break;
					}
					case 11:
					{
						TableOfContentElement content = new TableOfContentElement(reader);
						contentElements.addItem(new NamedChoice("table-of-content", content));
						break;
					}
					case 12:
					{
						IllustrationIndex content = new IllustrationIndex(reader);
						contentElements.addItem(new NamedChoice("illustration-index", content));
						break;
					}
					case 13:
					{
						TableIndexElement content = new TableIndexElement(reader);
						contentElements.addItem(new NamedChoice("table-index", content));
						break;
					}
					case 14:
					{
						IndexSource content = new IndexSource(reader);
						contentElements.addItem(new NamedChoice("object-index", content));
						break;
					}
					case 15:
					{
						UserIndex content = new UserIndex(reader);
						contentElements.addItem(new NamedChoice("user-index", content));
						break;
					}
					case 16:
					{
						AlphabeticalIndexSource content = new AlphabeticalIndexSource(reader);
						contentElements.addItem(new NamedChoice("alphabetical-index", content));
						break;
					}
					case 17:
					{
						TextBibliography content = new TextBibliography(reader);
						contentElements.addItem(new NamedChoice("bibliography", content));
						break;
					}
					case 18:
					{
						RectElement content = new RectElement(reader);
						contentElements.addItem(new NamedChoice("rect", content));
						break;
					}
					case 19:
					{
						LineElement content = new LineElement(reader);
						contentElements.addItem(new NamedChoice("line", content));
						break;
					}
					case 20:
					{
						PolylineElement content = new PolylineElement(reader);
						contentElements.addItem(new NamedChoice("polyline", content));
						break;
					}
					case 21:
					{
						PolygonElement content = new PolygonElement(reader);
						contentElements.addItem(new NamedChoice("polygon", content));
						break;
					}
					case 22:
					{
						RegularPolygonElement content = new RegularPolygonElement(reader);
						contentElements.addItem(new NamedChoice("regular-polygon", content));
						break;
					}
					case 23:
					{
						OdfDrawPathElementData content = new OdfDrawPathElementData(reader);
						contentElements.addItem(new NamedChoice("path", content));
						break;
					}
					case 24:
					{
						ShapeElement content = new ShapeElement(reader);
						contentElements.addItem(new NamedChoice("circle", content));
						break;
					}
					case 25:
					{
						EllipseElement content = new EllipseElement(reader);
						contentElements.addItem(new NamedChoice("ellipse", content));
						break;
					}
					case 26:
					{
						GroupElement content = new GroupElement(reader);
						contentElements.addItem(new NamedChoice("g", content));
						break;
					}
					case 27:
					{
						DrawPageAttributes content = new DrawPageAttributes(reader);
						contentElements.addItem(new NamedChoice("page-thumbnail", content));
						break;
					}
					case 28:
					{
						DrawFrameElement content = new DrawFrameElement(reader);
						contentElements.addItem(new NamedChoice("frame", content));
						break;
					}
					case 29:
					{
						MeasureElement content = new MeasureElement(reader);
						contentElements.addItem(new NamedChoice("measure", content));
						break;
					}
					case 30:
					{
						DrawCaptionElement content = new DrawCaptionElement(reader);
						contentElements.addItem(new NamedChoice("caption", content));
						break;
					}
					case 31:
					{
						OdfConnector content = new OdfConnector(reader);
						contentElements.addItem(new NamedChoice("connector", content));
						break;
					}
					case 32:
					{
						ControlElement content = new ControlElement(reader);
						contentElements.addItem(new NamedChoice("control", content));
						break;
					}
					case 33:
					{
						Scene3D content = new Scene3D(reader);
						contentElements.addItem(new NamedChoice("scene", content));
						break;
					}
					case 34:
					{
						CustomShapeElement content = new CustomShapeElement(reader);
						contentElements.addItem(new NamedChoice("custom-shape", content));
						break;
					}
					case 35:
					{
						// Cases 35 to 37 all build a ChangeIdElement, so only the stored name
						// ("change", "change-start" or "change-end") tells them apart on output.
						ChangeIdElement content = new ChangeIdElement(reader);
						contentElements.addItem(new NamedChoice("change", content));
						break;
					}
					case 36:
					{
						ChangeIdElement content = new ChangeIdElement(reader);
						contentElements.addItem(new NamedChoice("change-start", content));
						break;
					}
					case 37:
					{
						ChangeIdElement content = new ChangeIdElement(reader);
						contentElements.addItem(new NamedChoice("change-end", content));
						break;
					}
					default:
					{
						// skip moves past the whole unknown subtree and leaves the reader on the
						// next node. The flag stops the loop condition from calling read again and
						// losing that node.
						reader.skip();
						skipped = true;
						break;
					}
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
		// Holds the raw text of a date or time attribute before it is parsed.
		String content = null;
		boolean isProcessed = false;
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry no cell data and are not matched against the table.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			// Assumes the attribute will match; the default branch clears the flag so the second
			// lookup runs.
			isProcessed = true;
			// The first lookup uses the name exactly as written, including its prefix. It matches
			// only when the document uses the table: and office: prefixes found at positions 38 to
			// 53.
			switch (elementIndex.getIndex(reader.getName()))
			{
				case 38:
				{
					// The mask turns the 32-bit result into an unsigned long. For example, the
					// text 4294967295 comes back as int -1 and becomes 0xFFFFFFFF (4294967295) in
					// the field.
					numberColumnsRepeated = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;
				}
				case 39:
				{
					styleName = reader.getValue();
					break;
				}
				case 40:
				{
					contentValidationName = reader.getValue();
					break;
				}
				case 41:
				{
					formula = reader.getValue();
					break;
				}
				case 42:
				{
					valueType = ValueTypeCodec.parseValueType(reader.getValue());
					break;
				}
				case 43:
				{
					// parseDoubleValue converts the text, and the result replaces the NaN default.
					value = parseDoubleValue(reader.getValue());
					break;
				}
				case 44:
				{
					currency = reader.getValue();
					break;
				}
				case 45:
				{
					content = reader.getValue();
					// The result is copied into the existing dateValue object rather than
					// assigned, so the field keeps its identity.
					DateTime.parse(content, Culture.getInvariantCulture(), 16).copyTo(dateValue);
					break;
				}
				case 46:
				{
					content = reader.getValue();
					parseDuration(content).copyTo(timeValue);
					break;
				}
				case 47:
				{
					// parseBooleanValue converts the text into the three-state byte described at
					// the field.
					booleanValue = parseBooleanValue(reader.getValue());
					break;
				}
				case 48:
				{
					stringValue = reader.getValue();
					break;
				}
				case 49:
				{
					protect = XmlConvert.toBoolean(reader.getValue());
					break;
				}
				case 50:
				{
					numberColumnsSpanned = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;
				}
				case 51:
				{
					numberRowsSpanned = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;
				}
				case 52:
				{
					numberMatrixColumnsSpanned = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;
				}
				case 53:
				{
					numberMatrixRowsSpanned = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;
				}
				default:
				{
					isProcessed = false;
					break;
				}
			}
			// When the literal name did not match, the attribute is looked up again under the name
			// built by resolveQualifiedName. This lets a document that binds the same namespaces
			// to other prefixes still fill the fields. A name that misses both lookups is ignored.
			if (!isProcessed)
			{
				switch (elementIndex.getIndex(resolveQualifiedName(reader)))
				{
					case 38:
					{
						numberColumnsRepeated = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
						break;
					}
					case 39:
					{
						styleName = reader.getValue();
						break;
					}
					case 40:
					{
						contentValidationName = reader.getValue();
						break;
					}
					case 41:
					{
						formula = reader.getValue();
						break;
					}
					case 42:
					{
						valueType = ValueTypeCodec.parseValueType(reader.getValue());
						break;
					}
					case 43:
					{
						value = parseDoubleValue(reader.getValue());
						break;
					}
					case 44:
					{
						currency = reader.getValue();
						break;
					}
					case 45:
					{
						content = reader.getValue();
						DateTime.parse(content, Culture.getInvariantCulture(), 16).copyTo(dateValue);
						break;
					}
					case 46:
					{
						content = reader.getValue();
						parseDuration(content).copyTo(timeValue);
						break;
					}
					case 47:
					{
						booleanValue = parseBooleanValue(reader.getValue());
						break;
					}
					case 48:
					{
						stringValue = reader.getValue();
						break;
					}
					case 49:
					{
						protect = XmlConvert.toBoolean(reader.getValue());
						break;
					}
					case 50:
					{
						numberColumnsSpanned = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
						break;
					}
					case 51:
					{
						numberRowsSpanned = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
						break;
					}
					case 52:
					{
						numberMatrixColumnsSpanned = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
						break;
					}
					case 53:
					{
						numberMatrixRowsSpanned = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
						break;
					}
					default:
					{
						break;
					}
				}
			}
		}
		// Returns the reader from the last attribute to the element node, which readXml needs for
		// isEmptyElement and the following read calls.
		reader.moveToElement();
	}

	/**
	 * Builds a cell from the reader's current element through the base class's readFrom.
	 */
	public TableCellElement(XmlReader reader)
	{
		readFrom(reader);
	}

	/**
	 * Builds an empty cell through the base class's resetState.
	 */
	public TableCellElement()
	{
		resetState();
	}

	/**
	 * Sets the sentinel values that writeXml compares against, so a freshly made cell writes no
	 * optional attributes. It also creates contentElements, which readXml and createContentElement
	 * append to, so the list must exist before either runs.
	 */
	@Override
	protected void initDefaults()
	{
		numberColumnsRepeated = 1;
		valueType = 0;
		value = Double.NaN;
		defaultDate.copyTo(dateValue);
		defaultTime.copyTo(timeValue);
		// -1 is the unset marker that writeXml checks before writing office:boolean-value.
		booleanValue = (byte)-1;
		protect = false;
		numberColumnsSpanned = 1;
		numberRowsSpanned = 1;
		// 0xFFFFFFFFL is the unset marker for both matrix spans, matched by the masked comparisons
		// in writeXml.
		numberMatrixColumnsSpanned = 0xFFFFFFFFL;
		numberMatrixRowsSpanned = 0xFFFFFFFFL;
		contentElements = new GenericList<NamedChoice>();
	}

	/**
	 * Callback objects built by initDelegates; apart from the content factory, each one only
	 * reports an identifier string.
	 */
	private TableSource.ReadCallback cellRangeSourceAdder;
	private TableSource.WriteCallback cellRangeSourceSetter;
	private AnnotationElement.ElementDataHandler annotationAdder;
	private AnnotationElement.ElementDataBase annotationSetter;
	private TableDetective.AddDelegate detectiveAdder;
	private TableDetective.AppendDelegate detectiveSetter;
	private NamedChoice.CreatorDelegate contentElementFactory;

	/**
	 * Each anonymous callback returns a fixed identifier through getDelegateId. The content
	 * factory also routes createPosition to createContentElement, so callers holding the factory
	 * add children to this cell's list.
	 */
	@Override
	protected void initDelegates()
	{
		cellRangeSourceAdder = new TableSource.ReadCallback()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableCellElementData.AddCellRangeSourceInternal()";
			}
		};
		cellRangeSourceSetter = new TableSource.WriteCallback()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableCellElementData.SetCellRangeSourceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CellRangeSourceElementData)";
			}
		};
		annotationAdder = new AnnotationElement.ElementDataHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableCellElementData.AddAnnotationInternal()";
			}
		};
		annotationSetter = new AnnotationElement.ElementDataBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableCellElementData.SetAnnotationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_AnnotationElementData)";
			}
		};
		detectiveAdder = new TableDetective.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableCellElementData.AddDetectiveInternal()";
			}
		};
		detectiveSetter = new TableDetective.AppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableCellElementData.SetDetectiveInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DetectiveElementData)";
			}
		};
		contentElementFactory = new NamedChoice.CreatorDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableCellElementData.AddContentElementsInternal(System.String)";
			}
			@Override
			public NamedChoice createPosition(String position)
			{
				// Forwards to the private factory, which also appends the new child to
				// contentElements.
				return createContentElement(position);
			}
		};

	}

	/**
	 * No extra setup is needed after the defaults and callbacks are in place.
	 */
	@Override
	protected void completeInit()
	{
	}

	/**
	 * Writes the start tag, then the attributes that differ from their defaults, then the single
	 * children in a fixed order (cell-range-source, annotation, detective), then the content list
	 * in stored order, and finally the end tag. The element's own prefix and name come from the
	 * caller.
	 */
	@Override
	public void writeXml(String prefix, XmlWriter writer, String tagName)
	{
		writer.writeStartElement(prefix, tagName, null);
		// Masks to the unsigned 32-bit range before comparing with the default of 1; 1 writes
		// nothing, 3 writes number-columns-repeated="3".
		if ((numberColumnsRepeated & 0xFFFFFFFFL) != 1)
		{
			writer.writeAttributeString("table:number-columns-repeated", XmlConvert.uint32ToString(numberColumnsRepeated));
		}
		if (styleName != null)
		{
			writer.writeAttributeString("table:style-name", styleName);
		}
		if (contentValidationName != null)
		{
			writer.writeAttributeString("table:content-validation-name", contentValidationName);
		}
		if (formula != null)
		{
			writer.writeAttributeString("table:formula", formula);
		}
		// ValueTypeCodec.formatValueType turns the stored code back into the attribute text.
		if (valueType != 0)
		{
			writer.writeAttributeString("office:value-type", ValueTypeCodec.formatValueType(valueType));
		}
		if (!DoubleUtil.isNaN(value))
		{
			writer.writeAttributeString("office:value", XmlConvert.doubleToString(value));
		}
		if (currency != null)
		{
			writer.writeAttributeString("office:currency", currency);
		}
		// A cell read without office:date-value still holds defaultDate and so writes no date
		// attribute.
		if (DateTime.notEquals(dateValue, defaultDate))
		{
			// A copy of the value is handed to the formatter, and the pattern writes seven
			// fractional-second digits plus the zone designator K.
			writer.writeAttributeString("office:date-value", XmlConvert.dateTimeToString(dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		}
		if (TimeSpan.notEquals(timeValue, defaultTime))
		{
			writer.writeAttributeString("office:time-value", formatDuration(timeValue.copy()));
		}
		// Only the sentinel -1 suppresses the attribute; 1 writes true and any other byte writes
		// false.
		if (booleanValue != (byte)-1)
		{
			writer.writeAttributeString("office:boolean-value", booleanValue == 1 ? "true" : "false");
		}
		if (stringValue != null)
		{
			writer.writeAttributeString("office:string-value", stringValue);
		}
		if (protect)
		{
			writer.writeAttributeString("table:protect", protect ? "true" : "false");
		}
		if ((numberColumnsSpanned & 0xFFFFFFFFL) != 1)
		{
			writer.writeAttributeString("table:number-columns-spanned", XmlConvert.uint32ToString(numberColumnsSpanned));
		}
		if ((numberRowsSpanned & 0xFFFFFFFFL) != 1)
		{
			writer.writeAttributeString("table:number-rows-spanned", XmlConvert.uint32ToString(numberRowsSpanned));
		}
		// Matrix spans are written only when they differ from the 0xFFFFFFFF unset marker, so a
		// value of 1 is still written.
		if ((numberMatrixColumnsSpanned & 0xFFFFFFFFL) != 0xFFFFFFFFL)
		{
			writer.writeAttributeString("table:number-matrix-columns-spanned", XmlConvert.uint32ToString(numberMatrixColumnsSpanned));
		}
		if ((numberMatrixRowsSpanned & 0xFFFFFFFFL) != 0xFFFFFFFFL)
		{
			writer.writeAttributeString("table:number-matrix-rows-spanned", XmlConvert.uint32ToString(numberMatrixRowsSpanned));
		}
		// Single children are written under fixed prefixes and names, whatever prefix the source
		// document used.
		if (cellRangeSource != null)
		{
			{
				cellRangeSource.writeXml("table", writer, "cell-range-source");
			}
		}
		if (annotation != null)
		{
			{
				annotation.writeXml("office", writer, "annotation");
			}
		}
		if (detective != null)
		{
			{
				detective.writeXml("table", writer, "detective");
			}
		}
		// The enumerator is disposed in the finally block when it implements Disposable, even if a
		// child's writeXml throws.
		Iterator<NamedChoice> iterator = contentElements.getEnumerator();
		try
		{
			while (iterator.hasNext())
			{
				NamedChoice i = iterator.next();
				// The stored name selects both the cast and the prefix (text, table, draw or
				// dr3d). A name outside positions 3 to 37 matches no case and writes nothing.
				switch (elementIndex.getIndex(i.getName()))
				{
					case 3:
					{
						{
							((HeadingElement)i.getValue()).writeXml("text", writer, i.getName());
						}
						break;
					}
					case 4:
					{
						{
							((ParagraphElement)i.getValue()).writeXml("text", writer, i.getName());
						}
						break;
					}
					case 5:
					{
						{
							((NodeCursor)i.getValue()).writeXml("text", writer, i.getName());
						}
						break;
					}
					case 6:
					{
						{
							((ListLevelNumber)i.getValue()).writeXml("text", writer, i.getName());
						}
						break;
					}
					case 7:
					{
						{
							((TextContent)i.getValue()).writeXml("table", writer, i.getName());
						}
						break;
					}
					case 8:
					{
						{
							((FrameElement)i.getValue()).writeXml("draw", writer, i.getName());
						}
						break;
					}
					case 9:
					{
						{
							((SectionElement)i.getValue()).writeXml("text", writer, i.getName());
						}
						break;
					}
					case 10:
					{
						{
							((PlainElement2)i.getValue()).writeXml("text", writer, i.getName());
						}
						break;
					}
					case 11:
					{
						{
							((TableOfContentElement)i.getValue()).writeXml("text", writer, i.getName());
						}
						break;
					}
					case 12:
					{
						{
							((IllustrationIndex)i.getValue()).writeXml("text", writer, i.getName());
						}
						break;
					}
					case 13:
					{
						{
							((TableIndexElement)i.getValue()).writeXml("text", writer, i.getName());
						}
						break;
					}
					case 14:
					{
						{
							((IndexSource)i.getValue()).writeXml("text", writer, i.getName());
						}
						break;
					}
					case 15:
					{
						{
							((UserIndex)i.getValue()).writeXml("text", writer, i.getName());
						}
						break;
					}
					case 16:
					{
						{
							((AlphabeticalIndexSource)i.getValue()).writeXml("text", writer, i.getName());
						}
						break;
					}
					case 17:
					{
						{
							((TextBibliography)i.getValue()).writeXml("text", writer, i.getName());
						}
						break;
					}
					case 18:
					{
						{
							((RectElement)i.getValue()).writeXml("draw", writer, i.getName());
						}
						break;
					}
					case 19:
					{
						{
							((LineElement)i.getValue()).writeXml("draw", writer, i.getName());
						}
						break;
					}
					case 20:
					{
						{
							((PolylineElement)i.getValue()).writeXml("draw", writer, i.getName());
						}
						break;
					}
					case 21:
					{
						{
							((PolygonElement)i.getValue()).writeXml("draw", writer, i.getName());
						}
						break;
					}
					case 22:
					{
						{
							((RegularPolygonElement)i.getValue()).writeXml("draw", writer, i.getName());
						}
						break;
					}
					case 23:
					{
						{
							((OdfDrawPathElementData)i.getValue()).writeXml("draw", writer, i.getName());
						}
						break;
					}
					case 24:
					{
						{
							((ShapeElement)i.getValue()).writeXml("draw", writer, i.getName());
						}
						break;
					}
					case 25:
					{
						{
							((EllipseElement)i.getValue()).writeXml("draw", writer, i.getName());
						}
						break;
					}
					case 26:
					{
						{
							((GroupElement)i.getValue()).writeXml("draw", writer, i.getName());
						}
						break;
					}
					case 27:
					{
						{
							((DrawPageAttributes)i.getValue()).writeXml("draw", writer, i.getName());
						}
						break;
					}
					case 28:
					{
						{
							((DrawFrameElement)i.getValue()).writeXml("draw", writer, i.getName());
						}
						break;
					}
					case 29:
					{
						{
							((MeasureElement)i.getValue()).writeXml("draw", writer, i.getName());
						}
						break;
					}
					case 30:
					{
						{
							((DrawCaptionElement)i.getValue()).writeXml("draw", writer, i.getName());
						}
						break;
					}
					case 31:
					{
						{
							((OdfConnector)i.getValue()).writeXml("draw", writer, i.getName());
						}
						break;
					}
					case 32:
					{
						{
							((ControlElement)i.getValue()).writeXml("draw", writer, i.getName());
						}
						break;
					}
					case 33:
					{
						{
							((Scene3D)i.getValue()).writeXml("dr3d", writer, i.getName());
						}
						break;
					}
					case 34:
					{
						{
							((CustomShapeElement)i.getValue()).writeXml("draw", writer, i.getName());
						}
						break;
					}
					case 35:
					{
						{
							((ChangeIdElement)i.getValue()).writeXml("text", writer, i.getName());
						}
						break;
					}
					case 36:
					{
						{
							((ChangeIdElement)i.getValue()).writeXml("text", writer, i.getName());
						}
						break;
					}
					case 37:
					{
						{
							((ChangeIdElement)i.getValue()).writeXml("text", writer, i.getName());
						}
						break;
					}
				}
			}
		}
		finally
		{
			if (TypeHelper.isInstance(iterator, Disposable.class))
			{
				((Disposable)iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	/**
	 * Exposes the factory so external code can add empty content children to this cell.
	 */
	public final NamedChoice.CreatorDelegate getContentElementFactory()
	{
		return contentElementFactory;
	}

	/**
	 * Creates an empty child for the given local name, appends it to contentElements and returns
	 * it. Example: "p" is at position 4, so a new ParagraphElement tagged "p" is appended. An
	 * unknown name, or one at positions 0 to 2 or 38 and above, throws BaseException with the text
	 * "Wrong element: " followed by the name.
	 */
	private NamedChoice createContentElement(String position)
	{
		NamedChoice choice = null;
		switch (elementIndex.getIndex(position))
		{
			case 3:
			{
				choice = new NamedChoice("h", new HeadingElement());
				break;
			}
			case 4:
			{
				choice = new NamedChoice("p", new ParagraphElement());
				break;
			}
			case 5:
			{
				choice = new NamedChoice("list", new NodeCursor());
				break;
			}
			case 6:
			{
				choice = new NamedChoice("numbered-paragraph", new ListLevelNumber());
				break;
			}
			case 7:
			{
				choice = new NamedChoice("table", new TextContent());
				break;
			}
			case 8:
			{
				choice = new NamedChoice("a", new FrameElement());
				break;
			}
			case 9:
			{
				choice = new NamedChoice("section", new SectionElement());
				break;
			}
			case 10:
			{
				choice = new NamedChoice("soft-page-break", new PlainElement2());
				break;
			}
			case 11:
			{
				choice = new NamedChoice("table-of-content", new TableOfContentElement());
				break;
			}
			case 12:
			{
				choice = new NamedChoice("illustration-index", new IllustrationIndex());
				break;
			}
			case 13:
			{
				choice = new NamedChoice("table-index", new TableIndexElement());
				break;
			}
			case 14:
			{
				choice = new NamedChoice("object-index", new IndexSource());
				break;
			}
			case 15:
			{
				choice = new NamedChoice("user-index", new UserIndex());
				break;
			}
			case 16:
			{
				choice = new NamedChoice("alphabetical-index", new AlphabeticalIndexSource());
				break;
			}
			case 17:
			{
				choice = new NamedChoice("bibliography", new TextBibliography());
				break;
			}
			case 18:
			{
				choice = new NamedChoice("rect", new RectElement());
				break;
			}
			case 19:
			{
				choice = new NamedChoice("line", new LineElement());
				break;
			}
			case 20:
			{
				choice = new NamedChoice("polyline", new PolylineElement());
				break;
			}
			case 21:
			{
				choice = new NamedChoice("polygon", new PolygonElement());
				break;
			}
			case 22:
			{
				choice = new NamedChoice("regular-polygon", new RegularPolygonElement());
				break;
			}
			case 23:
			{
				choice = new NamedChoice("path", new OdfDrawPathElementData());
				break;
			}
			case 24:
			{
				choice = new NamedChoice("circle", new ShapeElement());
				break;
			}
			case 25:
			{
				choice = new NamedChoice("ellipse", new EllipseElement());
				break;
			}
			case 26:
			{
				choice = new NamedChoice("g", new GroupElement());
				break;
			}
			case 27:
			{
				choice = new NamedChoice("page-thumbnail", new DrawPageAttributes());
				break;
			}
			case 28:
			{
				choice = new NamedChoice("frame", new DrawFrameElement());
				break;
			}
			case 29:
			{
				choice = new NamedChoice("measure", new MeasureElement());
				break;
			}
			case 30:
			{
				choice = new NamedChoice("caption", new DrawCaptionElement());
				break;
			}
			case 31:
			{
				choice = new NamedChoice("connector", new OdfConnector());
				break;
			}
			case 32:
			{
				choice = new NamedChoice("control", new ControlElement());
				break;
			}
			case 33:
			{
				choice = new NamedChoice("scene", new Scene3D());
				break;
			}
			case 34:
			{
				choice = new NamedChoice("custom-shape", new CustomShapeElement());
				break;
			}
			case 35:
			{
				choice = new NamedChoice("change", new ChangeIdElement());
				break;
			}
			case 36:
			{
				choice = new NamedChoice("change-start", new ChangeIdElement());
				break;
			}
			case 37:
			{
				choice = new NamedChoice("change-end", new ChangeIdElement());
				break;
			}
			default:
			{
				throw new BaseException(StringUtils.concatAll("Wrong element: ", position));
			}
		}
		// Appends to the end, so new children are written after any already present.
		contentElements.addItem(choice);
		return choice;
	}

	public final String getStyleName()
	{
		return styleName;
	}

	public final void setStyleName(String value)
	{
		styleName = value;
	}

	/**
	 * Returns the content children in stored order as an array.
	 */
	public final NamedChoice[] getContentElements()
	{
		return contentElements.toArray(new NamedChoice[0]);
	}

	/**
	 * The case numbers in the switches are positions in this list. Positions 0 to 2 are the single
	 * children, 3 to 37 are the content children and 38 to 53 are the attributes. Inserting or
	 * reordering an entry shifts every later position, so all four switches must change with it.
	 */
	private static final NameTable elementIndex = new NameTable("cell-range-source", "annotation", "detective", "h", "p", "list", "numbered-paragraph", "table", "a", "section", "soft-page-break", "table-of-content", "illustration-index", "table-index", "object-index", "user-index", "alphabetical-index", "bibliography", "rect", "line", "polyline", "polygon", "regular-polygon", "path", "circle", "ellipse", "g", "page-thumbnail", "frame", "measure", "caption", "connector", "control", "scene", "custom-shape", "change", "change-start", "change-end", "table:number-columns-repeated", "table:style-name", "table:content-validation-name", "table:formula", "office:value-type", "office:value", "office:currency", "office:date-value", "office:time-value", "office:boolean-value", "office:string-value", "table:protect", "table:number-columns-spanned", "table:number-rows-spanned", "table:number-matrix-columns-spanned", "table:number-matrix-rows-spanned");

	/**
	 * Unset marker for dateValue: initDefaults copies it into the field, and writeXml compares the
	 * field against it.
	 */
	public static final DateTime defaultDate = DateTime.DEFAULT.copy();

	/**
	 * Unset marker for timeValue, used the same way as defaultDate.
	 */
	public static final TimeSpan defaultTime = TimeSpan.DEFAULT.copy();
}
