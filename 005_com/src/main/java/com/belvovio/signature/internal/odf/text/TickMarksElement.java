/*
 * Reads and writes an element with an optional type attribute, converted to an int through
 * TickMark, and an optional extLst child. One NameTable serves both: index 0, extLst, is matched
 * only for child elements, and index 1, type, only for attributes. readXml reads the attributes
 * first through readStart, then the children. writeXml writes type only when it differs from the
 * default 0, and extLst only when present.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.vendor.office.slides.serialization.support.NameTable;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlWriter;

public class TickMarksElement extends ShapeElementBase
{
    /**
     * Holds the value returned by TickMark.parse. 0 is the default set in initDefaults and is also
     * the value that writeXml leaves out.
     */
    private int type;
    private ExtensionListElementData extLst;
    private ExtensionListElementData.ExtensionListChildAddDelegate addExtLstDelegate;
    private ExtensionListElementData.ExtensionListChildSetDelegate setExtLstDelegate;
    public static abstract class Creator extends Delegate
    {
    }
    public static abstract class Reader extends Delegate
    {
    }
    /**
     * Reading data from reader.
     * 
     * @param baseReader
     */
    @Override
    protected void readXml(XmlReader baseReader)
    {
        String elementName = baseReader.getName();
        readStart(baseReader);
        // An empty element still has its type attribute read by readStart, but has no children to
        // walk.
        if (baseReader.isEmptyElement())
            return;
        boolean skippedPrv = false;
        // after a skip the reader already stands on the next node
        while (skippedPrv && !baseReader.isEof() || baseReader.readNext())
        {
            skippedPrv = false;
            // 15: end element
            if (baseReader.getNodeType() == 15 && StringUtils.equalsNullSafe(baseReader.getName(), elementName))
                break;
            // 1: start element
            if (baseReader.getNodeType() != 1) // Iterate to next node
                continue;
            String qName = baseReader.getName();
            // A child named type gets index 1, which has no case here, so it is skipped like any
            // unknown child.
            switch (NAMES.indexOf(qName))
            {
                case  0:
                    extLst = new ExtensionListElementData(baseReader);
                    break;
                default:
                {
                    baseReader.skip();
                    skippedPrv = true;
                    break;
                }
            }
        }
    }
    private void readAttributes(XmlReader baseReader)
    {
        while (baseReader.moveToNextAttribute())
        {
            if ("xmlns".equals(baseReader.getAttributePrefix()))
            {
                continue;
            }
            String qName = baseReader.getAttributeLocalName();
           // An attribute named extLst maps to index 0, which has no case here. It falls to the
           // default branch and is dropped unless its resolved name is type.
           switch (NAMES.indexOf(qName))
            {
                case  1:
                    type = TickMark.parse(baseReader.getAttributeValue());
                break;
              default:
              {
                // If the local name does not match, the resolved qualified name is looked up a
                // second time.
                qName = this.resolveQualifiedName(baseReader);
                switch (NAMES.indexOf(qName))
                {
                    case 1:
                        type = TickMark.parse(baseReader.getAttributeValue());
                        break;
                }
                break;
              }
           }
        }
        // Returning to the element after the attribute walk lets readXml test isEmptyElement and
        // go on to read the children.
        baseReader.moveToElement();
    }
    private void readStart(XmlReader baseReader)
    {
        readAttributes(baseReader);
    }
    public TickMarksElement(XmlReader baseReader)
    {
        this.readFrom(baseReader);
    }
    public TickMarksElement()
    {
        this.resetState();
    }
    /**
     * Init default value.
     */
    @Override
    protected void initDefaults()
    {
        // The reset means an element without a type attribute writes none back.
        type = 0;
    }
    @Override
    protected void initDelegates()
    {
        addExtLstDelegate = new ExtensionListElementData.ExtensionListChildAddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_TickMarksElementData.AddExtLstInternal()";
            }
        };
        setExtLstDelegate = new ExtensionListElementData.ExtensionListChildSetDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_TickMarksElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
            }
        };
    }
    @Override
    protected void finishInit()
    {
    }
    /**
     * Write element to writer.
     * 
     * @param writer
     */
    @Override
    public void writeXml(String nsName, XmlWriter writer, String name)
    {
        writer.writeStartElement(nsName, name, null);
        // For example, if the input's type attribute parses to 0, it is omitted on write, just as
        // when the attribute was absent.
        if (this.type !=  0)
            writer.writeAttributeString("type", TickMark.format(this.type));
        // extLst is written after the attribute, with the cx namespace argument and a fixed name.
        if (this.extLst != null)
            this.extLst.writeXml("cx", writer, "extLst");
        writer.writeEndElement();
    }
    private static final NameTable NAMES = new NameTable("extLst", "type");
}
