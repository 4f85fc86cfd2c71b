/*
 * Reads and writes an element that carries four optional string attributes, max, min, majorUnit
 * and minorUnit, and keeps none of its children. readXml first pulls the attributes in through
 * readStart and readAttributes. It then walks past and skips every child until its own end tag.
 * writeXml writes back only the attributes that were set, and the values stay as raw strings that
 * are never parsed or checked here.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.vendor.office.slides.serialization.support.NameTable;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlWriter;

public class AxisScalingElement extends ShapeElementBase
{
    /**
     * Each of the four fields holds the raw attribute text, or null when the attribute was absent.
     * A null field is also left out by writeXml.
     */
    private String max;
    private String min;
    private String majorUnit;
    private String minorUnit;
    /**
     * Reading data from reader.
     * 
     * @param baseReader
     */
    @Override
    protected void readXml(XmlReader baseReader)
    {
        // The name comes from the current node, so the reader must stand on this element's start
        // tag when readXml begins. The name is later matched against end tags to find where this
        // element closes.
        String elementName = baseReader.getName();
        readStart(baseReader);
        // An empty element has no end tag to wait for, so returning here keeps the loop from
        // reading into the parent's content.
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
            // The table lists only attribute names and no case is given, so every child element
            // goes to the default branch and is skipped whole.
            switch (NAMES.indexOf(qName))
            {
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
            // Namespace declarations are not data attributes and are passed over.
            if ("xmlns".equals(baseReader.getAttributePrefix()))
            {
                continue;
            }
            String qName = baseReader.getAttributeLocalName();
           switch (NAMES.indexOf(qName))
            {
                case  0:
                    max = baseReader.getAttributeValue();
                break;
                case  1:
                    min = baseReader.getAttributeValue();
                break;
                case  2:
                    majorUnit = baseReader.getAttributeValue();
                break;
                case  3:
                    minorUnit = baseReader.getAttributeValue();
                break;
              // When the local name is not in the table, the name from resolveQualifiedName gets a
              // second lookup. If that also fails, the attribute is dropped.
              default:
              {
                qName = this.resolveQualifiedName(baseReader);
                switch (NAMES.indexOf(qName))
                {
                    case 0:
                        max = baseReader.getAttributeValue();
                        break;
                    case 1:
                        min = baseReader.getAttributeValue();
                        break;
                    case 2:
                        majorUnit = baseReader.getAttributeValue();
                        break;
                    case 3:
                        minorUnit = baseReader.getAttributeValue();
                        break;
                }
                break;
              }
           }
        }
        // Moving back from the last attribute to the element lets readXml test isEmptyElement and
        // step on to the children.
        baseReader.moveToElement();
    }
    private void readStart(XmlReader baseReader)
    {
        readAttributes(baseReader);
    }
    public AxisScalingElement(XmlReader baseReader)
    {
        this.readFrom(baseReader);
    }
    /**
     * Without a reader all four fields start null, so writeXml emits a bare element until values
     * are set.
     */
    public AxisScalingElement()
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
        // Attributes are written without a namespace, in a fixed order that need not match the
        // order they were read in.
        writer.writeStartElement(nsName, name, null);
        if (this.max != null)
            writer.writeAttributeString("max", this.max);
        if (this.min != null)
            writer.writeAttributeString("min", this.min);
        if (this.majorUnit != null)
            writer.writeAttributeString("majorUnit", this.majorUnit);
        if (this.minorUnit != null)
            writer.writeAttributeString("minorUnit", this.minorUnit);
        writer.writeEndElement();
    }
    private static final NameTable NAMES = new NameTable("max", "min", "majorUnit", "minorUnit");
}
