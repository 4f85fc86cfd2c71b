/*
 * Reads one table-cell XML element into fields and writes it back out: twelve attributes become
 * typed fields, and child elements become either one of three single fields or entries in an
 * ordered list of name/value pairs. readXml first calls parseAttributes and then walks the child
 * nodes. Both use the shared elementNames table, so a name's position in that table picks the
 * switch case. initProperties sets the defaults, and writeXml leaves out any attribute still at
 * its default. createChild, reached through the content callback, adds empty children by name for
 * code that builds a cell rather than reading one.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.DateTime;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtil;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.TimeSpan;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

/**
 * The parse and write paths work on the same fields, so a value read in is written back unchanged
 * unless it equals the default for that field.
 */
public class CoveredTableCell extends ElementBase
{
	/**
	 * Held as a long so the full unsigned 32-bit range fits without going negative. Its default of
	 * 1 is never written.
	 */
	private long columnsRepeated;

	private String styleName;

	private String contentValidationName;

	private String formula;

	/**
	 * A code from ValueTypeCodec, where 0 means no value type was given and no attribute is
	 * written.
	 */
	private int valueType;

	/**
	 * NaN means "not set", so writeXml can tell a missing value apart from a real 0.0.
	 */
	private double value;

	private String currency;

	/**
	 * Filled by copyTo rather than reassigned, so this instance is never the shared static
	 * defaultDate.
	 */
	private DateTime dateValue = new DateTime();

	private TimeSpan timeValue = new TimeSpan();

	/**
	 * Three states: -1 means not set, 1 is written as "true", and any other value as "false".
	 */
	private byte booleanValue;

	private String stringValue;

	private boolean protect;

	private TableSource cellRangeSource;

	private AnnotationElement annotation;

	private TableDetective detective;

	/**
	 * Holds the content children in document or creation order, each tagged with its element name.
	 * writeXml relies on that name to choose the cast and the prefix.
	 */
	private GenericList<NamedChoice> children;

	/**
	 * These delegate objects only report an identifier string. Of them, only contentAddCallback
	 * does any work.
	 */
	private TableSource.ReadCallback cellRangeSourceAddCallback;

	private TableSource.WriteCallback cellRangeSourceSetCallback;

	private AnnotationElement.ElementDataHandler annotationAddCallback;

	private AnnotationElement.ElementDataBase annotationSetCallback;

	private TableDetective.AddDelegate detectiveAddCallback;

	private TableDetective.AppendDelegate detectiveSetCallback;

	private NamedChoice.CreatorDelegate contentAddCallback;

	/**
	 * Static sentinel that dateValue is compared with. initProperties copies it into the field
	 * instead of sharing the object.
	 */
	public static final DateTime defaultDate =  DateTime.DEFAULT_VALUE.copy();

	public static final TimeSpan defaultTime =  TimeSpan.DEFAULT_VALUE.copy();

	/**
	 * Positions 0–37 are child local names and 38–49 are qualified attribute names. Every switch
	 * in this class uses these positions, so inserting or reordering an entry silently changes
	 * which case handles which name.
	 */
	private static final NameTable elementNames = new NameTable("cell-range-source", "annotation", "detective", "h", "p", "list", "numbered-paragraph", "table", "a", "section", "soft-page-break", "table-of-content", "illustration-index",
																"table-index", "object-index", "user-index", "alphabetical-index", "bibliography", "rect", "line", "polyline", "polygon", "regular-polygon", "path", "circle", "ellipse", "g", "page-thumbnail", "frame", "measure",
																"caption", "connector", "control", "scene", "custom-shape", "change", "change-start", "change-end", "table:number-columns-repeated", "table:style-name", "table:content-validation-name", "table:formula", "office:value-type",
																"office:value", "office:currency", "office:date-value", "office:time-value", "office:boolean-value", "office:string-value", "table:protect");

	/**
	 * Stops at the end element whose local name matches the start name. Each recognised child is
	 * handed to the constructor of its type, and anything else is skipped whole.
	 */
	@Override
	protected void readXml(XmlReader reader)
	{
		String startName = reader.getLocalName();
		parseAttributes(reader);

		// Empty element: return.
		if (reader.isEmptyElement())
		{
			return;
		}

		// Set after reader.skip(), which already moves to the following node. The loop then tests
		// isEof instead of calling read again, so it does not jump over a sibling.
		boolean skipped = false;
		// After skip() the reader already stands on the next node; 15 is an end element, 1 an element.
		while ((skipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), startName)))
		{
			skipped = false;
			if (reader.getNodeType() == 1)
			{
				// Children must be non-null here, and only initProperties creates that list.
				switch (elementNames.indexOf(reader.getLocalName()))
				{
					// Cases 0–2 are stored in single fields, not in the list, so a second
					// occurrence replaces the first.
					case 0:
						cellRangeSource = new TableSource(reader);
						break;
					case 1:
						annotation = new AnnotationElement(reader);
						break;
					case 2:
						detective = new TableDetective(reader);
						break;
					case 3:
						TextContentParser heading = new TextContentParser(reader);
						children.addItem(new NamedChoice("h", heading));
						break;
					case 4:
						OdfTextContentParser paragraph = new OdfTextContentParser(reader);
						children.addItem(new NamedChoice("p", paragraph));
						break;
					case 5:
						ListElement list = new ListElement(reader);
						children.addItem(new NamedChoice("list", list));
						break;
					case 6:
						ListLevelNumber numberedParagraph = new ListLevelNumber(reader);
						children.addItem(new NamedChoice("numbered-paragraph", numberedParagraph));
						break;
					case 7:
						TableElement table = new TableElement(reader);
						children.addItem(new NamedChoice("table", table));
						break;
					case 8:
						FrameElement anchor = new FrameElement(reader);
						children.addItem(new NamedChoice("a", anchor));
						break;
					case 9:
						SectionElement section = new SectionElement(reader);
						children.addItem(new NamedChoice("section", section));
						break;
					case 10:
						PlainElement2 softPageBreak = new PlainElement2(reader);
						children.addItem(new NamedChoice("soft-page-break", softPageBreak));
						break;
					case 11:
						TableOfContentElement tableOfContent = new TableOfContentElement(reader);
						children.addItem(new NamedChoice("table-of-content", tableOfContent));
						break;
					case 12:
						IllustrationIndex illustrationIndex = new IllustrationIndex(reader);
						children.addItem(new NamedChoice("illustration-index", illustrationIndex));
						break;
					case 13:
						TableIndexElement tableIndex = new TableIndexElement(reader);
						children.addItem(new NamedChoice("table-index", tableIndex));
						break;
					case 14:
						IndexSource objectIndex = new IndexSource(reader);
						children.addItem(new NamedChoice("object-index", objectIndex));
						break;
					case 15:
						UserIndex userIndex = new UserIndex(reader);
						children.addItem(new NamedChoice("user-index", userIndex));
						break;
					case 16:
						AlphabeticalIndexSource alphabeticalIndex = new AlphabeticalIndexSource(reader);
						children.addItem(new NamedChoice("alphabetical-index", alphabeticalIndex));
						break;
					case 17:
						TextBibliography bibliography = new TextBibliography(reader);
						children.addItem(new NamedChoice("bibliography", bibliography));
						break;
					case 18:
						RectElement rect = new RectElement(reader);
						children.addItem(new NamedChoice("rect", rect));
						break;
					case 19:
						LineElement line = new LineElement(reader);
						children.addItem(new NamedChoice("line", line));
						break;
					case 20:
						PolylineElement polyline = new PolylineElement(reader);
						children.addItem(new NamedChoice("polyline", polyline));
						break;
					case 21:
						PolygonElement polygon = new PolygonElement(reader);
						children.addItem(new NamedChoice("polygon", polygon));
						break;
					case 22:
						RegularPolygonElement regularPolygon = new RegularPolygonElement(reader);
						children.addItem(new NamedChoice("regular-polygon", regularPolygon));
						break;
					case 23:
						OdfDrawPathElementData path = new OdfDrawPathElementData(reader);
						children.addItem(new NamedChoice("path", path));
						break;
					case 24:
						ShapeElement circle = new ShapeElement(reader);
						children.addItem(new NamedChoice("circle", circle));
						break;
					case 25:
						EllipseElement ellipse = new EllipseElement(reader);
						children.addItem(new NamedChoice("ellipse", ellipse));
						break;
					case 26:
						GroupElement group = new GroupElement(reader);
						children.addItem(new NamedChoice("g", group));
						break;
					case 27:
						DrawPageAttributes pageThumbnail = new DrawPageAttributes(reader);
						children.addItem(new NamedChoice("page-thumbnail", pageThumbnail));
						break;
					case 28:
						DrawFrameElement frame = new DrawFrameElement(reader);
						children.addItem(new NamedChoice("frame", frame));
						break;
					case 29:
						MeasureElement measure = new MeasureElement(reader);
						children.addItem(new NamedChoice("measure", measure));
						break;
					case 30:
						DrawCaptionElement caption = new DrawCaptionElement(reader);
						children.addItem(new NamedChoice("caption", caption));
						break;
					case 31:
						OdfConnector connector = new OdfConnector(reader);
						children.addItem(new NamedChoice("connector", connector));
						break;
					case 32:
						ControlElement control = new ControlElement(reader);
						children.addItem(new NamedChoice("control", control));
						break;
					case 33:
						Scene3D scene = new Scene3D(reader);
						children.addItem(new NamedChoice("scene", scene));
						break;
					case 34:
						CustomShapeElement customShape = new CustomShapeElement(reader);
						children.addItem(new NamedChoice("custom-shape", customShape));
						break;
					case 35:
						ChangeIdElement change = new ChangeIdElement(reader);
						children.addItem(new NamedChoice("change", change));
						break;
					case 36:
						ChangeIdElement changeStart = new ChangeIdElement(reader);
						children.addItem(new NamedChoice("change-start", changeStart));
						break;
					case 37:
						ChangeIdElement changeEnd = new ChangeIdElement(reader);
						children.addItem(new NamedChoice("change-end", changeEnd));
						break;
					// Unknown child elements are dropped together with their whole subtree. They
					// do not end up in children and are not written out again.
					default:
						reader.skip();
						skipped = true;
						break;
				}
			}
		}
	}

	/**
	 * Any attribute declared with the xmlns prefix is passed over. Every other attribute is
	 * matched first by the qualified name as written and then, if that fails, by the resolved
	 * name, so the same attribute under a different prefix can still be recognised.
	 */
	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean handled;

			// Matching uses the qualified name, for example "table:style-name", exactly as it
			// appears in the document. The second switch covers the same cases for names whose
			// prefix differs.
			switch (elementNames.indexOf(reader.getName()))
			{
				case 38:
					// The mask keeps the result unsigned. If the conversion yields the int bit
					// pattern -1, the long stored is 4294967295 and not -1.
					columnsRepeated = (XmlConvert.toUInt32(reader.getValue())) & 0xFFFFFFFFL;
					handled = true;
					break;
				case 39:
					styleName = reader.getValue();
					handled = true;
					break;
				case 40:
					contentValidationName = reader.getValue();
					handled = true;
					break;
				case 41:
					formula = reader.getValue();
					handled = true;
					break;
				case 42:
					valueType = ValueTypeCodec.parseValueType(reader.getValue());
					handled = true;
					break;
				case 43:
					value = parseDoubleValue(reader.getValue());
					handled = true;
					break;
				case 44:
					currency = reader.getValue();
					handled = true;
					break;
				case 45:
					// The parsed value is copied into the existing dateValue object. The 16 is
					// passed through to DateTime.parse as given.
					DateTime.parse(reader.getValue(), Culture.getInvariantCulture(), 16).copyTo(dateValue);
					handled = true;
					break;
				case 46:
					parseDuration(reader.getValue()).copyTo(timeValue);
					handled = true;
					break;
				case 47:
					booleanValue = parseBooleanValue(reader.getValue());
					handled = true;
					break;
				case 48:
					stringValue = reader.getValue();
					handled = true;
					break;
				case 49:
					protect = XmlConvert.toBoolean(reader.getValue());
					handled = true;
					break;
				default:
					handled = false;
					break;
			}
			// Only attributes that the literal name did not match reach the second lookup. An
			// attribute matched in neither switch is ignored.
			if ( ! handled)
			{
				// Retry with the resolved qualified name.
				switch (elementNames.indexOf(resolveQualifiedName(reader)))
				{
					case 38:
						columnsRepeated = (XmlConvert.toUInt32(reader.getValue())) & 0xFFFFFFFFL;
						break;
					case 39:
						styleName = reader.getValue();
						break;
					case 40:
						contentValidationName = reader.getValue();
						break;
					case 41:
						formula = reader.getValue();
						break;
					case 42:
						valueType = ValueTypeCodec.parseValueType(reader.getValue());
						break;
					case 43:
						value = parseDoubleValue(reader.getValue());
						break;
					case 44:
						currency = reader.getValue();
						break;
					case 45:
						DateTime.parse(reader.getValue(), Culture.getInvariantCulture(), 16).copyTo(dateValue);
						break;
					case 46:
						parseDuration(reader.getValue()).copyTo(timeValue);
						break;
					case 47:
						booleanValue = parseBooleanValue(reader.getValue());
						break;
					case 48:
						stringValue = reader.getValue();
						break;
					case 49:
						protect = XmlConvert.toBoolean(reader.getValue());
						break;
					default:
						break;
				}
			}
		}
		// Puts the reader back on the element after walking its attributes, so the isEmptyElement
		// check in readXml reports on the element itself.
		reader.moveToElement();
	}

	/**
	 * Builds a cell from the reader's current element. readXml adds to children, so that list has
	 * to exist before reading starts.
	 */
	public CoveredTableCell(XmlReader reader)
	{
		readFrom(reader);
	}

	/**
	 * Builds an empty cell with every field at its default, ready to be filled through createChild
	 * or by setting fields.
	 */
	public CoveredTableCell()
	{
		resetState();
	}

	/**
	 * Each default here matches a test in writeXml, so a new cell writes just the bare element and
	 * no attributes.
	 */
	@Override
	protected void initProperties()
	{
		columnsRepeated = 1;
		valueType = 0;
		value = Double.NaN;
		defaultDate.copyTo(dateValue);
		defaultTime.copyTo(timeValue);
		// -1 is the "not set" marker for the three-state boolean.
		booleanValue = -1;
		protect = false;
		children = new GenericList<NamedChoice>();
	}

	/**
	 * Creates the delegate objects. Their identifier strings are opaque labels and are not parsed
	 * anywhere in this class.
	 */
	@Override
	protected void initCallbacks()
	{
		cellRangeSourceAddCallback = new TableSource.ReadCallback()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CoveredTableCellElementData.AddCellRangeSourceInternal()";
			}

		};
		cellRangeSourceSetCallback = new TableSource.WriteCallback()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CoveredTableCellElementData.SetCellRangeSourceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CellRangeSourceElementData)";
			}

		};
		annotationAddCallback = new AnnotationElement.ElementDataHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CoveredTableCellElementData.AddAnnotationInternal()";
			}

		};
		annotationSetCallback = new AnnotationElement.ElementDataBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CoveredTableCellElementData.SetAnnotationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_AnnotationElementData)";
			}

		};
		detectiveAddCallback = new TableDetective.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CoveredTableCellElementData.AddDetectiveInternal()";
			}

		};
		detectiveSetCallback = new TableDetective.AppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CoveredTableCellElementData.SetDetectiveInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DetectiveElementData)";
			}

		};
		// This is the only callback that builds anything. It forwards a child name to createChild,
		// which also appends the new child to the list.
		contentAddCallback = new NamedChoice.CreatorDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CoveredTableCellElementData.AddContentElementsInternal(System.String)";
			}

			// Throws for a name that is not a list-child name, as createChild does.
			@Override
			public NamedChoice createPosition(String name)
			{
				return createChild(name);
			}

		};
	}

	@Override
	protected void resolve()
	{

	}

	/**
	 * Writes the start element, then the attributes in a fixed order, then the three single
	 * children, then the list children in stored order, then the end element. Changing the order
	 * changes the output XML.
	 */
	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// For example, a columnsRepeated of 3 is written as number-columns-repeated="3", and the
		// default 1 is left out.
		if ((columnsRepeated & 0xFFFFFFFFL) != 1)
		{
			writer.writeAttributeString("table:number-columns-repeated", XmlConvert.formatUInt32(columnsRepeated));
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

		if (valueType != 0)
		{
			writer.writeAttributeString("office:value-type", ValueTypeCodec.formatValueType(valueType));
		}

		// NaN is the unset marker from initProperties, so only a parsed or assigned number gets
		// written.
		if ( ! DoubleUtil.isNaN(value))
		{
			writer.writeAttributeString("office:value", XmlConvert.formatDouble(value));
		}

		if (currency != null)
		{
			writer.writeAttributeString("office:currency", currency);
		}

		// The date is written with seven fractional-second digits and a zone designator. A date
		// equal to defaultDate is treated as missing and gets no attribute.
		if (DateTime.notEquals(dateValue, defaultDate))
		{
			writer.writeAttributeString("office:date-value", XmlConvert.formatDateTime(dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		}

		if (TimeSpan.notEquals(timeValue, defaultTime))
		{
			writer.writeAttributeString("office:time-value", formatDuration(timeValue.copy()));
		}

		// For example, booleanValue 1 writes "true", 0 writes "false", and -1 writes nothing.
		if (booleanValue != -1)
		{
			writer.writeAttributeString("office:boolean-value", (booleanValue == 1) ? "true" : "false");
		}

		if (stringValue != null)
		{
			writer.writeAttributeString("office:string-value", stringValue);
		}

		// The attribute appears only when protect is true. A false value is treated the same as
		// missing.
		if (protect)
		{
			writer.writeAttributeString("table:protect", (protect) ? "true" : "false");
		}

		// Single children are written before the list children, whatever their place in the source
		// document.
		if (cellRangeSource != null)
		{
			cellRangeSource.writeXml("table", writer, "cell-range-source");
		}

		if (annotation != null)
		{
			annotation.writeXml("office", writer, "annotation");
		}

		if (detective != null)
		{
			detective.writeXml("table", writer, "detective");
		}

		// The iterator is released in the finally block, even if writing a child throws.
		Iterator<NamedChoice> iterator = children.getIterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedChoice choice = iterator.next();

				// The stored name chooses both the cast and the namespace prefix. For example, "p"
				// is written with prefix "text" and "rect" with "draw". A name outside positions
				// 3–37 matches no case, and nothing is written for it.
				switch (elementNames.indexOf(choice.getName()))
				{
					case 3:
						((TextContentParser) (choice.getValue())).writeXml("text", writer, choice.getName());

						break;
					case 4:
						((OdfTextContentParser) (choice.getValue())).writeXml("text", writer, choice.getName());

						break;
					case 5:
						((ListElement) (choice.getValue())).writeXml("text", writer, choice.getName());

						break;
					case 6:
						((ListLevelNumber) (choice.getValue())).writeXml("text", writer, choice.getName());

						break;
					case 7:
						((TableElement) (choice.getValue())).writeXml("table", writer, choice.getName());

						break;
					case 8:
						((FrameElement) (choice.getValue())).writeXml("draw", writer, choice.getName());

						break;
					case 9:
						((SectionElement) (choice.getValue())).writeXml("text", writer, choice.getName());

						break;
					case 10:
						((PlainElement2) (choice.getValue())).writeXml("text", writer, choice.getName());

						break;
					case 11:
						((TableOfContentElement) (choice.getValue())).writeXml("text", writer, choice.getName());

						break;
					case 12:
						((IllustrationIndex) (choice.getValue())).writeXml("text", writer, choice.getName());

						break;
					case 13:
						((TableIndexElement) (choice.getValue())).writeXml("text", writer, choice.getName());

						break;
					case 14:
						((IndexSource) (choice.getValue())).writeXml("text", writer, choice.getName());

						break;
					case 15:
						((UserIndex) (choice.getValue())).writeXml("text", writer, choice.getName());

						break;
					case 16:
						((AlphabeticalIndexSource) (choice.getValue())).writeXml("text", writer, choice.getName());

						break;
					case 17:
						((TextBibliography) (choice.getValue())).writeXml("text", writer, choice.getName());

						break;
					case 18:
						((RectElement) (choice.getValue())).writeXml("draw", writer, choice.getName());

						break;
					case 19:
						((LineElement) (choice.getValue())).writeXml("draw", writer, choice.getName());

						break;
					case 20:
						((PolylineElement) (choice.getValue())).writeXml("draw", writer, choice.getName());

						break;
					case 21:
						((PolygonElement) (choice.getValue())).writeXml("draw", writer, choice.getName());

						break;
					case 22:
						((RegularPolygonElement) (choice.getValue())).writeXml("draw", writer, choice.getName());

						break;
					case 23:
						((OdfDrawPathElementData) (choice.getValue())).writeXml("draw", writer, choice.getName());

						break;
					case 24:
						((ShapeElement) (choice.getValue())).writeXml("draw", writer, choice.getName());

						break;
					case 25:
						((EllipseElement) (choice.getValue())).writeXml("draw", writer, choice.getName());

						break;
					case 26:
						((GroupElement) (choice.getValue())).writeXml("draw", writer, choice.getName());

						break;
					case 27:
						((DrawPageAttributes) (choice.getValue())).writeXml("draw", writer, choice.getName());

						break;
					case 28:
						((DrawFrameElement) (choice.getValue())).writeXml("draw", writer, choice.getName());

						break;
					case 29:
						((MeasureElement) (choice.getValue())).writeXml("draw", writer, choice.getName());

						break;
					case 30:
						((DrawCaptionElement) (choice.getValue())).writeXml("draw", writer, choice.getName());

						break;
					case 31:
						((OdfConnector) (choice.getValue())).writeXml("draw", writer, choice.getName());

						break;
					case 32:
						((ControlElement) (choice.getValue())).writeXml("draw", writer, choice.getName());

						break;
					// The scene element is the only child written with the "dr3d" prefix.
					case 33:
						((Scene3D) (choice.getValue())).writeXml("dr3d", writer, choice.getName());

						break;
					case 34:
						((CustomShapeElement) (choice.getValue())).writeXml("draw", writer, choice.getName());

						break;
					case 35:
						((ChangeIdElement) (choice.getValue())).writeXml("text", writer, choice.getName());

						break;
					case 36:
						((ChangeIdElement) (choice.getValue())).writeXml("text", writer, choice.getName());

						break;
					case 37:
						((ChangeIdElement) (choice.getValue())).writeXml("text", writer, choice.getName());

						break;
				}
			}
		}
		finally
		{
			// Only iterators that implement Disposable are disposed. Other iterators are left
			// alone.
			if (TypeHelper.isInstanceOf(iterator , Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}

		// Closes the element opened at the start, after every child has been written.
		writer.writeEndElement();
	}

	/**
	 * Creates an empty child element of the named type, appends it to children and returns it, so
	 * the caller can fill it in place. For example, createChild("p") appends a new paragraph entry
	 * at the end of the list.
	 */
	private NamedChoice createChild(String name)
	{
		NamedChoice choice;

		// Only positions 3–37 build a child. Cell-range-source, annotation and detective are
		// single fields and cannot be added here.
		switch (elementNames.indexOf(name))
		{
			case 3:
				choice = new NamedChoice("h", new TextContentParser());

				break;
			case 4:
				choice = new NamedChoice("p", new OdfTextContentParser());

				break;
			case 5:
				choice = new NamedChoice("list", new ListElement());

				break;
			case 6:
				choice = new NamedChoice("numbered-paragraph", new ListLevelNumber());

				break;
			case 7:
				choice = new NamedChoice("table", new TableElement());

				break;
			case 8:
				choice = new NamedChoice("a", new FrameElement());

				break;
			case 9:
				choice = new NamedChoice("section", new SectionElement());

				break;
			case 10:
				choice = new NamedChoice("soft-page-break", new PlainElement2());

				break;
			case 11:
				choice = new NamedChoice("table-of-content", new TableOfContentElement());

				break;
			case 12:
				choice = new NamedChoice("illustration-index", new IllustrationIndex());

				break;
			case 13:
				choice = new NamedChoice("table-index", new TableIndexElement());

				break;
			case 14:
				choice = new NamedChoice("object-index", new IndexSource());

				break;
			case 15:
				choice = new NamedChoice("user-index", new UserIndex());

				break;
			case 16:
				choice = new NamedChoice("alphabetical-index", new AlphabeticalIndexSource());

				break;
			case 17:
				choice = new NamedChoice("bibliography", new TextBibliography());

				break;
			case 18:
				choice = new NamedChoice("rect", new RectElement());

				break;
			case 19:
				choice = new NamedChoice("line", new LineElement());

				break;
			case 20:
				choice = new NamedChoice("polyline", new PolylineElement());

				break;
			case 21:
				choice = new NamedChoice("polygon", new PolygonElement());

				break;
			case 22:
				choice = new NamedChoice("regular-polygon", new RegularPolygonElement());

				break;
			case 23:
				choice = new NamedChoice("path", new OdfDrawPathElementData());

				break;
			case 24:
				choice = new NamedChoice("circle", new ShapeElement());

				break;
			case 25:
				choice = new NamedChoice("ellipse", new EllipseElement());

				break;
			case 26:
				choice = new NamedChoice("g", new GroupElement());

				break;
			case 27:
				choice = new NamedChoice("page-thumbnail", new DrawPageAttributes());

				break;
			case 28:
				choice = new NamedChoice("frame", new DrawFrameElement());

				break;
			case 29:
				choice = new NamedChoice("measure", new MeasureElement());

				break;
			case 30:
				choice = new NamedChoice("caption", new DrawCaptionElement());

				break;
			case 31:
				choice = new NamedChoice("connector", new OdfConnector());

				break;
			case 32:
				choice = new NamedChoice("control", new ControlElement());

				break;
			case 33:
				choice = new NamedChoice("scene", new Scene3D());

				break;
			case 34:
				choice = new NamedChoice("custom-shape", new CustomShapeElement());

				break;
			case 35:
				choice = new NamedChoice("change", new ChangeIdElement());

				break;
			case 36:
				choice = new NamedChoice("change-start", new ChangeIdElement());

				break;
			case 37:
				choice = new NamedChoice("change-end", new ChangeIdElement());

				break;
			// Any other name, including "annotation" or an attribute name, throws a BaseException
			// with a message such as "Wrong element: annotation".
			default:
				throw new com.belvovio.signature.internal.animation.exceptions.BaseException(StringUtils.concatAll("Wrong element: ", name));
		}

		// Appending happens here, not in the caller, so each call adds exactly one entry and a
		// repeated name adds a second entry.
		children.addItem(choice);
		return choice;
	}

	public final String getStyleName()
	{
		return styleName;
	}

	/**
	 * Returns the list children in stored order as an array. Cell-range-source, annotation and
	 * detective are not part of it.
	 */
	public final NamedChoice[] getChildren()
	{
		return children.toArray(new NamedChoice[0]);
	}
}
