/*
 * Wraps at most one change-info child: readXml walks the element's children, parses a child whose
 * local name is change-info into a ChangeInfoElement and skips every other child subtree. writeXml
 * writes the wrapper with that child inside. The element has no attributes of its own, so
 * parseAttributes reads nothing. initChildren provides a default child, so a newly built instance
 * has something to write.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.engine.core.slides.impl.lookup.NameTable;
import com.belvovio.signature.internal.engine.core.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.engine.core.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.engine.core.slides.ms.System.Xml.XmlWriter;

public class ChangeInfoElement2 extends ElementBase {
    private ChangeInfoElement changeInfo;

    @Override
    protected void readXml(XmlReader reader) {
        // Kept so the loop can stop at the first end tag carrying this same qualified name.
        String elementName = reader.getName();

        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean isContainersSkipped = false;
        // skip() leaves the reader on the node after the skipped subtree, so when the flag is set
        // this node is examined without another read(). When read() returns false at end of input,
        // the loop ends.
        while ((isContainersSkipped && reader.isEOF() == false) || (reader.read())) {
            // node type 15: end element
            if ((reader.getNodeType() == 15) && (StringUtils.equalsNullSafe(reader.getName(), elementName))) {
                break;
            }

            isContainersSkipped = false;

            // node type 1: element
            if (reader.getNodeType() == 1) {
                // Matching uses the local name, so a change-info child is taken whatever its
                // prefix. A later change-info child replaces an earlier one.
                switch (ATTRIBUTES.indexOf(reader.getLocalName())) {
                    case 0:
                        changeInfo = new ChangeInfoElement(reader);
                        break;
                    default:
                        reader.skip();
                        isContainersSkipped = true;
                        break;
                }
            }
        }
    }

    private static final NameTable ATTRIBUTES = new NameTable("change-info");

    private void parseAttributes(XmlReader reader) {
    }

    public ChangeInfoElement2(XmlReader reader) {
        readFrom(reader);
    }

    public ChangeInfoElement2() {
        resetState();
    }

    @Override
    protected void initDefaults()
    {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initChildren() {
        // writeXml uses changeInfo with no null check, so the field needs this default unless
        // readXml has set it.
        changeInfo = new ChangeInfoElement();
    }

    @Override
    public void writeXml(String qname, XmlWriter writer, String localName) {
        writer.writeStartElement(qname, localName, null);

        // The child is written under the "office" prefix, and reading matches its local name
        // "change-info".
        changeInfo.writeXml("office", writer, "change-info");

        writer.writeEndElement();
    }
}
