/*
 * Holds the four attributes of an arc element as raw strings and carries them through XML in both
 * directions. Reading fills the fields from attributes that match the name table, then skips every
 * child element, since none is modelled. Writing emits a start tag, all four attributes in a fixed
 * order and an end tag. No field is parsed or checked, so the text that was read is written back
 * unchanged.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringExtensions;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class ArcGeometry extends ElementBase {
	private String widthRadius;
	private String heightRadius;
	private String startAngle;
	private String swingAngle;

	/**
	 * Case numbers in the switches follow the order of these names, so wR is 0 and swAng is 3.
	 * Reordering the table changes which field each attribute fills.
	 */
	private static final NameTable attributeIndex = new NameTable("wR", "hR", "stAng", "swAng");

	@Override
	protected void readXml(XmlReader reader) {
		String nodeName = reader.getName();

		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		// after skip() the reader already stands on the next node; 15 is the end element node type, 1 the element node type
		boolean skipping = false;
		// Every child element falls to the default branch and is skipped, so only the attributes
		// survive a read.
		while ((skipping && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15 || !StringExtensions.equalsNullSafe(reader.getName(), nodeName))) {
			skipping = false;

			if (reader.getNodeType() != 1) {
				continue;
			}
			switch (attributeIndex.indexOf(reader.getName())) {
			default:
				reader.skip();
				skipping = true;
			}
		}
	}

	/**
	 * Each attribute's local name is tried first. Only when that matches nothing is the name from
	 * getPrefixedName tried against the same cases.
	 */
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName())) {
				continue;
			}
			boolean readBase = true;
			switch (attributeIndex.indexOf(reader.getAttributeLocalName())) {
			case 0:
				this.widthRadius = reader.getValue();
				break;
			case 1:
				this.heightRadius = reader.getValue();
				break;
			case 2:
				this.startAngle = reader.getValue();
				break;
			case 3:
				this.swingAngle = reader.getValue();
				break;
			default:
				readBase = false;
			}

			if (readBase) {
				continue;
			}
			switch (attributeIndex.indexOf(getPrefixedName(reader))) {
			case 0:
				this.widthRadius = reader.getValue();
				break;
			case 1:
				this.heightRadius = reader.getValue();
				break;
			case 2:
				this.startAngle = reader.getValue();
				break;
			case 3:
				this.swingAngle = reader.getValue();
			}
		}

		// Moves the reader from the last attribute back to the element, so the isEmptyElement
		// check in readXml tests the element itself.
		reader.moveToElement();
	}

	public ArcGeometry(XmlReader reader) {
		super();
		readFrom(reader);
	}

	public ArcGeometry() {
		super();
		resetState();
	}

	@Override
	protected void initAttributes() {
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void initElements() {
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String nodeName) {
		writer.writeStartElement(prefix, nodeName, null);

		// All four attributes are written even when a field was never set, because no default is
		// filled in.
		writer.writeAttributeString("wR", this.widthRadius);
		writer.writeAttributeString("hR", this.heightRadius);
		writer.writeAttributeString("stAng", this.startAngle);
		writer.writeAttributeString("swAng", this.swingAngle);

		writer.writeEndElement();
	}

	public final String getWidthRadius() {
		return this.widthRadius;
	}

	public final void setWidthRadius(String value) {
		this.widthRadius = value;
	}

	public final String getHeightRadius() {
		return this.heightRadius;
	}

	public final void setHeightRadius(String value) {
		this.heightRadius = value;
	}

	public final String getStartAngle() {
		return this.startAngle;
	}

	public final void setStartAngle(String value) {
		this.startAngle = value;
	}

	public final String getSwingAngle() {
		return this.swingAngle;
	}

	public final void setSwingAngle(String value) {
		this.swingAngle = value;
	}
}
