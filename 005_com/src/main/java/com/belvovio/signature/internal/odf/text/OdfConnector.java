/*
 * Holds a connector shape: its endpoint, shape, glue point, style and anchor attributes, plus an
 * optional title, description, event listeners, glue point children and a mixed sequence of
 * paragraphs and lists. readXml fills the fields from the attributes and then from the child
 * elements. writeXml writes them back and leaves out attributes still at their unset markers. One
 * name table, CONNECTOR_ATTRIBUTES, drives reading, writing and createTextElement, so its index
 * order ties all the switch statements together.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.IDisposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class OdfConnector extends ShapeElementBase {
	/**
	 * Code from CurveStyle.parseValue; it defaults to 0 and, unlike the other numeric fields, is
	 * written on every writeXml call.
	 */
	private int type;

	public final int getType() {
		return type;
	}

	public final void setType(int value) {
		type = value;
	}

	private String x1;

	public final String getX1() {
		return x1;
	}

	public final void setX1(String value) {
		x1 = value;
	}

	private String y1;

	public final String getY1() {
		return y1;
	}

	public final void setY1(String value) {
		y1 = value;
	}

	private String startShape;

	/**
	 * Stored in a long so every unsigned 32-bit value stays non-negative; an explicit 4294967295
	 * equals the unset marker and is therefore not written back.
	 */
	private long startGluePoint;

	private String x2;

	public final String getX2() {
		return x2;
	}

	public final void setX2(String value) {
		x2 = value;
	}

	private String y2;

	public final String getY2() {
		return y2;
	}

	public final void setY2(String value) {
		y2 = value;
	}

	private String endShape;

	/**
	 * Same unsigned encoding and marker as startGluePoint.
	 */
	private long endGluePoint;

	private String lineSkew;

	/**
	 * Same encoding as startGluePoint, so a z-index of 0 is still written and only the marker is
	 * omitted.
	 */
	private long zIndex;

	private String id;

	public final String getId() {
		return id;
	}

	private String layer;

	private String styleName;

	public final String getStyleName() {
		return styleName;
	}

	public final void setStyleName(String value) {
		styleName = value;
	}

	private String classNames;

	private String presentationStyleName;

	private String presentationClassNames;

	private String transform;

	private String name;

	private String endCellAddress;

	private String endX;

	private String endY;

	// -1 means unset, 1 means true, anything else false
	private byte tableBackground;

	private int anchorType;

	private long anchorPageNumber;

	private String textStyleName;

	private String captionId;

	private String title;

	private String description;

	/**
	 * Stays null unless an event-listeners child is read; writeXml writes it only when present.
	 */
	private EventListenersParser eventListeners;

	/**
	 * Glue point children in document order.
	 */
	private GenericList<GluePointElement> gluePoints;

	/**
	 * Paragraphs and lists share one list, each tagged with its element name, so their relative
	 * order survives a read and write.
	 */
	private GenericList<NamedChoice> textElements;

	/**
	 * Indices 0 to 5 are child element local names and 6 to 32 are qualified attribute names;
	 * every switch here and createTextElement depends on these positions, so inserting a name
	 * shifts them all.
	 */
	private static final NameTable CONNECTOR_ATTRIBUTES = new NameTable(
			new String[] { "title", "desc", "event-listeners", "glue-point", "p", "list", "draw:type", "svg:x1", "svg:y1", "draw:start-shape", "draw:start-glue-point", "svg:x2", "svg:y2", "draw:end-shape", "draw:end-glue-point", "draw:line-skew", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name", "draw:caption-id" });

	@Override
	protected void readXml(XmlReader reader) {
		String startName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean needContinue = false;
		// Reading stops at node type 15 with the start element's local name; right after skip(),
		// which has already moved the reader, needContinue makes the test check isEof rather than
		// call read().
		while ((needContinue && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), startName))) {
			needContinue = false;
			switch (reader.getNodeType()) {
			case 1: {
				switch (CONNECTOR_ATTRIBUTES.getIndex(reader.getLocalName())) {
				case 0: {
					// The text is collected by appending successive readString results until the
					// reader rests on node type 15; the outer loop's next read() then moves past
					// that node.
					title = reader.readString();
					if (reader.isEmptyElement()) {
						break;
					}
					while (reader.getNodeType() != 15) {
						reader.read();
						title = StringUtils.concat(title, reader.readString());
					}
					break;
				}

				case 1: {
					// Same text collection as for the title.
					description = reader.readString();
					if (reader.isEmptyElement()) {
						break;
					}
					while (reader.getNodeType() != 15) {
						reader.read();
						description = StringUtils.concat(description, reader.readString());
					}
					break;
				}

				case 2: {
					eventListeners = new EventListenersParser(reader);
					break;
				}

				case 3: {
					GluePointElement gluePoint;
					gluePoint = new GluePointElement(reader);
					// Each glue-point child is appended, so repeated children accumulate rather
					// than replace one another.
					gluePoints.addItem(gluePoint);
					break;
				}

				case 4: {
					ParagraphElement paragraph;
					paragraph = new ParagraphElement(reader);
					// The stored name, p here and list below, is what writeXml later uses to pick
					// the cast and the element name.
					textElements.addItem(new NamedChoice("p", paragraph));
					break;
				}

				case 5: {
					ListElement list;
					list = new ListElement(reader);
					textElements.addItem(new NamedChoice("list", list));
					break;
				}

				default:
					// Unknown children are skipped as whole subtrees.
					reader.skip();
					needContinue = true;
					break;
				}
				break;
			}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations carry no connector data and are passed over.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			boolean handled = true;
			// The first switch matches the attribute's name as written, prefix included.
			switch (CONNECTOR_ATTRIBUTES.getIndex(reader.getName())) {
			case 6: {
				type = CurveStyle.parseValue(reader.getValue());
				break;
			}

			case 7: {
				x1 = reader.getValue();
				break;
			}

			case 8: {
				y1 = reader.getValue();
				break;
			}

			case 9: {
				startShape = reader.getValue();
				break;
			}

			case 10: {
				// Masking keeps the low 32 bits as a non-negative long; a parsed value that comes
				// back as the int -1 becomes 4294967295.
				startGluePoint = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
				break;
			}

			case 11: {
				x2 = reader.getValue();
				break;
			}

			case 12: {
				y2 = reader.getValue();
				break;
			}

			case 13: {
				endShape = reader.getValue();
				break;
			}

			case 14: {
				endGluePoint = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
				break;
			}

			case 15: {
				lineSkew = reader.getValue();
				break;
			}

			case 16: {
				zIndex = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
				break;
			}

			case 17: {
				id = reader.getValue();
				break;
			}

			case 18: {
				layer = reader.getValue();
				break;
			}

			case 19: {
				styleName = reader.getValue();
				break;
			}

			case 20: {
				classNames = reader.getValue();
				break;
			}

			case 21: {
				presentationStyleName = reader.getValue();
				break;
			}

			case 22: {
				presentationClassNames = reader.getValue();
				break;
			}

			case 23: {
				transform = reader.getValue();
				break;
			}

			case 24: {
				name = reader.getValue();
				break;
			}

			case 25: {
				endCellAddress = reader.getValue();
				break;
			}

			case 26: {
				endX = reader.getValue();
				break;
			}

			case 27: {
				endY = reader.getValue();
				break;
			}

			case 28: {
				tableBackground = parseOptionalBoolean(reader.getValue());
				break;
			}

			case 29: {
				// AnchorType2 codes; 0 is the default and is omitted on write.
				anchorType = AnchorType2.parse(reader.getValue());
				break;
			}

			case 30: {
				anchorPageNumber = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
				break;
			}

			case 31: {
				textStyleName = reader.getValue();
				break;
			}

			case 32: {
				captionId = reader.getValue();
				break;
			}

			default:
				handled = false;
				break;
			}
			if (!handled) {
				// Attributes not matched by their written name are looked up again under the name
				// resolveQualifiedName returns; the cases repeat the first switch, and a name
				// unknown both times is ignored.
				switch (CONNECTOR_ATTRIBUTES.getIndex(resolveQualifiedName(reader))) {
				case 6: {
					type = CurveStyle.parseValue(reader.getValue());
					break;
				}

				case 7: {
					x1 = reader.getValue();
					break;
				}

				case 8: {
					y1 = reader.getValue();
					break;
				}

				case 9: {
					startShape = reader.getValue();
					break;
				}

				case 10: {
					startGluePoint = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
					break;
				}

				case 11: {
					x2 = reader.getValue();
					break;
				}

				case 12: {
					y2 = reader.getValue();
					break;
				}

				case 13: {
					endShape = reader.getValue();
					break;
				}

				case 14: {
					endGluePoint = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
					break;
				}

				case 15: {
					lineSkew = reader.getValue();
					break;
				}

				case 16: {
					zIndex = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
					break;
				}

				case 17: {
					id = reader.getValue();
					break;
				}

				case 18: {
					layer = reader.getValue();
					break;
				}

				case 19: {
					styleName = reader.getValue();
					break;
				}

				case 20: {
					classNames = reader.getValue();
					break;
				}

				case 21: {
					presentationStyleName = reader.getValue();
					break;
				}

				case 22: {
					presentationClassNames = reader.getValue();
					break;
				}

				case 23: {
					transform = reader.getValue();
					break;
				}

				case 24: {
					name = reader.getValue();
					break;
				}

				case 25: {
					endCellAddress = reader.getValue();
					break;
				}

				case 26: {
					endX = reader.getValue();
					break;
				}

				case 27: {
					endY = reader.getValue();
					break;
				}

				case 28: {
					tableBackground = parseOptionalBoolean(reader.getValue());
					break;
				}

				case 29: {
					anchorType = AnchorType2.parse(reader.getValue());
					break;
				}

				case 30: {
					anchorPageNumber = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
					break;
				}

				case 31: {
					textStyleName = reader.getValue();
					break;
				}

				case 32: {
					captionId = reader.getValue();
					break;
				}
				}
			}
		}
		// Moving back to the element before returning lets readXml test isEmptyElement on the
		// element, not on its last attribute.
		reader.moveToElement();
	}

	public OdfConnector(XmlReader reader) {
		readFrom(reader);
	}

	public OdfConnector() {
		resetState();
	}

	@Override
	protected void initDefaults() {
		// 0xFFFFFFFF marks an unset numeric attribute
		type = 0;
		startGluePoint = 0xFFFFFFFFL;
		endGluePoint = 0xFFFFFFFFL;
		zIndex = 0xFFFFFFFFL;
		// The int literal 0xFFFFFFFF equals -1, which fits in a byte, so the field holds -1 and
		// matches the comparison in writeXml.
		tableBackground = 0xFFFFFFFF;
		anchorType = 0;
		anchorPageNumber = 0xFFFFFFFFL;
		// The lists are created here, not in initChildren, and readXml appends to them, so this
		// must run before any child is read.
		gluePoints = new GenericList<GluePointElement>();
		textElements = new GenericList<NamedChoice>();
	}

	private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;

	private EventListenersParser.ListenerSetDelegate setEventListenersDelegate;

	private GluePointElement.GluePointAddDelegate addGluePointDelegate;

	private GluePointElement.GluePointAppendDelegate appendGluePointDelegate;

	private NamedChoice.CreatorDelegate addTextElementsDelegate;

	@Override
	protected void initDelegates() {
		// Each delegate reports a fixed identifier string; addTextElementsDelegate is the only one
		// that also builds objects, by forwarding to createTextElement.
		addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ConnectorElementData.AddEventListenersInternal()";
			}

		};
		setEventListenersDelegate = new EventListenersParser.ListenerSetDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ConnectorElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
			}

		};
		addGluePointDelegate = new GluePointElement.GluePointAddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ConnectorElementData.AddGluePointInternal()";
			}

		};
		appendGluePointDelegate = new GluePointElement.GluePointAppendDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ConnectorElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
			}

		};
		addTextElementsDelegate = new NamedChoice.CreatorDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ConnectorElementData.AddTextElementsInternal(System.String)";
			}

			@Override
			public NamedChoice createPosition(String name) {
				// Uses the outer instance, so the element created is also added to this
				// connector's textElements.
				return OdfConnector.this.createTextElement(name);
			}
		};
	}

	/**
	 * Nothing to create here; the child collections come from initDefaults.
	 */
	@Override
	protected void initChildren() {
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String elementName) {
		writer.writeStartElement(prefix, elementName, null);
		// All attributes are written before any child element, since an XML writer accepts
		// attributes only directly after the start tag.
		writer.writeAttributeString("draw:type", CurveStyle.formatValue(type));
		if (x1 != null) {
			writer.writeAttributeString("svg:x1", x1);
		}
		if (y1 != null) {
			writer.writeAttributeString("svg:y1", y1);
		}
		if (startShape != null) {
			writer.writeAttributeString("draw:start-shape", startShape);
		}
		// The mask reads the field as unsigned 32 bits before comparing with the unset marker, so
		// only a glue point that was actually set is written.
		if ((startGluePoint & 0xffffffffL) != 0xFFFFFFFFL) {
			writer.writeAttributeString("draw:start-glue-point", XmlConvert.formatUInt32(startGluePoint));
		}
		if (x2 != null) {
			writer.writeAttributeString("svg:x2", x2);
		}
		if (y2 != null) {
			writer.writeAttributeString("svg:y2", y2);
		}
		if (endShape != null) {
			writer.writeAttributeString("draw:end-shape", endShape);
		}
		if ((endGluePoint & 0xffffffffL) != 0xFFFFFFFFL) {
			writer.writeAttributeString("draw:end-glue-point", XmlConvert.formatUInt32(endGluePoint));
		}
		if (lineSkew != null) {
			writer.writeAttributeString("draw:line-skew", lineSkew);
		}
		if ((zIndex & 0xffffffffL) != 0xFFFFFFFFL) {
			writer.writeAttributeString("draw:z-index", XmlConvert.formatUInt32(zIndex));
		}
		if (id != null) {
			writer.writeAttributeString("draw:id", id);
		}
		if (layer != null) {
			writer.writeAttributeString("draw:layer", layer);
		}
		if (styleName != null) {
			writer.writeAttributeString("draw:style-name", styleName);
		}
		if (classNames != null) {
			writer.writeAttributeString("draw:class-names", classNames);
		}
		if (presentationStyleName != null) {
			writer.writeAttributeString("presentation:style-name", presentationStyleName);
		}
		if (presentationClassNames != null) {
			writer.writeAttributeString("presentation:class-names", presentationClassNames);
		}
		if (transform != null) {
			writer.writeAttributeString("draw:transform", transform);
		}
		if (name != null) {
			writer.writeAttributeString("draw:name", name);
		}
		if (endCellAddress != null) {
			writer.writeAttributeString("table:end-cell-address", endCellAddress);
		}
		if (endX != null) {
			writer.writeAttributeString("table:end-x", endX);
		}
		if (endY != null) {
			writer.writeAttributeString("table:end-y", endY);
		}
		// Both sides are -1 when unset; 1 is written as true and any other set value as false.
		if (tableBackground != 0xFFFFFFFF) {
			writer.writeAttributeString("table:table-background", tableBackground == 1 ? "true" : "false");
		}
		if (anchorType != 0) {
			writer.writeAttributeString("text:anchor-type", AnchorType2.format(anchorType));
		}
		if ((anchorPageNumber & 0xffffffffL) != 0xFFFFFFFFL) {
			writer.writeAttributeString("text:anchor-page-number", XmlConvert.formatUInt32(anchorPageNumber));
		}
		if (textStyleName != null) {
			writer.writeAttributeString("draw:text-style-name", textStyleName);
		}
		if (captionId != null) {
			writer.writeAttributeString("draw:caption-id", captionId);
		}
		if (title != null) {
			// Title and description go out under the svg prefix, whatever prefix they were read
			// with, since readXml matched local names only.
			writeText("svg", writer, "title", title, false);
		}
		if (description != null) {
			writeText("svg", writer, "desc", description, false);
		}
		if (eventListeners != null) {
			eventListeners.writeXml("office", writer, "event-listeners");
		}
		// Iterators are disposed in finally when they implement IDisposable, so disposal happens
		// even if a child's writeXml throws.
		Iterator gluePointIterator = gluePoints.getIterator();
		try {
			while (gluePointIterator.hasNext()) {
				((GluePointElement) gluePointIterator.next()).writeXml("draw", writer, "glue-point");
			}
		} finally {
			if (TypeUtils.isInstance(gluePointIterator, IDisposable.class)) {
				((IDisposable) gluePointIterator).dispose();
			}
		}
		Iterator textIterator = textElements.getIterator();
		try {
			while (textIterator.hasNext()) {
				NamedChoice element = (NamedChoice) textIterator.next();
				// The index of the stored name picks the cast: 4 for p and 5 for list. Entries
				// come only from readXml and createTextElement, and neither creates any other
				// name.
				switch (CONNECTOR_ATTRIBUTES.getIndex(element.getName())) {
				case 4: {
					((ParagraphElement) element.getValue()).writeXml("text", writer, element.getName());
					break;
				}

				case 5: {
					((ListElement) element.getValue()).writeXml("text", writer, element.getName());
					break;
				}
				}
			}
		} finally {
			if (TypeUtils.isInstance(textIterator, IDisposable.class)) {
				((IDisposable) textIterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	/**
	 * Builds an empty paragraph or list for the name p or list, appends it to textElements and
	 * returns it. For example, list gives index 5 and a new ListElement, while any other name,
	 * even title at index 0, throws.
	 */
	private NamedChoice createTextElement(String elementName) {
		NamedChoice element;
		switch (CONNECTOR_ATTRIBUTES.getIndex(elementName)) {
		case 4: {
			element = new NamedChoice("p", new ParagraphElement());
			break;
		}

		case 5: {
			element = new NamedChoice("list", new ListElement());
			break;
		}

		default:
			throw new com.belvovio.signature.internal.animation.exceptions.BaseException(StringUtils.concatAll("Wrong element: ", elementName));
		}
		textElements.addItem(element);
		return element;
	}
}
