/*
 * Holds one of three alternatives, extremeValue, number or percent, each backed by its own element
 * class and stored in a NamedChoice under its child name. readXml builds the alternative from the
 * reader. addPosition builds an empty one, is reached through contentDelegate and allows only one.
 * writeXml casts the value back by the stored name, and every choice set here uses a string from
 * NAMES so that writeXml can match it.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.vendor.office.slides.serialization.support.NameTable;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.animation.exceptions.BaseException;

public class ValuePositionElement extends ShapeElementBase
{
    /**
     * Null until a child is read or addPosition runs. The stored name decides both the cast and
     * the element name that is written.
     */
    private NamedChoice content;
    private NamedChoice.CreatorDelegate contentDelegate;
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
        // An empty element leaves content null, so writeXml later emits a bare element.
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
            // Each match replaces content, so with several alternative children only the last one
            // read is kept, and the check that addPosition makes is not applied.
            switch (NAMES.indexOf(qName))
            {
                case  0:
                    content = new NamedChoice("extremeValue", new EmptyElementData(baseReader));
                    break;
                case  1:
                    content = new NamedChoice("number", new NumericValue(baseReader));
                    break;
                case  2:
                    content = new NamedChoice("percent", new DoubleValue(baseReader));
                    break;
                default:
                {
                    // Skipped children leave the reader on the next node. skippedPrv makes the
                    // loop test use that node instead of reading past it.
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
    public ValuePositionElement(XmlReader baseReader)
    {
        this.readFrom(baseReader);
    }
    public ValuePositionElement()
    {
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
        // createPosition forwards to addPosition, so creation through the delegate gets the same
        // name check and single-assignment rule.
        contentDelegate = new NamedChoice.CreatorDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorEndPositionElementData.AddPositionInternal(System.String)";
            }
            @Override
            public NamedChoice createPosition(String name)
            {
                return addPosition(name);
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
        if (this.content != null)
        {
            // The cast is chosen by the stored name. Names and classes are paired only in readXml
            // and addPosition, so each case's cast matches the object stored under that name.
            switch (NAMES.indexOf(this.content.getName()))
            {
                case  0:
                    ((EmptyElementData)this.content.getValue()).writeXml("cx", writer, this.content.getName());
                    break;
                case  1:
                    ((NumericValue)this.content.getValue()).writeXml("cx", writer, this.content.getName());
                    break;
                case  2:
                    ((DoubleValue)this.content.getValue()).writeXml("cx", writer, this.content.getName());
                    break;
                default:
                    break;
            }
        }
        writer.writeEndElement();
    }
    /**
     * For example, addPosition("percent") finds index 2, stores a new DoubleValue under percent
     * and returns the choice. Any later call throws Position already is initialized, and a name
     * not in NAMES throws Wrong element followed by that name.
     */
    private NamedChoice addPosition(String name)
    {
        if (this.content != null)
            throw new BaseException("Position already is initialized.");
        switch (NAMES.indexOf(name))
        {
            case  0:
                content = new NamedChoice("extremeValue", new EmptyElementData());
                break;
            case  1:
                content = new NamedChoice("number", new NumericValue());
                break;
            case  2:
                content = new NamedChoice("percent", new DoubleValue());
                break;
            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name)); 
        }
        return content;
    }
    private static final NameTable NAMES = new NameTable("extremeValue", "number", "percent");
}
