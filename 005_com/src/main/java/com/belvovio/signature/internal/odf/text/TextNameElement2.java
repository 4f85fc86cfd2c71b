/*
 * Reads and writes an element whose only data is the text:name attribute. readXml skips every
 * child element and keeps no text, so writeXml emits just the start tag, that attribute and the
 * end tag.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

public class TextNameElement2 extends ElementBase{
	private String name;
	/**
	 * One entry at index 0, compared with attribute names. readXml compares it with local names,
	 * but only its default branch exists there.
	 */
	private static final NameTable elementNames = new NameTable(
			"text:name");
		
    @Override
	protected void readXml(XmlReader reader)
	{
		boolean processing = false; boolean done;
		String expectedName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		processing = false;
		do
		{
			// after skip() the reader already stands on the next node, so no read() then
			done = !(processing && !reader.isEof() || reader.read());
			done = done || reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), expectedName);
			processing = false;
			if (done)
			{
				break;
			}
			done = reader.getNodeType() == 1;
			if (done)
			{
				switch (elementNames.indexOf(reader.getLocalName()))
				{
				default:
					processing = true;
					// skip() passes over the whole child, and processing then stops the next pass
					// from also calling read().
					reader.skip();
					continue;
				}
			}
		}
		while (true);		
	}
       
	private void readAttributes(XmlReader reader) {
		do {
			boolean processToken = reader.moveToNextAttribute();
			if (!processToken) {
				break;
			}
			//check if attribute is ns declaration
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			
			// If the attribute name as written is not text:name, the name from
			// resolveQualifiedName(reader) gets a second lookup.
			boolean isAttribute = true;
			switch (elementNames.indexOf(reader.getName())) {
			case 0:
				name = reader.getValue();
				break;
			default:
				isAttribute = false;
				break;
			}
			
			if (!isAttribute) {
				switch (elementNames.indexOf(resolveQualifiedName(reader))) {
				case 0:
					name = reader.getValue();
					break;
				default:
					break;
				}
			}
		} while (true);
		// Puts the reader back on the element so that readXml can test isEmptyElement and walk the
		// children.
		reader.moveToElement();
	}

    public TextNameElement2(XmlReader reader)
    {
        readFrom(reader);
    }
    public TextNameElement2()
    {
        resetState();
    }

    @Override
	protected void initFields()
    {
    }    

    @Override
	protected void initDelegates()
    {
    }

    @Override
	protected void initCustom()
    {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // name is written as read, and it is also written when no text:name attribute was present.
        writer.writeAttributeString("text:name", name);
        writer.writeEndElement();
    }
}
