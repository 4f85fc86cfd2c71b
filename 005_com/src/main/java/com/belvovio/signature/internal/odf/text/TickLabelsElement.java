/*
 * Wraps an element whose only kept child is an optional extLst, parsed into
 * ExtensionListElementData and written back with the cx namespace argument. readXml has no
 * attributes to read, hands an extLst child to the nested parser and skips every other child up to
 * its own end tag. The two delegates built in initDelegates only report fixed identifier strings.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.vendor.office.slides.serialization.support.NameTable;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlWriter;

public class TickLabelsElement extends ShapeElementBase
{
    /**
     * Null when no extLst child was read. A later extLst child replaces an earlier one, and a null
     * value keeps the child out of writeXml.
     */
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
        // The element name is taken from the current node, so the reader must stand on this
        // element's start tag. The name marks the end tag that stops the loop.
        String elementName = baseReader.getName();
        readStart(baseReader);
        // An empty element has no children and no end tag, so parsing stops here.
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
            switch (NAMES.indexOf(qName))
            {
                case  0:
                    // The nested constructor reads from the same reader, so the position this loop
                    // resumes from depends on where that parser stops.
                    extLst = new ExtensionListElementData(baseReader);
                    break;
                default:
                {
                    // skippedPrv stops the next loop test from calling readNext and stepping over
                    // the node that skip already moved to.
                    baseReader.skip();
                    skippedPrv = true;
                    break;
                }
            }
        }
    }
    private void readStart(XmlReader baseReader)
    {
    }
    public TickLabelsElement(XmlReader baseReader)
    {
        this.readFrom(baseReader);
    }
    public TickLabelsElement()
    {
        // Without a reader, extLst stays null and writeXml emits a bare element.
        this.resetState();
    }
    /**
     * Init default value.
     */
    @Override
    protected void initDefaults()
    {
    }
    @Override
    protected void initDelegates()
    {
        // Both getDelegateId overrides return fixed strings, and the delegates carry no other
        // behaviour here.
        addExtLstDelegate = new ExtensionListElementData.ExtensionListChildAddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_TickLabelsElementData.AddExtLstInternal()";
            }
        };
        setExtLstDelegate = new ExtensionListElementData.ExtensionListChildSetDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_TickLabelsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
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
        // The outer element uses the caller's namespace and name, while the child always gets the
        // cx namespace argument and the name extLst.
        writer.writeStartElement(nsName, name, null);
        if (this.extLst != null)
            this.extLst.writeXml("cx", writer, "extLst");
        writer.writeEndElement();
    }
    private static final NameTable NAMES = new NameTable("extLst");
}
