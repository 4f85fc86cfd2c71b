/*
 * Reads and writes an element made of three child elements, cNvPr, cNvSpPr and nvPr, each parsed
 * into its own object. readXml walks the children of the current element until its matching end
 * tag. It builds an object for each known name and skips any other element whole. writeXml emits
 * the three children in that fixed order under the prefix "p", and the three getters hand out the
 * same objects. No attributes are read or written.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.helpers.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class NonVisualShapeProps extends NonVisualPropsBase
{
    private NonVisualDrawingProps2 drawingProps;

    private NonVisualDrawingShapeProps shapeDescriptorProps;

    private NonVisualDrawingProps applicationProps;

    /**
     * Positions in this table are the case labels in readXml: 0 is cNvPr, 1 cNvSpPr and 2 nvPr, so
     * reordering the names changes which object each child becomes.
     */
    private static final NameTable childElementNames = new NameTable("cNvPr", "cNvSpPr", "nvPr");

    @Override
    protected void readXml(XmlReader xr)
    {
        boolean skipReading = false;
        final String elementName = xr.getName();
        readAttributes(xr);
        // An empty element has no children or end tag, so the child loop is not entered and the
        // reader stays on the element itself.
        if (xr.isEmptyElement())
        {
            return;
        }
        // node type 15 is the end of an element, 1 the start of one
        while ((skipReading && !xr.isEof() || xr.read())
            && (xr.getNodeType() != 15 || !StringUtils.equalsNullSafe(xr.getName(), elementName)))
        {
            skipReading = false;
            if (xr.getNodeType() != 1)
            {
                continue;
            }
            switch (childElementNames.indexOf(xr.getName()))
            {
                case 0:
                // A repeated cNvPr replaces the one read before it, and the same holds for the
                // other two names; nothing is merged.
                drawingProps = new NonVisualDrawingProps2(xr);
                continue;

                case 1:
                shapeDescriptorProps = new NonVisualDrawingShapeProps(xr);
                continue;

                case 2:
                applicationProps = new NonVisualDrawingProps(xr);
                continue;

            }
            // The flag makes the next loop test look at the node where skipElement left the reader
            // instead of calling read() first, so the node right after an unknown element is not
            // passed over.
            xr.skipElement();
            skipReading = true;
        }
    }


    private void readAttributes(XmlReader xr)
    {
    }


    public NonVisualShapeProps(XmlReader xr)
    {
        readFrom(xr);
    }

    public NonVisualShapeProps()
    {
        resetState();
    }

    @Override
    protected void initDefaults()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void initRequiredChildren()
    {
        // writeXml calls all three children without a null check, so each field must hold an
        // object before writing; these empty ones fill that need.
        drawingProps = new NonVisualDrawingProps2();
        shapeDescriptorProps = new NonVisualDrawingShapeProps();
        applicationProps = new NonVisualDrawingProps();
    }

    @Override
    public void writeXml(String serializationPrefix, XmlWriter xw, String elementName)
    {
        // The child elements are always written with the prefix "p", whatever prefix the outer
        // element gets.
        xw.writeStartElement(serializationPrefix, elementName, null);
        drawingProps.writeXml("p", xw, "cNvPr");
        shapeDescriptorProps.writeXml("p", xw, "cNvSpPr");
        applicationProps.writeXml("p", xw, "nvPr");
        xw.writeEndElement();
    }

    @Override
    public NonVisualDrawingProps2 getNonVisualShapeProps()
    {
        return drawingProps;
    }

    @Override
    public NonVisualDrawingShapeProps getNonVisualDrawingShapeProps()
    {
        return shapeDescriptorProps;
    }

    @Override
    public NonVisualDrawingProps getDefaultTextStyles()
    {
        return applicationProps;
    }
}
