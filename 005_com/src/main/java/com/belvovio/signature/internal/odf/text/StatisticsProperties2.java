/*
 * Holds a statistics element whose only data is an integer quartile-method code. readAttributes
 * parses the code through BoundaryType, readXml skips every child node, and writeXml writes the
 * attribute back only when the code is non-zero.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.bundled.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.bundled.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.bundled.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.bundled.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.bundled.office.slides.ms.System.Xml.XmlWriter;

public  class StatisticsProperties2 extends ElementBase
{
    /**
     * A value of 0 is the default set by initFields and is treated as "not set" by writeXml.
     */
    private int quartileMethod;

    public StatisticsProperties2(XmlReader input)
    {
        readFrom(input);
    }

    public StatisticsProperties2()
    {
        initialize();
    }

    @Override
    protected void initFields()
    {
        quartileMethod = 0;
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void completeInit()
    {
    }

    /**
     * The end-tag check ends the loop at this element's own closing tag. attributeNames holds only
     * "quartileMethod", and the switch has no case for index 0, so every child element, whatever
     * its name, goes to default and is skipped.
     */
    @Override
    protected void readXml(XmlReader input)
    {
        String objectName = input.getLocalName();
        readAttributes(input);
        if (input.isEmptyElement())
            return;

        boolean isReaderEnabled = false;
        while ((isReaderEnabled && (!input.isEof())) || input.read())
        {
            isReaderEnabled = false;
            // 15: end element node
            if (input.getNodeType() == 15)
            {
                String endName = input.getLocalName();
                if (StringUtils.equalsNullSafe(endName, objectName))
                    break;
            }
            // 1: element node
            if (input.getNodeType() == 1)
            {
                switch (attributeNames.indexOf(input.getLocalName()))
                {
                    default:
                    {
                        input.skip();
                        // Tells the next loop test not to call read(), because skip() has already
                        // moved the reader to the following node.
                        isReaderEnabled = true;
                        break;
                    }
                }
            }
        }
    }
    
    /**
     * Namespace declarations (prefix "xmlns") are passed over. Other attributes are matched first
     * by their name as written, and if that fails, by the name the inherited resolveQualifiedName
     * gives; unmatched attributes are ignored.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {

            }
            else
            {
                boolean isValidName = true;
                switch (attributeNames.indexOf(reader.getName()))
                {
                    // quartileMethod
                    case 0:
                    	quartileMethod = BoundaryType.parse(reader.getValue());
                        break;
                    default:
                        isValidName = false;
                        break;
                }
                if (!isValidName)
                {
                    switch (attributeNames.indexOf(resolveQualifiedName(reader)))
                    {
                        // quartileMethod
                        case 0:
                        	quartileMethod = BoundaryType.parse(reader.getValue());
                            break;
                        default:
                            break;
                    }
                    
                }
            }
        }
        // Moves the reader back from the last attribute to the element node, so that
        // isEmptyElement and the read loop in readXml work from the element itself.
        reader.moveToElement();
    }

    @Override
    public  void writeXml(String prefix, XmlWriter writer, String name)
    {
    	writer.writeStartElement(prefix, name, null);
    	
        // The attribute is written only for a non-zero code, so an element read without
        // quartileMethod, or read with a value that parses to 0, is written back without it.
        if (quartileMethod != 0)
        {
            writer.writeAttributeString("quartileMethod", BoundaryType.format(quartileMethod));
        }
        writer.writeEndElement();
    }

    private static final NameTable attributeNames = new NameTable("quartileMethod");
    public static abstract class Adder extends Delegate
    {
    }
    public static abstract class Setter extends Delegate
    {
    }
}
