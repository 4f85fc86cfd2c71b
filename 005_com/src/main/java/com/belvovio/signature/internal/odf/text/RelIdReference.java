/*
 * Reads and writes an element whose only data is an r:id attribute, held in relId. readAttributes
 * stores the attribute value, readXml skips every child element up to the matching end tag, and
 * writeXml writes an empty element that carries r:id. initDefaults gives relId no value, so it
 * stays null until an r:id attribute is read.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class RelIdReference extends com.belvovio.signature.internal.c.a.s.i.xmlparser.ElementBase {
    private String relId;
    /**
     * Holds the qualified name r:id, prefix included, so the first lookup in readAttributes
     * matches only an attribute written with exactly that prefix.
     */
    private static final NameTable REL_ID_ATTRIBUTES = new NameTable("r:id");

    @Override
    protected void readXml(XmlReader reader) {
        String inheritedNS = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean deferReadNext = false;
        // deferReadNext stops an extra read() after skip(), so the node that follows a skipped
        // child is not passed over.
        while ((deferReadNext && !reader.isEOF()) || reader.read()) {
            // 15: end element
            if (reader.getNodeType() == 15
                    && StringUtils.equalsNullSafe(reader.getLocalName(), inheritedNS)) {
                break;
            }

            deferReadNext = false;

            // 1: element
            if (reader.getNodeType() == 1) {
                // There is only a default branch, so every child element is skipped.
                switch (REL_ID_ATTRIBUTES.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        deferReadNext = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                // Skip namespace attribute.
                continue;
            }

            boolean parsed = true;
            switch (REL_ID_ATTRIBUTES.indexOf(reader.getName())) {
                case 0:
                    relId = reader.getValue();
                    break;
                default:
                    parsed = false;
                    break;
            }

            if (!parsed) {
                // A second chance, through getCanonicalName, for an attribute whose qualified name
                // was not r:id.
                switch (REL_ID_ATTRIBUTES.indexOf(getCanonicalName(reader))) {
                    case 0:
                        relId = reader.getValue();
                        break;
                    default:
                        break;
                }
            }
        }

        reader.moveToElement();
    }

    public RelIdReference(XmlReader reader) {
        readFrom(reader);
    }

    public RelIdReference() {
        resetState();
    }

    @Override
    protected void initDefaults() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void finishInit() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        // The attribute name is the fixed string r:id; it is not built from the prefix argument.
        writer.writeAttributeString("r:id", relId);

        writer.writeEndElement();
    }

    public abstract static class RelIdAddHandler extends Delegate {
    }

    public abstract static class RelIdAppendHandler extends Delegate {
    }
}
