package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.ms.System.Disposable;
import com.belvovio.signature.internal.ms.System.StringExtensions;
import com.belvovio.signature.internal.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.odf.util.TypeUtils;

/**
 * Represents draw:control element.
 */
public class ControlElement extends ElementBase {
	/**
	 * Contains the draw:control attribute value.
	 */
	private String control;

	/**
	 * Contains the svg:x-coordinate of the control.
	 */
	private String x;

	/**
	 * Contains the svg:y-coordinate of the control.
	 */
	private String y;

	/**
	 * Contains the svg:width of the control.
	 */
	private String width;

	/**
	 * Contains the svg:height of the control.
	 */
	private String height;

	/**
	 * Contains the z-index of the control.
	 */
	private long zIndex;

	/**
	 * Contains the ID of the control.
	 */
	private String id;

	/**
	 * Contains the layer name of the control.
	 */
	private String layer;

	/**
	 * Contains the style name of the control.
	 */
	private String styleName;

	/**
	 * Contains the class names of the control.
	 */
	private String classNames;

	/**
	 * Contains the style name of the control used for presentation.
	 */
	private String presentationStyleName;

	/**
	 * Contains the class names of the control used for presentation.
	 */
	private String presentationClassNames;

	/**
	 * Contains the transformation function.
	 */
	private String transform;

	/**
	 * Contains the control's name.
	 */
	private String shapeName;

	/**
	 * Contains the address of the lower-right corner of the control.
	 */
	private String endCellAddress;

	/**
	 * Contains the table:end-x value of the control.
	 */
	private String endX;

	/**
	 * Contains the table:end-y value of the control.
	 */
	private String endY;

	/**
	 * Tells whether the control's background belongs to a table.
	 */
	private byte tableBackground;

	/**
	 * Determines which anchor type should be used.
	 */
	private int anchorType;

	/**
	 * Determines to which page the control is to be anchored.
	 */
	private long anchorPageNumber;

	/**
	 * Contains the style name of the text of the control.
	 */
	private String textStyleName;

	/**
	 * Contains the control caption element which is associated with this control.
	 */
	private String captionId;

	/**
	 * Contains the text of the title child element.
	 */
	private String title;

	/**
	 * Contains the text of the desc child element.
	 */
	private String desc;

	/**
	 * Contains the content of the elements represented by instances of {@link GluePointElement} class.
	 */
	private com.belvovio.signature.internal.collections.Generic.GenericList<GluePointElement> gluePoints;

	/**
	 * Represents method that adds element to collection when invoked.
	 */
	private GluePointElement.GluePointAddDelegate addGluePointCallback;

	/**
	 * Represents method that adds element to collection when invoked.
	 */
	private GluePointElement.GluePointAppendDelegate appendGluePointCallback;

	/**
	 * Positions 0 to 2 are child element local names and 3 to 24 are attribute qualified names.
	 * Both switches use these positions, so reordering the list breaks both.
	 */
	private static final com.belvovio.signature.internal.odf.util.StringSwitchMap elementAttributeIndex = new com.belvovio.signature.internal.odf.util.StringSwitchMap("title", "desc", "glue-point", "draw:control", "svg:x", "svg:y", "svg:width", "svg:height", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name", "draw:caption-id");

	/**
	 * Overrides parent element read routine.
	 *
	 * @param reader
	 *               XML-reader positioned on the element's opening tag.
	 */
	@Override
	protected void readXml(XmlReader reader) {
		String namespace = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean readInTry = false;
		// After a skip the reader already stands on the next node, so it is read only otherwise.
		while ((readInTry && !reader.isEOF()) || reader.read()) {
			readInTry = false;
			int nodeType = reader.getNodeType();
			// 15 is the end element node type.
			if (nodeType == 15 && StringExtensions
					.equalsNullSafe(reader.getLocalName(), namespace)) {
				break;
			}

			// 1 is the element node type.
			if (nodeType != 1) {
				continue;
			}

			switch (elementAttributeIndex.indexOf(reader.getLocalName())) {
				case 0:
					// Text is read first. If the reader has not yet reached an end element, the
					// following reads append the remaining text to the title.
					this.title = reader.readString();
					if (reader.isEmptyElement()) {
						continue;
					}

					while (reader.getNodeType() != 15) {
						reader.read();
						this.title = StringExtensions.concat(this.title, reader.readString());
					}
					// The reader now stands on an end element, and the next loop pass reads past
					// it.
					break;
				case 1:
					this.desc = reader.readString();
					if (reader.isEmptyElement()) {
						continue;
					}

					while (reader.getNodeType() != 15) {
						reader.read();
						this.desc = StringExtensions.concat(this.desc, reader.readString());
					}
					break;
				case 2: {
					// The constructor consumes the glue-point child from the reader. The list
					// keeps the children in document order.
					GluePointElement gluePoint = new GluePointElement(reader);
					this.gluePoints.addItem(gluePoint);
				}
				break;
				default:
					// Unknown children are dropped here, and writeXml never writes them back.
					reader.skip();
					readInTry = true;
					continue;
			}
		}
	}

	/**
	 * Parses element's attributes.
	 *
	 * @param reader
	 *               XML-reader positioned on the element's opening tag.
	 */
	private void readAttributes(XmlReader reader) {
		String attributeLocalName = "";
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			boolean done = true;
			switch (elementAttributeIndex.indexOf(reader.getName())) {
				case 3:
					this.control = reader.getValue();
					break;
				case 4:
					this.x = reader.getValue();
					break;
				case 5:
					this.y = reader.getValue();
					break;
				case 6:
					this.width = reader.getValue();
					break;
				case 7:
					this.height = reader.getValue();
					break;
				case 8:
					// The mask keeps the value unsigned. Parsing "4294967295" yields 0xffffffffL,
					// which equals the unset marker, so writeXml then omits the attribute.
					this.zIndex = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
					break;
				case 9:
					this.id = reader.getValue();
					break;
				case 10:
					this.layer = reader.getValue();
					break;
				case 11:
					this.styleName = reader.getValue();
					break;
				case 12:
					this.classNames = reader.getValue();
					break;
				case 13:
					this.presentationStyleName = reader.getValue();
					break;
				case 14:
					this.presentationClassNames = reader.getValue();
					break;
				case 15:
					this.transform = reader.getValue();
					break;
				case 16:
					this.shapeName = reader.getValue();
					break;
				case 17:
					this.endCellAddress = reader.getValue();
					break;
				case 18:
					this.endX = reader.getValue();
					break;
				case 19:
					this.endY = reader.getValue();
					break;
				case 20:
					// The value is kept in a byte. writeXml treats 0xff as unset, 1 as "true" and
					// any other value as "false".
					this.tableBackground = parseBooleanValue(reader.getValue());
					break;
				case 21:
					// Zero means unset, so a parsed value of 0 is not written back.
					this.anchorType = AnchorType2.parse(reader.getValue());
					break;
				case 22:
					this.anchorPageNumber = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
					break;
				case 23:
					this.textStyleName = reader.getValue();
					break;
				case 24:
					this.captionId = reader.getValue();
					break;
				default:
					done = false;
					break;
			}
			if (!done) {
				// The name is resolved only when the literal name missed. This switch must map the
				// same positions to the same fields as the one above.
				attributeLocalName = resolveQualifiedName(reader);
				switch (elementAttributeIndex.indexOf(attributeLocalName)) {
					case 3:
						this.control = reader.getValue();
						break;
					case 4:
						this.x = reader.getValue();
						break;
					case 5:
						this.y = reader.getValue();
						break;
					case 6:
						this.width = reader.getValue();
						break;
					case 7:
						this.height = reader.getValue();
						break;
					case 8:
						this.zIndex = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
						break;
					case 9:
						this.id = reader.getValue();
						break;
					case 10:
						this.layer = reader.getValue();
						break;
					case 11:
						this.styleName = reader.getValue();
						break;
					case 12:
						this.classNames = reader.getValue();
						break;
					case 13:
						this.presentationStyleName = reader.getValue();
						break;
					case 14:
						this.presentationClassNames = reader.getValue();
						break;
					case 15:
						this.transform = reader.getValue();
						break;
					case 16:
						this.shapeName = reader.getValue();
						break;
					case 17:
						this.endCellAddress = reader.getValue();
						break;
					case 18:
						this.endX = reader.getValue();
						break;
					case 19:
						this.endY = reader.getValue();
						break;
					case 20:
						this.tableBackground = parseBooleanValue(reader.getValue());
						break;
					case 21:
						this.anchorType = AnchorType2.parse(reader.getValue());
						break;
					case 22:
						this.anchorPageNumber = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
						break;
					case 23:
						this.textStyleName = reader.getValue();
						break;
					case 24:
						this.captionId = reader.getValue();
						break;
					default:
						break;
				}
			}
		}

		// This returns the reader to the element node, so that isEmptyElement in readXml sees the
		// element.
		reader.moveToElement();
	}

	// CONSTRUCTORS

	/**
	 * Initializes an instance by reading element's content and attributes from xml stream.
	 *
	 * @param reader
	 *               XML-reader positioned on the element's opening tag.
	 */
	public ControlElement(XmlReader reader) {
		readFrom(reader);
	}

	/**
	 * Initializes an instance.
	 */
	public ControlElement() {
		resetState();
	}

	// OVERRIDEN PROTECTED METHODS

	/**
	 * Initializes collections, sets element's and attribute's default values.
	 */
	@Override
	protected void initializeDefaults() {
		// These values mark attributes as absent: 0xffffffffL for both numbers, byte -1 (0xff) for
		// tableBackground and 0 for anchorType. writeXml omits any attribute that still holds its
		// marker.
		this.zIndex = 0xffffffffL;
		this.tableBackground = (byte) -1;
		this.anchorType = 0;
		this.anchorPageNumber = 0xffffffffL;
		// writeXml iterates this list without a null check, so it relies on the list being created
		// here.
		this.gluePoints = new com.belvovio.signature.internal.collections.Generic.GenericList<GluePointElement>();
	}

	/**
	 * Initializes delegates for list elements.
	 */
	@Override
	protected void initializeDelegates() {
		this.addGluePointCallback = new GluePointElement.GluePointAddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ControlElementData.AddGluePointInternal()";
			}
		};
		this.appendGluePointCallback = new GluePointElement.GluePointAppendDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ControlElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
			}
		};
	}

	@Override
	protected void initializeExtras() {
	}

	// PUBLIC API

	@Override
	public void writeXml(String namespaceUri, XmlWriter xmlWriter, String localName) {
		xmlWriter.writeStartElement(namespaceUri, localName, null);
		// This attribute is written on every call, even when it was never read.
		xmlWriter.writeAttributeString("draw:control", this.control);
		if (this.x != null) {
			xmlWriter.writeAttributeString("svg:x", this.x);
		}

		if (this.y != null) {
			xmlWriter.writeAttributeString("svg:y", this.y);
		}

		if (this.width != null) {
			xmlWriter.writeAttributeString("svg:width", this.width);
		}

		if (this.height != null) {
			xmlWriter.writeAttributeString("svg:height", this.height);
		}

		// For example, a z-index of 3 is written as "3", while the default 0xffffffffL writes
		// nothing.
		if ((this.zIndex & 0xffffffffL) != 0xffffffffL) {
			xmlWriter.writeAttributeString("draw:z-index", XmlConvert.toString(this.zIndex));
		}

		if (this.id != null) {
			xmlWriter.writeAttributeString("draw:id", this.id);
		}

		if (this.layer != null) {
			xmlWriter.writeAttributeString("draw:layer", this.layer);
		}

		if (this.styleName != null) {
			xmlWriter.writeAttributeString("draw:style-name", this.styleName);
		}

		if (this.classNames != null) {
			xmlWriter.writeAttributeString("draw:class-names", this.classNames);
		}

		if (this.presentationStyleName != null) {
			xmlWriter.writeAttributeString("presentation:style-name", this.presentationStyleName);
		}

		if (this.presentationClassNames != null) {
			xmlWriter.writeAttributeString("presentation:class-names", this.presentationClassNames);
		}

		if (this.transform != null) {
			xmlWriter.writeAttributeString("draw:transform", this.transform);
		}

		if (this.shapeName != null) {
			xmlWriter.writeAttributeString("draw:name", this.shapeName);
		}

		if (this.endCellAddress != null) {
			xmlWriter.writeAttributeString("table:end-cell-address", this.endCellAddress);
		}

		if (this.endX != null) {
			xmlWriter.writeAttributeString("table:end-x", this.endX);
		}

		if (this.endY != null) {
			xmlWriter.writeAttributeString("table:end-y", this.endY);
		}

		// Only 0xff suppresses the attribute. A value of 1 gives "true", and everything else gives
		// "false".
		if ((this.tableBackground & 0xff) != 0xff) {
			xmlWriter.writeAttributeString("table:table-background", (this.tableBackground & 0xff) == 1 ? "true" : "false");
		}

		if (this.anchorType != 0) {
			xmlWriter.writeAttributeString("text:anchor-type", AnchorType2.format(this.anchorType));
		}

		if ((this.anchorPageNumber & 0xffffffffL) != 0xffffffffL) {
			xmlWriter
					.writeAttributeString("text:anchor-page-number", XmlConvert.toString(this.anchorPageNumber));
		}

		if (this.textStyleName != null) {
			xmlWriter.writeAttributeString("draw:text-style-name", this.textStyleName);
		}

		if (this.captionId != null) {
			xmlWriter.writeAttributeString("draw:caption-id", this.captionId);
		}

		// Child content starts here, after every attribute has been written. An attribute added
		// below this point would come after content.
		if (this.title != null) {
			writeText("svg", xmlWriter, "title", this.title, false);
		}

		if (this.desc != null) {
			writeText("svg", xmlWriter, "desc", this.desc, false);
		}

		// The glue points are written in list order, which is the order they were read in.
		Iterator<GluePointElement> i = this.gluePoints.getEnumerator();
		try {
			while (i.hasNext()) {
				GluePointElement item = i.next(); {
					item.writeXml("draw", xmlWriter, "glue-point");
				}

			}
		} finally {
			// The iterator is disposed even when writing a glue point throws.
			if (TypeUtils.isInstanceOf(i,
					Disposable.class)) {
				((Disposable) i).dispose();
			}
		}

		xmlWriter.writeEndElement();
	}
}
