package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ms.System.StringExtensions;
import com.belvovio.signature.internal.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.ms.System.Xml.XmlWriter;

/**
 * Represents a draw element defined by a list of points.
 */
public class DrawPolylineElement extends ElementBase {
	/**
	 * Determines whether the polyline is recreated for editing.
	 */
	private boolean recreateOnEdit;

	/**
	 * Contains the SVG 'width' property of polyline.
	 */
	private String width;

	/**
	 * Contains the SVG 'height' property of polyline.
	 */
	private String height;

	/**
	 * Contains the SVG 'viewBox' property of polyline.
	 */
	private String viewBox;

	/**
	 * Contains the list of points of the polyline.
	 */
	private String points;

	/**
	 * The position of each name is its case number in readAttributes, so reordering or inserting
	 * names shifts every case.
	 */
	private static final com.belvovio.signature.internal.odf.util.StringSwitchMap drawAttributeIndex = new com.belvovio.signature.internal.odf.util.StringSwitchMap("draw:recreate-on-edit", "svg:width", "svg:height", "svg:viewBox", "draw:points");

	/**
	 * Overrides parent element read routine.
	 *
	 * @param reader
	 *               XML-reader positioned on the element's opening tag.
	 */
	@Override
	protected void readXml(XmlReader reader) {
		// The element's own local name is kept so that the loop stops only at its matching end
		// tag.
		String namespace = reader.getLocalName();
		// Attributes are read first. readAttributes ends with moveToElement, so isEmptyElement
		// below refers to the element itself and not to an attribute.
		readAttributes(reader);
		// An empty element has no end tag, so reading on would consume the parent's nodes.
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

			// The switch has only a default, so every child element is skipped whole and none is
			// kept.
			switch (drawAttributeIndex.indexOf(reader.getLocalName())) {
				default:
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
			// The name is first matched as written in the document. Only when it matches nothing
			// is the name from resolveQualifiedName tried.
			switch (drawAttributeIndex.indexOf(reader.getName())) {
				case 0:
					this.recreateOnEdit = XmlConvert.toBoolean(reader.getValue());
					break;
				case 1:
					this.width = reader.getValue();
					break;
				case 2:
					this.height = reader.getValue();
					break;
				case 3:
					this.viewBox = reader.getValue();
					break;
				case 4:
					this.points = reader.getValue();
					break;
				default:
					done = false;
					break;
			}
			if (!done) {
				attributeLocalName = resolveQualifiedName(reader);
				switch (drawAttributeIndex.indexOf(attributeLocalName)) {
					case 0:
						this.recreateOnEdit = XmlConvert.toBoolean(reader.getValue());
						break;
					case 1:
						this.width = reader.getValue();
						break;
					case 2:
						this.height = reader.getValue();
						break;
					case 3:
						this.viewBox = reader.getValue();
						break;
					case 4:
						this.points = reader.getValue();
						break;
					default:
						break;
				}
			}
		}

		// This returns the reader from the last attribute to the element node.
		reader.moveToElement();
	}

	// CONSTRUCTORS

	/**
	 * Initializes an instance by reading element's content and attributes from xml stream.
	 *
	 * @param reader
	 *               XML-reader positioned on the element's opening tag.
	 */
	public DrawPolylineElement(XmlReader reader) {
		readFrom(reader);
	}

	/**
	 * Initializes an instance.
	 */
	public DrawPolylineElement() {
		resetState();
	}

	// OVERRIDEN PROTECTED METHODS

	/**
	 * Initializes collections, sets element's and attribute's default values.
	 */
	@Override
	protected void initializeDefaults() {
		// NOP
	}

	/**
	 * Initializes delegates for list elements.
	 */
	@Override
	protected void initializeDelegates() {
	}

	@Override
	protected void initializeExtras() {
	}

	// PUBLIC API

	@Override
	public void writeXml(String namespaceUri, XmlWriter xmlWriter, String localName) {
		xmlWriter.writeStartElement(namespaceUri, localName, null);
		// This attribute is always written, as "false" when it was never read.
		xmlWriter.writeAttributeString("draw:recreate-on-edit", this.recreateOnEdit ? "true" : "false");
		if (this.width != null) {
			xmlWriter.writeAttributeString("svg:width", this.width);
		}

		if (this.height != null) {
			xmlWriter.writeAttributeString("svg:height", this.height);
		}

		// Unlike width and height, viewBox and points are written on every call.
		xmlWriter.writeAttributeString("svg:viewBox", this.viewBox);
		xmlWriter.writeAttributeString("draw:points", this.points);
		xmlWriter.writeEndElement();
	}
}
