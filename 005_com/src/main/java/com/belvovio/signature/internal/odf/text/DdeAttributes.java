/*
 * Holds the DDE connection attributes of an element: a name, a conversion mode, the application,
 * topic and item strings, and an automatic-update flag. readAttributes fills these fields from the
 * reader. readXml then skips every child node. writeXml writes the attributes back and leaves out
 * conversion-mode and automatic-update when they equal the values set in initDefaults.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.shared.impl.collections.NameTable;
import com.belvovio.signature.internal.core.api.shared.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter;

/// <summary>
/// Element with DDE connection attributes.
///
/// </summary>

public class DdeAttributes
    extends ShapeElementBase
{
    /**
     * An empty abstract subtype of Delegate that adds no members of its own; ValueReaderBase below
     * has the same shape.
     */
    public abstract static class ValueWriterBase
        extends Delegate
    {
    }


    public abstract static class ValueReaderBase
        extends Delegate
    {
    }


    private String name;
    /**
     * Holds the integer code that TextConversionCodec.parseConversion produces from the attribute
     * text. formatConversion turns the code back into text when writing.
     */
    private int conversionMode;
    private String ddeApplication;
    private String ddeTopic;
    private String ddeItem;
    private boolean automaticUpdate;
    /// <summary>Default value of the conversion mode attribute.</summary>
    public final static int defaultConversionMode;

    static 
    {
        // This is computed once, when the class loads. initDefaults and the comparison in writeXml
        // therefore use the same code.
        defaultConversionMode = TextConversionCodec.parseConversion("into-default-style-data-style");
    }

    private final static NameTable attributeNames;

    static 
    {
        // Each attribute's position in this list selects its case in both switches of
        // readAttributes, from 0 for office:name to 5 for office:automatic-update. Reordering the
        // list means updating both switches.
        attributeNames = new NameTable(
            "office:name", 
            "office:conversion-mode", 
            "office:dde-application", 
            "office:dde-topic", 
            "office:dde-item", 
            "office:automatic-update");
    }

    /// <summary>Reads this element from the specified XmlReader.</summary>
    @Override 
    protected void readXml(XmlReader xmlReader)
    {
        String elementName = xmlReader.getName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement())
            return;
        boolean skip = false;
        // Skips all child elements until the end element with the same name is reached.
        while ((skip && !xmlReader.isEof() || xmlReader.hasNextNode())
                && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getName(), elementName)))
        {
            skip = false;
            if (xmlReader.getNodeType() == 1)
            {
                // This switch has only a default branch, so every child node of type 1 is skipped
                // and none of them is kept.
                switch (attributeNames.indexOf(xmlReader.getName()))
                {
                    default: 
                    {
                        xmlReader.skipNode();
                        skip = true;
                        break;
                    }

                }
            }
        }
    }

    private void readAttributes(XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            // An attribute whose name is exactly xmlns is passed over before any lookup is made.
            if ("xmlns".equals(xmlReader.getAttributeName()))
                continue;

            boolean parsed = true;
            switch (attributeNames.indexOf(xmlReader.getLocalName()))
            {
                case 0: {
                    name = xmlReader.getAttributeValue();
                    break;
                }
                case 1: {
                    conversionMode = TextConversionCodec.parseConversion(xmlReader.getAttributeValue());
                    break;
                }
                case 2: {
                    ddeApplication = xmlReader.getAttributeValue();
                    break;
                }
                case 3: {
                    ddeTopic = xmlReader.getAttributeValue();
                    break;
                }
                case 4: {
                    ddeItem = xmlReader.getAttributeValue();
                    break;
                }
                case 5: {
                    automaticUpdate = XmlConvert.toBoolean(xmlReader.getAttributeValue());
                    break;
                }
                default: 
                {
                    parsed = false;
                    break;
                }

            }
            // When the local name matches no entry, the name returned by resolveQualifiedName is
            // tried with the same case mapping. If that also finds nothing, the attribute is
            // ignored.
            if (!parsed)
            {
                switch (attributeNames.indexOf(resolveQualifiedName(xmlReader)))
                {
                    case 0: {
                        name = xmlReader.getAttributeValue();
                        break;
                    }
                    case 1: {
                        conversionMode = TextConversionCodec.parseConversion(xmlReader.getAttributeValue());
                        break;
                    }
                    case 2: {
                        ddeApplication = xmlReader.getAttributeValue();
                        break;
                    }
                    case 3: {
                        ddeTopic = xmlReader.getAttributeValue();
                        break;
                    }
                    case 4: {
                        ddeItem = xmlReader.getAttributeValue();
                        break;
                    }
                    case 5: {
                        automaticUpdate = XmlConvert.toBoolean(xmlReader.getAttributeValue());
                        break;
                    }
                }
            }
        }
        // Moves the reader from the last attribute back to the element itself. readXml's
        // empty-element check and its child loop must start from the element.
        xmlReader.moveToElement();
    }

    /// <summary>Initializes new instance of this type from the specified XmlReader.</summary>
    public DdeAttributes(XmlReader xmlReader)
    {
        load(xmlReader);
    }

    /// <summary>Initializes new instance of this type.</summary>
    public DdeAttributes()
    {
        resetState();
    }

    @Override 
    protected void initDefaults()
    {
        // These are exactly the values that writeXml omits, so an attribute left out on writing
        // stands for these defaults.
        conversionMode = defaultConversionMode;
        automaticUpdate = true;
    }

    @Override 
    protected void initDelegates()
    {
    }

    @Override 
    protected void initRequiredElements()
    {
    }

    /// <summary>Writes XML representation of this object to the specified XmlWriter.</summary>
    @Override 
    public void writeXml(String xmlNamespace, XmlWriter xmlWriter, String localName)
    {
        xmlWriter.writeStartElement(xmlNamespace, localName, null);
        if (name != null)
            xmlWriter.writeAttributeString("office:name", name);
        // With conversionMode still equal to defaultConversionMode, this attribute is left out.
        // Any other code is formatted back to text and written.
        if (conversionMode != defaultConversionMode)
            xmlWriter.writeAttributeString("office:conversion-mode", TextConversionCodec.formatConversion(conversionMode));
        // The application, topic and item attributes are written on every call, with no null
        // check. By contrast, name is skipped when it is null.
        xmlWriter.writeAttributeString("office:dde-application", ddeApplication);
        xmlWriter.writeAttributeString("office:dde-topic", ddeTopic);
        xmlWriter.writeAttributeString("office:dde-item", ddeItem);
        // Because true is the default, this branch only ever writes the value false.
        if (automaticUpdate != true)
            xmlWriter.writeAttributeString("office:automatic-update", automaticUpdate ? "true": "false");
        xmlWriter.writeEndElement();
    }
}
