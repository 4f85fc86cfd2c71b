/*
 * Stores the layout attributes of one element: an extension flag, an id, an on flag, offset,
 * origin and matrix. They are read from XML attributes and written back as attributes only. Every
 * child element is skipped while reading, so the element is always written back empty. Integer
 * flags count as unset at 0 and strings at null, and only set values are written, in a fixed
 * order.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;

/**
 * Element data with id, on, offset, origin and matrix attributes
 */
public class ShapeLayout extends ElementBase {
	private int extFlag;
	private String shapeId;
	private int onFlag;
	private String offset;
	private String origin;
	private String matrix;

	/**
	 * Positions here are the case labels in readAttributes; "v:ext" at index 0 carries a prefix,
	 * so it is found only through the qualified-name fallback.
	 */
	private static final NameTable attributeNames = new NameTable("v:ext", "id", "on", "offset", "origin", "matrix");

	public ShapeLayout(XmlReader reader) {
		loadFrom(reader);
	}

	public ShapeLayout() {
		resetState();
	}

	@Override
	protected void initDefaults() {
		this.extFlag = 0;
		// The string fields are not reset here and keep their null field defaults until an
		// attribute sets them.
		this.onFlag = 0;
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void onInitialized() {
	}

	@Override
	protected void readXml(XmlReader reader) {
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean flag = false;
		// Read child nodes until the matching end element; after a skip the reader is already on the next node.
		while ((flag && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), elementName))) {
			flag = false;
			if (reader.getNodeType() == 1) {
				// No case label exists, so each child element, whatever its name, falls to default
				// and is skipped.
				switch (attributeNames.indexOf(reader.getName())) {
				default:
					reader.skip();
					flag = true;
					continue;
				}
			}
		}
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		if (extFlag != 0)
			writer.writeAttributeString("v:ext", AccessMode.format(extFlag));
		if (shapeId != null)
			writer.writeAttributeString("id", shapeId);
		// The on flag goes through BooleanText.format; a flag left or parsed as 0 counts as absent
		// and is omitted.
		if (onFlag != 0)
			writer.writeAttributeString("on", BooleanText.format(onFlag));
		if (offset != null)
			writer.writeAttributeString("offset", offset);
		if (origin != null)
			writer.writeAttributeString("origin", origin);
		if (matrix != null)
			writer.writeAttributeString("matrix", matrix);
		writer.writeEndElement();
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if (!"xmlns".equals(reader.getPrefix())) {
				boolean flag = true;
				switch (attributeNames.indexOf(reader.getLocalName())) {
				case 0:
					extFlag = AccessMode.parse(reader.getValue());
					break;
				case 1:
					shapeId = reader.getValue();
					break;
				case 2:
					onFlag = BooleanText.parse(reader.getValue());
					break;
				case 3:
					offset = reader.getValue();
					break;
				case 4:
					origin = reader.getValue();
					break;
				case 5:
					matrix = reader.getValue();
					break;
				default:
					flag = false;
					break;
				}
				if (!flag) {
					// Fallback for names the local-name lookup missed; it repeats the same
					// assignments, so either name form sets the field.
					switch (attributeNames.indexOf(resolveQualifiedName(reader))) {
					case 0:
						extFlag = AccessMode.parse(reader.getValue());
						break;
					case 1:
						shapeId = reader.getValue();
						break;
					case 2:
						onFlag = BooleanText.parse(reader.getValue());
						break;
					case 3:
						offset = reader.getValue();
						break;
					case 4:
						origin = reader.getValue();
						break;
					case 5:
						matrix = reader.getValue();
						break;
					}
				}
			}
		}
		// Returns to the element so that readXml's isEmptyElement check applies to it and not to
		// the last attribute.
		reader.moveToElement();
	}
}
