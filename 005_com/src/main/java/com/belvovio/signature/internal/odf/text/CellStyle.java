/*
 * Reads and writes a cell style made of a name, an xfId number, optional builtinId and iLevel
 * numbers, two optional flags hidden and customBuiltin, and at most one extension list child.
 * readXml takes the attributes first, then builds an ExtensionList3 from an extLst child and skips
 * other children until this element's end tag. writeXml always writes xfId, writes each optional
 * attribute only when it differs from its unset mark, and ends with the extension list if one is
 * held. The set delegate built in initTransients stores a given list through setExtLst.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

/**
 * Cell style.
 * Attributes:
 * name
 * xfId
 * builtinId
 * iLevel
 * hidden
 * customBuiltin
 * Elements:
 * extLst
 */
public class CellStyle extends ShapeElementBase
{
    private String name;
    /**
     * initDefaults does not set xfId, so it is 0 until read and is written in every case.
     */
    private long xfId;
    /**
     * builtinId and iLevel use 0xFFFFFFFF as their unset mark; a value of 4294967295 read from
     * input equals that mark and so is not written back.
     */
    private long builtinId;
    private long iLevel;
    /**
     * hidden and customBuiltin use -1, that is (byte) 0xFF, as unset.
     */
    private byte hidden;
    private byte customBuiltin;
    private ExtensionList3 extLst;
    private ExtensionList3.ExtensionListAddHandler addDelegate;
    private ExtensionList3.ExtensionListAppendHandler setDelegate;

    /**
     * Initializes object from XmlReader.
     */
    @Override
    protected void readXml(XmlReader xmlr)
    {
        String elementName = xmlr.getLocalName();
        readAttributes(xmlr);

        // Returning on an empty element stops the loop from reading on into the content that
        // follows it.
        if (xmlr.isEmptyElement())
        {
            return;
        }

        boolean readNext = false;

        // a skipped element has already moved the reader on
        while ((readNext && !xmlr.isEof()) || xmlr.read())
        {
            readNext = false;
            switch (xmlr.getNodeType())
            {
                case 1: // element

                    // Index 0 is the child name extLst; indices 1 to 6 are attribute names and are
                    // skipped if they appear as child elements.
                    switch (attributeNames.indexOf(xmlr.getLocalName()))
                    {
                        case 0:
                            // Assignment rather than adding means a later extLst child replaces an
                            // earlier one, so at most one list is kept.
                            extLst = new ExtensionList3(xmlr);
                            break;
                        default:

                            xmlr.skip();
                            readNext = true;
                            break;
                    }
                    break;
                case 15: // end element

                    if (StringUtils.equalsNullSafe(xmlr.getLocalName(), elementName))
                    {
                        return;
                    }
                    break;
            }
        }
    }

    private void readAttributes(XmlReader xmlr)
    {
        while (xmlr.moveToNextAttribute())
        {
            if ("xmlns".equals(xmlr.getPrefix()))
            {
                continue;
            }
            boolean handled = true;

            // Attribute cases start at 1 because index 0 is the child element extLst; an attribute
            // named extLst is ignored.
            switch (attributeNames.indexOf(xmlr.getName()))
            {
                case 1:
                    name = xmlr.getValue();
                    break;
                case 2:
                    // The mask keeps the unsigned 32-bit value in a non-negative long, so xfId,
                    // builtinId and iLevel all lie in 0 to 4294967295.
                    xfId = XmlConvert.parseUInt32(xmlr.getValue()) & 0xFFFFFFFFl;
                    break;
                case 3:
                    builtinId = XmlConvert.parseUInt32(xmlr.getValue()) & 0xFFFFFFFFl;
                    break;
                case 4:
                    iLevel = XmlConvert.parseUInt32(xmlr.getValue()) & 0xFFFFFFFFl;
                    break;
                case 5:
                    hidden = parseBooleanValue(xmlr.getValue());
                    break;
                case 6:
                    customBuiltin = parseBooleanValue(xmlr.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }
            if (handled)
            {
                continue;
            }

            // Fallback matched on the resolved qualified name, reached only when the raw name
            // found no case.
            switch (attributeNames.indexOf(resolveQualifiedName(xmlr)))
            {
                case 1:
                    name = xmlr.getValue();
                    break;
                case 2:
                    xfId = XmlConvert.parseUInt32(xmlr.getValue()) & 0xFFFFFFFFl;
                    break;
                case 3:
                    builtinId = XmlConvert.parseUInt32(xmlr.getValue()) & 0xFFFFFFFFl;
                    break;
                case 4:
                    iLevel = XmlConvert.parseUInt32(xmlr.getValue()) & 0xFFFFFFFFl;
                    break;
                case 5:
                    hidden = parseBooleanValue(xmlr.getValue());
                    break;
                case 6:
                    customBuiltin = parseBooleanValue(xmlr.getValue());
                    break;
                default:
                    break;
            }
        }

        // Moves back from the last attribute to the element so readXml's isEmptyElement check
        // applies to the element.
        xmlr.moveToElement();
    }

    /**
     * The order here fixes the case numbers used in readXml and readAttributes.
     */
    private static final NameTable attributeNames = new NameTable("extLst", "name", "xfId", "builtinId", "iLevel", "hidden", "customBuiltin");

    public CellStyle(XmlReader xmlr)
    {
        readFrom(xmlr);
    }

    public CellStyle()
    {
        resetState();
    }

    /**
     * Resets object to default state.
     */
    @Override
    protected void initDefaults()
    {
        // These four start at their unset marks, so a new style writes none of them until they are
        // read.
        builtinId = 0xFFFFFFFFl;
        iLevel = 0xFFFFFFFFl;
        hidden = (byte) (0xFF);
        customBuiltin = (byte) (0xFF);
    }

    /**
     * Initializes transient variables.
     */
    @Override
    protected void initTransients()
    {
        addDelegate = new ExtensionList3.ExtensionListAddHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellStyleElementData.AddExtLstInternal()";
            }
        };
        // The set delegate's invoke hands its argument to setExtLst, replacing any list already
        // held; the add delegate only reports its identifier.
        setDelegate = new ExtensionList3.ExtensionListAppendHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellStyleElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";

            }

            @Override
            public void invoke(ExtensionList3 setter_value)
            {
                CellStyle.this.setExtLst(setter_value);
            }
        };
    }

    @Override
    protected void validate()
    {
    }

    /**
     * Writes object to XmlWriter.
     *
     * @param namespace element prefix
     * @param xmlw writer
     * @param tagName element name
     */
    @Override
    public void writeXml(String namespace, XmlWriter xmlw, String tagName)
    {
        xmlw.writeStartElement(namespace, tagName, null);

        // name is left out when null, while xfId is written with no check.
        if (name != null)
        {
            xmlw.writeAttributeString("name", name);
        }
        xmlw.writeAttributeString("xfId", XmlConvert.formatUInt32(xfId));
        // Compares the low 32 bits with the mark: a builtinId of 3 passes and is written, while
        // 0xFFFFFFFF is skipped.
        if ((builtinId & 0xFFFFFFFFl) != 0xFFFFFFFFl)
        {
            xmlw.writeAttributeString("builtinId", XmlConvert.formatUInt32(builtinId));
        }
        if ((iLevel & 0xFFFFFFFFl) != 0xFFFFFFFFl)
        {
            xmlw.writeAttributeString("iLevel", XmlConvert.formatUInt32(iLevel));
        }
        if (hidden != (byte) -1)
        {
            // Any set value other than 1 is written as "0", for hidden and for customBuiltin
            // alike.
            xmlw.writeAttributeString("hidden", hidden == 1 ? "1" : "0");
        }
        if (customBuiltin != (byte) -1)
        {
            xmlw.writeAttributeString("customBuiltin", customBuiltin == 1 ? "1" : "0");
        }
        if (extLst != null)
        {
            // The extension list goes last, after all attributes, with the fixed ssml prefix and
            // tag extLst.
            extLst.writeXml("ssml", xmlw, "extLst");
        }

        xmlw.writeEndElement();
    }

    /**
     * Called only by the set delegate's invoke; it overwrites any list already held.
     */
    private void setExtLst(ExtensionList3 value)
    {
        extLst = value;
    }

    public abstract static class AddDelegate extends Delegate
    {
    }

    public abstract static class SetDelegate extends Delegate
    {
    }
}
