/*
 * Reads and writes an element that carries only a text:name attribute. Children are skipped during
 * reading and text is dropped, so writing produces the start tag, the name attribute and the end
 * tag.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

public class TextNameElementAlt  extends ElementBase{
	private String name;
	/**
	 * Index 0 is the only entry; readAttributes matches attribute names against it.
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
					// Each child element, whatever its name, is skipped with all its content, so
					// nothing nested is kept.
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
			
			// A second lookup with the name from resolveQualifiedName(reader) runs only when the
			// raw getName() finds nothing.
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
		// Returns the reader from the attributes to the element, which the isEmptyElement check in
		// readXml relies on.
		reader.moveToElement();
	}

    public TextNameElementAlt(XmlReader reader)
    {
        readFrom(reader);
    }
    public TextNameElementAlt()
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
        // The attribute is written on every call, holding whatever name readAttributes stored or
        // nothing if none was read.
        writer.writeAttributeString("text:name", name);
        writer.writeEndElement();
    }
}
