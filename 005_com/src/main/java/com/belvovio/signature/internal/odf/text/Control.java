/*
 * Holds one control reference: a shape id, a relationship id and an optional name. These are read
 * from the element's attributes and written back as an empty element. Every child element is
 * skipped on read. The shape id is kept in a long masked to 32 bits, so it round-trips through
 * XmlConvert.formatUInt32.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.common.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlWriter;

public class Control extends ElementBase {
    private long shapeId;
    private String relId;
    private String name;

    @Override
    protected void readXml(XmlReader reader) {
        // Remembered so that the loop ends at this element's own end tag.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // Without an end tag to wait for, reading on would run into the following nodes.
        if (reader.isEmptyElement())
            return;

        boolean skipContent = false;
        // skipContent keeps read() from being called right after reader.skip(), which has already
        // advanced to the next node.
        while ((skipContent && !reader.isEof()) || reader.read()) {
            int nodeType = reader.getNodeType();
            // 15: end element
            if (nodeType == 15 && StringUtils.areEqual(reader.getLocalName(), elementName))
                return;

            skipContent = false;
            // 1: element
            if (nodeType == 1) {
                // attributeNames holds only attribute names, so any child element falls to default
                // and is skipped with its subtree.
                int localNameId = attributeNames.indexOf(reader.getLocalName());
                switch (localNameId) {
                    default:
                        reader.skip();
                        skipContent = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            String prefix = reader.getPrefix();
            if ("xmlns".equals(prefix))
                continue;

            boolean unprefixedParsed = true;
            // The first lookup uses the name as reader.getName gives it, so a prefixed entry such
            // as "r:id" can match directly. Names that fail are retried under the name
            // resolveQualifiedName returns.
            int localNameId = attributeNames.indexOf(reader.getName());
            switch (localNameId) {
                case 0:
                    // The mask keeps only the low 32 bits as a non-negative long. For example, a
                    // 32-bit pattern of all ones is held as 4294967295, not as -1.
                    shapeId = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 1:
                    relId = reader.getValue();
                    break;
                case 2:
                    name = reader.getValue();
                    break;
                default:
                    unprefixedParsed = false;
                    break;
            }

            if (!unprefixedParsed) {
                // Try to parse prefixed name
                String qualifiedName = resolveQualifiedName(reader);
                localNameId = attributeNames.indexOf(qualifiedName);
                switch (localNameId) {
                    case 0:
                        shapeId = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                        break;
                    case 1:
                        relId = reader.getValue();
                        break;
                    case 2:
                        name = reader.getValue();
                        break;
                }
            }
        }

        // Move to the element
        reader.moveToElement();
    }

    public Control(XmlReader reader) {
        readFrom(reader);
    }

    public Control() {
        resetState();
    }

    @Override
    protected void initDefaults() {
    }

    @Override
    protected void initHandlers() {
        // No children
    }

    @Override
    protected void validateState() {
        // Empty
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // shapeId and r:id are written every time, even when never read. Only name is skipped
        // while null.
        writer.writeAttributeString("shapeId", XmlConvert.formatUInt32(shapeId));
        writer.writeAttributeString("r:id", relId);
        if (name != null)
            writer.writeAttributeString("name", name);
        writer.writeEndElement();
    }

    public static abstract class ControlAddHandler extends Delegate
    {
    }

    public static abstract class ControlAppendHandler extends Delegate
    {
    }

    /**
     * Index 0 is shapeId, 1 is r:id and 2 is name; these positions are the case numbers in
     * readAttributes.
     */
    private static final NameTable attributeNames = new NameTable(
            new String[]
                    {
                            "shapeId",
                            "r:id",
                            "name",
                    });
}
