/*
 * Reads and writes one XML element that carries a type, a val string and a gte flag, plus an
 * optional extLst child. readXml first passes the start tag to readAttributes, then walks the
 * child nodes until it meets the end node with the same name, building an ExtensionList3 for
 * extLst and skipping every other element. writeXml writes these fields back, leaving out val when
 * it is null and gte when it holds its reset value of true. createDelegates builds two handler
 * objects, and one of them can set extLst through the private setter.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.odf.util.NameTable;
import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

public class CfvoElement extends ShapeElementBase
{
    // Fields
    private int type;
    private String val;
    private boolean gte;
    private ExtensionList3 extLst;
    private ExtensionList3.ExtensionListAddHandler addExtLstHandler;
    private ExtensionList3.ExtensionListAppendHandler setExtLstHandler;
    /**
     * One table serves both child elements and attributes: index 0 is the extLst child and indexes
     * 1 to 3 are the attributes, and the switches in readXml and readAttributes depend on this
     * order.
     */
    private static final NameTable attributeNames = new NameTable("extLst", "type", "val", "gte");

    // Methods
    @Override
    protected void readXml(XmlReader reader)
    {
        // The name is saved before readAttributes moves the reader, so the loop can tell its own
        // closing node (type 15 with this name) apart from other nodes.
        String elementName = reader.getName();
        readAttributes(reader);
        // An empty element has no children and no closing node, so reading ends once the
        // attributes are taken.
        if (reader.isEmptyElement())
        {
            return;
        }
        int skip = 0;
        // After reader.skip() the next node is already current, so the flag keeps read() from
        // stepping past it.
        while (((skip != 0) && !reader.isEof()) || (reader.read()))
        {
            if (((reader.getNodeType() == 15) && StringUtils.equalsNullSafe(reader.getName(), elementName)))
            {
                return;
            }

            skip = 0;
            if (reader.getNodeType() == 1)
            {
                // Child elements are matched by the full name the reader reports. Any name other
                // than extLst goes to the default branch and is skipped whole, even one that
                // matches an attribute slot.
                switch (attributeNames.indexOf(reader.getName()))
                {
                    case 0:
                        // A later extLst child replaces one read earlier, so only the last one is
                        // kept.
                        extLst = new ExtensionList3(reader);
                        break;

                    default:
                        reader.skip();
                        skip = 1;
                        break;
                }
                continue;
            }
            skip = 0;
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributeName()))
            {
                continue;
            }

            boolean handled = true;
            // Namespace declarations named exactly xmlns were passed over above. When the local
            // name matches, the field is set and the continue goes straight to the next attribute.
            // A miss falls through to a second lookup on the name that resolveQualifiedName
            // returns, and an unknown attribute there is ignored.
            switch (attributeNames.indexOf(reader.getAttributeLocalName()))
            {
                case 1:
                    type = CfvoType.parse(reader.getAttributeValue());
                    continue;

                case 2:
                    val = reader.getAttributeValue();
                    continue;

                case 3:
                    gte = XmlConvert.toBoolean(reader.getAttributeValue());
                    continue;

                default:
                    handled = false;
                    break;
            }
            if (handled)
            {
                continue;
            }

            switch (attributeNames.indexOf(resolveQualifiedName(reader)))
            {
                case 1:
                    type = CfvoType.parse(reader.getAttributeValue());
                    break;

                case 2:
                    val = reader.getAttributeValue();
                    break;

                case 3:
                    gte = XmlConvert.toBoolean(reader.getAttributeValue());
                    break;
            }
        }
        // This takes the reader from the last attribute back to the element node, so that
        // readXml's isEmptyElement check and read loop start from the element itself.
        reader.moveToContent();
    }

    /**
     * Creates and initializes object from XML.
     *
     * @param reader
     * Xml reader
     */
    public CfvoElement(XmlReader reader)
    {
        readFrom(reader);
    }

    /**
     * Creates and initializes an empty object, which
     * then MUST be filled from schema reader.
     */
    public CfvoElement()
    {
        resetState();
    }

    /**
     * Perform initial part of Reset method
     */
    @Override
    protected void resetFields()
    {
        type = 0;
        // gte defaults to true, so writeXml writes the attribute only when it is false, as
        // gte="0".
        gte = true;
    }

    @Override
    protected void createDelegates()
    {
        // Both handlers return a fixed identifier string, and the append handler also passes an
        // ExtensionList3 to this object's private setExtLst.
        addExtLstHandler = new ExtensionList3.ExtensionListAddHandler() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CfvoElementData.AddExtLstInternal()";
            }

        };
        setExtLstHandler = new ExtensionList3.ExtensionListAppendHandler() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CfvoElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
            }


            @Override
            public void setExtLst(ExtensionList3 value)
            {
                CfvoElement.this.setExtLst(value);
            }

        };
    }

    @Override
    protected void finishReset()
    {
    }

    /**
     * Write xml content to existing xml writer
     *
     * @param namespace
     * Default namespace used in document
     * @param writer
     * Current xml writer
     * @param nodeName
     * Name of element to be written
     */
    @Override
    public void writeXml(String namespace, XmlWriter writer, String nodeName)
    {
        writer.writeStartElement(namespace, nodeName, null);
        // type is written on every call, even at its reset value 0, and is converted to text by
        // CfvoType.nameOf.
        writer.writeAttributeString("type", CfvoType.nameOf(type));
        if (val != null)
        {
            writer.writeAttributeString("val", val);
        }
        if (!gte)
        {
            writer.writeAttributeString("gte", gte ? "1" : "0");
        }
        if (extLst != null)
        {
            extLst.writeXml("ssml", writer, "extLst");
        }
        writer.writeEndElement();
    }

    private void setExtLst(ExtensionList3 extLst)
    {
        this.extLst = extLst;
    }

    public static abstract class AddHandler extends Delegate
    {

    }

    public static abstract class SetHandler extends Delegate
    {

    }

}
