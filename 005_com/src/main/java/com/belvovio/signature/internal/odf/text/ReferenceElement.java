/*
 * Reads and writes a reference element made of a ref-name attribute, a reference-format attribute
 * kept as an int code through ReferenceFormatCodec, and the element's character data. Child
 * elements are skipped on read, so their text never becomes part of text. On write, each part is
 * emitted only when it holds a value.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

public class ReferenceElement extends ElementBase{
	private String refName;
	/**
	 * writeXml treats 0 as not set, and initFields starts the field there.
	 */
	private int referenceFormat;
	private String text;
	private static final NameTable elementNames = new NameTable(
			"text:ref-name",
            "text:reference-format");    
		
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
					reader.skip();
					continue;
				}
			}
			// Text of node types 3, 13 and 14 is appended in document order, so several text nodes
			// join into one string.
			done = reader.getNodeType() == 3 || reader.getNodeType() == 13 || reader.getNodeType() == 14;
			if (done)
			{
				text = StringUtils.concat(text, reader.getValue());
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
			
			// The raw attribute name is tried first and then the name from resolveQualifiedName,
			// so either form reaches the same field.
			boolean isAttribute = true;
			switch (elementNames.indexOf(reader.getName())) {
			case 0:
				refName = reader.getValue();
				break;
			case 1:
				// parseValue turns the attribute string into an int code, and writeXml maps it
				// back with toXmlName.
				referenceFormat = ReferenceFormatCodec.parseValue(reader.getValue());
				break;
			default:
				isAttribute = false;
				break;
			}
			
			if (!isAttribute) {
				switch (elementNames.indexOf(resolveQualifiedName(reader))) {
				case 0:
					refName = reader.getValue();
					break;
				case 1:
					referenceFormat = ReferenceFormatCodec.parseValue(reader.getValue());
					break;
				default:
					break;
				}
			}
		} while (true);
		// Puts the reader back on the element so that readXml can test isEmptyElement next.
		reader.moveToElement();
	}

	public ReferenceElement(XmlReader reader)
    {
        readFrom(reader);
    }
    public ReferenceElement()
    {
        resetState();
    }

    @Override
	protected void initFields()
    {
        referenceFormat = 0;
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
        //attribute
        if (refName != null)
        {
            writer.writeAttributeString("text:ref-name", refName);
        }
        //attribute
        if (referenceFormat  != 0)
        {
            // A format whose code is 0 is left out, so an attribute that parses to 0 is not
            // written back.
            writer.writeAttributeString("text:reference-format", ReferenceFormatCodec.toXmlName(referenceFormat));
        }
        //text
        if (text != null)
        {
            // All gathered text from the three node types is written back as one string, after the
            // attributes.
            writer.writeString(text);
        }
        writer.writeEndElement();
    }
}
