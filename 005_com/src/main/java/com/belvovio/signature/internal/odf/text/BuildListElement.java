/*
 * Reads and writes an XML element with two attributes: bld, kept as a build-type string, and rev,
 * kept as a boolean. readAttributes fills both fields, while readXml skips every child element.
 * setDefaults supplies allAtOnce and false, and writeXml emits each attribute only when it differs
 * from that default. So a document that spells out a default value loses that attribute on a
 * read-then-write round trip.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.pptx.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class BuildListElement extends ShapeElementBase

{
    private String buildType;
    private boolean reverse;

    /**
     * In readXml every child falls to the default branch, so this table only matters for attribute
     * lookup.
     */
    private static final NameTable attributeNames = new NameTable("bld", "rev");

    @Override protected void readXml(XmlReader reader)

    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // Node type 1 starts an element, 15 ends one; unknown children are skipped
        boolean skipped = false;
        // After reader.skip() the reader already sits on the following node, so the skipped flag
        // suppresses the read() that would step past it. The loop stops at the end tag whose local
        // name matches the start element, or at end of input.
        while (((skipped && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            skipped = false;
            if (reader.getNodeType() == 1)

            {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())

        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean known = true;
            switch (attributeNames.indexOf(reader.getName())) {
                case 0:
                    buildType = reader.getValue();
                    break;
                case 1:
                    reverse = XmlConvert.toBoolean(reader.getValue());
                    break;
                default:
                    known = false;
                    break;
            }
            if (!known)

            {
                // Retry with the prefix-qualified attribute name
                String attributeName = resolveQualifiedName(reader);
                switch (attributeNames.indexOf(attributeName)) {
                    case 0:
                        buildType = reader.getValue();
                        break;
                    case 1:
                        reverse = XmlConvert.toBoolean(reader.getValue());
                        break;
                }
            }
        }
        // Moves the reader from the last attribute back to the element node, which the
        // isEmptyElement check and the child loop in readXml rely on.
        reader.moveToElement();
    }

    public BuildListElement(XmlReader reader)
    {
        readFrom(reader);
    }

    public BuildListElement()
    {
        resetState();
    }

    @Override protected void setDefaults()

    {
        buildType = "allAtOnce";
        reverse = false;
    }

    @Override protected void createDelegates()

    {
    }

    @Override protected void completeInitialization()

    {
    }

    @Override public void writeXml(String prefix, XmlWriter writer, String localName)

    {
        writer.writeStartElement(prefix, localName, null);
        if (!"allAtOnce".equals(buildType))
            writer.writeAttributeString("bld", buildType);
        if (reverse)
            writer.writeAttributeString("rev", reverse ? "1" : "0");
        writer.writeEndElement();
    }


}
