/*
 * Reads and writes an element carrying a number format string, a three-state letter-sync flag and
 * any text content. readXml reads the attributes, then appends text and whitespace nodes to
 * content while skipping every child element. writeXml writes each attribute only when it is set,
 * then the content.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

/**
 * Number Format
 * <p>
 * Element with the style:num-format and style:num-letter-sync attributes
 * and optional text content.
 */
public class StyleNumFormat extends ElementBase
{
	/**
	 * Number Format Attribute
	 * <p>
	 * Value of the style:num-format attribute.
	 */
	private String numFormat;

    /**
     * Synchronized Numbering Attribute
     * <p>
     * Value of the style:num-letter-sync attribute: 1 is written as true,
     * -1 means the attribute is not set.
     */
    private byte letterSync;

    /**
     * Text and whitespace gathered from the element's children; it stays null when there are none,
     * and writeXml then writes no text.
     */
    private String content;


    /**
     * Indexes 0 and 1 are the case numbers in both readAttributes switches. Child element names
     * looked up here always fall to the skip branch.
     */
    private static final NameTable attributes = new NameTable(
        "style:num-format",
        "style:num-letter-sync"
    );



    @Override
    protected void readXml(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // finished is set after a skip, which already moved the reader to the next node
        boolean finished = false;
        // After a skip, the node already reached is used without a read unless input has ended.
        // The loop ends on this element's own end tag or when read() returns false.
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
	        // The first lookup is by the written name; a name that misses goes to the
	        // resolveQualifiedName lookup, and a miss there is ignored.
	        switch (attributes.indexOf(reader.getName()))
        	{
                case 0:
                    numFormat = reader.getValue();
                    break;
                case 1:
                    // parseBooleanValue supplies the byte stored here. writeXml writes 1 as true
                    // and any other value except -1 as false; for example, 0 is written as false.
                    letterSync = parseBooleanValue(reader.getValue());
                    break;
                default:
                	knownAttr = false;
                	break;
	        }
        	if (!knownAttr)
        	{
        		switch (attributes.indexOf(resolveQualifiedName(reader)))
                {
                    case 0:
                        numFormat = reader.getValue();
                        break;
                    case 1:
                        letterSync = parseBooleanValue(reader.getValue());
                        break;
                }
	        }
        }
        // Returns the reader to the element, so readXml's isEmptyElement check and child reads
        // start from the element node.
        reader.moveToElement();
    }



    public StyleNumFormat(XmlReader reader)
    {
    	readFrom(reader);
    }

    public StyleNumFormat()
    {
    	resetState();
    }

	@Override
	protected void setDefaults()
	{
		// -1 marks letter sync as absent, so writeXml leaves it out; numFormat and content are
		// null and are omitted as well.
		letterSync = -1;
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

		if (numFormat != null)
			writer.writeAttributeString("style:num-format", numFormat);

		if (letterSync != -1)
			writer.writeAttributeString("style:num-letter-sync", letterSync == 1 ? "true" : "false");

		// Content comes last because attributes cannot be written after element text.
		if (content != null)
			writer.writeString(content);

		writer.writeEndElement();
	}

}
