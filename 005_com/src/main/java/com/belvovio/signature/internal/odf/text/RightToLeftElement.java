/*
 * Holds one integer direction that is read from and written to a dir attribute, converted both
 * ways by DirectionMapper. readAttributes scans the attributes and matches dir first by local
 * name, then by the name resolveQualifiedName gives. readXml then steps over every child element,
 * since no child name is handled. writeXml writes dir only when the value differs from the default
 * parsed from "l", so a default direction produces an element with no attributes.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.helpers.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class RightToLeftElement extends ShapeElementBase
{
    private int direction;

    /**
     * Computed once from "l"; initDefaults starts each element at this value, and writeXml
     * compares against it to decide whether dir is written.
     */
    public static final int DEFAULT_DIRECTION = DirectionMapper.parse("l");

    private static final NameTable attributeNames = new NameTable("dir");

    @Override
    protected void readXml(XmlReader xr)
    {
        boolean skipReading = false;
        final String elementName = xr.getName();
        readAttributes(xr);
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
            // The switch has no cases, so every child element falls through to skipElement and is
            // dropped.
            switch (attributeNames.indexOf(xr.getName()))
            {
            }
            xr.skipElement();
            skipReading = true;
        }
    }


    private void readAttributes(XmlReader xr)
    {
        boolean handled = false;
        while (xr.moveToNextAttribute())
        {
            handled = false;
            // Namespace declarations carry no data for this element and are passed over.
            if ("xmlns".equals(xr.getAttributePrefix()))
            {
                continue;
            }
            switch (attributeNames.indexOf(xr.getAttributeLocalName()))
            {
                case 0:
                direction = DirectionMapper.parse(xr.getAttributeValue());
                handled = true;
                break;

            }
            if (!handled)
            {
                // Second try for attributes whose local name did not match: the name from
                // resolveQualifiedName is looked up in the same table.
                switch (attributeNames.indexOf(resolveQualifiedName(xr)))
                {
                    case 0:
                    direction = DirectionMapper.parse(xr.getAttributeValue());

                    break;

                }
            }
        }
        // Puts the reader back on the element node after the attribute scan, which the
        // isEmptyElement check and the child loop in readXml need.
        xr.moveToElement();
    }


    public RightToLeftElement(XmlReader xr)
    {
        readFrom(xr);
    }

    public RightToLeftElement()
    {
        resetState();
    }

    @Override
    protected void initDefaults()
    {
        direction = DEFAULT_DIRECTION;
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void initRequiredChildren()
    {
    }

    @Override
    public void writeXml(String serializationPrefix, XmlWriter xw, String elementName)
    {
        xw.writeStartElement(serializationPrefix, elementName, null);
        // Example: a direction parsed from "l" equals DEFAULT_DIRECTION and writes no dir
        // attribute, while any other value is written through DirectionMapper.format.
        if (direction != DEFAULT_DIRECTION)
        {
            xw.writeAttributeString("dir", DirectionMapper.format(direction));
        }
        xw.writeEndElement();
    }

    public final int getDirection()
    {
        return direction;
    }

    public final void setDirection(int value)
    {
        // No range check is made here; the value only meets DirectionMapper.format when the
        // element is written.
        direction = value;
    }
}
