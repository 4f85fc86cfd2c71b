/*
 * Represents a relationship reference that carries only an r:id value. Reading takes r:id from the
 * attributes and skips every child element, and writing emits an element with just that attribute
 * and no children. initDefaults, initDelegates and finishInit do nothing, so relId is filled only
 * by reading or by setRelId.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.common.api.slides.ms.System.StringExtensions;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.common.api.slides.pptx.xmlutil.NameTable;

public class SlideRelationshipEntry extends ElementBase {
	public static abstract class SlideRelationshipEntryCreator extends Delegate {
		public abstract SlideRelationshipEntry create();

	}

	public static abstract class SlideRelationshipEntryBase extends Delegate {

	}

	public SlideRelationshipEntry(XmlReader reader) {

		readFrom(reader);
	}

	public SlideRelationshipEntry() {

		resetState();
	}

	@Override
	protected void initDefaults() {

	}

	@Override
	protected void initDelegates() {

	}

	@Override
	protected void finishInit() {

	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName) {

		// r:id is written on every call, whatever relId holds, and no children follow it.
		writer.writeStartElement(prefix, localName, null);
		writer.writeAttributeString("r:id", getRelId());
		writer.writeEndElement();
	}

	private String relId;

	public final String getRelId() {
		return relId;
	}

	public final void setRelId(String value) {
		relId = value;
	}

	/**
	 * The child switch has only its default case, so every child subtree is skipped and the loop
	 * ends at this element's own end tag.
	 */
	@Override
	protected void readXml(XmlReader reader){
		final String elementName = reader.getName();
		readAttributes(reader);
		
		if (reader.isEmptyElement())
			return;
		
		boolean skipRead = false;
		while ((skipRead && !reader.isSkipped()) || reader.read()) {
			// 15: end of this element
			if (reader.getNodeType() == 15 && StringExtensions.equals(reader.getName(), elementName))
				break;
			
			skipRead = false;
			// 1: child element
			if (reader.getNodeType() == 1)
			{
				switch (attributeNames.indexOf(reader.getName()))
				{
					default:
						reader.skip();
						skipRead = true;
						break;
				}
			}
		}
	}
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			boolean processed = true;
			// The local name is looked up first; when it misses, the name from
			// resolveQualifiedName is tried. Only index 0, r:id, sets relId, and any other
			// attribute is ignored.
			switch (attributeNames.indexOf(reader.getAttributeLocalName())) {
				case 0:
					this.relId = reader.getValue();
					break;
				default:
					processed = false;
					break;
			}
			if (processed)
				continue;

			switch (attributeNames.indexOf(resolveQualifiedName(reader))) {
				case 0:
					this.relId = reader.getValue();
					break;
				default:
					break;
			}
		}
		// Moves the reader back to the element so readXml's isEmptyElement check applies to the
		// element, not to its last attribute.
		reader.moveToElement();
	}

	private static final NameTable attributeNames;

	static {
		attributeNames = new NameTable(new String[] {"r:id" });
	}


}
