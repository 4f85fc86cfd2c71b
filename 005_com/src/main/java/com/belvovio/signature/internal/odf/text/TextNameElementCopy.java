/*
 * Reads and writes an element with a single text:name attribute. Every child node is ignored on
 * read, and the write side emits the attribute between the start and end tags.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

public class TextNameElementCopy extends ElementBase{
	private String name;
	/**
	 * A single-entry table; readAttributes uses index 0 for the name attribute.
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
					// The child is consumed whole by skip(), and setting processing avoids an
					// extra read() on the next pass.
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
			
			// When the name as written misses the table, the lookup is repeated with
			// resolveQualifiedName(reader).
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
		// Leaves the reader on the element itself rather than on its last attribute, as readXml
		// expects.
		reader.moveToElement();
	}

    public TextNameElementCopy(XmlReader reader)
    {
        readFrom(reader);
    }
    public TextNameElementCopy()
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
        // The name attribute is always written, with the value readAttributes stored, which stays
        // unset if the input had none.
        writer.writeAttributeString("text:name", name);
        writer.writeEndElement();
    }
}
