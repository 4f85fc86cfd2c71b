/*
 * Carries one data reference as four optional string attributes (ref, name, sheet and r:id) and
 * copies them between XML and fields. readXml stores the attributes through readAttributes and
 * then skips every child node, because no child element is recognised. writeXml writes back
 * exactly the attributes that are non-null, in a fixed order, inside an element with no children.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.shaded.office.slides.pptx.util.NameTable;

public class DataRef extends ElementBase {
	/**
	 * Each field stays null unless its attribute was read; a null field means that attribute is
	 * not written.
	 */
	private String ref;
	private String name;
	private String sheet;
	private String rId;

	/**
	 * Positions 0 to 3 select the fields in readAttributes; "r:id" is matched with its prefix.
	 */
	private static final NameTable attributeNames = new NameTable(
			new String[] { "ref", "name", "sheet", "r:id" });

	@Override
	protected void readXml(XmlReader xmlReader) {
		String localEnclosingElementName = xmlReader.getLocalName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement()) {
			return;
		}
		boolean depthDecremented = false;
		// after skip() the reader already sits on the next node, so read() is only called otherwise
		while ((depthDecremented && !xmlReader.isEof()) || xmlReader.read()) {
			if (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), localEnclosingElementName)) {
				depthDecremented = false;
				if (xmlReader.getNodeType() == 1) {
					// No case matches, so every child, whatever its name, is skipped together with
					// its subtree.
					switch (attributeNames.indexOf(xmlReader.getLocalName())) {
					default:
						xmlReader.skip();
						depthDecremented = true;
						break;
					}
				}
			} else {
				return;
			}
		}
	}

	private void readAttributes(XmlReader xmlReader) {
		while (xmlReader.moveToNextAttribute()) {
			if ("xmlns".equals(xmlReader.getPrefix())) {
				continue;
			}
			boolean isKnownAttribure = true;
			// The name as written, prefix included, is tried first, so an attribute written as
			// r:id matches here directly.
			switch (attributeNames.indexOf(xmlReader.getName())) {
			case 0:
				ref = xmlReader.getValue();
				break;
			case 1:
				name = xmlReader.getValue();
				break;
			case 2:
				sheet = xmlReader.getValue();
				break;
			case 3:
				rId = xmlReader.getValue();
				break;
			default:
				isKnownAttribure = false;
				break;
			}
			// Other spellings are retried through resolveQualifiedName; anything still unmatched
			// is dropped.
			if (!isKnownAttribure) {
				String qualifiedName = resolveQualifiedName(xmlReader);
				switch (attributeNames.indexOf(qualifiedName)) {
				case 0:
					ref = xmlReader.getValue();
					break;
				case 1:
					name = xmlReader.getValue();
					break;
				case 2:
					sheet = xmlReader.getValue();
					break;
				case 3:
					rId = xmlReader.getValue();
					break;
				default:
					break;
				}
			}
		}
		// Puts the reader back on the element so that readXml checks isEmptyElement on the element
		// itself.
		xmlReader.moveToElement();
	}

	public DataRef(XmlReader xmlReader) {
		readFrom(xmlReader);
	}

	/**
	 * resetDefaults here sets nothing, so the four strings keep Java's null default.
	 */
	public DataRef() {
		resetState();
	}

	/** Resets default property values. */
	@Override
	protected void resetDefaults() {
	}

	/** Associates substitution methods with members. */
	@Override
	protected void initDelegates() {
	}

	/** Creates nested elements. */
	@Override
	protected void createChildren() {
	}

	@Override
	public void writeXml(String localNamespace, XmlWriter xmlWriter, String localName) {
		xmlWriter.writeStartElement(localNamespace, localName, null);
		// Attributes are written in the order ref, name, sheet, r:id, whatever order they were
		// read in; an empty string is non-null and is still written.
		if (ref != null) {
			xmlWriter.writeAttributeString("ref", ref);
		}
		if (name != null) {
			xmlWriter.writeAttributeString("name", name);
		}
		if (sheet != null) {
			xmlWriter.writeAttributeString("sheet", sheet);
		}
		if (rId != null) {
			xmlWriter.writeAttributeString("r:id", rId);
		}
		xmlWriter.writeEndElement();
	}

	public abstract static class AppendDataRefDelegate extends Delegate {
	}
	public abstract static class AddDataRefDelegate extends Delegate {
	}
}
