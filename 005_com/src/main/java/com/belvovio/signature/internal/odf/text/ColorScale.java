/*
 * Holds one color scale as a list of cfvo children, a color and three attributes (minLength,
 * maxLength, showValue), and moves them between XML and fields. readXml reads the attributes
 * through readAttributes, then walks the child nodes. It builds a CfvoElement for each cfvo and a
 * Color2 for color, and skips every other child. writeXml writes each attribute only when it
 * differs from the value set in resetDefaults, then cfvo items 0 and 1 and the color. An instance
 * built without XML gets its two cfvo entries and its color from createChildren, which
 * getFirstCfvo, getSecondCfvo and writeXml rely on.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.shaded.office.slides.pptx.util.NameTable;

public class ColorScale extends ElementBase {
	/**
	 * Unsigned 32-bit values held in a long; resetDefaults sets them to 10 and 90.
	 */
	private long minLength;
	private long maxLength;
	private boolean showValue;
	private GenericList<CfvoElement> cfvos;
	private Color2 color;
	/**
	 * One lookup for both child element names and attribute names; the index picks the switch
	 * case, e.g. "cfvo" gives 0 and "showValue" gives 4, so reordering the array changes parsing.
	 */
	private static final NameTable attributeNames = new NameTable(new String[] { "cfvo", "color", "minLength", "maxLength", "showValue" });

	@Override
	protected void readXml(XmlReader xmlReader) {
		// Captured before readAttributes moves the reader, so the matching closing node can be
		// recognised later.
		String localEnclosingElementName = xmlReader.getLocalName();
		readAttributes(xmlReader);
		// An empty element has no children, so only the attributes are kept.
		if (xmlReader.isEmptyElement()) {
			return;
		}
		boolean depthDecremented = false;
		// after skip() the reader already sits on the next node, so read() is only called otherwise
		while ((depthDecremented && !xmlReader.isEof()) || xmlReader.read()) {
			// The loop ends at a type-15 node named like the enclosing element; only type-1 nodes
			// are dispatched and all other node types are passed over.
			if (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), localEnclosingElementName)) {
				depthDecremented = false;
				if (xmlReader.getNodeType() == 1) {
					switch (attributeNames.indexOf(xmlReader.getLocalName())) {
					case 0:
						CfvoElement cfvoElement = new CfvoElement(xmlReader);
						// Each cfvo is appended, so the list keeps document order.
						cfvos.addItem(cfvoElement);
						break;
					case 1:
						color = new Color2(xmlReader);
						break;
					default:
						// Any other child, including a child named like one of the attributes
						// (index 2 to 4), is skipped together with its subtree.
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
			// Namespace declarations carry no data for this element and are passed over.
			if ("xmlns".equals(xmlReader.getPrefix())) {
				continue;
			}
			boolean isKnownAttribure = true;
			switch (attributeNames.indexOf(xmlReader.getName())) {
			case 2:
				// The mask keeps the value in 0..4294967295, so a result carried as a negative int
				// such as -1 becomes 4294967295.
				minLength = ((long) XmlConvert.toUInt32(xmlReader.getValue())) & 0xFFFFFFFFl;
				break;
			case 3:
				maxLength = ((long) XmlConvert.toUInt32(xmlReader.getValue())) & 0xFFFFFFFFl;
				break;
			case 4:
				showValue = XmlConvert.toBoolean(xmlReader.getValue());
				break;
			default:
				isKnownAttribure = false;
				break;
			}
			// A name not matched as written is looked up again in the form returned by
			// resolveQualifiedName; attributes still unknown are ignored.
			if (!isKnownAttribure) {
				String qualifiedName = resolveQualifiedName(xmlReader);
				switch (attributeNames.indexOf(qualifiedName)) {
				case 2:
					minLength = ((long) XmlConvert.toUInt32(xmlReader.getValue())) & 0xFFFFFFFFl;
					break;
				case 3:
					maxLength = ((long) XmlConvert.toUInt32(xmlReader.getValue())) & 0xFFFFFFFFl;
					break;
				case 4:
					showValue = XmlConvert.toBoolean(xmlReader.getValue());
					break;
				default:
					break;
				}
			}
		}
		// Returns the reader to the element so that isEmptyElement and read() in readXml act on it
		// and not on the last attribute.
		xmlReader.moveToElement();
	}

	public ColorScale(XmlReader xmlReader) {
		readFrom(xmlReader);
	}

	public ColorScale() {
		resetState();
	}

	/**
	 * Resets default property values.
	 */
	@Override
	protected void resetDefaults() {
		minLength = 10L;
		maxLength = 90L;
		showValue = true;
		cfvos = new GenericList<CfvoElement>();
	}

	/**
	 * Associates substitution methods with members.
	 */
	@Override
	protected void initDelegates() {
	}

	/**
	 * Creates nested elements.
	 */
	@Override
	protected void createChildren() {
		// Fills the list created in resetDefaults, which must therefore already exist, with the
		// two entries that writeXml always writes.
		cfvos.addItem(new CfvoElement());
		cfvos.addItem(new CfvoElement());
		color = new Color2();
	}

	@Override
	public void writeXml(String localNamespace, XmlWriter xmlWriter, String localName) {
		xmlWriter.writeStartElement(localNamespace, localName, null);
		// Defaults are omitted: minLength 10 writes nothing, 25 writes minLength="25"; the mask
		// compares the unsigned 32-bit value.
		if ((minLength & 0xFFFFFFFFl) != 10) {
			xmlWriter.writeAttributeString("minLength", XmlConvert.toString(minLength));
		}
		if ((maxLength & 0xFFFFFFFFl) != 90) {
			xmlWriter.writeAttributeString("maxLength", XmlConvert.toString(maxLength));
		}
		// showValue defaults to true, so only false is written, always as "0".
		if (!showValue) {
			xmlWriter.writeAttributeString("showValue", showValue ? "1" : "0");
		}
		// Exactly items 0 and 1 are written, whatever the list length, so the list must hold at
		// least two entries; "ssml" is passed as the namespace argument.
		getFirstCfvo().writeXml("ssml", xmlWriter, "cfvo");
		getSecondCfvo().writeXml("ssml", xmlWriter, "cfvo");
		color.writeXml("ssml", xmlWriter, "color");
		xmlWriter.writeEndElement();
	}

	public final CfvoElement getFirstCfvo() {
		return cfvos.get_Item(0);
	}

	public final CfvoElement getSecondCfvo() {
		return cfvos.get_Item(1);
	}

	public abstract static class SetDelegate extends Delegate {
	}

	public abstract static class AddDelegate extends Delegate {
	}
}
