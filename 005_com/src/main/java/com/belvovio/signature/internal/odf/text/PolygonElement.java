/*
 * Reads and writes an XML element carrying draw:points, SVG geometry, table and anchor attributes,
 * plus title, desc, event-listener, glue-point, paragraph and list children. readXml first copies
 * the attributes into fields. It then walks the child nodes until the element's own end tag,
 * storing what it recognises. writeXml emits the same data back, attributes before children, and
 * leaves out optional attributes whose field still holds its unset value. NAME_TABLE serves every
 * lookup: indices 0 to 5 name child elements and 6 to 28 name attributes. initDefaults sets the
 * unset markers and creates the child lists the reading and writing code fills and walks.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.common.base.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.common.base.shared.impl.util.NameTable;
import com.belvovio.signature.internal.common.base.shared.impl.util.TypeHelper;
import com.belvovio.signature.internal.common.base.shared.ms.System.Disposable;
import com.belvovio.signature.internal.common.base.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.common.base.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.common.base.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.base.shared.ms.System.Xml.XmlWriter;

public class PolygonElement extends ElementBase {
	private String points;
	private String x;
	private String y;
	private String width;
	private String height;
	private String viewBox;
	private long zIndex;
	private String drawId;
	private String layer;
	private String styleName;
	private String classNames;
	private String presentationStyleName;
	private String presentationClassNames;
	private String transform;
	private String drawName;
	private String endCellAddress;
	private String endX;
	private String endY;
	private byte tableBackground;
	/**
	 * Zero counts as "no anchor type": writeXml omits the attribute when this is 0.
	 */
	private int anchorType;
	private long anchorPageNumber;
	private String textStyleName;
	private String captionId;
	private String title;
	private String desc;
	private EventListenersParser eventListeners;
	private GenericList<GluePointElement> gluePoints;
	/**
	 * Paragraph and list children share one list, each tagged with its element name, so their
	 * interleaved document order survives a read and write round trip.
	 */
	private GenericList<NamedChoice> textElements;
	private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
	private EventListenersParser.ListenerSetDelegate setEventListenersDelegate;
	private GluePointElement.GluePointAddDelegate addGluePointDelegate;
	private GluePointElement.GluePointAppendDelegate appendGluePointDelegate;
	private NamedChoice.CreatorDelegate addTextElementsDelegate;
	private static final NameTable NAME_TABLE = new NameTable("title", "desc", "event-listeners", "glue-point", "p", "list", "draw:points", "svg:x", "svg:y", "svg:width", "svg:height", "svg:viewBox", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name", "draw:caption-id");

	@Override
	protected void readXml(XmlReader reader) {
		// The name is captured before readAttributes moves the reader, so the loop can recognise
		// this element's closing tag; it compares local names only.
		String elementName = reader.getLocalName();
		this.readAttributes(reader);
		// A self-closing element has no children and no end tag, so reading on would walk into
		// sibling content.
		if (reader.isEmptyElement()) {
			return;
		}

		boolean skipped = false;

		// After reader.skip() the reader already stands on the node following the skipped element,
		// so the next pass examines that node without calling read(), which would step over it;
		// isEof stops this at the end of input.
		while (skipped && !reader.isEof() || reader.read()) {
			// node type 15 is an end element, 1 a start element
			int nodeType = reader.getNodeType();
			if (nodeType == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elementName)) {
				break;
			}

			skipped = false;
			if (nodeType == 1) {
				NamedChoice textElement;
				// Children are matched by local name, so the prefix they carry does not matter
				// here.
				switch(NAME_TABLE.indexOf(reader.getLocalName())) {
				case 0:
					// readString yields the first text. If the element is not empty, the loop
					// keeps reading and appends each further readString result until the reader
					// stands on an end element.
					this.title = reader.readString();
					if (!reader.isEmptyElement()) {
						while(reader.getNodeType() != 15) {
							reader.read();
							this.title = StringUtils.concat(this.title, reader.readString());
						}
					}
					break;
				case 1:
					// Collected the same way as title.
					this.desc = reader.readString();
					if (!reader.isEmptyElement()) {
						while(reader.getNodeType() != 15) {
							reader.read();
							this.desc = StringUtils.concat(this.desc, reader.readString());
						}
					}
					break;
				case 2:
					// The parser consumes the child subtree from the reader; a second
					// event-listeners child replaces the first.
					this.eventListeners = new EventListenersParser(reader);
					break;
				case 3:
					// Glue points accumulate in document order and are written back in that order.
					GluePointElement gluePoint = new GluePointElement(reader);
					this.gluePoints.addItem(gluePoint);
					break;
				case 4:
					OdfTextContentParser paragraph = new OdfTextContentParser(reader);
					textElement = new NamedChoice("p", paragraph);
					this.textElements.addItem(textElement);
					break;
				case 5:
					ListElement list = new ListElement(reader);
					textElement = new NamedChoice("list", list);
					this.textElements.addItem(textElement);
					break;
				default:
					// Unrecognised children are skipped with their content and are not written
					// back by writeXml.
					reader.skip();
					skipped = true;
				}
			}
		}

	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			String prefix = reader.getPrefix();
			// Namespace declarations are passed over so they are never stored as data attributes.
			if ("xmlns".equals(prefix)) {
				continue;
			}

			boolean handled = true;
			// The first lookup uses the attribute name as written, so "svg:x" reaches index 7
			// directly; a name that does not map to a case here falls to the default branch.
			switch(NAME_TABLE.indexOf(reader.getName())) {
			case 6:
				this.points = reader.getValue();
				break;
			case 7:
				this.x = reader.getValue();
				break;
			case 8:
				this.y = reader.getValue();
				break;
			case 9:
				this.width = reader.getValue();
				break;
			case 10:
				this.height = reader.getValue();
				break;
			case 11:
				this.viewBox = reader.getValue();
				break;
			case 12:
				// Masking keeps only the low 32 bits, so the stored value lies in 0..4294967295. A
				// parsed 4294967295 equals the unset marker and is then not written back.
				this.zIndex = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
				break;
			case 13:
				this.drawId = reader.getValue();
				break;
			case 14:
				this.layer = reader.getValue();
				break;
			case 15:
				this.styleName = reader.getValue();
				break;
			case 16:
				this.classNames = reader.getValue();
				break;
			case 17:
				this.presentationStyleName = reader.getValue();
				break;
			case 18:
				this.presentationClassNames = reader.getValue();
				break;
			case 19:
				this.transform = reader.getValue();
				break;
			case 20:
				this.drawName = reader.getValue();
				break;
			case 21:
				this.endCellAddress = reader.getValue();
				break;
			case 22:
				this.endX = reader.getValue();
				break;
			case 23:
				this.endY = reader.getValue();
				break;
			case 24:
				this.tableBackground = parseBooleanValue(reader.getValue());
				break;
			case 25:
				this.anchorType = AnchorType2.parse(reader.getValue());
				break;
			case 26:
				this.anchorPageNumber = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
				break;
			case 27:
				this.textStyleName = reader.getValue();
				break;
			case 28:
				this.captionId = reader.getValue();
				break;
			default:
				// Names of child elements (indices 0 to 5) also land here when used as attribute
				// names, and go on to the second lookup.
				handled = false;
			}

			// retry with the prefix-resolved qualified name
			if (!handled) {
				// This switch has no default, so an attribute that matches neither lookup is
				// dropped without error.
				switch(NAME_TABLE.indexOf(this.resolveQualifiedName(reader))) {
				case 6:
					this.points = reader.getValue();
					break;
				case 7:
					this.x = reader.getValue();
					break;
				case 8:
					this.y = reader.getValue();
					break;
				case 9:
					this.width = reader.getValue();
					break;
				case 10:
					this.height = reader.getValue();
					break;
				case 11:
					this.viewBox = reader.getValue();
					break;
				case 12:
					this.zIndex = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
					break;
				case 13:
					this.drawId = reader.getValue();
					break;
				case 14:
					this.layer = reader.getValue();
					break;
				case 15:
					this.styleName = reader.getValue();
					break;
				case 16:
					this.classNames = reader.getValue();
					break;
				case 17:
					this.presentationStyleName = reader.getValue();
					break;
				case 18:
					this.presentationClassNames = reader.getValue();
					break;
				case 19:
					this.transform = reader.getValue();
					break;
				case 20:
					this.drawName = reader.getValue();
					break;
				case 21:
					this.endCellAddress = reader.getValue();
					break;
				case 22:
					this.endX = reader.getValue();
					break;
				case 23:
					this.endY = reader.getValue();
					break;
				case 24:
					this.tableBackground = parseBooleanValue(reader.getValue());
					break;
				case 25:
					this.anchorType = AnchorType2.parse(reader.getValue());
					break;
				case 26:
					this.anchorPageNumber = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
					break;
				case 27:
					this.textStyleName = reader.getValue();
					break;
				case 28:
					this.captionId = reader.getValue();
				}
			}
		}

		// Returns the reader from its last attribute to the element node, which readXml needs for
		// its isEmptyElement check and its read loop.
		reader.moveToElement();
	}

	public PolygonElement(XmlReader reader) {
		this.readFrom(reader);
	}

	public PolygonElement() {
		this.resetState();
	}

	@Override
	protected void initDefaults() {
		// 4294967295L marks an unset unsigned value
		this.zIndex = 4294967295L;
		// -1 means absent. writeXml writes "true" for 1 and "false" for any other value except -1.
		this.tableBackground = -1;
		this.anchorType = 0;
		this.anchorPageNumber = 4294967295L;
		// readXml and writeXml call addItem and iterator on these lists without null checks, so
		// they rely on the lists being created here.
		this.gluePoints = new GenericList<>();
		this.textElements = new GenericList<>();
	}

	@Override
	protected void initDelegates() {
		// These delegates carry only an identifier string. Only addTextElementsDelegate below also
		// builds something.
		this.addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PolygonElementData.AddEventListenersInternal()";
			}
		};
		this.setEventListenersDelegate = new EventListenersParser.ListenerSetDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PolygonElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
			}
		};
		this.addGluePointDelegate = new GluePointElement.GluePointAddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PolygonElementData.AddGluePointInternal()";
			}
		};
		this.appendGluePointDelegate = new GluePointElement.GluePointAppendDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PolygonElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
			}
		};
		this.addTextElementsDelegate = new NamedChoice.CreatorDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PolygonElementData.AddTextElementsInternal(System.String)";
			}

			@Override
			public NamedChoice create(String name) {
				// Delegates to addTextElement, which appends the new entry to textElements and
				// throws for any name other than "p" or "list".
				return PolygonElement.this.addTextElement(name);
			}
		};
	}

	@Override
	protected void initExtra() {
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName) {
		// The caller chooses prefix and local name; no namespace URI is passed.
		writer.writeStartElement(prefix, localName, (String)null);
		// Unlike most attributes, points here and viewBox below are written without a null check.
		writer.writeAttributeString("draw:points", this.points);
		if (this.x != null) {
			writer.writeAttributeString("svg:x", this.x);
		}

		if (this.y != null) {
			writer.writeAttributeString("svg:y", this.y);
		}

		if (this.width != null) {
			writer.writeAttributeString("svg:width", this.width);
		}

		if (this.height != null) {
			writer.writeAttributeString("svg:height", this.height);
		}

		writer.writeAttributeString("svg:viewBox", this.viewBox);
		// Written only when it differs from the unset marker set in initDefaults; for example, a
		// read value of 5 is written as "5".
		if ((this.zIndex & 4294967295L) != 4294967295L) {
			writer.writeAttributeString("draw:z-index", XmlConvert.toString(this.zIndex));
		}

		if (this.drawId != null) {
			writer.writeAttributeString("draw:id", this.drawId);
		}

		if (this.layer != null) {
			writer.writeAttributeString("draw:layer", this.layer);
		}

		if (this.styleName != null) {
			writer.writeAttributeString("draw:style-name", this.styleName);
		}

		if (this.classNames != null) {
			writer.writeAttributeString("draw:class-names", this.classNames);
		}

		if (this.presentationStyleName != null) {
			writer.writeAttributeString("presentation:style-name", this.presentationStyleName);
		}

		if (this.presentationClassNames != null) {
			writer.writeAttributeString("presentation:class-names", this.presentationClassNames);
		}

		if (this.transform != null) {
			writer.writeAttributeString("draw:transform", this.transform);
		}

		if (this.drawName != null) {
			writer.writeAttributeString("draw:name", this.drawName);
		}

		if (this.endCellAddress != null) {
			writer.writeAttributeString("table:end-cell-address", this.endCellAddress);
		}

		if (this.endX != null) {
			writer.writeAttributeString("table:end-x", this.endX);
		}

		if (this.endY != null) {
			writer.writeAttributeString("table:end-y", this.endY);
		}

		if (this.tableBackground != -1) {
			writer.writeAttributeString("table:table-background", this.tableBackground == 1 ? "true" : "false");
		}

		if (this.anchorType != 0) {
			writer.writeAttributeString("text:anchor-type", AnchorType2.format(this.anchorType));
		}

		if ((this.anchorPageNumber & 4294967295L) != 4294967295L) {
			writer.writeAttributeString("text:anchor-page-number", XmlConvert.toString(this.anchorPageNumber));
		}

		if (this.textStyleName != null) {
			writer.writeAttributeString("draw:text-style-name", this.textStyleName);
		}

		if (this.captionId != null) {
			writer.writeAttributeString("draw:caption-id", this.captionId);
		}

		if (this.title != null) {
			// title and desc are written as svg-prefixed text children through writeText, after
			// all attributes, since attributes must precede child content.
			this.writeText("svg", writer, "title", this.title, false);
		}

		if (this.desc != null) {
			this.writeText("svg", writer, "desc", this.desc, false);
		}

		if (this.eventListeners != null) {
			this.eventListeners.writeXml("office", writer, "event-listeners");
		}

		// Each glue point is written as draw:glue-point in list order.
		Iterator gluePointIterator = this.gluePoints.iterator();

		try {
			while(gluePointIterator.hasNext()) {
				GluePointElement gluePoint = (GluePointElement)gluePointIterator.next();
				gluePoint.writeXml("draw", writer, "glue-point");
			}
		} finally {
			// The finally block disposes the iterator only when it implements Disposable, and does
			// so even if a child's writeXml throws.
			if (TypeHelper.isInstanceOf(gluePointIterator, Disposable.class)) {
				((Disposable)gluePointIterator).dispose();
			}

		}

		Iterator textElementIterator = this.textElements.iterator();

		try {
			while(textElementIterator.hasNext()) {
				NamedChoice textElement = (NamedChoice)textElementIterator.next();
				// Entries are dispatched by their stored name; an entry named anything but "p" or
				// "list" writes nothing.
				switch(NAME_TABLE.indexOf(textElement.getName())) {
				case 4:
					OdfTextContentParser paragraph = (OdfTextContentParser)textElement.getValue();
					// The entry's name doubles as the output local name, so a "p" entry becomes
					// text:p.
					paragraph.writeXml("text", writer, textElement.getName());
					break;
				case 5:
					ListElement list = (ListElement)textElement.getValue();
					list.writeXml("text", writer, textElement.getName());
				}
			}
		} finally {
			if (TypeHelper.isInstanceOf(textElementIterator, Disposable.class)) {
				((Disposable)textElementIterator).dispose();
			}

		}

		// Closes the element opened at the start, after every child has been written.
		writer.writeEndElement();
	}

	private NamedChoice addTextElement(String name) {
		NamedChoice textElement;
		// Creates an empty child for the name and appends it, so addTextElement("list") leaves a
		// new ListElement entry last in textElements and returns it.
		switch(NAME_TABLE.indexOf(name)) {
		case 4:
			textElement = new NamedChoice("p", new OdfTextContentParser());
			break;
		case 5:
			textElement = new NamedChoice("list", new ListElement());
			break;
		default:
			// Any other name fails with "Wrong element: " followed by the name, and nothing is
			// appended.
			throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
		}

		this.textElements.addItem(textElement);
		return textElement;
	}

	public final String getPoints() { return this.points; }

	public final String getX() { return this.x; }

	public final String getY() { return this.y; }

	public final String getWidth() { return this.width; }

	public final String getHeight() { return this.height; }

	public final String getViewBox() { return this.viewBox; }

	public final String getDrawId() { return this.drawId; }

	public final String getStyleName() { return this.styleName; }
}
