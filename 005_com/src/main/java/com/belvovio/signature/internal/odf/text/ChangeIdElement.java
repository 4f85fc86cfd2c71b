/*
 * Reads and writes an element whose only data is the text:change-id attribute. Child elements are
 * skipped on read and are never written.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

public class ChangeIdElement extends ElementBase{
	private String changeId;
	/**
	 * The single entry, index 0, is what readAttributes matches attribute names against.
	 */
	private static final NameTable elementNames = new NameTable(
			"text:change-id");
		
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
					// Every child element falls to default and is skipped, and text nodes are not
					// collected, so only the attribute survives a read and write.
					processing = true;
					reader.skip();
					continue;
				}
			}
		}
		while (true);		
	}
       
	private void readAttributes(XmlReader reader) {
		do {
			// moveToNextAttribute returns false after the last attribute, which ends the loop.
			boolean processToken = reader.moveToNextAttribute();
			if (!processToken) {
				break;
			}
			//check if attribute is ns declaration
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			
			// If getName() is not in the table, the name from resolveQualifiedName(reader) is
			// tried as a second lookup.
			boolean isAttribute = true;
			switch (elementNames.indexOf(reader.getName())) {
			case 0:
				changeId = reader.getValue();
				break;
			default:
				isAttribute = false;
				break;
			}
			
			if (!isAttribute) {
				switch (elementNames.indexOf(resolveQualifiedName(reader))) {
				case 0:
					changeId = reader.getValue();
					break;
				default:
					break;
				}
			}
		} while (true);
		// This moves the reader back from the last attribute to the element itself, which readXml
		// needs before it checks isEmptyElement and reads children.
		reader.moveToElement();
	}

    public ChangeIdElement(XmlReader reader)
    {
        readFrom(reader);
    }
    public ChangeIdElement()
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
        // changeId is written even when no such attribute was read, so the value handed over here
        // may be null.
        writer.writeStartElement(prefix, localName, null);
        //attribute
        writer.writeAttributeString("text:change-id", changeId);
        writer.writeEndElement();
    }
}
