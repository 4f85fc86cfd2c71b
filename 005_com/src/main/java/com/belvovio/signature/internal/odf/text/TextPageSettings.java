/*
 * Reads and writes an element with a three-state active flag, an integer page adjustment and any
 * text content. readXml reads the attributes, then gathers text and whitespace into content and
 * skips child elements. writeXml writes active unless it is -1 and page-adjust unless it is 0,
 * then the content.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

/**
 * Page Setting
 * <p>
 * Element with the text:active and text:page-adjust attributes and
 * optional text content.
 */
public class TextPageSettings extends ElementBase
{
	/**
	 * Active
	 * <p>
	 * Value of the text:active attribute: 1 is written as true,
	 * -1 means the attribute is not set.
	 */
	private byte active;

    /**
     * Position Adjust
     * <p>
     * Value of the text:page-adjust attribute; 0 is not written.
     */
    private int pageAdjust;

	private String content;


	private static final NameTable attributes = new NameTable(
		"text:active",
		"text:page-adjust"
	);


	@Override
	protected void readXml(XmlReader reader)
	{
        // Kept so the loop stops only at the end tag with this local name; a nested element of the
        // same name is consumed by skip().
        String elementName = reader.getLocalName();
		readAttributes(reader);
        if (reader.isEmptyElement())
            return;

		// finished is set after a skip, which already moved the reader to the next node
		boolean finished = false;
        // After skip() the node it reached is examined without a read; otherwise read() advances,
        // and false ends the loop.
        while ((finished && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 // end element
                || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName)))
        {
        	finished = false;
        	int xmlNodeType = reader.getNodeType();
            if (xmlNodeType == 1) // element
            {
                switch (attributes.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        finished = true;
                        continue;
                }
            }

            // text and whitespace nodes
            if ((xmlNodeType == 3 || xmlNodeType == 13
            	|| xmlNodeType == 14))
            	content = StringUtils.concat(content, reader.getValue());
        }
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
        	if ("xmlns".equals(reader.getPrefix()))
        		continue;

			boolean knownAttr = true;
			switch (attributes.indexOf(reader.getName()))
			{
				case 0:
					// The parsed byte is written as true only when it equals 1; any other value
					// except -1 is written as false.
					active = parseBooleanValue(reader.getValue());
					break;
				case 1:
					// XmlConvert.parseInt turns the text into an int; for example, "-2" gives -2
					// and is written back as "-2". An input of 0 ends in the same state as a
					// missing attribute, since both leave pageAdjust at 0.
					pageAdjust = XmlConvert.parseInt(reader.getValue());
					break;
				default:
					knownAttr = false;
					break;
			}
        	if (!knownAttr)
        	{
				// Second lookup by the resolveQualifiedName result; attributes matching neither
				// name are dropped.
				switch (attributes.indexOf(resolveQualifiedName(reader)))
				{
					case 0:
						active = parseBooleanValue(reader.getValue());
						break;
					case 1:
						pageAdjust = XmlConvert.parseInt(reader.getValue());
						break;
				}
	        }
		}
		reader.moveToElement();
	}
	
	
	public TextPageSettings(XmlReader reader)
	{
		readFrom(reader);
	}

	public TextPageSettings()
	{
        resetState();
	}

	@Override
	protected void setDefaults()
	{
		// -1 keeps active out of the output until an attribute sets it, and 0 does the same for
		// pageAdjust.
		active = -1;
		pageAdjust = 0;
	}

	@Override
	protected void initDelegates()
    {
	}

	@Override
	protected void completeInit()
    {
    }

	@Override
	public void writeXml(String ns, XmlWriter writer, String name)
	{
		writer.writeStartElement(ns, name, null);

		if (active != -1)
			writer.writeAttributeString("text:active", active == 1 ? "true" : "false");

		// For example, pageAdjust 3 is written as "3", while 0 is left out.
		if (pageAdjust != 0)
			writer.writeAttributeString("text:page-adjust", XmlConvert.formatInt(pageAdjust));

		// Text follows the attributes, since no attribute can be added once element content is
		// written.
		if (content != null)
			writer.writeString(content);

		writer.writeEndElement();
	}

}
