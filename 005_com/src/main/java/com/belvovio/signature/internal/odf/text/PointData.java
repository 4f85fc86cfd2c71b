/*
 * Holds a point whose x and y coordinates are stored as text in child elements rather than
 * attributes, and converts it to and from XML. Reading matches each child's local name, steps into
 * it to take its text as a double and skips anything else. Writing always emits both children, so
 * a coordinate that was never set is written from its NaN default.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.office.slides.pptx.names.NameTable;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlWriter;

/**
 * Coordinate point with x and y child elements.
 */
public class PointData extends ElementBase
{
    /**
     * Despite the name, these are child element names: index 0 fills pointX and index 1 fills
     * pointY.
     */
    private static final NameTable attributeNames = new NameTable("x", "y");

    /**
     * Horizontal coordinate.
     */
    private double pointX;

    /**
     * Vertical coordinate.
     */
    private double pointY;

    @Override
    protected void readXml(XmlReader reader)
    {
        String rootName = reader.getLocalName();
        readHeader(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        boolean skipCurrent = false;
        // after a skipped child the reader already stands on the next node
        while (skipCurrent && !reader.isEof() || reader.read())
        {
            // node type 15 is an end element
            if (reader.getNodeType() == 15
                && StringUtils.equalsNullSafe(reader.getLocalName(), rootName))
            {
                return;
            }
            skipCurrent = false;

            // node type 1 is an element
            if (reader.getNodeType() != 1)
            {
                continue;
            }

            switch (attributeNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    // Moves from the x start tag onto its text node so that getValue returns the
                    // coordinate text. The x end tag that follows fails the root-name check, so
                    // the loop continues.
                    reader.read();
                    pointX = parseDoubleValue(reader.getValue());
                    break;
                case 1:
                    reader.read();
                    pointY = parseDoubleValue(reader.getValue());
                    break;
                default:
                    skipCurrent = true;
                    reader.skip();
                    break;
            }
        }
    }

    /**
     * No attributes are read for a point.
     */
    private void readHeader(XmlReader reader)
    {
    }

    public PointData(XmlReader reader)
    {
        this.readFrom(reader);
    }

    public PointData()
    {
        this.resetState();
    }

    @Override
    protected void initDefaults()
    {
        // NaN marks a coordinate that has been neither read nor set.
        pointX = Double.NaN;
        pointY = Double.NaN;
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void initChildren()
    {
    }

    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String nodeName)
    {
        writer.writeStartElement(nsPrefix, nodeName, null);

        // Both coordinates are written unconditionally under the fixed prefix cdr, including NaN
        // defaults.
        writeText("cdr", writer, "x", XmlConvert.toString(pointX), false);
        writeText("cdr", writer, "y", XmlConvert.toString(pointY), false);

        writer.writeEndElement();
    }

    /**
     * Horizontal coordinate.
     */
    public final double getPointX()
    {
        return pointX;
    }

    public final void setPointX(double value)
    {
        pointX = value;
    }

    /**
     * Vertical coordinate.
     */
    public final double getPointY()
    {
        return pointY;
    }

    public final void setPointY(double value)
    {
        pointY = value;
    }
}
