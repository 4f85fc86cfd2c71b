/*
 * Reads and writes an XML element that carries no data. Reading consumes the element and skips
 * every child it contains. Writing emits only an empty element under the given namespace and name.
 * The reader constructor goes through the base-class readFrom, and the no-argument constructor
 * goes through resetState.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.components.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.components.office.slides.serialization.util.NameTable;

public class EmptyElement7 extends ElementBase {
    private static final NameTable emptyNames = new NameTable("");

    @Override
    protected void readXml(com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader reader) {
        String elementName = reader.getLocalName();
        skipContent(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after a skipped child the reader already stands on the following node
        boolean skipped = false;
        // When the previous pass skipped a child and input remains, short-circuiting leaves read()
        // uncalled, so the node after the skipped subtree is examined; otherwise read() advances
        // one node.
        while (skipped && !reader.isEof() || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elementName)) {
                break;
            }
            if (reader.getNodeType() != 1) {
                continue;
            }
            // The switch has only a default branch, so every child element is skipped whole,
            // whatever its name.
            switch (emptyNames.indexOf(reader.getLocalName())) {
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    private void skipContent(com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader reader) {
    }

    public EmptyElement7(com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader reader) {
        readFrom(reader);
    }

    public EmptyElement7() {
        resetState();
    }

    @Override
    protected void initAttributes() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initElements() {
    }

    @Override
    public void writeXml(String ns, com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlWriter writer, String name) {
        // No attributes or children are written, so content skipped while reading is not
        // reproduced.
        writer.writeStartElement(ns, name, null);
        writer.writeEndElement();
    }


}
